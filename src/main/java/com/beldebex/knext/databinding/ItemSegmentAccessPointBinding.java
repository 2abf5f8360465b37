/*
 * Binds the item_segment_access_point layout: a ConstraintLayout root with two image views, a
 * KNSwitch and four TextViews. Both inflate overloads load the layout and pass its root to bind.
 * bind resolves the seven children by ID one after another and stops at the first one it cannot
 * find, so it never builds a partial binding. The root is cast only after all seven lookups
 * succeed.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ItemSegmentAccessPointBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivWifiArrow;

    @NonNull
    public final AppCompatImageView ivWifiEnableStatus;

    @NonNull
    public final KNSwitch swWifiIsEnabled;

    @NonNull
    public final TextView tvDisabledBySchedule;

    @NonNull
    public final TextView tvWifiSubtitle;

    @NonNull
    public final TextView tvWifiTitle;

    @NonNull
    public final TextView tvWifiUnsecured;

    private ItemSegmentAccessPointBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivWifiArrow, @NonNull AppCompatImageView ivWifiEnableStatus,
            @NonNull KNSwitch swWifiIsEnabled, @NonNull TextView tvDisabledBySchedule,
            @NonNull TextView tvWifiSubtitle, @NonNull TextView tvWifiTitle,
            @NonNull TextView tvWifiUnsecured) {
        this.rootView = rootView;
        this.ivWifiArrow = ivWifiArrow;
        this.ivWifiEnableStatus = ivWifiEnableStatus;
        this.swWifiIsEnabled = swWifiIsEnabled;
        this.tvDisabledBySchedule = tvDisabledBySchedule;
        this.tvWifiSubtitle = tvWifiSubtitle;
        this.tvWifiTitle = tvWifiTitle;
        this.tvWifiUnsecured = tvWifiUnsecured;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSegmentAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSegmentAccessPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater for layout params only. Attaching is left to the addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_segment_access_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSegmentAccessPointBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so after a break the thrown message carries the
        // name of the view that was missing.
        int id;
        missingId: {
            // Search order decides which view is reported. With ivWifiArrow and ivWifiEnableStatus
            // present but swWifiIsEnabled and tvWifiUnsecured missing, the third lookup breaks,
            // and only swWifiIsEnabled appears in the message.
            id = R.id.ivWifiArrow;
            ImageView ivWifiArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiArrow == null) {
                break missingId;
            }

            id = R.id.ivWifiEnableStatus;
            AppCompatImageView ivWifiEnableStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivWifiEnableStatus == null) {
                break missingId;
            }

            id = R.id.swWifiIsEnabled;
            // The generic lookup result is cast to KNSwitch on assignment, so a view with this ID
            // of another type throws ClassCastException here.
            KNSwitch swWifiIsEnabled = ViewBindings.findChildViewById(rootView, id);
            if (swWifiIsEnabled == null) {
                break missingId;
            }

            id = R.id.tvDisabledBySchedule;
            TextView tvDisabledBySchedule = ViewBindings.findChildViewById(rootView, id);
            if (tvDisabledBySchedule == null) {
                break missingId;
            }

            id = R.id.tvWifiSubtitle;
            TextView tvWifiSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiSubtitle == null) {
                break missingId;
            }

            id = R.id.tvWifiTitle;
            TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiTitle == null) {
                break missingId;
            }

            id = R.id.tvWifiUnsecured;
            TextView tvWifiUnsecured = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiUnsecured == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException if the root is of another type.
            return new ItemSegmentAccessPointBinding((ConstraintLayout) rootView, ivWifiArrow,
                    ivWifiEnableStatus, swWifiIsEnabled, tvDisabledBySchedule, tvWifiSubtitle,
                    tvWifiTitle, tvWifiUnsecured);
        }
        // Reached only through a break out of the labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
