/*
 * Wraps a layout that is one KNButtonView, which serves both as root and as the button field. bind
 * casts the view once and hands the same object to the constructor for both roles, so a click
 * listener set through button also applies to getRoot(). inflate creates the layout and delegates
 * to bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentGlobalItemOneButtonBinding implements ViewBinding {
    @NonNull
    private final KNButtonView rootView;

    /**
     * The same object as the root. There is no child lookup by id.
     */
    @NonNull
    public final KNButtonView button;

    private FragmentGlobalItemOneButtonBinding(
            @NonNull final KNButtonView rootView,
            @NonNull final KNButtonView button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public KNButtonView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalItemOneButtonBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalItemOneButtonBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The root is inflated against parent with attach set to false so it receives the parent's
        // layout parameters and is returned directly. It is then added by hand, which requires
        // parent to be non-null when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_global_item_one_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalItemOneButtonBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a KNButtonView.
        final KNButtonView button = (KNButtonView) rootView;
        return new FragmentGlobalItemOneButtonBinding(button, button);
    }
}
