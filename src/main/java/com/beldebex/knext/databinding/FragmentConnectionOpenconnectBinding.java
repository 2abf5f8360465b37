/*
 * Binds the layout R.layout.fragment_connection_openconnect to typed fields, so a fragment can use
 * its 17 child views without looking them up itself. A caller either calls inflate, which builds
 * the layout and passes the new root to bind, or calls bind directly on a root view it already
 * holds. bind looks up each child by id in a fixed order and builds the object only when every
 * lookup succeeds. The first missing view ends the lookups and raises a NullPointerException
 * naming its id. Once built, the references never change, and getRoot returns the view the lookups
 * started from.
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
 * The constructor is private, so instances come only from bind, and every field of a built object
 * refers to a view that was actually found.
 */
public final class FragmentConnectionOpenconnectBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to ConstraintLayout, and it is reachable only
   * through getRoot.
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
  public final KNActionView llConnectVia;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStat;

  @NonNull
  public final LinearLayout llStatContainer;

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
   * Stores the references as given; only bind calls this, and it calls it after all its null
   * checks have passed.
   */
  private FragmentConnectionOpenconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etAddress,
      @NonNull KNEditText etConnectionName, @NonNull KNEditText etMtu,
      @NonNull KNEditText etPassword, @NonNull KNEditText etUserName,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull KNActionView llConnectVia, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStat, @NonNull LinearLayout llStatContainer,
      @NonNull KNSwitch swTcpMss, @NonNull KNSwitch swUseForInternet, @NonNull Toolbar toolbar,
      @NonNull KNOneParamView tvRX, @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etAddress = etAddress;
    this.etConnectionName = etConnectionName;
    this.etMtu = etMtu;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llConnectVia = llConnectVia;
    this.llSchedule = llSchedule;
    this.llStat = llStat;
    this.llStatContainer = llStatContainer;
    this.swTcpMss = swTcpMss;
    this.swUseForInternet = swUseForInternet;
    this.toolbar = toolbar;
    this.tvRX = tvRX;
    this.tvTX = tvTX;
  }

  /**
   * Returns the view the lookups searched, which is the view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionOpenconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped; use the three-argument form when the view will
    // live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionOpenconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the call
    // returns the layout's own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_connection_openconnect, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing, root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Nothing checks rootView's own id; only its descendants are looked up, and its class matters
   * only at the final cast.
   */
  @NonNull
  public static FragmentConnectionOpenconnectBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // The lookups follow field order, so when several views are missing, only the first one in
      // this order is named in the error.
      id = R.id.btnDelete;
      // findChildViewById searches below rootView, not rootView itself. A view that has this id
      // but a different class fails with ClassCastException at this assignment, not with the
      // missing-view error.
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

      // Reached only when all 17 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentConnectionOpenconnectBinding((ConstraintLayout) rootView, btnDelete,
          etAddress, etConnectionName, etMtu, etPassword, etUserName, knfIpv4, knfIpv6,
          llConnectVia, llSchedule, llStat, llStatContainer, swTcpMss, swUseForInternet, toolbar,
          tvRX, tvTX);
    }
    // id still holds the id set just before the failed lookup, so the message reads like
    // "com.beldebex.knext:id/etMtu" when etMtu is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException carrying a message, so a caller cannot tell it
    // apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
