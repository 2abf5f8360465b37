/*
 * Binds the application_element layout, a LinearLayout root with three TextViews, to typed fields.
 * The inflate overloads inflate detached, attach on request and defer to bind. bind resolves
 * tvApplicationStatus, tvApplicationSubtitle and tvApplicationTitle in that order and throws for
 * the first one not found.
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

public final class ApplicationElementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvApplicationStatus;

    @NonNull
    public final TextView tvApplicationSubtitle;

    @NonNull
    public final TextView tvApplicationTitle;

    private ApplicationElementBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvApplicationStatus, @NonNull TextView tvApplicationSubtitle,
            @NonNull TextView tvApplicationTitle) {
        this.rootView = rootView;
        this.tvApplicationStatus = tvApplicationStatus;
        this.tvApplicationSubtitle = tvApplicationSubtitle;
        this.tvApplicationTitle = tvApplicationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplicationElementBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplicationElementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so it, not the parent, is returned; a non-null
        // parent only lends layout params. A true attachToParent then relies on parent being
        // non-null for addView.
        View root = inflater.inflate(R.layout.application_element, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplicationElementBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // If tvApplicationSubtitle is missing, tvApplicationStatus has been found, id is left at
        // the subtitle's id, and tvApplicationTitle is not searched.
        missingId: {
            id = R.id.tvApplicationStatus;
            TextView tvApplicationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicationStatus == null) {
                break missingId;
            }

            id = R.id.tvApplicationSubtitle;
            TextView tvApplicationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicationSubtitle == null) {
                break missingId;
            }

            id = R.id.tvApplicationTitle;
            TextView tvApplicationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicationTitle == null) {
                break missingId;
            }

            return new ApplicationElementBinding((LinearLayout) rootView, tvApplicationStatus,
                    tvApplicationSubtitle, tvApplicationTitle);
        }
        // Only a break gets here; the message carries the resource name rather than the numeric
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
