/*
 * Binds the views of the fragment_connection_dsl layout to typed final fields, so a fragment can
 * reach each child without looking it up by id. A caller can inflate the layout through either
 * inflate overload, and both end in bind. A caller can also pass an already inflated root straight
 * to bind. bind looks up each required child by id in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. It builds the object only when every lookup succeeds,
 * and the first absent id aborts with a NullPointerException naming that resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentConnectionDslBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it is given to ConstraintLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KNButtonView btnDiagnostics;

    @NonNull
    public final KNEditText etConnectionName;

    /**
     * A nested binding rather than a view: children of the included sub-layout are reached through
     * this object's own fields.
     */
    @NonNull
    public final FragmentConnectionDslModeParamsBinding includeParams;

    @NonNull
    public final KNDivider kndStat;

    @NonNull
    public final KNActionView llDslMode;

    @NonNull
    public final KNActionView llIfaceOrder;

    @NonNull
    public final LinearLayout llParameters;

    @NonNull
    public final KNActionView llSchedule;

    @NonNull
    public final LinearLayout llStats;

    /**
     * Also a nested binding for an included sub-layout, created by that class's bind during this
     * class's bind.
     */
    @NonNull
    public final ConnectionsParamReloadDhcpBinding reloadDhcp;

    @NonNull
    public final KNSwitch swActive;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private FragmentConnectionDslBinding(@NonNull ConstraintLayout rootView,
            @NonNull KNButtonView btnDiagnostics, @NonNull KNEditText etConnectionName,
            @NonNull FragmentConnectionDslModeParamsBinding includeParams,
            @NonNull KNDivider kndStat, @NonNull KNActionView llDslMode,
            @NonNull KNActionView llIfaceOrder, @NonNull LinearLayout llParameters,
            @NonNull KNActionView llSchedule, @NonNull LinearLayout llStats,
            @NonNull ConnectionsParamReloadDhcpBinding reloadDhcp, @NonNull KNSwitch swActive,
            @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnDiagnostics = btnDiagnostics;
        this.etConnectionName = etConnectionName;
        this.includeParams = includeParams;
        this.kndStat = kndStat;
        this.llDslMode = llDslMode;
        this.llIfaceOrder = llIfaceOrder;
        this.llParameters = llParameters;
        this.llSchedule = llSchedule;
        this.llStats = llStats;
        this.reloadDhcp = reloadDhcp;
        this.swActive = swActive;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectionDslBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes are not applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectionDslBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build fitting layout params, while attachToRoot false
        // makes inflate return the layout root itself rather than the parent; attaching is done
        // separately below so bind always receives the real root.
        View root = inflater.inflate(R.layout.fragment_connection_dsl, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectionDslBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id kept for the error message.
        int id;
        // Each failed lookup jumps past the return to the throw, and the code falls through only
        // when all lookups succeed.
        missingId: {
            id = R.id.btnDiagnostics;
            KNButtonView btnDiagnostics = ViewBindings.findChildViewById(rootView, id);
            if (btnDiagnostics == null) {
                break missingId;
            }

            id = R.id.etConnectionName;
            KNEditText etConnectionName = ViewBindings.findChildViewById(rootView, id);
            if (etConnectionName == null) {
                break missingId;
            }

            id = R.id.includeParams;
            View includeParams = ViewBindings.findChildViewById(rootView, id);
            if (includeParams == null) {
                break missingId;
            }
            // The included layout is bound at once, so a view missing inside it throws from that
            // class before the ids after this one are checked here.
            FragmentConnectionDslModeParamsBinding binding_includeParams = FragmentConnectionDslModeParamsBinding.bind(includeParams);

            id = R.id.kndStat;
            KNDivider kndStat = ViewBindings.findChildViewById(rootView, id);
            if (kndStat == null) {
                break missingId;
            }

            id = R.id.llDslMode;
            KNActionView llDslMode = ViewBindings.findChildViewById(rootView, id);
            if (llDslMode == null) {
                break missingId;
            }

            id = R.id.llIfaceOrder;
            KNActionView llIfaceOrder = ViewBindings.findChildViewById(rootView, id);
            if (llIfaceOrder == null) {
                break missingId;
            }

            id = R.id.llParameters;
            LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
            if (llParameters == null) {
                break missingId;
            }

            id = R.id.llSchedule;
            KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
            if (llSchedule == null) {
                break missingId;
            }

            id = R.id.llStats;
            LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
            if (llStats == null) {
                break missingId;
            }

            id = R.id.reloadDhcp;
            View reloadDhcp = ViewBindings.findChildViewById(rootView, id);
            if (reloadDhcp == null) {
                break missingId;
            }
            ConnectionsParamReloadDhcpBinding binding_reloadDhcp = ConnectionsParamReloadDhcpBinding.bind(reloadDhcp);

            id = R.id.swActive;
            KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
            if (swActive == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root view itself is cast rather than looked up, so bind must receive the
            // layout's top-level view and not a parent or a child.
            return new FragmentConnectionDslBinding((ConstraintLayout) rootView, btnDiagnostics,
                    etConnectionName, binding_includeParams, kndStat, llDslMode, llIfaceOrder,
                    llParameters, llSchedule, llStats, binding_reloadDhcp, swActive, tabLayout,
                    toolbar, viewPager);
        }
        // id still holds the value set just before the failed lookup, so it names the first
        // missing view; for example, a missing etConnectionName yields a message ending in its
        // full resource name, in the form package:id/etConnectionName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
