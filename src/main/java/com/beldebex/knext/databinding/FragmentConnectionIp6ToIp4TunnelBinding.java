/*
 * Binds the fragment_connection_ip6_to_ip4_tunnel layout to typed references: a root
 * ConstraintLayout and ten child views found by id. Both inflate overloads end in bind. bind looks
 * up each child in a fixed order and hands the results to the private constructor, so every
 * instance holds all ten views non-null. The binding keeps only these references and has no other
 * state.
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
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

/**
 * Instances can be obtained only through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class FragmentConnectionIp6ToIp4TunnelBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, once the ConstraintLayout cast has succeeded;
   * getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNEditText etConnectionName;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final LinearLayout llStat;

  @NonNull
  public final LinearLayout llStatContainer;

  @NonNull
  public final KNSwitch swUseForInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNOneParamView tvRX;

  @NonNull
  public final KNOneParamView tvTX;

  /**
   * Only bind calls this, and only after all ten lookups returned non-null, which is what makes
   * the NonNull markers on the fields hold.
   */
  private FragmentConnectionIp6ToIp4TunnelBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etConnectionName,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull LinearLayout llStat, @NonNull LinearLayout llStatContainer,
      @NonNull KNSwitch swUseForInternet, @NonNull Toolbar toolbar, @NonNull KNOneParamView tvRX,
      @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etConnectionName = etConnectionName;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llStat = llStat;
    this.llStatContainer = llStatContainer;
    this.swUseForInternet = swUseForInternet;
    this.toolbar = toolbar;
    this.tvRX = tvRX;
    this.tvTX = tvTX;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionIp6ToIp4TunnelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root gets them
    // only once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionIp6ToIp4TunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams can be derived from it, but attachToRoot is false;
    // attaching is done explicitly below, after the tree is complete.
    View root = inflater.inflate(R.layout.fragment_connection_ip6_to_ip4_tunnel, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    // Binding happens after the add, so if a view is missing the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionIp6ToIp4TunnelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent id, so only that one is reported;
      // with both tvRX and tvTX absent, the message names tvRX.
      id = R.id.btnDelete;
      // findChildViewById searches the subtrees under rootView's children, so an id carried only
      // by the root is not found. A view of the wrong class fails the implied cast with
      // ClassCastException instead of taking the missing-view path.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etConnectionName;
      KNEditText etConnectionName = ViewBindings.findChildViewById(rootView, id);
      if (etConnectionName == null) {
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

      id = R.id.llStat;
      LinearLayout llStat = ViewBindings.findChildViewById(rootView, id);
      if (llStat == null) {
        break missingId;
      }

      id = R.id.llStatContainer;
      LinearLayout llStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatContainer == null) {
        break missingId;
      }

      id = R.id.swUseForInternet;
      KNSwitch swUseForInternet = ViewBindings.findChildViewById(rootView, id);
      if (swUseForInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRX;
      KNOneParamView tvRX = ViewBindings.findChildViewById(rootView, id);
      if (tvRX == null) {
        break missingId;
      }

      id = R.id.tvTX;
      KNOneParamView tvTX = ViewBindings.findChildViewById(rootView, id);
      if (tvTX == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all ten children exist.
      return new FragmentConnectionIp6ToIp4TunnelBinding((ConstraintLayout) rootView, btnDelete,
          etConnectionName, knfIpv4, knfIpv6, llStat, llStatContainer, swUseForInternet, toolbar,
          tvRX, tvTX);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into a name of the form package:id/entry, and an id the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so callers that want to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
