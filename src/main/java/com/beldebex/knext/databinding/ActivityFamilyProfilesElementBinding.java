/*
 * Holds direct references to the views of one family-profile row from the
 * activity_family_profiles_element layout: an avatar, a name, and a state group made of a
 * LinearLayout with its icon and text. The row is produced by inflate, which hands the new root to
 * bind. bind resolves all five IDs before building the binding and throws with the name of the
 * first ID it cannot find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

/**
 * A view binding represents a binding between views in a layout and the code that is used to interact with those views.
 * You get a binding instance containing direct references to all views that have an ID in the layout.
 */
@SuppressWarnings("ALL")
public final class ActivityFamilyProfilesElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final LinearLayout llState;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView stateIcon;

    @NonNull
    public final TextView stateText;

    private ActivityFamilyProfilesElementBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView avatar, @NonNull LinearLayout llState,
            @NonNull TextView name, @NonNull ImageView stateIcon, @NonNull TextView stateText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.llState = llState;
        this.name = name;
        this.stateIcon = stateIcon;
        this.stateText = stateText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFamilyProfilesElementBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyProfilesElementBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. addView afterwards does that when requested,
        // and it throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_family_profiles_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyProfilesElementBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is looked up in turn: avatar, llState, name, stateIcon, stateText. The first
        // null breaks out with id left at that ID, so a missing stateIcon is reported even if
        // stateText is also missing.
        missingId: {
            id = R.id.avatar;
            // The result is cast to AppCompatImageView on assignment, so a view of another class
            // under this ID throws ClassCastException rather than reaching the null check.
            AppCompatImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.llState;
            LinearLayout llState = rootView.findViewById(id);
            if (llState == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.stateIcon;
            ImageView stateIcon = rootView.findViewById(id);
            if (stateIcon == null) {
                break missingId;
            }

            id = R.id.stateText;
            TextView stateText = rootView.findViewById(id);
            if (stateText == null) {
                break missingId;
            }

            // Runs only once every child was found. The root must be a LinearLayout or this cast
            // fails.
            return new ActivityFamilyProfilesElementBinding((LinearLayout) rootView, avatar, llState,
                    name, stateIcon, stateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
