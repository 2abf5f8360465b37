/*
 * Binds one client row of activity_profile_client_element, rooted in a LinearLayout. The row has a
 * delete icon, a name text and a type icon. inflate builds the row and calls bind. bind looks up
 * all three IDs in turn and throws with the first missing ID's resource name rather than returning
 * a partial binding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

/**
 * A view binding represents a binding between views in a layout and the code that is used to interact with those views.
 * You get a binding instance containing direct references to all views that have an ID in the layout.
 */
@SuppressWarnings("ALL")
public final class ActivityProfileClientElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView type;

    private ActivityProfileClientElementBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView delete, @NonNull TextView name, @NonNull ImageView type) {
        this.rootView = rootView;
        this.delete = delete;
        this.name = name;
        this.type = type;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileClientElementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching the row.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileClientElementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent adds the root afterwards and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_profile_client_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileClientElementBinding bind(@NonNull View rootView) {
        int id;
        // Order is delete, name, type. A null at any step leaves id at that ID; for example, a
        // missing name stops the sequence before type is checked.
        missingId: {
            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.type;
            ImageView type = rootView.findViewById(id);
            if (type == null) {
                break missingId;
            }

            // Built only when all three lookups succeed and the root is a LinearLayout, which the
            // cast requires.
            return new ActivityProfileClientElementBinding((LinearLayout) rootView, delete, name,
                    type);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
