/*
 * Gives typed, ready-resolved references to the views of the fragment_keendns layout, so callers
 * never look them up by id themselves. Either inflate builds the layout and hands its root to
 * bind, or bind is called on a tree that was already inflated. bind resolves all eighteen required
 * children in a fixed order and calls the private constructor only when every one is found, so
 * each public field is non-null for the binding's whole life. The first missing child stops the
 * work with a NullPointerException that names its resource id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNSwitch;

/**
 * The constructor is private and only bind calls it, so no binding object can exist with a child
 * reference left unset; the fields are final and cannot be reassigned afterwards.
 */
public final class FragmentKeendnsBinding implements ViewBinding {
    /**
     * Typed NestedScrollView because bind casts the given root to that class; callers reach it
     * only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final KNButtonView btnBookName;

    @NonNull
    public final KNButtonView btnCancelTransferCode;

    @NonNull
    public final KNButtonView btnObtainTransferCode;

    @NonNull
    public final KNButtonView btnReleaseDomain;

    /**
     * cgCustom, cgDefault and cgOther are ConstraintLayout Group helpers, not containers: changing
     * a Group's visibility applies to the views it references in the layout, not to views nested
     * inside it.
     */
    @NonNull
    public final Group cgCustom;

    @NonNull
    public final Group cgDefault;

    @NonNull
    public final Group cgOther;

    @NonNull
    public final KNActionView customDomainName;

    @NonNull
    public final KNActionView defaultDomainName;

    @NonNull
    public final AppCompatImageView ivInfoWithSslCert;

    @NonNull
    public final KNActionView operationModeIpv4;

    @NonNull
    public final KNActionView operationModeIpv6;

    @NonNull
    public final KNSwitch swRemoteWebIfaceConnections;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KNActionView transferCode;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvInfoWithSslCert;

    private FragmentKeendnsBinding(@NonNull NestedScrollView rootView,
        @NonNull KNButtonView btnBookName, @NonNull KNButtonView btnCancelTransferCode,
        @NonNull KNButtonView btnObtainTransferCode, @NonNull KNButtonView btnReleaseDomain,
        @NonNull Group cgCustom, @NonNull Group cgDefault, @NonNull Group cgOther,
        @NonNull KNActionView customDomainName, @NonNull KNActionView defaultDomainName,
        @NonNull AppCompatImageView ivInfoWithSslCert, @NonNull KNActionView operationModeIpv4,
        @NonNull KNActionView operationModeIpv6, @NonNull KNSwitch swRemoteWebIfaceConnections,
        @NonNull Toolbar toolbar, @NonNull KNActionView transferCode,
        @NonNull TextView tvDescription, @NonNull TextView tvError,
        @NonNull TextView tvInfoWithSslCert) {
        this.rootView = rootView;
        this.btnBookName = btnBookName;
        this.btnCancelTransferCode = btnCancelTransferCode;
        this.btnObtainTransferCode = btnObtainTransferCode;
        this.btnReleaseDomain = btnReleaseDomain;
        this.cgCustom = cgCustom;
        this.cgDefault = cgDefault;
        this.cgOther = cgOther;
        this.customDomainName = customDomainName;
        this.defaultDomainName = defaultDomainName;
        this.ivInfoWithSslCert = ivInfoWithSslCert;
        this.operationModeIpv4 = operationModeIpv4;
        this.operationModeIpv6 = operationModeIpv6;
        this.swRemoteWebIfaceConnections = swRemoteWebIfaceConnections;
        this.toolbar = toolbar;
        this.transferCode = transferCode;
        this.tvDescription = tvDescription;
        this.tvError = tvError;
        this.tvInfoWithSslCert = tvInfoWithSslCert;
    }

    /**
     * Returns the same view that bind received, already narrowed by its cast, so callers get the
     * scroll container type without casting again.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a container and is
     * attached nowhere.
     */
    @NonNull
    public static FragmentKeendnsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is then called on
     * it.
     */
    @NonNull
    public static FragmentKeendnsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the call returns the layout's own root rather
        // than parent; parent is still passed so the root's layout params are built for that
        // container.
        View root = inflater.inflate(R.layout.fragment_keendns, parent, false);
        // Attaching by hand after inflation keeps root as the layout root, which is what bind
        // expects to receive.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree built from fragment_keendns, including one inflated elsewhere; the root
     * must be a NestedScrollView, or the cast before construction throws ClassCastException.
     */
    @NonNull
    public static FragmentKeendnsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // A failed lookup breaks out of this labeled block while id still holds the id just tried,
        // which skips the return; reaching the code after the block therefore always means a child
        // was missing.
        missingId: {
            id = R.id.btnBookName;
            // findChildViewById searches the views below rootView, and assigning its generic
            // result to KNButtonView inserts a checked cast, so a view with this id but of another
            // class throws ClassCastException instead of giving null.
            KNButtonView btnBookName = ViewBindings.findChildViewById(rootView, id);
            if (btnBookName == null) {
                break missingId;
            }

            id = R.id.btnCancelTransferCode;
            KNButtonView btnCancelTransferCode = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelTransferCode == null) {
                break missingId;
            }

            id = R.id.btnObtainTransferCode;
            KNButtonView btnObtainTransferCode = ViewBindings.findChildViewById(rootView, id);
            if (btnObtainTransferCode == null) {
                break missingId;
            }

            id = R.id.btnReleaseDomain;
            KNButtonView btnReleaseDomain = ViewBindings.findChildViewById(rootView, id);
            if (btnReleaseDomain == null) {
                break missingId;
            }

            id = R.id.cgCustom;
            Group cgCustom = ViewBindings.findChildViewById(rootView, id);
            if (cgCustom == null) {
                break missingId;
            }

            id = R.id.cgDefault;
            Group cgDefault = ViewBindings.findChildViewById(rootView, id);
            if (cgDefault == null) {
                break missingId;
            }

            id = R.id.cgOther;
            Group cgOther = ViewBindings.findChildViewById(rootView, id);
            if (cgOther == null) {
                break missingId;
            }

            id = R.id.customDomainName;
            KNActionView customDomainName = ViewBindings.findChildViewById(rootView, id);
            if (customDomainName == null) {
                break missingId;
            }

            id = R.id.defaultDomainName;
            KNActionView defaultDomainName = ViewBindings.findChildViewById(rootView, id);
            if (defaultDomainName == null) {
                break missingId;
            }

            id = R.id.ivInfoWithSslCert;
            AppCompatImageView ivInfoWithSslCert = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoWithSslCert == null) {
                break missingId;
            }

            id = R.id.operationModeIpv4;
            KNActionView operationModeIpv4 = ViewBindings.findChildViewById(rootView, id);
            if (operationModeIpv4 == null) {
                break missingId;
            }

            id = R.id.operationModeIpv6;
            KNActionView operationModeIpv6 = ViewBindings.findChildViewById(rootView, id);
            if (operationModeIpv6 == null) {
                break missingId;
            }

            id = R.id.swRemoteWebIfaceConnections;
            KNSwitch swRemoteWebIfaceConnections = ViewBindings.findChildViewById(rootView, id);
            if (swRemoteWebIfaceConnections == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.transferCode;
            KNActionView transferCode = ViewBindings.findChildViewById(rootView, id);
            if (transferCode == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvInfoWithSslCert;
            TextView tvInfoWithSslCert = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoWithSslCert == null) {
                break missingId;
            }

            return new FragmentKeendnsBinding((NestedScrollView) rootView, btnBookName,
                btnCancelTransferCode, btnObtainTransferCode, btnReleaseDomain, cgCustom, cgDefault,
                cgOther, customDomainName, defaultDomainName, ivInfoWithSslCert, operationModeIpv4,
                operationModeIpv6, swRemoteWebIfaceConnections, toolbar, transferCode, tvDescription,
                tvError, tvInfoWithSslCert);
        }
        // getResourceName turns the int id into its resource name. For example, if only toolbar is
        // absent, every earlier lookup succeeds, id is left as R.id.toolbar, and that name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, makes a layout that lacks a required view fail
        // at bind time rather than at its first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
