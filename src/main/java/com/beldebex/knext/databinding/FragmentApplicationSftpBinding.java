/*
 * Binds the fragment_application_sftp layout to typed final fields holding the same ten views as
 * the FTP screen's binding. Either inflate call inflates that layout and passes its root to bind.
 * bind finds each required descendant by id in a fixed order and throws a NullPointerException
 * naming the first one it cannot find; otherwise it returns a binding whose getRoot is the
 * layout's ConstraintLayout root. Only view references are kept, and they never change after
 * construction.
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

public final class FragmentApplicationSftpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields are final and non-null once constructed, because bind refuses to build a
     * binding with any of them missing.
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
     * Private, so instances come only from bind after every view has been found.
     */
    private FragmentApplicationSftpBinding(@NonNull ConstraintLayout rootView,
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
        // Hands back the root view stored at construction, unchanged.
        return rootView;
    }

    @NonNull
    public static FragmentApplicationSftpBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree detached; the caller is responsible for adding getRoot() to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplicationSftpBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's root; the parent
        // only supplies layout params, and attaching happens below when asked.
        View root = inflater.inflate(R.layout.fragment_application_sftp, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplicationSftpBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that after a failed lookup it names the view that was not
        // found.
        int id;
        // A break from anywhere in this block jumps past the return to the throw; only the first
        // absent view in lookup order is reported, e.g. if swActive and tvPortDefault are both
        // missing, the message names swActive.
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

            // Only reached after all ten lookups returned a view.
            return new FragmentApplicationSftpBinding((ConstraintLayout) rootView, btnManageUsers,
                    btnSelectHomeDir, llHomeDir, llPort, llUsersContainer, swAccessFromInternet,
                    swActive, swIgnAccessControl, toolbar, tvPortDefault);
        }
        // Converts the failing id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
