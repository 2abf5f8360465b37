/*
 * Binds the item_schedules_list_element layout: a LinearLayout root with an ImageButton, ibDelete,
 * and a TextView, tvName. bind finds the two children by ID in order and casts the root. The root
 * is exposed twice, through getRoot and through the public llRoot field. inflate loads the layout
 * and always finishes in bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemSchedulesListElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibDelete;

    /**
     * Holds the root view itself rather than a child that was looked up.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvName;

    private ItemSchedulesListElementBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibDelete, @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ibDelete = ibDelete;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSchedulesListElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSchedulesListElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_schedules_list_element, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSchedulesListElementBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. If ibDelete is missing, the message names it and tvName
        // is never searched.
        int id;
        missingId: {
            id = R.id.ibDelete;
            ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
            if (ibDelete == null) {
                break missingId;
            }

            // The root is cast here, between the two lookups, so a wrong root type throws
            // ClassCastException before tvName is searched for.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSchedulesListElementBinding((LinearLayout) rootView, ibDelete, llRoot,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
