/*
 * Wraps the item_networks_tags_chip layout, whose root view is a single Chip. bind casts that root
 * and stores it twice, as the private root and as the public chip field.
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

public final class ItemNetworksTagsChipBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private ItemNetworksTagsChipBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetworksTagsChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetworksTagsChipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_networks_tags_chip, parent, false);
        // The inflate call above always passes false. Attaching, when requested, happens only here
        // and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksTagsChipBinding bind(@NonNull View rootView) {
        // Needed because casting null to Chip would succeed and yield a binding that holds nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Chip chip = (Chip) rootView;

        return new ItemNetworksTagsChipBinding((Chip) rootView, chip);
    }
}
