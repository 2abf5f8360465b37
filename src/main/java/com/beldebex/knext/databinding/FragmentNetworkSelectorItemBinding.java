/*
 * Binds the fragment_network_selector_item layout, a LinearLayout root with one TextView, to typed
 * fields. inflate inflates it unattached, optionally attaches it, and calls bind, which finds
 * tvNetworkName or throws naming the missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentNetworkSelectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvNetworkName;

    private FragmentNetworkSelectorItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvNetworkName) {
        this.rootView = rootView;
        this.tvNetworkName = tvNetworkName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNetworkSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetworkSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the root itself is returned; attachToParent true then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_network_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetworkSelectorItemBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labeled block, and the id is resolved and checked
        // inline. The resource id is tv_network_name while the field is tvNetworkName.
        int id = R.id.tv_network_name;
        TextView tvNetworkName = ViewBindings.findChildViewById(rootView, id);
        if (tvNetworkName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Casting the root throws ClassCastException if it is not a LinearLayout.
        return new FragmentNetworkSelectorItemBinding((LinearLayout) rootView, tvNetworkName);
    }
}
