/*
 * Shows every segment as a row whose nested horizontal list holds one switch per device port,
 * marked used when the segment owns that port. Ticking a port in one row adds it to that segment
 * and removes it from all other segments. It then reports the change through the callback passed
 * in and redraws every row from the updated segment lists. The segment objects are shared with the
 * caller and edited in place, so their port lists carry the user's edits.
 */
package com.beldebex.knext.ui.devices.segments.segmentsPortEdit;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.PortsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AllSegmentsPortAdapter extends RecyclerView.Adapter<AllSegmentsPortAdapter.ViewHolder>{

    /**
     * Segments are not copied; the port callback mutates their port lists directly.
     */
    private final List<OneSegment> allSegments;
    private final LayoutInflater mLayoutInflater;
    private final Activity context;
    final private DeviceInfo deviceInfo;
    final private PortsAdapter.OnPortCheckedChange globalOnPortCheckedChange;

    public AllSegmentsPortAdapter(List<OneSegment> allSegments, DeviceInfo deviceInfo, Activity context, PortsAdapter.OnPortCheckedChange globalOnPortCheckedChange) {
        this.allSegments = allSegments;
        this.deviceInfo = deviceInfo;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.globalOnPortCheckedChange = globalOnPortCheckedChange;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_segments_ports_element, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(allSegments.get(position));
    }

    @Override
    public int getItemCount() {
        return allSegments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSegmentName)
        TextView tvSegmentName;
        @BindView(R.id.rvOneSegmentPorts)
        RecyclerView rvOneSegmentPorts;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        /**
         * Rebuilds the port list on every bind. With SFP support the first two positions both
         * become a non-free port 0 and later positions shift down by one: for five ports,
         * positions 0 to 4 give ports 0, 0, 1, 2, 3. Without SFP, position i is port i.
         */
        public void setData(OneSegment segment) {
            tvSegmentName.setText(DisplayStringHelper.getSegmentNameForDisplay(context.getResources(), segment));
            List<Switch> ports = new ArrayList<>();
            boolean hasSfpPort = deviceInfo.isSfpSupport();
            for(int i = 0; i < deviceInfo.getNumberOfPorts(); i++) {
                int currentPort;
                if (hasSfpPort && i < 2) {
                    Switch port = new Switch(String.valueOf(0));
                    port.setFree(false);
                    port.setIndex(0);
                    ports.add(port);
                } else {
                    if(hasSfpPort) currentPort = i - 1;
                    else currentPort = i;
                    Switch port = new Switch(String.valueOf(currentPort));
                    if(segment.getPortList() != null) {
                        // A port counts as used when any entry of the segment's list equals its
                        // decimal string, e.g. "3" for port 3.
                        for (String strPort : segment.getPortList()) if (strPort.equals(String.valueOf(currentPort))) port.setUsed(true);
                    }
                    // Port 0 is not free; only ports numbered above zero are.
                    port.setFree(currentPort > 0);
                    port.setIndex(currentPort);
                    ports.add(port);
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            rvOneSegmentPorts.setLayoutManager(layoutManager);
            // The callback acts only when the port has become used and this segment has a list;
            // unticking a port changes nothing here.
            rvOneSegmentPorts.setAdapter(new PortsAdapter(ports, context, (port) -> {
                if(port.isUsed() && segment.getPortList() != null) {
                    segment.getPortList().add(port.getPort());
                    // a port can belong to one segment only, so drop it from the others
                    for (OneSegment seg : allSegments) {
                        if (!seg.equals(segment) && seg.getPortList() != null) {
                            // Removal goes through the iterator so entries can be dropped while
                            // walking the list without a ConcurrentModificationException.
                            Iterator<String> it = seg.getPortList().iterator();
                            while(it.hasNext()) {
                                if(it.next().equals(port.getPort())) {
                                    it.remove();
                                }
                            }
                        }
                    }
                    globalOnPortCheckedChange.onCheckedChange(port);
                    // A full refresh rebinds every row, so the other segments show the port as no
                    // longer used.
                    AllSegmentsPortAdapter.this.notifyDataSetChanged();
                }
            }));
        }
    }
}
