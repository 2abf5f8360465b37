/*
 * Binds the layout R.layout.fragment_connection_sstp to typed fields for its 20 required children,
 * one of which is itself a nested binding. inflate builds the view tree and passes its root to
 * bind, or a caller runs bind on a root it already has. bind resolves each id in field order and
 * returns a new binding only when all are present. The first absent view stops the work and is
 * named in a NullPointerException. The included reloadDhcp layout is wrapped by
 * ConnectionsParamReloadDhcpBinding.bind during the same pass, so its children are reached through
 * that nested object.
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
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

/**
 * Instances are built only inside bind through the private constructor, so every field points at a
 * view or nested binding that bind resolved.
 */
public final class FragmentConnectionSstpBinding implements ViewBinding {
  /**
   * The root searched by bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNEditText etAddress;

  @NonNull
  public final KNEditText etConnectionName;

  @NonNull
  public final KNEditText etMtu;

  @NonNull
  public final KNEditText etPassword;

  @NonNull
  public final KNEditText etUserName;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final KNActionView llAuthAlgorithm;

  @NonNull
  public final KNActionView llConnectVia;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStat;

  @NonNull
  public final LinearLayout llStatContainer;

  /**
   * Unlike the other fields, this holds a binding, not a view; the included layout's root and
   * children are reached through it.
   */
  @NonNull
  public final ConnectionsParamReloadDhcpBinding reloadDhcp;

  @NonNull
  public final KNSwitch swActive;

  @NonNull
  public final KNSwitch swTcpMss;

  @NonNull
  public final KNSwitch swUseForInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNOneParamView tvRX;

  @NonNull
  public final KNOneParamView tvTX;

  /**
   * Takes the already-wrapped reloadDhcp binding, not the raw view, and stores every argument as
   * given.
   */
  private FragmentConnectionSstpBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etAddress,
      @NonNull KNEditText etConnectionName, @NonNull KNEditText etMtu,
      @NonNull KNEditText etPassword, @NonNull KNEditText etUserName,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull KNActionView llAuthAlgorithm, @NonNull KNActionView llConnectVia,
      @NonNull KNActionView llSchedule, @NonNull LinearLayout llStat,
      @NonNull LinearLayout llStatContainer, @NonNull ConnectionsParamReloadDhcpBinding reloadDhcp,
      @NonNull KNSwitch swActive, @NonNull KNSwitch swTcpMss, @NonNull KNSwitch swUseForInternet,
      @NonNull Toolbar toolbar, @NonNull KNOneParamView tvRX, @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etAddress = etAddress;
    this.etConnectionName = etConnectionName;
    this.etMtu = etMtu;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llAuthAlgorithm = llAuthAlgorithm;
    this.llConnectVia = llConnectVia;
    this.llSchedule = llSchedule;
    this.llStat = llStat;
    this.llStatContainer = llStatContainer;
    this.reloadDhcp = reloadDhcp;
    this.swActive = swActive;
    this.swTcpMss = swTcpMss;
    this.swUseForInternet = swUseForInternet;
    this.toolbar = toolbar;
    this.tvRX = tvRX;
    this.tvTX = tvTX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionSstpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionSstpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false regardless of attachToParent, which keeps the return value the
    // inflated root instead of parent.
    View root = inflater.inflate(R.layout.fragment_connection_sstp, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view is reported only once root is already in parent.
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout containing all 20 required ids below it; it inflates
   * nothing.
   */
  @NonNull
  public static FragmentConnectionSstpBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The checks run in field order, so with several views missing, the error names only the
      // earliest one in this sequence.
      id = R.id.btnDelete;
      // A view with this id but the wrong class throws ClassCastException at this assignment
      // instead of breaking out.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etAddress;
      KNEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etConnectionName;
      KNEditText etConnectionName = ViewBindings.findChildViewById(rootView, id);
      if (etConnectionName == null) {
        break missingId;
      }

      id = R.id.etMtu;
      KNEditText etMtu = ViewBindings.findChildViewById(rootView, id);
      if (etMtu == null) {
        break missingId;
      }

      id = R.id.etPassword;
      KNEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserName;
      KNEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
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

      id = R.id.llAuthAlgorithm;
      KNActionView llAuthAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (llAuthAlgorithm == null) {
        break missingId;
      }

      id = R.id.llConnectVia;
      KNActionView llConnectVia = ViewBindings.findChildViewById(rootView, id);
      if (llConnectVia == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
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

      id = R.id.reloadDhcp;
      // Looked up as a plain View, since the nested binding class, not this one, knows the
      // included layout's contents.
      View reloadDhcp = ViewBindings.findChildViewById(rootView, id);
      if (reloadDhcp == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later view
      // turns out to be missing.
      ConnectionsParamReloadDhcpBinding binding_reloadDhcp = ConnectionsParamReloadDhcpBinding.bind(reloadDhcp);

      id = R.id.swActive;
      KNSwitch swActive = ViewBindings.findChildViewById(rootView, id);
      if (swActive == null) {
        break missingId;
      }

      id = R.id.swTcpMss;
      KNSwitch swTcpMss = ViewBindings.findChildViewById(rootView, id);
      if (swTcpMss == null) {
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

      // Reached only when all 20 lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new FragmentConnectionSstpBinding((ConstraintLayout) rootView, btnDelete, etAddress,
          etConnectionName, etMtu, etPassword, etUserName, knfIpv4, knfIpv6, llAuthAlgorithm,
          llConnectVia, llSchedule, llStat, llStatContainer, binding_reloadDhcp, swActive, swTcpMss,
          swUseForInternet, toolbar, tvRX, tvTX);
    }
    // id is still the one set before the failed lookup; a missing swActive, for instance, yields
    // "com.beldebex.knext:id/swActive".
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException carries the missing id; callers that catch it cannot tell it
    // from other null errors by type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
