/*
 * Binds a title row whose LinearLayout root holds a single TextView. inflate creates the view and
 * hands it to bind. With only one child to check, bind needs no labeled block: it throws at once
 * if tv_title is absent, and otherwise builds the binding with the root serving as both rootView
 * and btnAppTheme.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the root view itself, not a child, so it refers to the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout btnAppTheme;

    @NonNull
    public final TextView tvTitle;

    private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAppTheme,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAppTheme = btnAppTheme;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // This cast is unchecked and runs before the lookup, so a non-LinearLayout root fails with
        // ClassCastException even when tv_title exists.
        LinearLayout btnAppTheme = (LinearLayout) rootView;

        int id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            // The message uses the resource name, such as package:id/tv_title, rather than the
            // integer id.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTitleBinding((LinearLayout) rootView, btnAppTheme, tvTitle);
    }
}
