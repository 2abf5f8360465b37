/*
 * Wraps the disable-notifications item layout, a ConstraintLayout root with three KNButtonView
 * buttons and a KNActionView title, in an object whose final fields give typed access to those
 * views. Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_notifications_item_disable_notifications, or from bind, which wraps a tree
 * that already exists. Both routes end in bind, which resolves each child by id and throws if any
 * is absent.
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

public final class ActivityNotificationsItemDisableNotificationsBinding implements ViewBinding {
    /**
     * Root of the bound tree. getRoot returns it, and clRoot holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNButtonView btnDisableEmail;

    @NonNull
    public final KNButtonView btnDisablePush;

    @NonNull
    public final KNButtonView btnDisableTelegram;

    /**
     * Not a separate child: bind fills it by casting the root view, so it is the same instance as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final KNActionView tvTitle;

    private ActivityNotificationsItemDisableNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNButtonView btnDisableEmail, @NonNull KNButtonView btnDisablePush,
            @NonNull KNButtonView btnDisableTelegram, @NonNull ConstraintLayout clRoot,
            @NonNull KNActionView tvTitle) {
        this.rootView = rootView;
        this.btnDisableEmail = btnDisableEmail;
        this.btnDisablePush = btnDisablePush;
        this.btnDisableTelegram = btnDisableTelegram;
        this.clRoot = clRoot;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout parameters from a
     * parent.
     */
    @NonNull
    public static ActivityNotificationsItemDisableNotificationsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater so the parent only supplies layout parameters. The view is
     * added by hand afterwards when attachToParent is set, which needs a non-null parent or
     * addView throws NullPointerException.
     */
    @NonNull
    public static ActivityNotificationsItemDisableNotificationsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_notifications_item_disable_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in declaration order, so when several are absent the message names the first one.
     * For example, with btnDisablePush and tvTitle both gone, it reports btnDisablePush. A root
     * that is not a ConstraintLayout fails the cast before tvTitle is looked up.
     */
    @NonNull
    public static ActivityNotificationsItemDisableNotificationsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnDisableEmail;
            KNButtonView btnDisableEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnDisableEmail == null) {
                break missingId;
            }

            id = R.id.btnDisablePush;
            KNButtonView btnDisablePush = ViewBindings.findChildViewById(rootView, id);
            if (btnDisablePush == null) {
                break missingId;
            }

            id = R.id.btnDisableTelegram;
            KNButtonView btnDisableTelegram = ViewBindings.findChildViewById(rootView, id);
            if (btnDisableTelegram == null) {
                break missingId;
            }

            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            KNActionView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityNotificationsItemDisableNotificationsBinding((ConstraintLayout) rootView,
                    btnDisableEmail, btnDisablePush, btnDisableTelegram, clRoot, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
