/*
 * Wraps a layout whose only view is a KNSwitch, exposed both through getRoot() and as the
 * switchCompat field. bind checks the view for null, casts it once, and passes that same instance
 * for both constructor arguments, so the two references always point to one switch. inflate
 * creates the layout and calls bind.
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

public final class FragmentGlobalItemSwitchBinding implements ViewBinding {
    @NonNull
    private final KNSwitch rootView;

    /**
     * The same object as the root, and not a child found by id.
     */
    @NonNull
    public final KNSwitch switchCompat;

    private FragmentGlobalItemSwitchBinding(
            @NonNull final KNSwitch rootView,
            @NonNull final KNSwitch switchCompat
    ) {
        this.rootView = rootView;
        this.switchCompat = switchCompat;
    }

    @Override
    @NonNull
    public KNSwitch getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGlobalItemSwitchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGlobalItemSwitchBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // Inflating with attach set to false returns the switch itself with the parent's layout
        // parameters applied. The manual addView afterwards needs a non-null parent whenever
        // attachToParent is true, or it throws NullPointerException.
        final View root = inflater.inflate(R.layout.fragment_global_item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGlobalItemSwitchBinding bind(@NonNull final View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a KNSwitch makes this cast throw ClassCastException.
        final KNSwitch switchCompat = (KNSwitch) rootView;
        return new FragmentGlobalItemSwitchBinding(switchCompat, switchCompat);
    }
}
