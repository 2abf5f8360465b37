/*
 * Binds the L2TP editor layout, activity_l2tp_editor, rooted in a LinearLayout. It exposes the
 * auto TCP MSS CheckBox and a LinearLayout container named dataView. inflate creates the tree and
 * passes it to bind. bind requires both IDs and otherwise throws NullPointerException with the
 * missing ID's resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

/**
 * A view binding represents a binding between views in a layout and the code that is used to interact with those views.
 * You get a binding instance containing direct references to all views that have an ID in the layout.
 */
@SuppressWarnings("ALL")
public final class ActivityL2tpEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final CheckBox cbAutoTCPMSS;

    @NonNull
    public final LinearLayout dataView;

    private ActivityL2tpEditorBinding(
            @NonNull LinearLayout rootView_,
            @NonNull CheckBox cbAutoTCPMSS,
            @NonNull LinearLayout dataView) {
        this.rootView_ = rootView_;
        this.cbAutoTCPMSS = cbAutoTCPMSS;
        this.dataView = dataView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityL2tpEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityL2tpEditorBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached; a true attachToParent adds it to parent by hand, which
        // fails with NullPointerException if parent is null.
        View root_ = inflater.inflate(R.layout.activity_l2tp_editor, parent, false);
        if (attachToParent) {
            parent.addView(root_);
        }
        return bind(root_);
    }

    @NonNull
    public static ActivityL2tpEditorBinding bind(@NonNull View rootView_) {
        int id;
        // cbAutoTCPMSS is checked first, then dataView. Breaking out keeps id at whichever lookup
        // returned null, so the error names that view.
        missingId_:
        {
            id = R.id.cbAutoTCPMSS;
            CheckBox cbAutoTCPMSS = rootView_.findViewById(id);
            if (cbAutoTCPMSS == null) {
                break missingId_;
            }

            id = R.id.dataView;
            LinearLayout dataView = rootView_.findViewById(id);
            if (dataView == null) {
                break missingId_;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityL2tpEditorBinding((LinearLayout) rootView_, cbAutoTCPMSS, dataView);
        }
        String missingId_name_ = rootView_.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_name_));
    }
}
