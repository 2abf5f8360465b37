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
 * Binding class for the layout of a single DNS over HTTPS (DoH) item in the Internet Safety activity.
 * Contains the UI elements from activity_internet_safety_item_doh.xml.
 */
public final class ActivityInternetSafetyItemDohBinding implements ViewBinding {
    /**
     * The root view of the item layout, which is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The ImageButton to remove the DoH item.
     */
    @NonNull
    public final ImageButton ibRemove;

    /**
     * A reference to the root LinearLayout.
     */
    @NonNull
    public final LinearLayout llRoot;

    /**
     * The TextView to display the DNS server address for DoH.
     */
    @NonNull
    public final TextView tvDnsServer;

    /**
     * The TextView to display the format.
     */
    @NonNull
    public final TextView tvFormat;

    /**
     * The TextView to display the name of the associated interface for DoH.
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
     * Initializes all the views in the DoH item binding.
     *
     * @param rootView The root view of the binding.
     * @param ibRemove The remove button.
     * @param llRoot A reference to the root view.
     * @param tvDnsServer The TextView for the DNS server address.
     * @param tvFormat The TextView for the format.
     * @param tvIFaceName The TextView for the interface name.
     * @param tvSignature The TextView for the signature.
     */
    private ActivityInternetSafetyItemDohBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibRemove, @NonNull LinearLayout llRoot,
            @NonNull TextView tvDnsServer, @NonNull TextView tvFormat,
            @NonNull TextView tvIFaceName, @NonNull TextView tvSignature) {
        // All seven references are final and non-null. The constructor is reached only from
        // bind(), after every lookup has succeeded.
        this.rootView = rootView;
        this.ibRemove = ibRemove;
        this.llRoot = llRoot;
        this.tvDnsServer = tvDnsServer;
        this.tvFormat = tvFormat;
        this.tvIFaceName = tvIFaceName;
        this.tvSignature = tvSignature;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object as llRoot and the view passed to bind().
        return rootView;
    }

    /**
     * Inflates the layout for this binding class.
     *
     * @param inflater The layout inflater.
     * @return A new instance of ActivityInternetSafetyItemDohBinding.
     */
    @NonNull
    public static ActivityInternetSafetyItemDohBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout for this binding class, optionally attaching it to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent The parent view to attach the layout to.
     * @param attachToParent Whether to attach the created view hierarchy to the parent.
     * @return A new instance of ActivityInternetSafetyItemDohBinding.
     */
    @NonNull
    public static ActivityInternetSafetyItemDohBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. attachToRoot is false so that bind() gets
        // the item's own root, since inflate() would otherwise return the parent.
        View root = inflater.inflate(R.layout.activity_internet_safety_item_doh, parent, false);
        // attachToParent set to true with a null parent throws NullPointerException at addView. If
        // bind() then fails, the parent still holds the view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a root view to this binding class.
     *
     * @param rootView The root view to bind.
     * @return A new instance of ActivityInternetSafetyItemDohBinding.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ActivityInternetSafetyItemDohBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be reported.
        int id;
        // The order is ibRemove, tvDnsServer, tvFormat, tvIFaceName, tvSignature. The first
        // missing view ends the block with id still set to it, and later ones are never checked.
        missingId: {
            id = R.id.ibRemove;
            ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById, which searches only below it, so it
            // is cast instead. A root that is not a LinearLayout throws ClassCastException, not
            // the missing-view message.
            LinearLayout llRoot = (LinearLayout) rootView;

            id = R.id.tvDnsServer;
            TextView tvDnsServer = ViewBindings.findChildViewById(rootView, id);
            if (tvDnsServer == null) {
                break missingId;
            }

            id = R.id.tvFormat;
            TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
            if (tvFormat == null) {
                break missingId;
            }

            id = R.id.tvIFaceName;
            TextView tvIFaceName = ViewBindings.findChildViewById(rootView, id);
            if (tvIFaceName == null) {
                break missingId;
            }

            // tvSignature is required here, as in the DoT item. ActivityInternetSafetyItemBinding
            // has no such view.
            id = R.id.tvSignature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            return new ActivityInternetSafetyItemDohBinding((LinearLayout) rootView, ibRemove,
                    llRoot, tvDnsServer, tvFormat, tvIFaceName, tvSignature);
        }
        // If tvFormat is absent, the message reads "Missing required view with ID:
        // package:id/tvFormat".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
