/*
 * Binds the fragment_old_version_update layout to typed fields for five required children. inflate
 * builds the layout and passes its root to bind, which looks each child up by id and builds the
 * binding only when all of them are present. A missing child raises a NullPointerException that
 * names its resource id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNProgressBar;

/**
 * The constructor is private, so every instance comes from bind with all fields resolved.
 */
public final class FragmentOldVersionUpdateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNButtonView btnSkip;

    @NonNull
    public final KNButtonView btnUpdate;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final KNProgressBar pbUpdate;

    @NonNull
    public final KNInfo tvDesc;

    /**
     * Stores the references that bind has already checked for null.
     */
    private FragmentOldVersionUpdateBinding(@NonNull ConstraintLayout rootView,
        @NonNull KNButtonView btnSkip, @NonNull KNButtonView btnUpdate, @NonNull ImageView ivIcon,
        @NonNull KNProgressBar pbUpdate, @NonNull KNInfo tvDesc) {
        this.rootView = rootView;
        this.btnSkip = btnSkip;
        this.btnUpdate = btnUpdate;
        this.ivIcon = ivIcon;
        this.pbUpdate = pbUpdate;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOldVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is then called.
     */
    @NonNull
    public static FragmentOldVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned for bind; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_old_version_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static FragmentOldVersionUpdateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.btnSkip;
            KNButtonView btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            KNButtonView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.pbUpdate;
            // The result is assigned to KNProgressBar with a checked cast, so a view of another
            // class under this id fails with ClassCastException.
            KNProgressBar pbUpdate = ViewBindings.findChildViewById(rootView, id);
            if (pbUpdate == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            KNInfo tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // All five lookups succeeded to get here.
            return new FragmentOldVersionUpdateBinding((ConstraintLayout) rootView, btnSkip,
                btnUpdate, ivIcon, pbUpdate, tvDesc);
        }
        // id holds the failed lookup; if btnSkip and ivIcon are both missing, btnSkip is checked
        // first and is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
