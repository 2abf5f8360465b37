/*
 * Connects a segment-row ViewHolder to its views. The constructor looks up the name text and the
 * nested ports list by id and stores them on the holder, and unbind clears them again. Each lookup
 * requires a view with that id and type to exist.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class AllSegmentsPortAdapter$ViewHolder_ViewBinding implements Unbinder {

    private AllSegmentsPortAdapter.ViewHolder target;

    public AllSegmentsPortAdapter$ViewHolder_ViewBinding(AllSegmentsPortAdapter.ViewHolder target, View view) {
        this.target = target;
        target.tvSegmentName = Utils.findRequiredViewAsType(view, R.id.tvSegmentName, "field 'tvSegmentName'", TextView.class);
        target.rvOneSegmentPorts = Utils.findRequiredViewAsType(view, R.id.rvOneSegmentPorts, "field 'rvOneSegmentPorts'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllSegmentsPortAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and fails loudly instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSegmentName = null;
        target.rvOneSegmentPorts = null;
    }
}
