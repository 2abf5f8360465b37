/*
 * Binds the fragment_connection_l2tp layout: a root ConstraintLayout plus twenty child views,
 * among them text fields, switches, action rows, the two address forms and the traffic views.
 * inflate builds the tree from the layout and passes its root to bind, or a caller can pass an
 * existing root to bind directly. bind resolves each id in a fixed sequence and constructs the
 * binding only when every lookup succeeds. Otherwise it throws with the first missing id's
 * resource name, so a partially filled binding never exists.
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
 * Immutable holder: each public view field is final and set once by the private constructor, which
 * only bind reaches.
 */
public final class FragmentConnectionL2tpBinding implements ViewBinding {
  /**
   * The root view given to bind, kept with its ConstraintLayout type and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnReloadTunnel;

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
   * The argument order matches the lookup order in bind. All twenty views plus the root must be
   * non-null here, which bind guarantees by returning early with an exception otherwise.
   */
  private FragmentConnectionL2tpBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnReloadTunnel,
      @NonNull KNEditText etAddress, @NonNull KNEditText etConnectionName,
      @NonNull KNEditText etMtu, @NonNull KNEditText etPassword,
      @NonNull KNEditText etUserName, @NonNull KNFConnectionIpv4View knfIpv4,
      @NonNull KNFConnectionIpv6View knfIpv6, @NonNull KNActionView llAuthAlgorithm,
      @NonNull KNActionView llConnectVia, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStat, @NonNull LinearLayout llStatContainer,
      @NonNull KNSwitch swActive, @NonNull KNSwitch swTcpMss, @NonNull KNSwitch swUseForInternet,
      @NonNull Toolbar toolbar, @NonNull KNOneParamView tvRX, @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReloadTunnel = btnReloadTunnel;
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
    this.swActive = swActive;
    this.swTcpMss = swTcpMss;
    this.swUseForInternet = swUseForInternet;
    this.toolbar = toolbar;
    this.tvRX = tvRX;
    this.tvTX = tvTX;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls yield the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionL2tpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without parent-derived LayoutParams and
    // unattached; the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionL2tpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call; the parent only supplies LayoutParams, and the
    // add is done separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_connection_l2tp, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Because bind runs after the add, a missing view leaves the root attached to parent when the
    // exception escapes.
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionL2tpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked one by one and the block is left at the first miss. For example, if
      // btnReloadTunnel is absent, etAddress and the later lookups never run and the message names
      // btnReloadTunnel.
      id = R.id.btnDelete;
      // The search covers the views under rootView's children, not rootView itself. A match of
      // another class causes a ClassCastException at the assignment, which is not turned into the
      // missing-view message.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReloadTunnel;
      KNButtonView btnReloadTunnel = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadTunnel == null) {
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

      // The three switches are looked up one after another; any of them being absent ends the
      // sequence before the toolbar and traffic views are checked.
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

      // tvRX and tvTX are the last two lookups, so they are reached only when all eighteen earlier
      // views were found.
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

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException even after all twenty lookups succeed.
      return new FragmentConnectionL2tpBinding((ConstraintLayout) rootView, btnDelete, btnReloadTunnel,
          etAddress, etConnectionName, etMtu, etPassword, etUserName, knfIpv4, knfIpv6, llAuthAlgorithm,
          llConnectVia, llSchedule, llStat, llStatContainer, swActive, swTcpMss, swUseForInternet,
          toolbar, tvRX, tvTX);
    }
    // Reached only via break, so id is the resource id of the failed lookup. getResourceName
    // yields package:id/entry text for it, or throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException carrying the resource name, not as a checked
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
