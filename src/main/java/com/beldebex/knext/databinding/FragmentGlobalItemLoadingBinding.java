/*
 * Wraps a layout that is a lone KNProgressBar, exposed both as getRoot() and as the progressBar
 * field. These are the same instance, because bind casts the view once and passes it twice to the
 * constructor. inflate creates the view and forwards it to bind, and bind rejects null before
 * casting.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class FragmentGlobalItemLoadingBinding implements ViewBinding {
    @NonNull
    private final KNProgressBar rootView;

    /**
     * The same instance as the root, so it needs no separate lookup and can never differ from
     * getRoot().
     */
    @NonNull
    public final KNProgressBar progressBar;

    private FragmentGlobalItemLoadingBinding(
            @NonNull final KNProgressBar rootView,
            @NonNull final KNProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public KNProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalItemLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalItemLoadingBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // With attach set to false the inflater returns the progress bar itself and applies the
        // parent's layout parameters to it. Attaching happens by hand below and throws
        // NullPointerException if attachToParent is true while parent is null.
        final View root = inflater.inflate(R.layout.fragment_global_item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalItemLoadingBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException results if the root is not a KNProgressBar.
        final KNProgressBar progressBar = (KNProgressBar) rootView;
        return new FragmentGlobalItemLoadingBinding(progressBar, progressBar);
    }
}
