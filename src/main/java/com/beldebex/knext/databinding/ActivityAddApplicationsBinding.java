/*
 * Wraps the inflated activity_add_applications layout, whose root must be a LinearLayout, and
 * keeps a direct reference to its ListView. Instances come only from the static factories: inflate
 * builds the view tree and hands it to bind, which looks up the child and fails at once if it is
 * absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

/**
 * A view binding represents a binding between views in a layout and the code that is used to interact with those views.
 * You get a binding instance containing direct references to all views that have an ID in the layout.
 */
@SuppressWarnings("ALL")
public final class ActivityAddApplicationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ListView lvApplications;

    private ActivityAddApplicationsBinding(
            @NonNull LinearLayout rootView_,
            @NonNull ListView lvApplications) {
        this.rootView_ = rootView_;
        this.lvApplications = lvApplications;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityAddApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddApplicationsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches. When attachToParent is true the root is added
        // afterwards, and a null parent then throws NullPointerException.
        View root_ = inflater.inflate(R.layout.activity_add_applications, parent, false);
        if (attachToParent) {
            parent.addView(root_);
        }
        return bind(root_);
    }

    @NonNull
    public static ActivityAddApplicationsBinding bind(@NonNull View rootView_) {
        int id;
        // A failed lookup breaks out with id still holding that ID, so the message names it.
        missingId_:
        {
            id = R.id.lvApplications;
            ListView lvApplications = rootView_.findViewById(id);
            if (lvApplications == null) {
                break missingId_;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new ActivityAddApplicationsBinding((LinearLayout) rootView_, lvApplications);
        }
        String missingId_name_ = rootView_.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId_name_));
    }
}
