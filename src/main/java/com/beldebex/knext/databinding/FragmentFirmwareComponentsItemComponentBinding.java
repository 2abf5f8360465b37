/*
 * Wraps a layout whose root view is a single KNSwitch and gives typed access to it through
 * getRoot. There are two ways in: inflate builds the view from the layout and passes it to bind,
 * or a caller hands an existing view straight to bind. Both end in the private constructor, so
 * every instance holds a non-null switch.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentFirmwareComponentsItemComponentBinding implements ViewBinding {
    @NonNull
    private final KNSwitch rootView;

    private FragmentFirmwareComponentsItemComponentBinding(@NonNull final KNSwitch rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public KNSwitch getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirmwareComponentsItemComponentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirmwareComponentsItemComponentBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating against parent but with attach set to false lets the parent supply layout
        // parameters for the root, and the inflater still returns the root itself rather than the
        // parent. When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_firmware_components_item_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirmwareComponentsItemComponentBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view passed in is not a KNSwitch.
        return new FragmentFirmwareComponentsItemComponentBinding((KNSwitch) rootView);
    }
}
