/*
 * Gives typed access to the port-forwarding screen layout: a LinearLayout root holding a
 * SwipeRefreshLayout, a NestedScrollView, three LinearLayout containers and a Button. inflate
 * builds the tree from R.layout.activity_port_forwarding and hands it to bind, which also serves a
 * tree created elsewhere. bind resolves six child ids in order and throws on the first missing
 * one, so every field of a returned binding is set. All fields are final and assigned only in the
 * private constructor.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityPortForwardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnClearAllRules;

    @NonNull
    public final LinearLayout llStaticContainer;

    @NonNull
    public final LinearLayout llUpnpContainer;

    /**
     * Found by id as its own child, separate from llUpnpContainer. Both must exist for bind to
     * succeed.
     */
    @NonNull
    public final LinearLayout llUpnpRootContainer;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Resolved in bind like any other child, not taken from the root, so it must sit below the
     * LinearLayout root.
     */
    @NonNull
    public final SwipeRefreshLayout srlData;

    private ActivityPortForwardingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnClearAllRules, @NonNull LinearLayout llStaticContainer,
            @NonNull LinearLayout llUpnpContainer, @NonNull LinearLayout llUpnpRootContainer,
            @NonNull NestedScrollView nsvContent, @NonNull SwipeRefreshLayout srlData) {
        this.rootView = rootView;
        this.btnClearAllRules = btnClearAllRules;
        this.llStaticContainer = llStaticContainer;
        this.llUpnpContainer = llUpnpContainer;
        this.llUpnpRootContainer = llUpnpRootContainer;
        this.nsvContent = nsvContent;
        this.srlData = srlData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attachment, so no layout parameters from a parent are
     * applied.
     */
    @NonNull
    public static ActivityPortForwardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater only for layout parameters. Attaching is done with
     * addView when attachToParent is true, and doing so with a null parent throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityPortForwardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_port_forwarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are resolved in the order btnClearAllRules, llStaticContainer, llUpnpContainer,
     * llUpnpRootContainer, nsvContent, srlData. If both llUpnpContainer and srlData are absent,
     * the message names llUpnpContainer. The root is cast to LinearLayout only in the return,
     * after all six lookups pass.
     */
    @NonNull
    public static ActivityPortForwardingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnClearAllRules;
            Button btnClearAllRules = ViewBindings.findChildViewById(rootView, id);
            if (btnClearAllRules == null) {
                break missingId;
            }

            id = R.id.llStaticContainer;
            LinearLayout llStaticContainer = ViewBindings.findChildViewById(rootView, id);
            if (llStaticContainer == null) {
                break missingId;
            }

            id = R.id.llUpnpContainer;
            LinearLayout llUpnpContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUpnpContainer == null) {
                break missingId;
            }

            id = R.id.llUpnpRootContainer;
            LinearLayout llUpnpRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (llUpnpRootContainer == null) {
                break missingId;
            }

            id = R.id.nsvContent;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.srlData;
            SwipeRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
            if (srlData == null) {
                break missingId;
            }

            return new ActivityPortForwardingBinding((LinearLayout) rootView, btnClearAllRules,
                    llStaticContainer, llUpnpContainer, llUpnpRootContainer, nsvContent, srlData);
        }
        // The value left in id is the one that failed, and getResourceName turns it into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
