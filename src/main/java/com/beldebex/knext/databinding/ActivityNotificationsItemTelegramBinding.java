/*
 * Gives typed access to the Telegram notification item layout, whose ConstraintLayout root holds a
 * KNButtonView and a KNActionView title. Both inflate overloads create the tree from
 * R.layout.activity_notifications_item_telegram and hand it to bind, which can also wrap an
 * existing tree. bind resolves each child by id and throws if one is missing, so a returned
 * binding has every field set.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class ActivityNotificationsItemTelegramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNButtonView btnTg;

    /**
     * Filled in bind by casting the root, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final KNActionView tvTitle;

    private ActivityNotificationsItemTelegramBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNButtonView btnTg, @NonNull ConstraintLayout clRoot,
            @NonNull KNActionView tvTitle) {
        this.rootView = rootView;
        this.btnTg = btnTg;
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationsItemTelegramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only for layout parameters. Attaching happens through
     * addView when attachToParent is true, and a null parent in that case throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityNotificationsItemTelegramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications_item_telegram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btnTg is checked before tvTitle, so with both missing the exception names btnTg. The
     * ConstraintLayout cast sits between the two lookups, so a root of another type fails with
     * ClassCastException only after btnTg is found.
     */
    @NonNull
    public static ActivityNotificationsItemTelegramBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnTg;
            KNButtonView btnTg = ViewBindings.findChildViewById(rootView, id);
            if (btnTg == null) {
                break missingId;
            }

            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            KNActionView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityNotificationsItemTelegramBinding((ConstraintLayout) rootView, btnTg,
                    clRoot, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
