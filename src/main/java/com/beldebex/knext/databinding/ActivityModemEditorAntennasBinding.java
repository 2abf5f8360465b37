/*
 * Holds typed references to the nine child views of the activity_modem_editor_antennas layout,
 * four LinearLayouts and five TextViews, under a LinearLayout root. Each inflate overload inflates
 * the layout detached, attaches it to the parent only when asked, and hands the root to bind. bind
 * checks every child in turn and stops at the first id it cannot find, throwing an exception that
 * names it. Otherwise all fields are set at once and never change.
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

public final class ActivityModemEditorAntennasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llPhase;

    @NonNull
    public final LinearLayout llRsrp;

    @NonNull
    public final LinearLayout llRsrq;

    @NonNull
    public final LinearLayout llRssi;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhase;

    @NonNull
    public final TextView tvRsrp;

    @NonNull
    public final TextView tvRsrq;

    @NonNull
    public final TextView tvRssi;

    private ActivityModemEditorAntennasBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llPhase, @NonNull LinearLayout llRsrp,
            @NonNull LinearLayout llRsrq, @NonNull LinearLayout llRssi, @NonNull TextView tvName,
            @NonNull TextView tvPhase, @NonNull TextView tvRsrp, @NonNull TextView tvRsrq,
            @NonNull TextView tvRssi) {
        this.rootView = rootView;
        this.llPhase = llPhase;
        this.llRsrp = llRsrp;
        this.llRsrq = llRsrq;
        this.llRssi = llRssi;
        this.tvName = tvName;
        this.tvPhase = tvPhase;
        this.tvRsrp = tvRsrp;
        this.tvRsrq = tvRsrq;
        this.tvRssi = tvRssi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModemEditorAntennasBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root keeps no parent layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModemEditorAntennasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still inflating with false lets the root pick up the parent's
        // layout params without being added twice. With attachToParent true, the addView below
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_modem_editor_antennas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModemEditorAntennasBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Each id is stored before its lookup, so after a break id holds the first missing view.
        // For example, if llRsrq is absent, llPhase and llRsrp are found, id ends as R.id.llRsrq
        // and the TextViews are never searched.
        missingId: {
            id = R.id.llPhase;
            LinearLayout llPhase = ViewBindings.findChildViewById(rootView, id);
            if (llPhase == null) {
                break missingId;
            }

            id = R.id.llRsrp;
            LinearLayout llRsrp = ViewBindings.findChildViewById(rootView, id);
            if (llRsrp == null) {
                break missingId;
            }

            id = R.id.llRsrq;
            LinearLayout llRsrq = ViewBindings.findChildViewById(rootView, id);
            if (llRsrq == null) {
                break missingId;
            }

            id = R.id.llRssi;
            LinearLayout llRssi = ViewBindings.findChildViewById(rootView, id);
            if (llRssi == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhase;
            TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
            if (tvPhase == null) {
                break missingId;
            }

            id = R.id.tvRsrp;
            TextView tvRsrp = ViewBindings.findChildViewById(rootView, id);
            if (tvRsrp == null) {
                break missingId;
            }

            id = R.id.tvRsrq;
            TextView tvRsrq = ViewBindings.findChildViewById(rootView, id);
            if (tvRsrq == null) {
                break missingId;
            }

            id = R.id.tvRssi;
            TextView tvRssi = ViewBindings.findChildViewById(rootView, id);
            if (tvRssi == null) {
                break missingId;
            }

            // The root is cast, not searched for, so this throws ClassCastException if the layout
            // root is not a LinearLayout.
            return new ActivityModemEditorAntennasBinding((LinearLayout) rootView, llPhase, llRsrp,
                    llRsrq, llRssi, tvName, tvPhase, tvRsrp, tvRsrq, tvRssi);
        }
        // Only a failed lookup reaches here; getResourceName maps the numeric id back to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
