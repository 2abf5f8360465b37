/*
 * Binds the fragment_auth_main_migration layout, which FragmentAuthMainBinding also reaches
 * through its included migration view. The layout holds an animation view, two image views, two
 * text views and an optional guideline. bind collects them from the given root and either returns
 * a binding holding them or throws a NullPointerException naming the first required id it could
 * not find. getRoot returns the ConstraintLayout root, which bind casts without checking its type.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.beldebex.knext.R;

public final class FragmentAuthMainMigrationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * May be null; bind stores whatever its lookup returns without checking it.
     */
    @Nullable
    public final Guideline glVertCenter;

    @NonNull
    public final LottieAnimationView ivAnimation;

    @NonNull
    public final AppCompatImageView ivKn;

    @NonNull
    public final AppCompatImageView ivNc;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvWait;

    /**
     * Private; bind calls it only once every required view has been found.
     */
    private FragmentAuthMainMigrationBinding(@NonNull ConstraintLayout rootView,
            @Nullable Guideline glVertCenter, @NonNull LottieAnimationView ivAnimation,
            @NonNull AppCompatImageView ivKn, @NonNull AppCompatImageView ivNc,
            @NonNull TextView tvDesc, @NonNull TextView tvWait) {
        this.rootView = rootView;
        this.glVertCenter = glVertCenter;
        this.ivAnimation = ivAnimation;
        this.ivKn = ivKn;
        this.ivNc = ivNc;
        this.tvDesc = tvDesc;
        this.tvWait = tvWait;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthMainMigrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthMainMigrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auth_main_migration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthMainMigrationBinding bind(@NonNull View rootView) {
        // First assigned at the animation lookup; the guideline lookup before it never breaks, so
        // every path to the throw has id set.
        int id;
        missingId: {
            // The guideline is optional and may be absent in some layout variants
            Guideline glVertCenter = ViewBindings.findChildViewById(rootView, R.id.glVertCenter);

            // Required lookups start here, and the first absent view in this order is the one
            // reported.
            id = R.id.ivAnimation;
            LottieAnimationView ivAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimation == null) {
                break missingId;
            }

            id = R.id.ivKn;
            AppCompatImageView ivKn = ViewBindings.findChildViewById(rootView, id);
            if (ivKn == null) {
                break missingId;
            }

            id = R.id.ivNc;
            AppCompatImageView ivNc = ViewBindings.findChildViewById(rootView, id);
            if (ivNc == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvWait;
            TextView tvWait = ViewBindings.findChildViewById(rootView, id);
            if (tvWait == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException for any other
            // root type.
            return new FragmentAuthMainMigrationBinding((ConstraintLayout) rootView, glVertCenter,
                    ivAnimation, ivKn, ivNc, tvDesc, tvWait);
        }
        // Resolves the failing id to its resource name; when reached through
        // FragmentAuthMainBinding.bind, this message names the inner view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
