/*
 * Binds the item_region_legal layout, a ConstraintLayout root with one TextView, tvLegal, to typed
 * fields. inflate loads the layout, and bind looks up tvLegal by ID and throws if it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemRegionLegalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLegal;

    private ItemRegionLegalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLegal) {
        this.rootView = rootView;
        this.tvLegal = tvLegal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region_legal, parent, false);
        // When true, parent must be non-null. The inflate call above never attaches the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionLegalBinding bind(@NonNull View rootView) {
        int id;
        // The break skips the return and falls through to the throw, with id still holding the ID
        // that failed.
        missingId: {
            id = R.id.tvLegal;
            TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
            if (tvLegal == null) {
                break missingId;
            }

            return new ItemRegionLegalBinding((ConstraintLayout) rootView, tvLegal);
        }
        // getResourceName turns the int ID into its resource name, so the message names the view
        // rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
