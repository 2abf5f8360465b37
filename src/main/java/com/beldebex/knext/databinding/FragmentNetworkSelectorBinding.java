/*
 * Gives typed access to the fragment_network_selector layout, whose CardView root holds a button
 * and a RecyclerView. inflate builds the tree and passes its root to bind. bind resolves the
 * button, casts the root and resolves the list, throwing for the first missing view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentNetworkSelectorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnManageNetworks;

  /**
   * The root card under a second name; bind casts rootView to fill it, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final CardView llNetworkSelectorRoot;

  @NonNull
  public final RecyclerView rvNetworks;

  private FragmentNetworkSelectorBinding(@NonNull CardView rootView,
      @NonNull Button btnManageNetworks, @NonNull CardView llNetworkSelectorRoot,
      @NonNull RecyclerView rvNetworks) {
    this.rootView = rootView;
    this.btnManageNetworks = btnManageNetworks;
    this.llNetworkSelectorRoot = llNetworkSelectorRoot;
    this.rvNetworks = rvNetworks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_network_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the root cast, so a missing button is reported even when the root is not
      // a CardView.
      id = R.id.btn_manage_networks;
      Button btnManageNetworks = rootView.findViewById(R.id.btn_manage_networks);
      if (btnManageNetworks == null) {
        break missingId;
      }

      // Needs no lookup and no null check because it is the root; a root of another type throws
      // ClassCastException here.
      CardView llNetworkSelectorRoot = (CardView) rootView;

      id = R.id.rv_networks;
      RecyclerView rvNetworks = rootView.findViewById(R.id.rv_networks);
      if (rvNetworks == null) {
        break missingId;
      }

      return new FragmentNetworkSelectorBinding((CardView) rootView, btnManageNetworks,
          llNetworkSelectorRoot, rvNetworks);
    }
    // id holds btn_manage_networks or rv_networks, whichever lookup came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
