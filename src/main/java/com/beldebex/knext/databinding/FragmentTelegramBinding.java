/*
 * Binds the views of the fragment_telegram layout to typed fields. A caller gets a binding either
 * from an inflate overload, which inflates the layout and passes the result to bind, or by calling
 * bind on an existing tree. bind looks up nine child views in a fixed order and builds the binding
 * only when all of them are present. Otherwise it throws and names the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentTelegramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout clTgContainer;

    @NonNull
    public final KNActionView knaManagement;

    @NonNull
    public final KNActionView knaRegistration;

    /**
     * The field is typed KNActionView, and bind casts the view it finds with this id to that type,
     * not to KNInfo.
     */
    @NonNull
    public final KNActionView kniAlreadyConnected;

    @NonNull
    public final KNInfo kniDescription;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * tvStepOne and tvStepTwo are both KNActionView. A view of another class with either id makes
     * bind fail with a ClassCastException.
     */
    @NonNull
    public final KNActionView tvStepOne;

    @NonNull
    public final KNActionView tvStepTwo;

    /**
     * Only bind calls this constructor, and only after all nine lookups have succeeded, so every
     * field it sets is non-null.
     */
    private FragmentTelegramBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout clTgContainer, @NonNull KNActionView knaManagement,
            @NonNull KNActionView knaRegistration, @NonNull KNActionView kniAlreadyConnected,
            @NonNull KNInfo kniDescription, @NonNull NestedScrollView nestedScrollView,
            @NonNull Toolbar toolbar, @NonNull KNActionView tvStepOne,
            @NonNull KNActionView tvStepTwo) {
        this.rootView = rootView;
        this.clTgContainer = clTgContainer;
        this.knaManagement = knaManagement;
        this.knaRegistration = knaRegistration;
        this.kniAlreadyConnected = kniAlreadyConnected;
        this.kniDescription = kniDescription;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.tvStepOne = tvStepOne;
        this.tvStepTwo = tvStepTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTelegramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTelegramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's LayoutParams. Attaching is a
        // separate step, so the returned root is always the layout's own top view.
        View root = inflater.inflate(R.layout.fragment_telegram, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and in that case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTelegramBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The block runs the lookups one after another. The return inside it is the only normal
        // exit, and any break jumps to the error path with id still set.
        missingId: {
            // The lookups run in alphabetical order of id. When several views are absent, the one
            // earliest in this order, starting with clTgContainer, is reported.
            id = R.id.clTgContainer;
            LinearLayout clTgContainer = ViewBindings.findChildViewById(rootView, id);
            if (clTgContainer == null) {
                break missingId;
            }

            id = R.id.knaManagement;
            KNActionView knaManagement = ViewBindings.findChildViewById(rootView, id);
            if (knaManagement == null) {
                break missingId;
            }

            id = R.id.knaRegistration;
            KNActionView knaRegistration = ViewBindings.findChildViewById(rootView, id);
            if (knaRegistration == null) {
                break missingId;
            }

            id = R.id.kniAlreadyConnected;
            KNActionView kniAlreadyConnected = ViewBindings.findChildViewById(rootView, id);
            if (kniAlreadyConnected == null) {
                break missingId;
            }

            id = R.id.kniDescription;
            KNInfo kniDescription = ViewBindings.findChildViewById(rootView, id);
            if (kniDescription == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvStepOne;
            KNActionView tvStepOne = ViewBindings.findChildViewById(rootView, id);
            if (tvStepOne == null) {
                break missingId;
            }

            id = R.id.tvStepTwo;
            KNActionView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTwo == null) {
                break missingId;
            }

            // All lookups have passed at this point. The cast throws ClassCastException if the
            // layout's top view is not a ConstraintLayout.
            return new FragmentTelegramBinding((ConstraintLayout) rootView, clTgContainer,
                    knaManagement, knaRegistration, kniAlreadyConnected, kniDescription,
                    nestedScrollView, toolbar, tvStepOne, tvStepTwo);
        }
        // Turns the failing id into its full resource name, for example one ending in :id/toolbar,
        // so the message shows the layout name and not a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
