/*
 * Binds the views of the fragment_udp_proxy layout, which holds three KNEditText inputs, a
 * KNSwitch, a KNActionView, a KNInfo and a toolbar, to typed fields. The inflate overloads inflate
 * the layout and then call bind, which finds the seven views by id in a fixed order. bind returns
 * a binding only when every view exists, and otherwise it throws and names the first missing one.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentUdpProxyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNActionView avConnectVialIFace;

    @NonNull
    public final KNEditText etPort;

    @NonNull
    public final KNEditText etRenewInterval;

    @NonNull
    public final KNEditText etTimeout;

    @NonNull
    public final KNSwitch swActive;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KNInfo tvPortDefault;

    /**
     * Private, and called only from bind after all seven lookups have succeeded, so none of the
     * fields can be null.
     */
    private FragmentUdpProxyBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNActionView avConnectVialIFace, @NonNull KNEditText etPort,
            @NonNull KNEditText etRenewInterval, @NonNull KNEditText etTimeout,
            @NonNull KNSwitch swActive, @NonNull Toolbar toolbar, @NonNull KNInfo tvPortDefault) {
        this.rootView = rootView;
        this.avConnectVialIFace = avConnectVialIFace;
        this.etPort = etPort;
        this.etRenewInterval = etRenewInterval;
        this.etTimeout = etTimeout;
        this.swActive = swActive;
        this.toolbar = toolbar;
        this.tvPortDefault = tvPortDefault;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUdpProxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUdpProxyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's LayoutParams, never to attach. The
        // returned root is therefore always the top view of this layout.
        View root = inflater.inflate(R.layout.fragment_udp_proxy, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUdpProxyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break from any step skips the return and lands on the error path. Because id was set
        // just before the failing lookup, it names the view that is absent.
        missingId: {
            // The lookups run in alphabetical order of id. If avConnectVialIFace and etTimeout are
            // both missing, only avConnectVialIFace appears in the exception.
            id = R.id.avConnectVialIFace;
            KNActionView avConnectVialIFace = ViewBindings.findChildViewById(rootView, id);
            if (avConnectVialIFace == null) {
                break missingId;
            }

            id = R.id.etPort;
            // Each lookup casts to the declared local type, so a view with this id that is not a
            // KNEditText throws ClassCastException.
            KNEditText etPort = ViewBindings.findChildViewById(rootView, id);
            if (etPort == null) {
                break missingId;
            }

            id = R.id.etRenewInterval;
            KNEditText etRenewInterval = ViewBindings.findChildViewById(rootView, id);
            if (etRenewInterval == null) {
                break missingId;
            }

            id = R.id.etTimeout;
            KNEditText etTimeout = ViewBindings.findChildViewById(rootView, id);
            if (etTimeout == null) {
                break missingId;
            }

            id = R.id.swActive;
            KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
            if (swActive == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPortDefault;
            KNInfo tvPortDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvPortDefault == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout, and throws
            // ClassCastException otherwise.
            return new FragmentUdpProxyBinding((ConstraintLayout) rootView, avConnectVialIFace,
                    etPort, etRenewInterval, etTimeout, swActive, toolbar, tvPortDefault);
        }
        // Produces the full resource name of the failing id, for example one ending in :id/etPort,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
