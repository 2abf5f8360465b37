/*
 * Binds the fragment_application_webdav layout to typed final fields for its ten views. Compared
 * with the FTP and SFTP bindings, it adds an llAddress row and has no tvPortDefault. inflate
 * builds the tree and defers to bind. bind finds each required descendant by id and either builds
 * the binding or throws a NullPointerException naming the first id it could not find. getRoot
 * exposes the ConstraintLayout root, and the instance holds nothing but these views.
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
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentApplicationWebdavBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are final and were checked non-null by bind before construction.
     */
    @NonNull
    public final KNButtonView btnManageUsers;

    @NonNull
    public final KNButtonView btnSelectHomeDir;

    /**
     * Present only in this binding among the three application screens shown; bind requires it
     * like every other field.
     */
    @NonNull
    public final KNActionView llAddress;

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

    /**
     * Private; bind is the only caller and passes views it has already verified.
     */
    private FragmentApplicationWebdavBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull KNButtonView btnManageUsers,
                                            @NonNull KNButtonView btnSelectHomeDir,
                                            @NonNull KNActionView llAddress,
                                            @NonNull KNActionView llHomeDir,
                                            @NonNull KNActionView llPort,
                                            @NonNull LinearLayout llUsersContainer,
                                            @NonNull KNSwitch swAccessFromInternet,
                                            @NonNull KNSwitch swActive,
                                            @NonNull KNSwitch swIgnAccessControl,
                                            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.btnManageUsers = btnManageUsers;
        this.btnSelectHomeDir = btnSelectHomeDir;
        this.llAddress = llAddress;
        this.llHomeDir = llHomeDir;
        this.llPort = llPort;
        this.llUsersContainer = llUsersContainer;
        this.swAccessFromInternet = swAccessFromInternet;
        this.swActive = swActive;
        this.swIgnAccessControl = swIgnAccessControl;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root stored at construction.
        return rootView;
    }

    @NonNull
    public static FragmentApplicationWebdavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplicationWebdavBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back rather than the parent; the
        // parent still lets the inflater create matching layout params.
        View root = inflater.inflate(R.layout.fragment_application_webdav, parent, false);
        // A true flag needs a non-null parent, or this addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApplicationWebdavBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so a failed lookup leaves the right id for the
        // error.
        int id;
        // Breaking out of this block skips the return and reaches the throw; lookups run in this
        // order and the first absent view is the one reported, e.g. a layout missing llAddress and
        // llPort reports llAddress.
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

            id = R.id.llAddress;
            KNActionView llAddress = ViewBindings.findChildViewById(rootView, id);
            if (llAddress == null) {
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

            // Reached only when every lookup found its view.
            return new FragmentApplicationWebdavBinding((ConstraintLayout) rootView, btnManageUsers,
                    btnSelectHomeDir, llAddress, llHomeDir, llPort, llUsersContainer,
                    swAccessFromInternet, swActive, swIgnAccessControl, toolbar);
        }
        // Turns the failing numeric id into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
