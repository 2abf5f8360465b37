/*
 * Binds the views of the fragment_connection_ikev2 layout, whose root is a ConstraintLayout, to
 * typed final fields. Either inflate overload builds the tree and passes its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up nineteen required children in a
 * fixed order, keeping in id the one it is currently checking, and creates the binding only when
 * all of them are found. The first missing view ends binding with a NullPointerException that
 * names it, so no returned instance holds a null view.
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
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentConnectionIkev2Binding implements ViewBinding {
  /**
   * The layout root handed back by getRoot; all public fields refer to views inside this tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnCert;

  @NonNull
  public final KNButtonView btnConfig;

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
  public final KNActionView llCertificate;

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

  /**
   * The only field typed KNInfo; bind looks it up with that type, so the layout must place a
   * KNInfo under this id.
   */
  @NonNull
  public final KNInfo tvCertWarn;

  @NonNull
  public final KNOneParamView tvRX;

  @NonNull
  public final KNOneParamView tvTX;

  /**
   * Private so that only bind can construct it, passing nineteen views that are already known to
   * be non-null; the body only assigns fields.
   */
  private FragmentConnectionIkev2Binding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnCert, @NonNull KNButtonView btnConfig,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etAddress,
      @NonNull KNEditText etConnectionName, @NonNull KNEditText etMtu,
      @NonNull KNEditText etPassword, @NonNull KNEditText etUserName,
      @NonNull KNActionView llCertificate, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStat, @NonNull LinearLayout llStatContainer,
      @NonNull KNSwitch swActive, @NonNull KNSwitch swTcpMss, @NonNull KNSwitch swUseForInternet,
      @NonNull Toolbar toolbar, @NonNull KNInfo tvCertWarn, @NonNull KNOneParamView tvRX,
      @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnCert = btnCert;
    this.btnConfig = btnConfig;
    this.btnDelete = btnDelete;
    this.etAddress = etAddress;
    this.etConnectionName = etConnectionName;
    this.etMtu = etMtu;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.llCertificate = llCertificate;
    this.llSchedule = llSchedule;
    this.llStat = llStat;
    this.llStatContainer = llStatContainer;
    this.swActive = swActive;
    this.swTcpMss = swTcpMss;
    this.swUseForInternet = swUseForInternet;
    this.toolbar = toolbar;
    this.tvCertWarn = tvCertWarn;
    this.tvRX = tvRX;
    this.tvTX = tvTX;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached; the caller must add getRoot to a
   * container.
   */
  @NonNull
  public static FragmentConnectionIkev2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionIkev2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps parent-derived layout params on the
    // root while returning the root itself; returning parent would break the bind call below.
    View root = inflater.inflate(R.layout.fragment_connection_ikev2, parent, false);
    // A null parent combined with attachToParent true fails at addView, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be this layout's ConstraintLayout root, because the final constructor call
   * casts it; another root type throws ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static FragmentConnectionIkev2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed check leaves id at that view's id, so the name built after the block always
    // matches the first failure.
    missingId: {
      id = R.id.btnCert;
      KNButtonView btnCert = ViewBindings.findChildViewById(rootView, id);
      if (btnCert == null) {
        break missingId;
      }

      id = R.id.btnConfig;
      KNButtonView btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btnDelete;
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

      // llCertificate, llSchedule and the two layouts after them are looked up anywhere beneath
      // rootView, not just among its direct children, so nesting depth in the layout does not
      // matter.
      id = R.id.llCertificate;
      KNActionView llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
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

      // tvCertWarn is checked after toolbar, so a layout missing both reports toolbar first.
      id = R.id.tvCertWarn;
      KNInfo tvCertWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvCertWarn == null) {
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

      // Reached only after all nineteen lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentConnectionIkev2Binding((ConstraintLayout) rootView, btnCert, btnConfig,
          btnDelete, etAddress, etConnectionName, etMtu, etPassword, etUserName, llCertificate,
          llSchedule, llStat, llStatContainer, swActive, swTcpMss, swUseForInternet, toolbar,
          tvCertWarn, tvRX, tvTX);
    }
    // Builds a name such as com.beldebex.knext:id/btnCert from the failed id, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets either a full binding or this exception, never a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
