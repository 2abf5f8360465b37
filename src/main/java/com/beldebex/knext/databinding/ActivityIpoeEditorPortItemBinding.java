/*
 * Holds typed references to the views of the activity_ipoe_editor_port_item layout. Both inflate
 * overloads inflate the layout detached, add it to the parent only on request, then pass the root
 * to bind. bind resolves each required child by id and throws an exception naming the first one
 * absent. The root itself also serves as llRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityIpoeEditorPortItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPort;

    @NonNull
    public final AppCompatImageView ivPortType;

    /**
     * Points to the same ConstraintLayout as rootView, since bind casts the root rather than
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout llRoot;

    @NonNull
    public final TextView tvPortNum;

    @NonNull
    public final TextView tvPortUse;

    private ActivityIpoeEditorPortItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivPort, @NonNull AppCompatImageView ivPortType,
            @NonNull ConstraintLayout llRoot, @NonNull TextView tvPortNum,
            @NonNull TextView tvPortUse) {
        this.rootView = rootView;
        this.ivPort = ivPort;
        this.ivPortType = ivPortType;
        this.llRoot = llRoot;
        this.tvPortNum = tvPortNum;
        this.tvPortUse = tvPortUse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIpoeEditorPortItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIpoeEditorPortItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToParent false so that inflate returns the root itself;
        // a non-null parent only supplies its layout params. Attaching happens by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ipoe_editor_port_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIpoeEditorPortItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // Lookups run in field order; once one fails, the rest are skipped and id still names the
        // failed one.
        missingId: {
            id = R.id.ivPort;
            AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
            if (ivPort == null) {
                break missingId;
            }

            id = R.id.ivPortType;
            AppCompatImageView ivPortType = ViewBindings.findChildViewById(rootView, id);
            if (ivPortType == null) {
                break missingId;
            }

            // Cast without lookup, so a layout whose root is not a ConstraintLayout fails here
            // with ClassCastException.
            ConstraintLayout llRoot = (ConstraintLayout) rootView;

            id = R.id.tvPortNum;
            TextView tvPortNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPortNum == null) {
                break missingId;
            }

            id = R.id.tvPortUse;
            TextView tvPortUse = ViewBindings.findChildViewById(rootView, id);
            if (tvPortUse == null) {
                break missingId;
            }

            return new ActivityIpoeEditorPortItemBinding((ConstraintLayout) rootView, ivPort,
                    ivPortType, llRoot, tvPortNum, tvPortUse);
        }
        // Reached only by a break; the numeric id is turned into its resource name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
