/*
 * Shows a list of Switch ports as equal-width cells in a RecyclerView and lets the user mark free,
 * unused ports as used. Each bound holder writes the user's choice straight into its Switch object
 * with setUsed. When a callback was given, the holder then reports that port through
 * OnPortCheckedChange. When it was not, setData disables each free port's checkbox, so the adapter
 * only displays ports.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.Switch;

import java.util.List;

public class PortsAdapter extends RecyclerView.Adapter<PortsAdapter.ViewHolder> {

    /**
     * The caller's own list reference, so the setUsed calls in the holders change the caller's
     * elements in place.
     */
    private final List<Switch> ports;
    private final LayoutInflater mLayoutInflater;
    private final Activity context;
    /**
     * Null when built with the two-argument constructor; setData checks it to decide whether ports
     * can be toggled.
     */
    private final OnPortCheckedChange onPortCheckedChange;

    public PortsAdapter(List<Switch> ports, Activity context) {
        this.ports = ports;
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        onPortCheckedChange = null;
    }

    public PortsAdapter(List<Switch> ports, Activity context, OnPortCheckedChange onPortCheckedChange) {
        this.ports = ports;
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onPortCheckedChange = onPortCheckedChange;
    }

    @NonNull
    @Override
    public PortsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.segment_port_element, parent, false);
        // Each port gets an equal share of the row width
        int height = parent.getMeasuredHeight();
        // For example, a parent 800 px wide with 8 ports gives cells 100 px wide, each as tall as
        // the parent's measured height.
        int width = parent.getMeasuredWidth()/ ports.size();
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(width, height);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PortsAdapter.ViewHolder holder, int position) {
        holder.setData(ports.get(position));
    }

    @Override
    public int getItemCount() {
        return ports.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPortNumber)
        TextView tvPortNumber;
        @BindView(R.id.ivPortImage)
        ImageView ivPortImage;
        @BindView(R.id.ibSelectPort)
        CheckBox ibSelectPort;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A port that is not free only hides its checkbox and returns early, leaving the other
         * views in this reused holder as they were.
         */
        public void setData(final Switch port) {
            if (!port.isFree()) {
                ibSelectPort.setVisibility(View.INVISIBLE);
                return;
            }
            ibSelectPort.setVisibility(View.VISIBLE);
            tvPortNumber.setText(port.getPort());
            ibSelectPort.setChecked(port.isUsed());
            // A port already used starts checked and disabled, and tapping its image does nothing.
            if (port.isUsed()) {
                ibSelectPort.setEnabled(false);
                ivPortImage.setOnClickListener(null);
            }

            if (onPortCheckedChange == null) {
                ibSelectPort.setEnabled(false);
                ivPortImage.setOnClickListener(null);
            } else {
                // Tapping the image flips the checkbox and mirrors the new state into the port.
                // The setChecked call also fires the checkbox listener set below, so the change is
                // reported once.
                if (!port.isUsed())
                    ivPortImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Boolean isChecked = ibSelectPort.isChecked();
                            ibSelectPort.setChecked(!isChecked);
                            port.setUsed(!isChecked);
                            ibSelectPort.setEnabled(true);
                        }
                    });
                ibSelectPort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        port.setUsed(isChecked);
                        ibSelectPort.setEnabled(true);
                        // The callback receives the same Switch object that was just updated.
                        onPortCheckedChange.onCheckedChange(port);
                    }
                });
            }

        }
    }

    /**
     * Implemented by callers that must hear when the user changes a port's used state.
     */
    public interface OnPortCheckedChange {
        void onCheckedChange(Switch port);
    }
}
