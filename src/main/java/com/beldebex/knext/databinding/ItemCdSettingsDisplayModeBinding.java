/*
 * Wraps an inflated settings row whose root is a LinearLayout, giving typed access to the root and
 * its two TextViews so callers don't repeat id lookups. Both inflate overloads end in bind, and
 * callers holding an already inflated view can call bind directly. bind checks every required
 * child before the private constructor runs, so a finished instance never holds a null view. The
 * root is stored twice, once as rootView and once as btnAppTheme.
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

public final class ItemCdSettingsDisplayModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child. A listener set here therefore acts on the whole row.
     */
    @NonNull
    public final LinearLayout btnAppTheme;

    @NonNull
    public final TextView tvDisplayModeTitle;

    @NonNull
    public final TextView tvDisplayModeValue;

    private ItemCdSettingsDisplayModeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnAppTheme, @NonNull TextView tvDisplayModeTitle,
            @NonNull TextView tvDisplayModeValue) {
        this.rootView = rootView;
        this.btnAppTheme = btnAppTheme;
        this.tvDisplayModeTitle = tvDisplayModeTitle;
        this.tvDisplayModeValue = tvDisplayModeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCdSettingsDisplayModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCdSettingsDisplayModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cd_settings_display_mode, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. The view is
        // added before bind runs, so if bind then fails, the row stays attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCdSettingsDisplayModeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            LinearLayout btnAppTheme = (LinearLayout) rootView;

            id = R.id.tv_display_mode_title;
            TextView tvDisplayModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayModeTitle == null) {
                break missingId;
            }

            id = R.id.tv_display_mode_value;
            TextView tvDisplayModeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayModeValue == null) {
                break missingId;
            }

            return new ItemCdSettingsDisplayModeBinding((LinearLayout) rootView, btnAppTheme,
                    tvDisplayModeTitle, tvDisplayModeValue);
        }
        // At this point id still holds the last id assigned, which is the first lookup that
        // failed. For example, if the title is found but the value is not, the message names the
        // tv_display_mode_value resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
