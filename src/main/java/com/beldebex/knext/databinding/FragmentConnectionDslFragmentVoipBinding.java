/*
 * Binds the views of the fragment_connection_dsl_fragment_voip layout, where one group of settings
 * views is held as a nested FragmentConnectionDslFragmentIpvcParamsBinding instead of as separate
 * fields. inflate builds the tree and passes its root to bind. bind looks up each child in order,
 * binds the params subtree through the nested class's bind, and either returns an instance with
 * every reference set or throws. The IPTV binding holds three flat copies of that field group,
 * while this one holds a single copy behind params.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

public final class FragmentConnectionDslFragmentVoipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNButtonView btnAdd;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final LinearLayout llPorts;

  /**
   * Holds a binding, not a view; params.getRoot() returns the view found under R.id.params.
   */
  @NonNull
  public final FragmentConnectionDslFragmentIpvcParamsBinding params;

  @NonNull
  public final RecyclerView rvPorts;

  @NonNull
  public final KNInfo tvRoleDesc;

  private FragmentConnectionDslFragmentVoipBinding(@NonNull LinearLayout rootView,
      @NonNull KNButtonView btnAdd, @NonNull KNFConnectionIpv4View knfIpv4,
      @NonNull KNFConnectionIpv6View knfIpv6, @NonNull LinearLayout llPorts,
      @NonNull FragmentConnectionDslFragmentIpvcParamsBinding params,
      @NonNull RecyclerView rvPorts, @NonNull KNInfo tvRoleDesc) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llPorts = llPorts;
    this.params = params;
    this.rvPorts = rvPorts;
    this.tvRoleDesc = tvRoleDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionDslFragmentVoipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionDslFragmentVoipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connection_dsl_fragment_voip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionDslFragmentVoipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAdd;
      KNButtonView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.knfIpv4;
      KNFConnectionIpv4View knfIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (knfIpv4 == null) {
        break missingId;
      }

      id = R.id.knfIpv6;
      KNFConnectionIpv6View knfIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (knfIpv6 == null) {
        break missingId;
      }

      id = R.id.llPorts;
      LinearLayout llPorts = ViewBindings.findChildViewById(rootView, id);
      if (llPorts == null) {
        break missingId;
      }

      id = R.id.params;
      // Looked up as a plain View because only its children are typed, and the nested bind casts
      // it to LinearLayout.
      View params = ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }
      // The nested bind throws on its own if any of its six children is absent, before rvPorts and
      // tvRoleDesc are checked here. Its message names the inner ID rather than R.id.params, so
      // only an absent params view itself is reported through id below.
      FragmentConnectionDslFragmentIpvcParamsBinding paramsBinding = FragmentConnectionDslFragmentIpvcParamsBinding.bind(params);

      id = R.id.rvPorts;
      RecyclerView rvPorts = ViewBindings.findChildViewById(rootView, id);
      if (rvPorts == null) {
        break missingId;
      }

      id = R.id.tvRoleDesc;
      KNInfo tvRoleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleDesc == null) {
        break missingId;
      }

      // Receives paramsBinding rather than the raw params view, so callers reach the nested fields
      // through params, for example params.etVpi.
      return new FragmentConnectionDslFragmentVoipBinding((LinearLayout) rootView, btnAdd, knfIpv4,
          knfIpv6, llPorts, paramsBinding, rvPorts, tvRoleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
