/*
 * Binds the layout R.layout.fragment_connection_proxy to final typed fields for its 16 required
 * child views. inflate creates the view tree and always hands its root to bind; bind can also be
 * given an existing root. bind checks the children one at a time, in the same order as the fields.
 * Construction happens only after every lookup returns a view; otherwise the id of the first view
 * not found goes into a NullPointerException. getRoot gives back the root the children were found
 * under.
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

/**
 * Holds no references to etMtu, knfIpv4, knfIpv6 or swTcpMss. Instead it holds llIfaceOrder,
 * spAuthType, spProtocol and etServerAddress, and the field set follows the layout it binds.
 */
public final class FragmentConnectionProxyBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNEditText etConnectionName;

  @NonNull
  public final KNEditText etPassword;

  @NonNull
  public final KNEditText etServerAddress;

  @NonNull
  public final KNEditText etUsername;

  @NonNull
  public final KNActionView llConnectVia;

  @NonNull
  public final KNActionView llIfaceOrder;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStat;

  @NonNull
  public final LinearLayout llStatContainer;

  /**
   * Typed as KNActionView, like the ll fields, despite its prefix; the lookup in bind casts to
   * this type.
   */
  @NonNull
  public final KNActionView spAuthType;

  @NonNull
  public final KNActionView spProtocol;

  @NonNull
  public final KNSwitch swUseForInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNOneParamView tvRX;

  @NonNull
  public final KNOneParamView tvTX;

  /**
   * Private, so every instance passes through bind's checks first; it assigns each argument to the
   * matching field and does nothing else.
   */
  private FragmentConnectionProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etConnectionName,
      @NonNull KNEditText etPassword, @NonNull KNEditText etServerAddress,
      @NonNull KNEditText etUsername, @NonNull KNActionView llConnectVia,
      @NonNull KNActionView llIfaceOrder, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStat, @NonNull LinearLayout llStatContainer,
      @NonNull KNActionView spAuthType, @NonNull KNActionView spProtocol,
      @NonNull KNSwitch swUseForInternet, @NonNull Toolbar toolbar, @NonNull KNOneParamView tvRX,
      @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etConnectionName = etConnectionName;
    this.etPassword = etPassword;
    this.etServerAddress = etServerAddress;
    this.etUsername = etUsername;
    this.llConnectVia = llConnectVia;
    this.llIfaceOrder = llIfaceOrder;
    this.llSchedule = llSchedule;
    this.llStat = llStat;
    this.llStatContainer = llStatContainer;
    this.spAuthType = spAuthType;
    this.spProtocol = spProtocol;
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
  public static FragmentConnectionProxyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root's layout_ attributes go unresolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is the layout root itself;
    // parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_connection_proxy, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach has already happened by this point, so a bind failure leaves root added to
    // parent.
    return bind(root);
  }

  /**
   * Does no inflation. rootView must already contain every required id below it, and must itself
   * be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentConnectionProxyBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the value left in id when the block is exited
      // always matches the view that was not found.
      id = R.id.btnDelete;
      // A view found under this id but of a different class throws ClassCastException here rather
      // than taking the break.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.etConnectionName;
      KNEditText etConnectionName = ViewBindings.findChildViewById(rootView, id);
      if (etConnectionName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      KNEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etServerAddress;
      KNEditText etServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etServerAddress == null) {
        break missingId;
      }

      id = R.id.etUsername;
      KNEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.llConnectVia;
      KNActionView llConnectVia = ViewBindings.findChildViewById(rootView, id);
      if (llConnectVia == null) {
        break missingId;
      }

      // llIfaceOrder exists only in this binding among these connection screens, so layouts reused
      // from the other screens fail at this step.
      id = R.id.llIfaceOrder;
      KNActionView llIfaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llIfaceOrder == null) {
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

      id = R.id.spAuthType;
      KNActionView spAuthType = ViewBindings.findChildViewById(rootView, id);
      if (spAuthType == null) {
        break missingId;
      }

      id = R.id.spProtocol;
      KNActionView spProtocol = ViewBindings.findChildViewById(rootView, id);
      if (spProtocol == null) {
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

      // Only reachable after all 16 lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentConnectionProxyBinding((ConstraintLayout) rootView, btnDelete,
          etConnectionName, etPassword, etServerAddress, etUsername, llConnectVia, llIfaceOrder,
          llSchedule, llStat, llStatContainer, spAuthType, spProtocol, swUseForInternet, toolbar,
          tvRX, tvTX);
    }
    // The id left over from the failing step gives its full resource name, for example
    // "com.beldebex.knext:id/spProtocol".
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, not a layout-specific exception type, and only the first
    // missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
