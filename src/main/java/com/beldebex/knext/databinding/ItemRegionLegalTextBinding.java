/*
 * Binds the item_region_legal_text layout, a ConstraintLayout that holds one TextView,
 * tvLegalText. Both inflate overloads finish in bind. bind finds the text view by ID, casts the
 * root, and returns a binding whose two fields are non-null.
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

public final class ItemRegionLegalTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvLegalText;

    private ItemRegionLegalTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvLegalText) {
        this.rootView = rootView;
        this.tvLegalText = tvLegalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRegionLegalTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRegionLegalTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_region_legal_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRegionLegalTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvLegalText;
            TextView tvLegalText = ViewBindings.findChildViewById(rootView, id);
            if (tvLegalText == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout passes the lookup but throws
            // ClassCastException on this cast.
            return new ItemRegionLegalTextBinding((ConstraintLayout) rootView, tvLegalText);
        }
        // Reached only when tvLegalText was not found. The exception thrown is a
        // NullPointerException carrying the view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
