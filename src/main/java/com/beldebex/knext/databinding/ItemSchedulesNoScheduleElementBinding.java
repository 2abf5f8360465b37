/*
 * Binds the item_schedules_no_schedule_element layout, a LinearLayout root with one TextView,
 * tvName, and also publishes the root as llRoot. bind casts the root first, then looks up tvName
 * by ID and throws when it is missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemSchedulesNoScheduleElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvName;

    private ItemSchedulesNoScheduleElementBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSchedulesNoScheduleElementBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root has no parent, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSchedulesNoScheduleElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_schedules_no_schedule_element, parent, false);
        // addView needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSchedulesNoScheduleElementBinding bind(@NonNull View rootView) {
        // Done before any lookup, so a root of the wrong type throws ClassCastException even when
        // tvName exists. llRoot and rootView end up as the same object.
        LinearLayout llRoot = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemSchedulesNoScheduleElementBinding((LinearLayout) rootView, llRoot,
                    tvName);
        }
        // Since tvName is the only lookup, id always equals R.id.tvName here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
