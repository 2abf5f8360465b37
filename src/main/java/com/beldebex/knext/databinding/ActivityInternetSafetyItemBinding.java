package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * Binding class for the layout of a single item in the Internet Safety activity.
 * Contains the UI elements from activity_internet_safety_item.xml.
 */
public final class ActivityInternetSafetyItemBinding implements ViewBinding {
    /**
     * The root view of the item layout, which is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageButton to remove the item.
     */
    @NonNull
    public final ImageButton ibRemove;

    /**
     * A reference to the root LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * The TextView to display the address of the server.
     */
    @NonNull
    public final TextView tvAddress;

    /**
     * The TextView to display the domain of the server.
     */
    @NonNull
    public final TextView tvDomain;

    /**
     * The TextView to display the name of the associated interface.
     */
    @NonNull
    public final TextView tvIFaceName;

    /**
     * Private constructor called by {@link #bind(View)}.
     * Initializes all the views in the item binding.
     *
     * @param rootView The root view of the binding.
     * @param ibRemove The remove button.
     * @param llRoot A reference to the root view.
     * @param tvAddress The TextView for the address.
     * @param tvDomain The TextView for the domain.
     * @param tvIFaceName The TextView for the interface name.
     */
    private ActivityInternetSafetyItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibRemove, @NonNull LinearLayout llRoot,
            @NonNull TextView tvAddress, @NonNull TextView tvDomain,
            @NonNull TextView tvIFaceName) {
        // The constructor is private, so instances come only from bind(). bind() rejects any
        // layout that lacks one of these views.
        this.rootView = rootView;
        this.ibRemove = ibRemove;
        this.llRoot = llRoot;
        this.tvAddress = tvAddress;
        this.tvDomain = tvDomain;
        this.tvIFaceName = tvIFaceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // rootView and llRoot hold the same object, so getRoot() and llRoot are interchangeable.
        return rootView;
    }

    /**
     * Inflates the layout for this binding class.
     *
     * @param inflater The layout inflater.
     * @return A new instance of ActivityInternetSafetyItemBinding.
     */
    @NonNull
    public static ActivityInternetSafetyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding class, optionally attaching it to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view to attach the layout to.
     * @param attachToParent Whether to attach the created view hierarchy to the parent.
     * @return A new instance of ActivityInternetSafetyItemBinding.
     */
    @NonNull
    public static ActivityInternetSafetyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams. With attachToRoot false, bind() receives the item
        // root rather than the parent. If attachToParent is true and the parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_internet_safety_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When the view was attached, the parent keeps it even if bind() then throws.
        return bind(root);
    }

    /**
     * Binds a root view to this binding class.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ActivityInternetSafetyItemBinding.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ActivityInternetSafetyItemBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Lookups stop at the first null, and id is left on that lookup. Only that one id is named
        // in the exception.
        missingId: {
            id = R.id.ibRemove;
            ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove == null) {
                break missingId;
            }

            // llRoot is the root view itself, and findChildViewById does not match the root, so
            // llRoot is taken by a cast instead. A root that is not a LinearLayout throws
            // ClassCastException here, after ibRemove is found and before tvAddress is looked up.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tvDomain;
            TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
            if (tvDomain == null) {
                break missingId;
            }

            id = R.id.tvIFaceName;
            TextView tvIFaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvIFaceName == null) {
                break missingId;
            }

            return new ActivityInternetSafetyItemBinding((LinearLayout) rootView, ibRemove,
                    llRoot, tvAddress, tvDomain, tvIFaceName);
        }
        // If tvDomain is absent, the message reads "Missing required view with ID:
        // package:id/tvDomain".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
