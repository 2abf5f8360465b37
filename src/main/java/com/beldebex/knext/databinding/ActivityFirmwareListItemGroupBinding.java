/*
 * Binds a firmware list group header from activity_firmware_list_item_group: a LinearLayout root
 * holding a title and a subtitle TextView. inflate creates the header and hands it to bind. bind
 * resolves both IDs and throws with the missing one's resource name if either is absent.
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

import com.beldebex.knext.R;

/**
 * A view binding represents a binding between views in a layout and the code that is used to interact with those views.
 * You get a binding instance containing direct references to all views that have an ID in the layout.
 */
@SuppressWarnings("ALL")
public final class ActivityFirmwareListItemGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    public final TextView tvGroupSubtitle;

    private ActivityFirmwareListItemGroupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvGroupName, @NonNull TextView tvGroupSubtitle) {
        this.rootView = rootView;
        this.tvGroupName = tvGroupName;
        this.tvGroupSubtitle = tvGroupSubtitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareListItemGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the header.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareListItemGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, and attaching is done manually afterwards, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_firmware_list_item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirmwareListItemGroupBinding bind(@NonNull View rootView) {
        int id;
        // tvGroupName is checked before tvGroupSubtitle. If both are missing, only tvGroupName is
        // reported, because id holds the first ID that failed.
        missingId: {
            id = R.id.tvGroupName;
            TextView tvGroupName = rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvGroupSubtitle;
            TextView tvGroupSubtitle = rootView.findViewById(id);
            if (tvGroupSubtitle == null) {
                break missingId;
            }

            // Needs both views found and a LinearLayout root, or the cast throws
            // ClassCastException.
            return new ActivityFirmwareListItemGroupBinding((LinearLayout) rootView, tvGroupName,
                    tvGroupSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
