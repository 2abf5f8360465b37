/*
 * Wraps one inflated item_dashboard_cd layout as typed, final references to its root
 * ConstraintLayout and thirteen named children, so callers reach each view without repeated id
 * lookups. Callers get an instance through either inflate method, which builds the view tree and
 * hands it to bind, or by calling bind directly on a tree that already exists. bind resolves every
 * child by resource id before the private constructor runs, so a returned instance never holds a
 * null view. The class keeps no other state, and the views stay part of the hierarchy under the
 * root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardCdBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout, and exposed only through getRoot as the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is a ConstraintLayout helper that positions siblings and draws nothing, yet it
     * is bound like any other child and must exist in the layout.
     */
    @NonNull
    public final Guideline glHorizontal;

    @NonNull
    public final AppCompatImageView ivAlarm;

    /**
     * Typed as a plain ImageView, unlike its AppCompatImageView siblings, so the element under
     * iv_connection only needs to be assignable to ImageView.
     */
    @NonNull
    public final ImageView ivConnection;

    @NonNull
    public final AppCompatImageView ivDeviceIcon;

    @NonNull
    public final AppCompatImageView ivFp;

    @NonNull
    public final AppCompatImageView ivIf;

    @NonNull
    public final AppCompatImageView ivIp;

    @NonNull
    public final AppCompatImageView ivSchedule;

    @NonNull
    public final AppCompatImageView ivSpeedLimit;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final TextView tvConnectionType;

    @NonNull
    public final TextView tvDeviceDetails;

    @NonNull
    public final TextView tvDeviceName;

    /**
     * Only bind calls this, after every argument has been found non-null; the fields are final, so
     * the references never change for the life of the binding.
     */
    private ItemDashboardCdBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHorizontal,
            @NonNull AppCompatImageView ivAlarm, @NonNull ImageView ivConnection,
            @NonNull AppCompatImageView ivDeviceIcon, @NonNull AppCompatImageView ivFp,
            @NonNull AppCompatImageView ivIf, @NonNull AppCompatImageView ivIp,
            @NonNull AppCompatImageView ivSchedule, @NonNull AppCompatImageView ivSpeedLimit,
            @NonNull LinearLayout llData, @NonNull TextView tvConnectionType,
            @NonNull TextView tvDeviceDetails, @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.glHorizontal = glHorizontal;
        this.ivAlarm = ivAlarm;
        this.ivConnection = ivConnection;
        this.ivDeviceIcon = ivDeviceIcon;
        this.ivFp = ivFp;
        this.ivIf = ivIf;
        this.ivIp = ivIp;
        this.ivSchedule = ivSchedule;
        this.ivSpeedLimit = ivSpeedLimit;
        this.llData = llData;
        this.tvConnectionType = tvConnectionType;
        this.tvDeviceDetails = tvDeviceDetails;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardCdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardCdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to generate the root's layout params, with attachToRoot always
        // false; attaching manually below makes inflate return the layout root itself rather than
        // the parent it would return when attaching.
        View root = inflater.inflate(R.layout.item_dashboard_cd, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing child is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemDashboardCdBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // A labelled block: each failed lookup breaks out with id still holding the id just tried,
        // which the lines after the block turn into the error; a full pass returns from inside the
        // block instead.
        missingId: {
            id = R.id.gl_horizontal;
            // findChildViewById infers its return type from the variable, so a view of an
            // incompatible class under this id fails with ClassCastException rather than null.
            Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (glHorizontal == null) {
                break missingId;
            }

            id = R.id.ivAlarm;
            AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivAlarm == null) {
                break missingId;
            }

            id = R.id.iv_connection;
            ImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
            if (ivConnection == null) {
                break missingId;
            }

            id = R.id.iv_device_icon;
            AppCompatImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDeviceIcon == null) {
                break missingId;
            }

            id = R.id.iv_fp;
            AppCompatImageView ivFp = ViewBindings.findChildViewById(rootView, id);
            if (ivFp == null) {
                break missingId;
            }

            id = R.id.ivIf;
            AppCompatImageView ivIf = ViewBindings.findChildViewById(rootView, id);
            if (ivIf == null) {
                break missingId;
            }

            id = R.id.iv_ip;
            AppCompatImageView ivIp = ViewBindings.findChildViewById(rootView, id);
            if (ivIp == null) {
                break missingId;
            }

            id = R.id.iv_schedule;
            AppCompatImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
            if (ivSchedule == null) {
                break missingId;
            }

            id = R.id.ivSpeedLimit;
            AppCompatImageView ivSpeedLimit = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeedLimit == null) {
                break missingId;
            }

            id = R.id.llData;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.tv_connection_type;
            TextView tvConnectionType = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectionType == null) {
                break missingId;
            }

            id = R.id.tv_device_details;
            TextView tvDeviceDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceDetails == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // The cast runs only after all thirteen lookups succeed; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ItemDashboardCdBinding((ConstraintLayout) rootView, glHorizontal, ivAlarm,
                    ivConnection, ivDeviceIcon, ivFp, ivIf, ivIp, ivSchedule, ivSpeedLimit,
                    llData, tvConnectionType, tvDeviceDetails, tvDeviceName);
        }
        // getResourceName gives the package:type/entry form, so a layout lacking ivAlarm, for
        // example, yields a message ending in id/ivAlarm.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means results of bind and inflate never need a null
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
