/*
 * Gives typed access to the views of the wifi_system_device_element layout. The inflate methods
 * build the view tree from that layout and pass its root to bind, which looks up one button, two
 * images and three text views by ID and stores them, with the root, in final fields. bind checks
 * the views in a fixed order and stops at the first one it cannot find, reporting that view's
 * resource name. Callers then read the public fields instead of calling findViewById again.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class WifiSystemDeviceElementBinding
        implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to
     * LinearLayout, so this is that same view.
     */
    private final LinearLayout rootView;

    public final Button btnCheckStatus;

    public final ImageView ivDelete;

    public final ImageView ivDeviceIcon;

    public final TextView tvDeviceName;

    public final TextView tvNumberOfClients;

    public final TextView tvVersion;

    private WifiSystemDeviceElementBinding(LinearLayout rootView,
                                           Button btnCheckStatus,
                                           ImageView ivDelete,
                                           ImageView ivDeviceIcon,
                                           TextView tvDeviceName,
                                           TextView tvNumberOfClients,
                                           TextView tvVersion) {
        this.rootView = rootView;
        this.btnCheckStatus = btnCheckStatus;
        this.ivDelete = ivDelete;
        this.ivDeviceIcon = ivDeviceIcon;
        this.tvDeviceName = tvDeviceName;
        this.tvNumberOfClients = tvNumberOfClients;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_* attributes are not
     * resolved against any container until a caller adds it to one.
     */
    @NonNull
    public static WifiSystemDeviceElementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiSystemDeviceElementBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand below, so that bind receives the layout's
        // own root rather than the parent, which LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.wifi_system_device_element, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WifiSystemDeviceElementBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so after a break it names the first missing
        // one; e.g. if tvDeviceName is absent, id is R.id.tvDeviceName and the later lookups never
        // run.
        int id;
        missingId: {
            id = R.id.btnCheckStatus;
            Button btnCheckStatus = (Button) rootView.findViewById(id);
            if (btnCheckStatus == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = (ImageView) rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivDeviceIcon;
            ImageView ivDeviceIcon = (ImageView) rootView.findViewById(id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.tvDeviceName;
            TextView tvDeviceName = (TextView) rootView.findViewById(id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tvNumberOfClients;
            TextView tvNumberOfClients = (TextView) rootView.findViewById(id);
            if (tvNumberOfClients == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = (TextView) rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new WifiSystemDeviceElementBinding((LinearLayout) rootView, btnCheckStatus,
                    ivDelete, ivDeviceIcon, tvDeviceName, tvNumberOfClients, tvVersion);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
