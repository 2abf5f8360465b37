/*
 * Wraps the item_networks_tags layout, whose root is itself a ChipGroup, so bind looks up no child
 * and only casts the given view. Both inflate overloads end in bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.beldebex.knext.R;

public final class ItemNetworksTagsBinding implements ViewBinding {
    @NonNull
    private final ChipGroup rootView;

    @NonNull
    public final ChipGroup chipGroupTags;

    private ItemNetworksTagsBinding(@NonNull ChipGroup rootView,
            @NonNull ChipGroup chipGroupTags) {
        this.rootView = rootView;
        this.chipGroupTags = chipGroupTags;
    }

    @Override
    @NonNull
    public ChipGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetworksTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetworksTagsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_networks_tags, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetworksTagsBinding bind(@NonNull View rootView) {
        // The check is needed because casting null below would succeed and store nulls in both
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // chipGroupTags and rootView are the same object, and a root of any other type throws
        // ClassCastException here.
        ChipGroup chipGroupTags = (ChipGroup) rootView;

        return new ItemNetworksTagsBinding((ChipGroup) rootView, chipGroupTags);
    }
}
