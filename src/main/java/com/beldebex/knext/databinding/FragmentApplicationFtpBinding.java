/*
 * Binds the views of the fragment_application_ftp layout to typed final fields, so code can reach
 * them without repeated lookups. Both inflate calls build the view tree and pass its root to bind.
 * bind looks up ten required descendants by id. If one is absent, it stops there and throws a
 * NullPointerException that names it; otherwise it hands all ten to the private constructor.
 * getRoot returns the root ConstraintLayout, which the caller places on screen, and the object
 * holds nothing but these view references.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentApplicationFtpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and is set once from a view that bind has already checked to be
     * non-null, so callers can use them without null checks.
     */
    @NonNull
    public final KNButtonView btnManageUsers;

    @NonNull
    public final KNButtonView btnSelectHomeDir;

    @NonNull
    public final KNActionView llHomeDir;

    @NonNull
    public final KNActionView llPort;

    @NonNull
    public final LinearLayout llUsersContainer;

    @NonNull
    public final KNSwitch swAccessFromInternet;

    @NonNull
    public final KNSwitch swActive;

    @NonNull
    public final KNSwitch swIgnAccessControl;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KNInfo tvPortDefault;

    /**
     * Private, so the only way to get an instance is through bind, which has verified every
     * argument before calling this.
     */
    private FragmentApplicationFtpBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull KNButtonView btnManageUsers,
                                         @NonNull KNButtonView btnSelectHomeDir,
                                         @NonNull KNActionView llHomeDir,
                                         @NonNull KNActionView llPort,
                                         @NonNull LinearLayout llUsersContainer,
                                         @NonNull KNSwitch swAccessFromInternet,
                                         @NonNull KNSwitch swActive,
                                         @NonNull KNSwitch swIgnAccessControl,
                                         @NonNull Toolbar toolbar,
                                         @NonNull KNInfo tvPortDefault) {
        this.rootView = rootView;
        this.btnManageUsers = btnManageUsers;
        this.btnSelectHomeDir = btnSelectHomeDir;
        this.llHomeDir = llHomeDir;
        this.llPort = llPort;
        this.llUsersContainer = llUsersContainer;
        this.swAccessFromInternet = swAccessFromInternet;
        this.swActive = swActive;
        this.swIgnAccessControl = swIgnAccessControl;
        this.toolbar = toolbar;
        this.tvPortDefault = tvPortDefault;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call; attaching it to a hierarchy is left to the
        // caller unless inflate was told to attach it.
        return rootView;
    }

    @NonNull
    public static FragmentApplicationFtpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached, and the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplicationFtpBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root while
        // attachToRoot stays false; attaching by hand below keeps the returned view the layout's
        // own root rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.fragment_application_ftp, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplicationFtpBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a lookup fails and the block is left it still
        // holds that view's id for the message below.
        int id;
        // Any break skips the return and falls through to the throw; views are checked in this
        // fixed order and only the first missing one is reported, e.g. with both llPort and
        // toolbar absent the message names llPort.
        missingId:
        {
            id = R.id.btnManageUsers;
            KNButtonView btnManageUsers = ViewBindings.findChildViewById(rootView, id);
            if (btnManageUsers == null) {
                break missingId;
            }

            id = R.id.btnSelectHomeDir;
            KNButtonView btnSelectHomeDir = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectHomeDir == null) {
                break missingId;
            }

            id = R.id.llHomeDir;
            KNActionView llHomeDir = ViewBindings.findChildViewById(rootView, id);
            if (llHomeDir == null) {
                break missingId;
            }

            id = R.id.llPort;
            KNActionView llPort = ViewBindings.findChildViewById(rootView, id);
            if (llPort == null) {
                break missingId;
            }

            id = R.id.llUsersContainer;
            LinearLayout llUsersContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUsersContainer == null) {
                break missingId;
            }

            id = R.id.swAccessFromInternet;
            KNSwitch swAccessFromInternet = ViewBindings.findChildViewById(rootView, id);
            if (swAccessFromInternet == null) {
                break missingId;
            }

            id = R.id.swActive;
            KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
            if (swActive == null) {
                break missingId;
            }

            id = R.id.swIgnAccessControl;
            KNSwitch swIgnAccessControl = ViewBindings.findChildViewById(rootView, id);
            if (swIgnAccessControl == null) {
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

            // Reached only when all ten lookups succeeded, so no constructor argument is null.
            return new FragmentApplicationFtpBinding((ConstraintLayout) rootView, btnManageUsers,
                    btnSelectHomeDir, llHomeDir, llPort, llUsersContainer, swAccessFromInternet,
                    swActive, swIgnAccessControl, toolbar, tvPortDefault);
        }
        // getResourceName turns the numeric id into its full resource name so the error says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
