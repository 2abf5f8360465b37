/*
 * Wraps one inflated design_kn_switch view tree and exposes its ConstraintLayout root and seven
 * required child views as final fields. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated view to bind. Both paths end in bind, which
 * finds each child by id and only then calls the private constructor, so an instance exists only
 * when every field is non-null.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DesignKnSwitchBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, held under its ConstraintLayout type, and
     * getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View endPadding;

    @NonNull
    public final ImageButton ibHelp;

    @NonNull
    public final AppCompatImageView ivIconStart;

    @NonNull
    public final View spaceHolderEnd;

    @NonNull
    public final SwitchCompat sw;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded. No argument
     * here can be null.
     */
    private DesignKnSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull View endPadding,
            @NonNull ImageButton ibHelp, @NonNull AppCompatImageView ivIconStart,
            @NonNull View spaceHolderEnd, @NonNull SwitchCompat sw, @NonNull TextView tvInfo,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.endPadding = endPadding;
        this.ibHelp = ibHelp;
        this.ivIconStart = ivIconStart;
        this.spaceHolderEnd = spaceHolderEnd;
        this.sw = sw;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DesignKnSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no container layout params for the root, and the
        // view is returned detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DesignKnSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so that the inflater can build layout
        // params for the root that match the parent's type. Attaching is left to addView below. A
        // true attachToParent needs a non-null parent; otherwise addView is called on null.
        View root = inflater.inflate(R.layout.design_kn_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first absent child, checked in the order endPadding,
     * ibHelp, ivIconStart, spaceHolderEnd, sw, tvInfo, tvName. For example, a layout lacking both
     * sw and tvName reports only sw.
     */
    @NonNull
    public static DesignKnSwitchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.endPadding;
            View endPadding = ViewBindings.findChildViewById(rootView, id);
            if (endPadding == null) {
                break missingId;
            }

            id = R.id.ibHelp;
            ImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
            if (ibHelp == null) {
                break missingId;
            }

            id = R.id.ivIconStart;
            AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
            if (ivIconStart == null) {
                break missingId;
            }

            id = R.id.spaceHolderEnd;
            View spaceHolderEnd = ViewBindings.findChildViewById(rootView, id);
            if (spaceHolderEnd == null) {
                break missingId;
            }

            id = R.id.sw;
            SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
            if (sw == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast runs only after all seven lookups succeed, so a missing child is reported
            // before a root that is not a ConstraintLayout raises ClassCastException.
            return new DesignKnSwitchBinding((ConstraintLayout) rootView, endPadding, ibHelp,
                    ivIconStart, spaceHolderEnd, sw, tvInfo, tvName);
        }
        // getResourceName turns the integer id into its "package:type/entry" name, so the message
        // names the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
