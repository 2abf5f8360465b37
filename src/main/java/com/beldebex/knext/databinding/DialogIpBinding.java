/*
 * Binds one inflated dialog_ip view tree with a FrameLayout root. It exposes a toolbar and its
 * title TextView, a close ImageView, a KNSwitch, a KNEditText, and positive and negative
 * KNButtonView buttons. Unlike several other bindings, every field except the root comes from a
 * real id lookup; none is an alias of the root. Both inflate overloads funnel into bind, and the
 * private constructor is reached only once all seven children have been found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class DialogIpBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final KNEditText knetFixedIp;

    @NonNull
    public final KNButtonView negativeButton;

    @NonNull
    public final KNButtonView positiveButton;

    @NonNull
    public final KNSwitch swFixedIp;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolBar;

    /**
     * Only bind calls this constructor. negativeButton and positiveButton share a type and sit
     * next to each other, so swapping them would compile and reverse the two buttons' roles.
     */
    private DialogIpBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
            @NonNull KNEditText knetFixedIp, @NonNull KNButtonView negativeButton,
            @NonNull KNButtonView positiveButton, @NonNull KNSwitch swFixedIp,
            @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.knetFixedIp = knetFixedIp;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.swFixedIp = swFixedIp;
        this.toolbar = toolbar;
        this.tvToolBar = tvToolBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root during inflation. A non-null
        // parent is required whenever attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_ip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btn_close, knetFixedIp, negativeButton, positiveButton, swFixedIp,
     * toolbar, tvToolBar. For example, a layout missing swFixedIp and tvToolBar reports only
     * swFixedIp.
     */
    @NonNull
    public static DialogIpBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.knetFixedIp;
            KNEditText knetFixedIp = ViewBindings.findChildViewById(rootView, id);
            if (knetFixedIp == null) {
                break missingId;
            }

            id = R.id.negativeButton;
            KNButtonView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.positiveButton;
            KNButtonView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.swFixedIp;
            KNSwitch swFixedIp = ViewBindings.findChildViewById(rootView, id);
            if (swFixedIp == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolBar;
            TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
            if (tvToolBar == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all seven lookups, so a missing child is reported
            // before a wrong root type raises ClassCastException.
            return new DialogIpBinding((FrameLayout) rootView, btnClose, knetFixedIp,
                    negativeButton, positiveButton, swFixedIp, toolbar, tvToolBar);
        }
        // id still holds the value assigned just before the failing lookup, so the message names
        // that child's resource entry, such as btn_close for the close button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
