/*
 * Wraps a layout made of one TextView that serves as both the root and the textView field. inflate
 * builds it and calls bind. bind checks for null, casts once, and hands that single instance to
 * the constructor twice, so text set through either reference shows in the same view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentGlobalItemErrorBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the root view itself, not to a child found by id.
     */
    @NonNull
    public final TextView textView;

    private FragmentGlobalItemErrorBinding(
            @NonNull final TextView rootView,
            @NonNull final TextView textView
    ) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalItemErrorBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalItemErrorBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with parent but without attaching lets the root take the parent's layout
        // parameters and still come back as the TextView. The manual addView then needs a non-null
        // parent if attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_global_item_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalItemErrorBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView makes this cast throw ClassCastException.
        final TextView textView = (TextView) rootView;
        return new FragmentGlobalItemErrorBinding(textView, textView);
    }
}
