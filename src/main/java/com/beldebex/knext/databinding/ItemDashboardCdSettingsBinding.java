/*
 * Binds item_dashboard_cd_settings through typed references to the ConstraintLayout root, an
 * ImageView, a ProgressBar and three TextViews. Callers get an instance from inflate, which
 * inflates the layout, optionally adds it to a parent and calls bind, or from bind on an existing
 * tree. bind fetches the five children in declaration order and on the first null throws
 * NullPointerException with that id's resource name, so a returned binding never holds a null
 * view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardCdSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvNetworkClients;

    @NonNull
    public final TextView tvNetworkOnlineClients;

    @NonNull
    public final TextView tvNetworksListTitle;

    /**
     * Private, so bind is the only way in, and every argument has been checked non-null first.
     */
    private ItemDashboardCdSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSettings, @NonNull ProgressBar pbLoading,
            @NonNull TextView tvNetworkClients, @NonNull TextView tvNetworkOnlineClients,
            @NonNull TextView tvNetworksListTitle) {
        this.rootView = rootView;
        this.ivSettings = ivSettings;
        this.pbLoading = pbLoading;
        this.tvNetworkClients = tvNetworkClients;
        this.tvNetworkOnlineClients = tvNetworkOnlineClients;
        this.tvNetworksListTitle = tvNetworksListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardCdSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent the root's layout params from the
        // XML are not applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardCdSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent is; passing parent still lets the inflater
        // build matching layout params for the root.
        View root = inflater.inflate(R.layout.item_dashboard_cd_settings, parent, false);
        // A true attachToParent with a null parent is not handled here, and addView would be
        // called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardCdSettingsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The labelled block gives one exit for all five failed lookups: break carries the last
        // assigned id out, and only success returns from inside.
        missingId: {
            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.pbLoading;
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }

            id = R.id.tv_network_clients;
            TextView tvNetworkClients = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkClients == null) {
                break missingId;
            }

            id = R.id.tv_network_online_clients;
            TextView tvNetworkOnlineClients = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkOnlineClients == null) {
                break missingId;
            }

            id = R.id.tv_networks_list_title;
            TextView tvNetworksListTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworksListTitle == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a root of another class passes them and then
            // fails with ClassCastException.
            return new ItemDashboardCdSettingsBinding((ConstraintLayout) rootView, ivSettings,
                    pbLoading, tvNetworkClients, tvNetworkOnlineClients,
                    tvNetworksListTitle);
        }
        // For example, a tree lacking pbLoading stops right after iv_settings is found, and the
        // message ends with id/pbLoading in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
