/*
 * Binds the fragment_auth_main layout: a sign-in button, a profile image, two title texts, an
 * optional guideline and two included sub-layouts. bind looks up each required view in order and
 * throws a NullPointerException naming the first absent id. The included sub-layouts are found as
 * plain Views and wrapped by their own binding classes' bind, so this object holds those nested
 * bindings as fields. Both inflate calls end in bind on the inflated root.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentAuthMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSignIn;

    /**
     * Null when the layout in use has no view with this id, so callers must check it before use.
     */
    @Nullable
    public final Guideline glVertCenter;

    /**
     * Binding of an included layout, built from the included root view; its own children are
     * reached through this field.
     */
    @NonNull
    public final ItemNetworksNcBannerBinding incBanner;

    @NonNull
    public final ImageView ivProfile;

    /**
     * Nested binding for the migration include; its views are the ones
     * FragmentAuthMainMigrationBinding exposes.
     */
    @NonNull
    public final FragmentAuthMainMigrationBinding migration;

    @NonNull
    public final TextView tvTitleOne;

    @NonNull
    public final TextView tvTitleTwo;

    /**
     * Private; only bind constructs instances, after all required views and both nested bindings
     * exist.
     */
    private FragmentAuthMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
            @Nullable Guideline glVertCenter, @NonNull ItemNetworksNcBannerBinding incBanner,
            @NonNull ImageView ivProfile, @NonNull FragmentAuthMainMigrationBinding migration,
            @NonNull TextView tvTitleOne, @NonNull TextView tvTitleTwo) {
        this.rootView = rootView;
        this.btnSignIn = btnSignIn;
        this.glVertCenter = glVertCenter;
        this.incBanner = incBanner;
        this.ivProfile = ivProfile;
        this.migration = migration;
        this.tvTitleOne = tvTitleOne;
        this.tvTitleTwo = tvTitleTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuthMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout's own root; a true attachToParent
        // requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_auth_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuthMainBinding bind(@NonNull View rootView) {
        // Set before each required lookup so the throw below can name whichever one failed.
        int id;
        missingId: {
            id = R.id.btnSignIn;
            Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            // The guideline is optional and may be absent in some layout variants
            Guideline glVertCenter = ViewBindings.findChildViewById(rootView, R.id.glVertCenter);

            id = R.id.incBanner;
            // Fetched as a plain View because its child types are known to its own binding, not to
            // this class.
            View incBanner = ViewBindings.findChildViewById(rootView, id);
            if (incBanner == null) {
                break missingId;
            }
            ItemNetworksNcBannerBinding binding_incBanner = ItemNetworksNcBannerBinding.bind(incBanner);

            id = R.id.ivProfile;
            ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.migration;
            View migration = ViewBindings.findChildViewById(rootView, id);
            if (migration == null) {
                break missingId;
            }
            // This bind throws its own NullPointerException if one of the migration layout's
            // required children is missing, so such a failure names that child's id, not
            // R.id.migration.
            FragmentAuthMainMigrationBinding binding_migration = FragmentAuthMainMigrationBinding
                    .bind(migration);

            id = R.id.tvTitleOne;
            TextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleOne == null) {
                break missingId;
            }

            id = R.id.tvTitleTwo;
            TextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTwo == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout with another root type fails here with
            // a ClassCastException.
            return new FragmentAuthMainBinding((ConstraintLayout) rootView, btnSignIn, glVertCenter,
                    binding_incBanner, ivProfile, binding_migration, tvTitleOne, tvTitleTwo);
        }
        // Reached only through a break, with id holding the required view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
