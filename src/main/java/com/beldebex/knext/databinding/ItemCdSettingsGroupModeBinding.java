/*
 * Wraps an inflated settings row whose root is a LinearLayout and exposes it with its title and
 * value TextViews. Inflation goes through inflate, which hands the new view to bind, or a caller
 * passes an existing view to bind. bind validates each child in turn and only then builds the
 * instance, reporting the first absent id by its resource name.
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

public final class ItemCdSettingsGroupModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnAppTheme;

    @NonNull
    public final TextView tvGroupModeTitle;

    @NonNull
    public final TextView tvGroupModeValue;

    private ItemCdSettingsGroupModeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnAppTheme, @NonNull TextView tvGroupModeTitle,
            @NonNull TextView tvGroupModeValue) {
        this.rootView = rootView;
        this.btnAppTheme = btnAppTheme;
        this.tvGroupModeTitle = tvGroupModeTitle;
        this.tvGroupModeValue = tvGroupModeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCdSettingsGroupModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater generates no layout params for the root. Its
        // layout_ attributes take effect only once a container adds it and supplies params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCdSettingsGroupModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cd_settings_group_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCdSettingsGroupModeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // This cast is unchecked, so a root that is not a LinearLayout throws
            // ClassCastException before any child lookup is made. The cast result is kept as
            // btnAppTheme.
            LinearLayout btnAppTheme = (LinearLayout) rootView;

            id = R.id.tv_group_mode_title;
            TextView tvGroupModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupModeTitle == null) {
                break missingId;
            }

            id = R.id.tv_group_mode_value;
            TextView tvGroupModeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupModeValue == null) {
                break missingId;
            }

            return new ItemCdSettingsGroupModeBinding((LinearLayout) rootView, btnAppTheme,
                    tvGroupModeTitle, tvGroupModeValue);
        }
        // getResourceName turns the failing id into a readable package:type/entry string, so the
        // message shows a name rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
