/*
 * Binds the item_networks_tags_chip_removable layout, a lone Chip root, to the chip field. inflate
 * loads the layout and hands its root to bind, which checks the root's type with a cast rather
 * than a lookup by ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.beldebex.knext.R;

public final class ItemNetworksTagsChipRemovableBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ItemNetworksTagsChipRemovableBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetworksTagsChipRemovableBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the chip comes back detached and the caller
        // must add it to a group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetworksTagsChipRemovableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_networks_tags_chip_removable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksTagsChipRemovableBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a Chip. chip and getRoot return
        // the same instance.
        Chip chip = (Chip) rootView;

        return new ItemNetworksTagsChipRemovableBinding((Chip) rootView, chip);
    }
}
