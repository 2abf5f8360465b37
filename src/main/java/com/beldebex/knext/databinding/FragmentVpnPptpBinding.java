/*
 * Holds typed references to the views of the fragment_vpn_pptp layout. The inflate overloads
 * inflate the layout and pass the root to bind, which callers may also use on a view they already
 * have. bind resolves eleven required children by id and either builds the immutable holder or
 * throws with the resource name of the first id it could not find. getRoot returns the root
 * ConstraintLayout, and each public field refers to a view inside it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentVpnPptpBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNActionView avIFace;

    @NonNull
    public final KNButtonView btnManageUsers;

    @NonNull
    public final KNEditText etPoolSize;

    @NonNull
    public final KNEditText etPoolStart;

    @NonNull
    public final KNDivider llUsers;

    @NonNull
    public final RecyclerView rvUsers;

    @NonNull
    public final KNSwitch swActive;

    @NonNull
    public final KNSwitch swEncrypt;

    @NonNull
    public final KNSwitch swMultiLogin;

    @NonNull
    public final KNSwitch swNat;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Called only from bind, after every view has been found, so the constructor stores the
     * references without checking them.
     */
    private FragmentVpnPptpBinding(@NonNull ConstraintLayout rootView, @NonNull KNActionView avIFace,
            @NonNull KNButtonView btnManageUsers, @NonNull KNEditText etPoolSize, @NonNull KNEditText etPoolStart,
            @NonNull KNDivider llUsers, @NonNull RecyclerView rvUsers, @NonNull KNSwitch swActive,
            @NonNull KNSwitch swEncrypt, @NonNull KNSwitch swMultiLogin, @NonNull KNSwitch swNat,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.avIFace = avIFace;
        this.btnManageUsers = btnManageUsers;
        this.etPoolSize = etPoolSize;
        this.etPoolStart = etPoolStart;
        this.llUsers = llUsers;
        this.rvUsers = rvUsers;
        this.swActive = swActive;
        this.swEncrypt = swEncrypt;
        this.swMultiLogin = swMultiLogin;
        this.swNat = swNat;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVpnPptpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVpnPptpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so the layout root, not the parent, is returned. Attaching is done
        // separately, and parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_vpn_pptp, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before binding, so a missing view throws after the root has already
        // joined parent.
        return bind(root);
    }

    @NonNull
    public static FragmentVpnPptpBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id always holds the id currently being looked up, so a break reports the first missing
        // view and skips the rest. Example: if swEncrypt is missing, the seven earlier lookups
        // succeed, then R.id.swEncrypt is the id passed to getResourceName.
        missingId: {
            id = R.id.avIFace;
            // Yields null when no descendant of rootView has the id. A view of the wrong class
            // throws ClassCastException on assignment rather than taking the null path.
            KNActionView avIFace = ViewBindings.findChildViewById(rootView, id);
            if (avIFace == null) {
                break missingId;
            }

            id = R.id.btnManageUsers;
            KNButtonView btnManageUsers = ViewBindings.findChildViewById(rootView, id);
            if (btnManageUsers == null) {
                break missingId;
            }

            id = R.id.etPoolSize;
            KNEditText etPoolSize = ViewBindings.findChildViewById(rootView, id);
            if (etPoolSize == null) {
                break missingId;
            }

            id = R.id.etPoolStart;
            KNEditText etPoolStart = ViewBindings.findChildViewById(rootView, id);
            if (etPoolStart == null) {
                break missingId;
            }

            id = R.id.llUsers;
            KNDivider llUsers = ViewBindings.findChildViewById(rootView, id);
            if (llUsers == null) {
                break missingId;
            }

            id = R.id.rvUsers;
            RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
            if (rvUsers == null) {
                break missingId;
            }

            id = R.id.swActive;
            KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
            if (swActive == null) {
                break missingId;
            }

            id = R.id.swEncrypt;
            KNSwitch swEncrypt = ViewBindings.findChildViewById(rootView, id);
            if (swEncrypt == null) {
                break missingId;
            }

            id = R.id.swMultiLogin;
            KNSwitch swMultiLogin = ViewBindings.findChildViewById(rootView, id);
            if (swMultiLogin == null) {
                break missingId;
            }

            id = R.id.swNat;
            KNSwitch swNat = ViewBindings.findChildViewById(rootView, id);
            if (swNat == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new FragmentVpnPptpBinding((ConstraintLayout) rootView, avIFace, btnManageUsers, etPoolSize,
                    etPoolStart, llUsers, rvUsers, swActive, swEncrypt, swMultiLogin, swNat, toolbar);
        }
        // Maps the numeric id to its package:type/entry name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get either a complete binding or this exception, never a partial result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
