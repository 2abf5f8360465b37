/*
 * Wraps the item_segment_big_title layout, whose root is a single KNActionView. bind casts that
 * root and stores it both as the private root and as tvHardwareDisabled, and looks up no child by
 * ID.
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

public final class ItemSegmentBigTitleBinding implements ViewBinding {
    @NonNull
    private final KNActionView rootView;

    @NonNull
    public final KNActionView tvHardwareDisabled;

    private ItemSegmentBigTitleBinding(@NonNull KNActionView rootView,
            @NonNull KNActionView tvHardwareDisabled) {
        this.rootView = rootView;
        this.tvHardwareDisabled = tvHardwareDisabled;
    }

    @Override
    @NonNull
    public KNActionView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSegmentBigTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSegmentBigTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_segment_big_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSegmentBigTitleBinding bind(@NonNull View rootView) {
        // Guards against null because the cast below lets null through without an exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a KNActionView. tvHardwareDisabled
        // and getRoot then share one instance.
        KNActionView tvHardwareDisabled = (KNActionView) rootView;

        return new ItemSegmentBigTitleBinding((KNActionView) rootView, tvHardwareDisabled);
    }
}
