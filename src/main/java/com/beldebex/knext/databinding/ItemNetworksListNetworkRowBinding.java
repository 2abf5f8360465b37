/*
 * Binds the network row layout, giving typed fields to its children: six TextViews, five
 * AppCompatImageViews, an ImageView, two LinearLayouts, a ChipGroup and a nested ConstraintLayout,
 * plus llRoot for the root itself. Control goes from inflate to bind, or straight to bind for a
 * view inflated elsewhere. bind looks up sixteen children one after another and builds the binding
 * only when every one is found. A missing child stops the lookups at once and raises a
 * NullPointerException carrying that child's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.beldebex.knext.R;

/**
 * A view binding class for the item_networks_list_network_row.xml
 */
public final class ItemNetworksListNetworkRowBinding implements ViewBinding {
    /**
     * Same instance as llRoot; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView acivManager;

    @NonNull
    public final AppCompatImageView acivNote;

    @NonNull
    public final AppCompatImageView acivOfflineDeviceCounter;

    @NonNull
    public final AppCompatImageView acivOnlineDeviceCounter;

    @NonNull
    public final AppCompatImageView acivProblemDeviceCounter;

    /**
     * Only the ChipGroup container is bound; chips inside it get no fields of their own.
     */
    @NonNull
    public final ChipGroup chipGroupTags;

    @NonNull
    public final ImageView ivError;

    @NonNull
    public final LinearLayout llManagerNote;

    @NonNull
    public final LinearLayout llOnlineOfflineProblemDeviceCounters;

    /**
     * Despite its prefix this is a ConstraintLayout, and it is the root view itself, not a
     * looked-up child.
     */
    @NonNull
    public final ConstraintLayout llRoot;

    @NonNull
    public final TextView tvEventsCounter;

    @NonNull
    public final TextView tvNetworkName;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvOfflineDeviceCounter;

    @NonNull
    public final TextView tvOnlineDeviceCounter;

    @NonNull
    public final TextView tvProblemDeviceCounter;

    /**
     * A nested ConstraintLayout found by id, unlike llRoot, which is the root.
     */
    @NonNull
    public final ConstraintLayout vgWeakPassword;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned non-null.
     */
    private ItemNetworksListNetworkRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acivManager, @NonNull AppCompatImageView acivNote,
            @NonNull AppCompatImageView acivOfflineDeviceCounter,
            @NonNull AppCompatImageView acivOnlineDeviceCounter,
            @NonNull AppCompatImageView acivProblemDeviceCounter,
            @NonNull ChipGroup chipGroupTags, @NonNull ImageView ivError,
            @NonNull LinearLayout llManagerNote,
            @NonNull LinearLayout llOnlineOfflineProblemDeviceCounters,
            @NonNull ConstraintLayout llRoot, @NonNull TextView tvEventsCounter,
            @NonNull TextView tvNetworkName, @NonNull TextView tvNote,
            @NonNull TextView tvOfflineDeviceCounter, @NonNull TextView tvOnlineDeviceCounter,
            @NonNull TextView tvProblemDeviceCounter, @NonNull ConstraintLayout vgWeakPassword) {
        this.rootView = rootView;
        this.acivManager = acivManager;
        this.acivNote = acivNote;
        this.acivOfflineDeviceCounter = acivOfflineDeviceCounter;
        this.acivOnlineDeviceCounter = acivOnlineDeviceCounter;
        this.acivProblemDeviceCounter = acivProblemDeviceCounter;
        this.chipGroupTags = chipGroupTags;
        this.ivError = ivError;
        this.llManagerNote = llManagerNote;
        this.llOnlineOfflineProblemDeviceCounters = llOnlineOfflineProblemDeviceCounters;
        this.llRoot = llRoot;
        this.tvEventsCounter = tvEventsCounter;
        this.tvNetworkName = tvNetworkName;
        this.tvNote = tvNote;
        this.tvOfflineDeviceCounter = tvOfflineDeviceCounter;
        this.tvOnlineDeviceCounter = tvOnlineDeviceCounter;
        this.tvProblemDeviceCounter = tvProblemDeviceCounter;
        this.vgWeakPassword = vgWeakPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworkRowBinding.
     * @param inflater - LayoutInflater
     * @return a new ItemNetworksListNetworkRowBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworkRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached and the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of ItemNetworksListNetworkRowBinding.
     * @param inflater - LayoutInflater
     * @param parent - ViewGroup
     * @param attachToParent - boolean
     * @return a new ItemNetworksListNetworkRowBinding instance.
     */
    @NonNull
    public static ItemNetworksListNetworkRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens once below, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_networks_list_network_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksListNetworkRowBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it names the first missing child.
        int id;
        missingId: {
            // Lookups run in the same order as the fields, and that order decides which id is
            // reported: if acivNote and tvNote are both absent, the break at acivNote comes first
            // and only its name appears in the message.
            id = R.id.acivManager;
            AppCompatImageView acivManager = ViewBindings.findChildViewById(rootView, id);
            if (acivManager == null) {
                break missingId;
            }

            id = R.id.acivNote;
            AppCompatImageView acivNote = ViewBindings.findChildViewById(rootView, id);
            if (acivNote == null) {
                break missingId;
            }

            id = R.id.acivOfflineDeviceCounter;
            AppCompatImageView acivOfflineDeviceCounter = ViewBindings.findChildViewById(rootView, id);
            if (acivOfflineDeviceCounter == null) {
                break missingId;
            }

            id = R.id.acivOnlineDeviceCounter;
            AppCompatImageView acivOnlineDeviceCounter = ViewBindings.findChildViewById(rootView, id);
            if (acivOnlineDeviceCounter == null) {
                break missingId;
            }

            id = R.id.acivProblemDeviceCounter;
            AppCompatImageView acivProblemDeviceCounter = ViewBindings.findChildViewById(rootView, id);
            if (acivProblemDeviceCounter == null) {
                break missingId;
            }

            // findChildViewById is generic, so the ChipGroup type comes from this assignment; a
            // child with this id but another class fails with ClassCastException rather than the
            // missing-view error.
            id = R.id.chipGroupTags;
            ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
            if (chipGroupTags == null) {
                break missingId;
            }

            id = R.id.ivError;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError == null) {
                break missingId;
            }

            id = R.id.llManagerNote;
            LinearLayout llManagerNote = ViewBindings.findChildViewById(rootView, id);
            if (llManagerNote == null) {
                break missingId;
            }

            id = R.id.llOnlineOfflineProblemDeviceCounters;
            LinearLayout llOnlineOfflineProblemDeviceCounters = ViewBindings.findChildViewById(rootView, id);
            if (llOnlineOfflineProblemDeviceCounters == null) {
                break missingId;
            }

            // No lookup and no null check: the root, cast to ConstraintLayout, fills this field,
            // and a root of another class throws ClassCastException here.
            ConstraintLayout llRoot = (ConstraintLayout) rootView;

            id = R.id.tvEventsCounter;
            TextView tvEventsCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvEventsCounter == null) {
                break missingId;
            }

            id = R.id.tvNetworkName;
            TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkName == null) {
                break missingId;
            }

            id = R.id.tvNote;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tvOfflineDeviceCounter;
            TextView tvOfflineDeviceCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvOfflineDeviceCounter == null) {
                break missingId;
            }

            id = R.id.tvOnlineDeviceCounter;
            TextView tvOnlineDeviceCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineDeviceCounter == null) {
                break missingId;
            }

            id = R.id.tvProblemDeviceCounter;
            TextView tvProblemDeviceCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemDeviceCounter == null) {
                break missingId;
            }

            // Last lookup; getting past it means all sixteen children exist.
            id = R.id.vgWeakPassword;
            ConstraintLayout vgWeakPassword = ViewBindings.findChildViewById(rootView, id);
            if (vgWeakPassword == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly, since many
            // parameters share a type and a swapped pair would still compile.
            return new ItemNetworksListNetworkRowBinding((ConstraintLayout) rootView, acivManager,
                    acivNote, acivOfflineDeviceCounter, acivOnlineDeviceCounter,
                    acivProblemDeviceCounter, chipGroupTags, ivError, llManagerNote,
                    llOnlineOfflineProblemDeviceCounters, llRoot, tvEventsCounter, tvNetworkName,
                    tvNote, tvOfflineDeviceCounter, tvOnlineDeviceCounter, tvProblemDeviceCounter,
                    vgWeakPassword);
        }
        // Reached only via break; getResourceName gives the id's resource name instead of the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
