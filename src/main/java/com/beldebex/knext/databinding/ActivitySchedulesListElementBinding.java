/*
 * Binds one schedule row of activity_schedules_list_element: a LinearLayout root with a delete
 * ImageButton and a name TextView. inflate creates the row and passes its root to bind. bind
 * checks the two child IDs and throws with the first missing one's resource name.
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

import com.beldebex.knext.R;

/**
 * A view binding represents a binding between views in a layout and the code that is used to interact with those views.
 * You get a binding instance containing direct references to all views that have an ID in the layout.
 */
@SuppressWarnings("ALL")
public final class ActivitySchedulesListElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibDelete;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvName;

    private ActivitySchedulesListElementBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibDelete, @NonNull LinearLayout llRoot,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ibDelete = ibDelete;
        this.llRoot = llRoot;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchedulesListElementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchedulesListElementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. Manual attachment afterwards throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_schedules_list_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchedulesListElementBinding bind(@NonNull View rootView) {
        int id;
        // Only ibDelete and tvName are looked up by ID, in that order; llRoot has no lookup, so it
        // can never be reported as missing.
        missingId: {
            id = R.id.ibDelete;
            ImageButton ibDelete = rootView.findViewById(id);
            if (ibDelete == null) {
                break missingId;
            }

            // The root layout itself is the llRoot view.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // rootView and llRoot end up as the same object, so the fields are interchangeable. A
            // root that is not a LinearLayout already fails at the cast above.
            return new ActivitySchedulesListElementBinding((LinearLayout) rootView, ibDelete, llRoot,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
