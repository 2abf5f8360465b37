/*
 * Wraps a layout whose root is a single KNInfo view, reachable only through getRoot. inflate
 * creates the view and forwards it to bind, and bind checks it for null and casts it before the
 * private constructor stores it. Holders of this binding therefore always get a non-null KNInfo.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentFirmwareComponentsItemDescriptionBinding implements ViewBinding {
    @NonNull
    private final KNInfo rootView;

    private FragmentFirmwareComponentsItemDescriptionBinding(@NonNull final KNInfo rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNInfo getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareComponentsItemDescriptionBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareComponentsItemDescriptionBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Passing parent with attach set to false gives the root the parent's layout parameters
        // without adding it yet. The explicit addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_firmware_components_item_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareComponentsItemDescriptionBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the supplied view is not a KNInfo, so bind works only on
        // views from this layout or ones shaped like it.
        return new FragmentFirmwareComponentsItemDescriptionBinding((KNInfo) rootView);
    }
}
