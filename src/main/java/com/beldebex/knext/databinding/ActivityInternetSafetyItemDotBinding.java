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
 * Binding class for the layout of a single DNS over TLS (DoT) item in the Internet Safety activity.
 * Contains the UI elements from activity_internet_safety_item_dot.xml.
 */
public final class ActivityInternetSafetyItemDotBinding implements ViewBinding {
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
     * The TextView to display the signature.
     */
    @NonNull
    public final TextView tvSignature;

    /**
     * Private constructor called by {@link #bind(View)}.
     * Initializes all the views in the DoT item binding.
     *
     * @param rootView The root view of the binding.
     * @param ibRemove The remove button.
     * @param llRoot A reference to the root view.
     * @param tvAddress The TextView for the address.
     * @param tvDomain The TextView for the domain.
     * @param tvIFaceName The TextView for the interface name.
     * @param tvSignature The TextView for the signature.
     */
    private ActivityInternetSafetyItemDotBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibRemove, @NonNull LinearLayout llRoot,
            @NonNull TextView tvAddress, @NonNull TextView tvDomain,
            @NonNull TextView tvIFaceName, @NonNull TextView tvSignature) {
        // Each reference is set once. The constructor is private, so every instance comes from
        // bind(), which has checked each view for null.
        this.rootView = rootView;
        this.ibRemove = ibRemove;
        this.llRoot = llRoot;
        this.tvAddress = tvAddress;
        this.tvDomain = tvDomain;
        this.tvIFaceName = tvIFaceName;
        this.tvSignature = tvSignature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object as llRoot. The root is cast, not copied.
        return rootView;
    }

    /**
     * Inflates the layout for this binding class.
     *
     * @param inflater The layout inflater.
     * @return A new instance of ActivityInternetSafetyItemDotBinding.
     */
    @NonNull
    public static ActivityInternetSafetyItemDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding class, optionally attaching it to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view to attach the layout to.
     * @param attachToParent Whether to attach the created view hierarchy to the parent.
     * @return A new instance of ActivityInternetSafetyItemDotBinding.
     */
    @NonNull
    public static ActivityInternetSafetyItemDotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's LayoutParams. attachToRoot stays false so bind() sees
        // the item root. Attaching, if asked for, is done by addView below.
        View root = inflater.inflate(R.layout.activity_internet_safety_item_dot, parent, false);
        if (attachToParent) {
            // This line needs a non-null parent, otherwise it throws NullPointerException. The
            // view stays attached even if bind() then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a root view to this binding class.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ActivityInternetSafetyItemDotBinding.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ActivityInternetSafetyItemDotBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // Each lookup sets id before searching and breaks on null. Only the first missing view of
        // ibRemove, tvAddress, tvDomain, tvIFaceName and tvSignature is reported.
        missingId: {
            id = R.id.ibRemove;
            ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove == null) {
                break missingId;
            }

            // The root itself is not matched by findChildViewById, so llRoot is obtained by
            // casting. A root that is not a LinearLayout throws ClassCastException before
            // tvAddress is looked up.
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

            // tvSignature is the one view this layout requires beyond those of
            // ActivityInternetSafetyItemBinding, so a DoT layout without it fails here.
            id = R.id.tvSignature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            return new ActivityInternetSafetyItemDotBinding((LinearLayout) rootView, ibRemove,
                    llRoot, tvAddress, tvDomain, tvIFaceName, tvSignature);
        }
        // If tvSignature is absent, the message reads "Missing required view with ID:
        // package:id/tvSignature".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
