/*
 * Binds the fragment_connection_wireguard layout to typed fields, so callers reach its views
 * without repeated id lookups. The two inflate overloads build the view tree and pass its root to
 * bind. bind looks up 23 required views by id under that root, stops with an exception at the
 * first one absent, and hands them all to the private constructor. A binding therefore exists only
 * when every public field holds a non-null view, and getRoot returns the ConstraintLayout those
 * views sit under.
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
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

/**
 * Each instance wraps one inflated tree; its fields are final and point into that tree, so a new
 * tree needs a new inflate or bind.
 */
public final class FragmentConnectionWireguardBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the incoming view to ConstraintLayout, so a layout whose
   * root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnAddPeer;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnGeneratePair;

  @NonNull
  public final KNButtonView btnImportConfig;

  @NonNull
  public final KNButtonView btnSetPrivateKey;

  @NonNull
  public final KNEditText etDesc;

  @NonNull
  public final KNEditText etMtu;

  @NonNull
  public final KNEditText etPort;

  @NonNull
  public final KNEditText etPrivateKey;

  @NonNull
  public final KNDivider kndPeerTitle;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final KNInfo kniPublicKey;

  @NonNull
  public final LinearLayout llPeerContainer;

  @NonNull
  public final KNActionView llPublicKey;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStatContainer;

  @NonNull
  public final KNSwitch swAdjustTcpMss;

  @NonNull
  public final KNSwitch swEnabled;

  @NonNull
  public final KNSwitch swUsedForInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNDivider tvStatTitle;

  @NonNull
  public final KNOneParamView tvUptime;

  /**
   * Reached only from bind, after every argument was found non-null. Five parameters are
   * KNButtonView, four are KNEditText and three are KNSwitch, so swapping two of the same type in
   * the call from bind still compiles but binds each field to the wrong view.
   */
  private FragmentConnectionWireguardBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnAddPeer, @NonNull KNButtonView btnDelete,
      @NonNull KNButtonView btnGeneratePair, @NonNull KNButtonView btnImportConfig,
      @NonNull KNButtonView btnSetPrivateKey, @NonNull KNEditText etDesc,
      @NonNull KNEditText etMtu, @NonNull KNEditText etPort, @NonNull KNEditText etPrivateKey,
      @NonNull KNDivider kndPeerTitle, @NonNull KNFConnectionIpv4View knfIpv4,
      @NonNull KNFConnectionIpv6View knfIpv6, @NonNull KNInfo kniPublicKey,
      @NonNull LinearLayout llPeerContainer, @NonNull KNActionView llPublicKey,
      @NonNull KNActionView llSchedule, @NonNull LinearLayout llStatContainer,
      @NonNull KNSwitch swAdjustTcpMss, @NonNull KNSwitch swEnabled,
      @NonNull KNSwitch swUsedForInternet, @NonNull Toolbar toolbar,
      @NonNull KNDivider tvStatTitle, @NonNull KNOneParamView tvUptime) {
    this.rootView = rootView;
    this.btnAddPeer = btnAddPeer;
    this.btnDelete = btnDelete;
    this.btnGeneratePair = btnGeneratePair;
    this.btnImportConfig = btnImportConfig;
    this.btnSetPrivateKey = btnSetPrivateKey;
    this.etDesc = etDesc;
    this.etMtu = etMtu;
    this.etPort = etPort;
    this.etPrivateKey = etPrivateKey;
    this.kndPeerTitle = kndPeerTitle;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.kniPublicKey = kniPublicKey;
    this.llPeerContainer = llPeerContainer;
    this.llPublicKey = llPublicKey;
    this.llSchedule = llSchedule;
    this.llStatContainer = llStatContainer;
    this.swAdjustTcpMss = swAdjustTcpMss;
    this.swEnabled = swEnabled;
    this.swUsedForInternet = swUsedForInternet;
    this.toolbar = toolbar;
    this.tvStatTitle = tvStatTitle;
    this.tvUptime = tvUptime;
  }

  /**
   * Returns the same root view for the life of the binding; this is the view to attach wherever
   * the layout is shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout width and height
   * attributes are not turned into layout params, as no parent is there to read them.
   */
  @NonNull
  public static FragmentConnectionWireguardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionWireguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are read against it, but never attaches here:
    // inflate with attach true would return the parent instead of the root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.fragment_connection_wireguard, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, a null parent throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding all 23 ids below. Lookups run in field
   * order, and the first id not found is the one reported, even if later ones are missing too. For
   * example, if btnAddPeer is present but btnDelete is not, the break leaves id at R.id.btnDelete
   * and the message names that resource.
   */
  @NonNull
  public static FragmentConnectionWireguardBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnAddPeer;
      // findChildViewById is generic, so a view with the right id but another type fails at this
      // assignment with ClassCastException rather than breaking out.
      KNButtonView btnAddPeer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPeer == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnGeneratePair;
      KNButtonView btnGeneratePair = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneratePair == null) {
        break missingId;
      }

      id = R.id.btnImportConfig;
      KNButtonView btnImportConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnImportConfig == null) {
        break missingId;
      }

      id = R.id.btnSetPrivateKey;
      KNButtonView btnSetPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPrivateKey == null) {
        break missingId;
      }

      id = R.id.etDesc;
      KNEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etMtu;
      KNEditText etMtu = ViewBindings.findChildViewById(rootView, id);
      if (etMtu == null) {
        break missingId;
      }

      id = R.id.etPort;
      KNEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.etPrivateKey;
      KNEditText etPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (etPrivateKey == null) {
        break missingId;
      }

      id = R.id.kndPeerTitle;
      KNDivider kndPeerTitle = ViewBindings.findChildViewById(rootView, id);
      if (kndPeerTitle == null) {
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

      id = R.id.kniPublicKey;
      KNInfo kniPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (kniPublicKey == null) {
        break missingId;
      }

      id = R.id.llPeerContainer;
      LinearLayout llPeerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPeerContainer == null) {
        break missingId;
      }

      id = R.id.llPublicKey;
      KNActionView llPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (llPublicKey == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.llStatContainer;
      LinearLayout llStatContainer = ViewBindings.findChildViewById(rootView, id);
      if (llStatContainer == null) {
        break missingId;
      }

      id = R.id.swAdjustTcpMss;
      KNSwitch swAdjustTcpMss = ViewBindings.findChildViewById(rootView, id);
      if (swAdjustTcpMss == null) {
        break missingId;
      }

      id = R.id.swEnabled;
      KNSwitch swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.swUsedForInternet;
      KNSwitch swUsedForInternet = ViewBindings.findChildViewById(rootView, id);
      if (swUsedForInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStatTitle;
      KNDivider tvStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTitle == null) {
        break missingId;
      }

      id = R.id.tvUptime;
      KNOneParamView tvUptime = ViewBindings.findChildViewById(rootView, id);
      if (tvUptime == null) {
        break missingId;
      }

      // Reached only when none of the 23 lookups broke out; the root is cast after them, so a
      // missing id is reported before a wrong root type.
      return new FragmentConnectionWireguardBinding((ConstraintLayout) rootView, btnAddPeer,
          btnDelete, btnGeneratePair, btnImportConfig, btnSetPrivateKey, etDesc, etMtu, etPort,
          etPrivateKey, kndPeerTitle, knfIpv4, knfIpv6, kniPublicKey, llPeerContainer, llPublicKey,
          llSchedule, llStatContainer, swAdjustTcpMss, swEnabled, swUsedForInternet, toolbar,
          tvStatTitle, tvUptime);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
