/*
 * Holds direct references to one firmware component row from the
 * activity_firmware_list_item_component layout, whose root is a RelativeLayout. The row holds a
 * Switch and three TextViews for status, group and name. inflate builds the row and delegates to
 * bind. bind requires all four IDs to resolve, and otherwise throws NullPointerException naming
 * the first one missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
public final class ActivityFirmwareListItemComponentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Switch swIsQueued;

    @NonNull
    public final TextView tvComponentStatus;

    @NonNull
    public final TextView tvGroup;

    @NonNull
    public final TextView tvName;

    private ActivityFirmwareListItemComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull Switch swIsQueued, @NonNull TextView tvComponentStatus,
            @NonNull TextView tvGroup, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.swIsQueued = swIsQueued;
        this.tvComponentStatus = tvComponentStatus;
        this.tvGroup = tvGroup;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareListItemComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareListItemComponentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to parent only afterwards, so bind always
        // receives the row root itself. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_firmware_list_item_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirmwareListItemComponentBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: swIsQueued, tvComponentStatus, tvGroup, tvName. Breaking out keeps id
        // at the failing entry; for example, if tvGroup is missing, tvName is never looked up and
        // the message names tvGroup.
        missingId: {
            id = R.id.swIsQueued;
            Switch swIsQueued = rootView.findViewById(id);
            if (swIsQueued == null) {
                break missingId;
            }

            id = R.id.tvComponentStatus;
            TextView tvComponentStatus = rootView.findViewById(id);
            if (tvComponentStatus == null) {
                break missingId;
            }

            id = R.id.tvGroup;
            TextView tvGroup = rootView.findViewById(id);
            if (tvGroup == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Unlike most layouts here, the root is cast to RelativeLayout. Any other root class
            // throws ClassCastException.
            return new ActivityFirmwareListItemComponentBinding((RelativeLayout) rootView, swIsQueued,
                    tvComponentStatus, tvGroup, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
