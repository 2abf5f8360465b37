/*
 * Binds item_dashboard_features through typed, final references to its ConstraintLayout root and
 * seventeen children: four nested ConstraintLayouts, one Guideline, four AppCompatImageViews and
 * eight TextViews. inflate inflates the layout and passes it to bind, and bind can also take a
 * tree built elsewhere. bind looks up all seventeen ids in a fixed order and stops at the first
 * miss with a NullPointerException naming it, so a binding exists only when every child does. The
 * ids follow four parallel name sets, app, events, family_profile and usb, each with cl_, iv_, tv_
 * and a tv_..._counter entry.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardFeaturesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Located from the root like every other field, so a view nested inside one of these
     * containers is still found by its own id.
     */
    @NonNull
    public final ConstraintLayout clApp;

    @NonNull
    public final ConstraintLayout clEvents;

    @NonNull
    public final ConstraintLayout clFamilyProfile;

    @NonNull
    public final ConstraintLayout clUsb;

    /**
     * A Guideline only positions constrained siblings and draws nothing, yet bind still requires
     * it to be present.
     */
    @NonNull
    public final Guideline glCenter;

    @NonNull
    public final AppCompatImageView ivApp;

    @NonNull
    public final AppCompatImageView ivEvents;

    @NonNull
    public final AppCompatImageView ivFamilyProfile;

    @NonNull
    public final AppCompatImageView ivUsb;

    @NonNull
    public final TextView tvApp;

    @NonNull
    public final TextView tvAppCounter;

    @NonNull
    public final TextView tvEvents;

    @NonNull
    public final TextView tvEventsCounter;

    @NonNull
    public final TextView tvFamilyProfile;

    @NonNull
    public final TextView tvFamilyProfileCounter;

    @NonNull
    public final TextView tvUsb;

    @NonNull
    public final TextView tvUsbCounter;

    /**
     * Only bind calls this, after all seventeen lookups succeed; the argument order must match the
     * new expression in bind, since many parameters share a type and a swap would still compile.
     */
    private ItemDashboardFeaturesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clApp, @NonNull ConstraintLayout clEvents,
            @NonNull ConstraintLayout clFamilyProfile, @NonNull ConstraintLayout clUsb,
            @NonNull Guideline glCenter, @NonNull AppCompatImageView ivApp,
            @NonNull AppCompatImageView ivEvents, @NonNull AppCompatImageView ivFamilyProfile,
            @NonNull AppCompatImageView ivUsb, @NonNull TextView tvApp,
            @NonNull TextView tvAppCounter, @NonNull TextView tvEvents,
            @NonNull TextView tvEventsCounter, @NonNull TextView tvFamilyProfile,
            @NonNull TextView tvFamilyProfileCounter, @NonNull TextView tvUsb,
            @NonNull TextView tvUsbCounter) {
        this.rootView = rootView;
        this.clApp = clApp;
        this.clEvents = clEvents;
        this.clFamilyProfile = clFamilyProfile;
        this.clUsb = clUsb;
        this.glCenter = glCenter;
        this.ivApp = ivApp;
        this.ivEvents = ivEvents;
        this.ivFamilyProfile = ivFamilyProfile;
        this.ivUsb = ivUsb;
        this.tvApp = tvApp;
        this.tvAppCounter = tvAppCounter;
        this.tvEvents = tvEvents;
        this.tvEventsCounter = tvEventsCounter;
        this.tvFamilyProfile = tvFamilyProfile;
        this.tvFamilyProfileCounter = tvFamilyProfileCounter;
        this.tvUsb = tvUsb;
        this.tvUsbCounter = tvUsbCounter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without parent layout params and stays detached
        // until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardFeaturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told never to attach, so it returns the layout root; attachment is left to
        // the check below.
        View root = inflater.inflate(R.layout.item_dashboard_features, parent, false);
        // Needs a non-null parent whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a failed lookup throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemDashboardFeaturesBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Each break jumps past the return to the error lines with id at the failed lookup; if
        // only tv_usb_counter is absent, for example, all sixteen earlier lookups succeed and the
        // last one reports it.
        missingId: {
            id = R.id.cl_app;
            // The generic result is cast to the variable's type, so a view of the wrong class
            // under this id throws ClassCastException instead of breaking out.
            ConstraintLayout clApp = ViewBindings.findChildViewById(rootView, id);
            if (clApp == null) {
                break missingId;
            }

            id = R.id.cl_events;
            ConstraintLayout clEvents = ViewBindings.findChildViewById(rootView, id);
            if (clEvents == null) {
                break missingId;
            }

            id = R.id.cl_family_profile;
            ConstraintLayout clFamilyProfile = ViewBindings.findChildViewById(rootView, id);
            if (clFamilyProfile == null) {
                break missingId;
            }

            id = R.id.cl_usb;
            ConstraintLayout clUsb = ViewBindings.findChildViewById(rootView, id);
            if (clUsb == null) {
                break missingId;
            }

            id = R.id.gl_center;
            Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
            if (glCenter == null) {
                break missingId;
            }

            id = R.id.iv_app;
            AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, id);
            if (ivApp == null) {
                break missingId;
            }

            id = R.id.iv_events;
            AppCompatImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
            if (ivEvents == null) {
                break missingId;
            }

            id = R.id.iv_family_profile;
            AppCompatImageView ivFamilyProfile = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyProfile == null) {
                break missingId;
            }

            id = R.id.iv_usb;
            AppCompatImageView ivUsb = ViewBindings.findChildViewById(rootView, id);
            if (ivUsb == null) {
                break missingId;
            }

            id = R.id.tv_app;
            TextView tvApp = ViewBindings.findChildViewById(rootView, id);
            if (tvApp == null) {
                break missingId;
            }

            id = R.id.tv_app_counter;
            TextView tvAppCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvAppCounter == null) {
                break missingId;
            }

            id = R.id.tv_events;
            TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
            if (tvEvents == null) {
                break missingId;
            }

            id = R.id.tv_events_counter;
            TextView tvEventsCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvEventsCounter == null) {
                break missingId;
            }

            id = R.id.tv_family_profile;
            TextView tvFamilyProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyProfile == null) {
                break missingId;
            }

            id = R.id.tv_family_profile_counter;
            TextView tvFamilyProfileCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyProfileCounter == null) {
                break missingId;
            }

            id = R.id.tv_usb;
            TextView tvUsb = ViewBindings.findChildViewById(rootView, id);
            if (tvUsb == null) {
                break missingId;
            }

            id = R.id.tv_usb_counter;
            TextView tvUsbCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvUsbCounter == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and this cast is reached only after every child
            // is found.
            return new ItemDashboardFeaturesBinding((ConstraintLayout) rootView, clApp, clEvents,
                    clFamilyProfile, clUsb, glCenter, ivApp, ivEvents, ivFamilyProfile, ivUsb,
                    tvApp, tvAppCounter, tvEvents, tvEventsCounter, tvFamilyProfile,
                    tvFamilyProfileCounter, tvUsb, tvUsbCounter);
        }
        // Builds the message from the id left by the break, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so results of inflate and bind need no null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
