/*
 * Shows switch ports in a RecyclerView, sizing each item so that all ports share the parent's
 * measured width. Selection is written straight into the caller's Switch objects through setUsed,
 * so whoever holds the list sees the changes. When an OnPortCheckedChange callback is given, free
 * ports that are not yet used can be selected by tapping the checkbox or the port image, and every
 * checkbox change is reported. Without the callback, every port is shown read-only.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectionsInterface.Switch;

import java.util.List;

public class PortsAdapter extends RecyclerView.Adapter<PortsAdapter.ViewHolder> {
    private final List<Switch> ports;
    private final LayoutInflater mLayoutInflater;
    private final Activity context;
    /**
     * Null when the two-argument constructor is used, which makes every row read-only in setData.
     */
    private final PortsAdapter.OnPortCheckedChange onPortCheckedChange;

    public PortsAdapter(List<Switch> ports, Activity context){
        this.ports = ports;
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onPortCheckedChange = null;
    }

    public PortsAdapter(List<Switch> ports, Activity context, PortsAdapter.OnPortCheckedChange onPortCheckedChange) {
        this.ports = ports;
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.onPortCheckedChange = onPortCheckedChange;
    }

    @NonNull
    @Override
    public PortsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.segment_port_element, parent, false);

        // Items take the parent's measured size, with the width split evenly across ports: a 601
        // px parent with 4 ports gives 150 px items, because integer division drops the remainder.
        // RecyclerView creates holders only when getItemCount is positive, so ports.size() is not
        // zero here.
        int h = parent.getMeasuredHeight();
        int w = parent.getMeasuredWidth()/ports.size();

        final RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(w, h);

        view.setLayoutParams(params);
        return new PortsAdapter.ViewHolder(view);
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

            // Fills the three @BindView fields from the inflated item view.
            ButterKnife.bind(ViewHolder.this, view);
        }

        public void setData(Switch port) {

            // A port that is not free hides its checkbox but keeps its space (INVISIBLE rather
            // than GONE) and gets no image tap action.
            if(!port.isFree()) {
                ibSelectPort.setVisibility(View.INVISIBLE);
                tvPortNumber.setText(port.getPort());
                ivPortImage.setOnClickListener(null);

            } else {
                ibSelectPort.setVisibility(View.VISIBLE);
                ibSelectPort.setEnabled(true);
                tvPortNumber.setText(port.getPort());
                // The listener is detached before setChecked, so restoring state on a recycled
                // holder cannot fire the previous port's listener and write into that port.
                ibSelectPort.setOnCheckedChangeListener(null);
                ibSelectPort.setChecked(port.isUsed());

                // A free port that is already used is shown checked but cannot be changed.
                if(port.isUsed()) {
                    ibSelectPort.setEnabled(false);
                    ivPortImage.setOnClickListener(null);
                }

                // Without a callback, free ports are shown but stay disabled.
                if(onPortCheckedChange == null) {
                    ibSelectPort.setEnabled(false);
                    ivPortImage.setOnClickListener(null);
                } else {
                    if(!port.isUsed()) {
                        // Tapping the image flips the checkbox. setChecked fires the
                        // checked-change listener registered below, which calls setUsed and the
                        // callback, and then this handler stores the same value again.
                        ivPortImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Boolean isChecked = ibSelectPort.isChecked();
                                ibSelectPort.setChecked(!isChecked);
                                port.setUsed(!isChecked);
                                ibSelectPort.setEnabled(true);
                            }
                        });
                    }

                    // Every checkbox change, whether tapped directly or caused by the image
                    // handler, updates the port before the callback receives it.
                    ibSelectPort.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            port.setUsed(isChecked);
                            ibSelectPort.setEnabled(true);
                            onPortCheckedChange.onCheckedChange(port);
                        }
                    });
                }
            }

        }
    }

    /**
     * Receives the port after its used flag has already been set to the new checkbox state.
     */
    public interface OnPortCheckedChange {
        void onCheckedChange(Switch port);
    }
}
