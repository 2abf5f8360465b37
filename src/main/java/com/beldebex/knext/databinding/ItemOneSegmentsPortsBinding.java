/*
 * Binds the item_one_segments_ports layout: a LinearLayout root that contains a RecyclerView and a
 * KNActionView. inflate loads the layout and passes its root to bind. bind finds both children by
 * ID and throws a NullPointerException that names the first one it cannot find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class ItemOneSegmentsPortsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvOneSegmentPorts;

    @NonNull
    public final KNActionView tvSegmentName;

    private ItemOneSegmentsPortsBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvOneSegmentPorts, @NonNull KNActionView tvSegmentName) {
        this.rootView = rootView;
        this.rvOneSegmentPorts = rvOneSegmentPorts;
        this.tvSegmentName = tvSegmentName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOneSegmentsPortsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOneSegmentsPortsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching is done by the addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_one_segments_ports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOneSegmentsPortsBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched for, so the exception after the block names
        // exactly the view that was missing.
        int id;
        missingId: {
            // rvOneSegmentPorts is checked first, so if both children are missing the message
            // names it and not tvSegmentName.
            id = R.id.rvOneSegmentPorts;
            RecyclerView rvOneSegmentPorts = ViewBindings.findChildViewById(rootView, id);
            if (rvOneSegmentPorts == null) {
                break missingId;
            }

            id = R.id.tvSegmentName;
            KNActionView tvSegmentName = ViewBindings.findChildViewById(rootView, id);
            if (tvSegmentName == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after both lookups succeed. A root of another type
            // throws ClassCastException here.
            return new ItemOneSegmentsPortsBinding((LinearLayout) rootView, rvOneSegmentPorts,
                    tvSegmentName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
