/*
 * Holds direct references to the four identified views of one device row in the
 * activity_family_profile_devices_element layout, rooted in a LinearLayout: two icons and two text
 * fields. inflate creates the row and passes its root to bind. bind looks up every child by ID and
 * builds the binding only if all of them exist; otherwise it throws with the name of the first
 * missing ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public final class ActivityFamilyProfileDevicesElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvInfo;

    private ActivityFamilyProfileDevicesElementBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView delete, @NonNull ImageView icon, @NonNull TextView name,
            @NonNull TextView tvInfo) {
        this.rootView = rootView;
        this.delete = delete;
        this.icon = icon;
        this.name = name;
        this.tvInfo = tvInfo;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyProfileDevicesElementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form: no parent, not attached, so the caller adds the row itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyProfileDevicesElementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater. Attaching happens by hand afterwards, and that
        // step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_family_profile_devices_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyProfileDevicesElementBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order delete, icon, name, tvInfo. For example, if icon is absent the
        // block is left there, tvInfo is never checked, and id still holds R.id.icon for the error
        // message below.
        missingId: {
            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view. The cast requires the root
            // itself to be a LinearLayout.
            return new ActivityFamilyProfileDevicesElementBinding((LinearLayout) rootView, delete,
                    icon, name, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
