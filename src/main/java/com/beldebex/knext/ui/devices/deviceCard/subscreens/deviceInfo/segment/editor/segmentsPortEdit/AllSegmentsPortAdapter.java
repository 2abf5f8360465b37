/*
 * Lists every segment as a row with its display name and a horizontal strip of port toggles, which
 * PortsAdapter draws from Switch objects. Each row's setData builds those switches from the
 * device's port count and the segment's own port list. When a toggle reports a port as used, that
 * port is added to this segment's list and removed from every other segment's list, so a port ends
 * up in one segment. The shared allSegments list is changed in place. After each such change the
 * global listener is told and all rows are rebuilt.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsPortEdit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.devices.DeviceInfo;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.PortsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AllSegmentsPortAdapter extends RecyclerView.Adapter<AllSegmentsPortAdapter.ViewHolder> {
    private final List<OneSegment> allSegments;
    private final DeviceInfo deviceInfo;
    private final LayoutInflater mLayoutInflater;
    private final Activity context;
    private final PortsAdapter.OnPortCheckedChange globalOnPortCheckedChange;

    public AllSegmentsPortAdapter(List<OneSegment> allSegments,
                             DeviceInfo deviceInfo,
                             Activity context,
                             PortsAdapter.OnPortCheckedChange onPortCheckedChange) {
        this.allSegments = allSegments;
        this.deviceInfo = deviceInfo;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.globalOnPortCheckedChange = onPortCheckedChange;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.one_segments_ports_element, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setData(allSegments.get(i));
    }

    @Override
    public int getItemCount() {
        return allSegments.size();
    }

    /**
     * An inner class rather than a static one, so setData can reach the adapter's allSegments,
     * deviceInfo, context and notifyDataSetChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvOneSegmentPorts)
        RecyclerView rvOneSegmentPorts;
        @BindView(R.id.tvSegmentName)
        TextView tvSegmentName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(OneSegment data){
            tvSegmentName.setText(DisplayStringHelper.getSegmentNameForDisplay(context.getResources(), data));
            List<Switch> switches = new ArrayList<>();
            boolean isSfpSupport = deviceInfo.isSfpSupport();
            // With SFP support the first two positions become placeholders and later ports shift
            // down by one. For six ports, j = 0 and 1 give port "0", and j = 2..5 give ports
            // "1".."4". Without SFP, the ports are "0".."5".
            for (int j = 0; j < deviceInfo.getNumberOfPorts(); j++) {
                if(isSfpSupport && j < 2){
                    // Placeholder switches are never marked used and are not free, whatever the
                    // segment's port list holds.
                    Switch portSwitch = new Switch(String.valueOf(0));
                    portSwitch.setFree(false);
                    portSwitch.setIndex(0);
                    switches.add(portSwitch);
                } else{
                    int indexPort = isSfpSupport ? j - 1 : j;
                    String port = String.valueOf(indexPort);
                    Switch portSwitch = new Switch(port);
                    List<String> switchesInAvailablePorts = data.getPortList();
                    // A segment with a null port list gets no used ports in its row.
                    if(switchesInAvailablePorts != null){
                        for (String selectedPort : data.getPortList()) {
                            if(selectedPort.equals(port)){
                                portSwitch.setUsed(true);
                            }
                        }
                    }
                    // Only index 0 is marked not free. Every higher index is free.
                    portSwitch.setFree(indexPort > 0);
                    portSwitch.setIndex(indexPort);
                    switches.add(portSwitch);
                }

            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rvOneSegmentPorts.setLayoutManager(layoutManager);
            rvOneSegmentPorts.setAdapter(new PortsAdapter(switches, context, switchObject -> {
                // Only a toggle that turns used is handled, and only when this segment has a list
                // to add to. Turning a port off changes no data here.
                if (switchObject.isUsed() && data.getPortList() != null) {
                    data.getPortList().add(switchObject.getPort());
                    //clear other segment
                    for (OneSegment oneSeg : allSegments) {
                        if (!oneSeg.equals(data) && oneSeg.getPortList() != null) {
                            // An explicit iterator lets matching entries be removed while the list
                            // is walked. Every copy of the port in each other segment is dropped.
                            for (Iterator<String> iterator = oneSeg.getPortList().iterator(); iterator.hasNext(); ) {
                                String currentSwitch = iterator.next();
                                if (currentSwitch.equals(switchObject.getPort())) {
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    globalOnPortCheckedChange.onCheckedChange(switchObject);
                    // Rebuilding every row makes the other segments' strips drop the toggle that
                    // was just moved to this segment.
                    notifyDataSetChanged();
                }
            }));
        }
    }
}
