/*
 * Binds the old-version screen layout, a ConstraintLayout root holding a KNButtonView, a TextView
 * and a KNInfo, to final fields for typed access. inflate builds the tree from
 * R.layout.activity_old_version_mk and passes it to bind. bind can also wrap a tree inflated
 * elsewhere, and it throws when a required child id cannot be found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class ActivityOldVersionMkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNButtonView btnContinue;

    @NonNull
    public final TextView tvApp;

    @NonNull
    public final KNInfo tvDesc;

    private ActivityOldVersionMkBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNButtonView btnContinue, @NonNull TextView tvApp, @NonNull KNInfo tvDesc) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.tvApp = tvApp;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOldVersionMkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating without attaching lets the parent supply layout parameters. A true attachToParent
     * then adds the root by hand and needs a non-null parent.
     */
    @NonNull
    public static ActivityOldVersionMkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_old_version_mk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is btnContinue, tvApp, tvDesc, so the first absent one in that order is the id
     * the exception names. The root is cast to ConstraintLayout only when the binding is built,
     * after all three lookups succeed, so a root of another type surfaces as ClassCastException
     * rather than a missing-view error.
     */
    @NonNull
    public static ActivityOldVersionMkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnContinue;
            KNButtonView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.tvApp;
            TextView tvApp = ViewBindings.findChildViewById(rootView, id);
            if (tvApp == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            KNInfo tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            return new ActivityOldVersionMkBinding((ConstraintLayout) rootView, btnContinue, tvApp,
                    tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
