/*
 * Wraps a layout made of a single KNActionView, exposed as getRoot() and as the textView field.
 * Both are the same object, because bind casts once and passes that instance twice. inflate
 * creates the view and delegates to bind, and bind rejects a null view before casting.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentGlobalItemTitleBinding implements ViewBinding {
    @NonNull
    private final KNActionView rootView;

    /**
     * Typed as KNActionView despite its name, and it is the root itself rather than a child.
     */
    @NonNull
    public final KNActionView textView;

    private FragmentGlobalItemTitleBinding(
            @NonNull final KNActionView rootView,
            @NonNull final KNActionView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public KNActionView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalItemTitleBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalItemTitleBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing parent with attach set to false gives the root the parent's layout parameters
        // and returns the KNActionView itself. It is then attached explicitly, which fails with
        // NullPointerException if attachToParent is true and parent is null.
        final View root = inflater.inflate(R.layout.fragment_global_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalItemTitleBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a KNActionView.
        final KNActionView textView = (KNActionView) rootView;
        return new FragmentGlobalItemTitleBinding(textView, textView);
    }
}
