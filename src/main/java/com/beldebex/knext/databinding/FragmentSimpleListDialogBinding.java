/*
 * Binds the fragment_simple_list_dialog layout, which holds one RecyclerView and whose CardView
 * root also fills llNetworkSelectorRoot. inflate inflates it unattached, attaches it on request
 * and calls bind. bind casts the root and then finds rvList or throws naming it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentSimpleListDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same CardView as rootView; bind takes it from the root rather than searching for a child.
     */
    @NonNull
    public final CardView llNetworkSelectorRoot;

    @NonNull
    public final RecyclerView rvList;

    private FragmentSimpleListDialogBinding(@NonNull CardView rootView,
            @NonNull CardView llNetworkSelectorRoot, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.llNetworkSelectorRoot = llNetworkSelectorRoot;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimpleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimpleListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the root is returned; attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.fragment_simple_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimpleListDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // A cast, not a lookup, so a root that is not a CardView throws ClassCastException
            // before rvList is searched.
            CardView llNetworkSelectorRoot = (CardView) rootView;

            // rvList is the only lookup, so any break leaves id at this value.
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            return new FragmentSimpleListDialogBinding((CardView) rootView, llNetworkSelectorRoot,
                    rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
