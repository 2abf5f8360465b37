/*
 * Binds the error row of the firmware component list,
 * activity_firmware_list_item_component_load_error, rooted in a LinearLayout. It exposes a retry
 * button, a progress bar and an error message text. inflate creates the view tree and passes it to
 * bind. bind checks all three IDs and constructs the binding only when each is present, otherwise
 * it throws with the first missing ID's resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
public final class ActivityFirmwareListItemComponentLoadErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final TextView tvErrorMessage;

    private ActivityFirmwareListItemComponentLoadErrorBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnRetry, @NonNull ProgressBar pbLoad,
            @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.pbLoad = pbLoad;
        this.tvErrorMessage = tvErrorMessage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareListItemComponentLoadErrorBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareListItemComponentLoadErrorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater. A true flag with a null parent throws
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_firmware_list_item_component_load_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirmwareListItemComponentLoadErrorBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go btnRetry, then pbLoad, then tvErrorMessage. A null result stops the sequence
        // with id at that entry, and that ID's resource name is used in the exception below.
        missingId: {
            id = R.id.btnRetry;
            Button btnRetry = rootView.findViewById(id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.pbLoad;
            ProgressBar pbLoad = rootView.findViewById(id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = rootView.findViewById(id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            // Reached only when all three views were found. The root must be a LinearLayout for
            // the cast.
            return new ActivityFirmwareListItemComponentLoadErrorBinding((LinearLayout) rootView,
                    btnRetry, pbLoad, tvErrorMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
