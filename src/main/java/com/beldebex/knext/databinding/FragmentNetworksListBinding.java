/*
 * Binds the fragment_networks_list layout to typed fields: bind resolves seven children by id and
 * wraps two of them, incBanner and layout_progress, in their own binding classes. inflate builds
 * the layout and forwards its root to bind. The private constructor runs only when every child is
 * found; otherwise a NullPointerException names the first missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentNetworksListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnEdit;

    @NonNull
    public final ImageView btnProfile;

    @NonNull
    public final ConstraintLayout headerBar;

    /**
     * Holds the nested binding for the incBanner child rather than the raw view.
     */
    @NonNull
    public final ItemNetworksNcBannerBinding incBanner;

    @NonNull
    public final LayoutProgressBinding layoutProgress;

    @NonNull
    public final RecyclerView rvNetworksContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind with references that are already checked, so no argument is null.
     */
    private FragmentNetworksListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView btnEdit, @NonNull ImageView btnProfile,
        @NonNull ConstraintLayout headerBar, @NonNull ItemNetworksNcBannerBinding incBanner,
        @NonNull LayoutProgressBinding layoutProgress, @NonNull RecyclerView rvNetworksContent,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnEdit = btnEdit;
        this.btnProfile = btnProfile;
        this.headerBar = headerBar;
        this.incBanner = incBanner;
        this.layoutProgress = layoutProgress;
        this.rvNetworksContent = rvNetworksContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNetworksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on it.
     */
    @NonNull
    public static FragmentNetworksListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view; parent is only used for
        // layout params.
        View root = inflater.inflate(R.layout.fragment_networks_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast before construction fails with
     * ClassCastException.
     */
    @NonNull
    public static FragmentNetworksListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btnEdit;
            ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            // The resource id is btn_profile while the field is btnProfile; both must change
            // together.
            id = R.id.btn_profile;
            ImageView btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            id = R.id.headerBar;
            ConstraintLayout headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.incBanner;
            // Found as a plain View and then handed to ItemNetworksNcBannerBinding.bind, so the
            // field holds that binding.
            View incBanner = ViewBindings.findChildViewById(rootView, id);
            if (incBanner == null) {
                break missingId;
            }
            ItemNetworksNcBannerBinding binding_incBanner = ItemNetworksNcBannerBinding.bind(incBanner);

            id = R.id.layout_progress;
            View layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }
            // Bound as soon as it is found; a later missing child discards this nested binding.
            LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

            id = R.id.rv_networks_content;
            RecyclerView rvNetworksContent = ViewBindings.findChildViewById(rootView, id);
            if (rvNetworksContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null views.
            return new FragmentNetworksListBinding((ConstraintLayout) rootView, btnEdit, btnProfile,
                headerBar, binding_incBanner, binding_layoutProgress, rvNetworksContent, tvTitle);
        }
        // id still holds the lookup that failed, so for example a missing tvTitle gives its
        // resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
