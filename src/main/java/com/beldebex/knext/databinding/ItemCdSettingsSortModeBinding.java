/*
 * Binds a settings row with a LinearLayout root to typed fields for its title and value TextViews.
 * inflate creates the view and delegates to bind, which looks each child up under the root and
 * throws a NullPointerException that names the first one absent. Once built, every field is final
 * and non-null, and the root doubles as btnAppTheme.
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

public final class ItemCdSettingsSortModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout btnAppTheme;

    @NonNull
    public final TextView tvSortModeTitle;

    @NonNull
    public final TextView tvSortModeValue;

    /**
     * The constructor is private, so bind is the only way to get an instance, and every argument
     * has already been null-checked there.
     */
    private ItemCdSettingsSortModeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout btnAppTheme, @NonNull TextView tvSortModeTitle,
            @NonNull TextView tvSortModeValue) {
        this.rootView = rootView;
        this.btnAppTheme = btnAppTheme;
        this.tvSortModeTitle = tvSortModeTitle;
        this.tvSortModeValue = tvSortModeValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, which is also exposed as btnAppTheme.
        return rootView;
    }

    @NonNull
    public static ItemCdSettingsSortModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCdSettingsSortModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cd_settings_sort_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCdSettingsSortModeBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id so the error can name it.
        int id;
        missingId: {
            LinearLayout btnAppTheme = (LinearLayout) rootView;

            id = R.id.tv_sort_mode_title;
            // Lookups run in declaration order. If both TextViews are absent, the title id is
            // reported, because the break happens before the value is searched for.
            TextView tvSortModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSortModeTitle == null) {
                break missingId;
            }

            id = R.id.tv_sort_mode_value;
            TextView tvSortModeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSortModeValue == null) {
                break missingId;
            }

            // Each call builds a new binding, so binding the same root twice gives two objects
            // over the same views.
            return new ItemCdSettingsSortModeBinding((LinearLayout) rootView, btnAppTheme,
                    tvSortModeTitle, tvSortModeValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
