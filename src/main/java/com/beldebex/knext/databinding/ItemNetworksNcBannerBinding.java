/*
 * Binds the views of the item_networks_nc_banner layout to typed fields: a ConstraintLayout root
 * holding one Button, three AppCompatImageViews and two TextViews. Both inflate overloads load the
 * layout and end in bind, and a caller with an already inflated view can call bind directly. bind
 * looks up each child by ID in a fixed order and throws at the first one it cannot find, so every
 * field of a returned instance is non-null.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemNetworksNcBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnMore;

    @NonNull
    public final AppCompatImageView ivBannerArrow;

    @NonNull
    public final AppCompatImageView ivBannerKn;

    @NonNull
    public final AppCompatImageView ivBannerNc;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private ItemNetworksNcBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMore,
            @NonNull AppCompatImageView ivBannerArrow, @NonNull AppCompatImageView ivBannerKn,
            @NonNull AppCompatImageView ivBannerNc, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.ivBannerArrow = ivBannerArrow;
        this.ivBannerKn = ivBannerKn;
        this.ivBannerNc = ivBannerNc;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetworksNcBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the caller must add getRoot to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetworksNcBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and the
        // inflater never attaches it. Attaching happens below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_networks_nc_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksNcBannerBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID here, so after a break this holds the ID of the first
        // view that was not found.
        int id;
        // Order decides what is reported: if both ivBannerKn and tvTitle are absent, the third
        // lookup breaks and only ivBannerKn is named.
        missingId: {
            id = R.id.btnMore;
            Button btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.ivBannerArrow;
            AppCompatImageView ivBannerArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerArrow == null) {
                break missingId;
            }

            id = R.id.ivBannerKn;
            AppCompatImageView ivBannerKn = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerKn == null) {
                break missingId;
            }

            id = R.id.ivBannerNc;
            AppCompatImageView ivBannerNc = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerNc == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when all six children were found.
            return new ItemNetworksNcBannerBinding((ConstraintLayout) rootView, btnMore,
                    ivBannerArrow, ivBannerKn, ivBannerNc, tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
