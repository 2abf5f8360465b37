/*
 * Wraps the activity_user_editor_list_item layout, a LinearLayout root holding one Switch, in a
 * binding object. inflate inflates the layout detached, optionally adds it to the parent, and
 * calls bind, which finds swName by id or throws naming it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityUserEditorListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Switch swName;

    private ActivityUserEditorListItemBinding(@NonNull LinearLayout rootView,
            @NonNull Switch swName) {
        this.rootView = rootView;
        this.swName = swName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserEditorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserEditorListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the root itself; attachment, when requested, is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_editor_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserEditorListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // With a single child the block either returns the binding or breaks with id set to
        // swName's id.
        missingId: {
            id = R.id.swName;
            Switch swName = ViewBindings.findChildViewById(rootView, id);
            if (swName == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ActivityUserEditorListItemBinding((LinearLayout) rootView, swName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
