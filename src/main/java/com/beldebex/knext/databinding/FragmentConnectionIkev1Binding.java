/*
 * Binds the views of the fragment_connection_ikev1 layout, whose root is a ConstraintLayout, to
 * typed final fields. Both inflate overloads create the view tree and pass its root to bind, and
 * bind also accepts a root inflated elsewhere. bind checks sixteen required children one at a
 * time, in field order, and constructs the binding only after all of them are found. The first
 * missing view aborts with a NullPointerException that names it, so a returned instance never has
 * a null field.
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

public final class FragmentConnectionIkev1Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot to satisfy ViewBinding; every other field is a
   * view found beneath it.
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
  public final KNEditText etSecretKey;

  @NonNull
  public final KNEditText etUserName;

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

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with this id in the layout must be that
   * class, or the typed lookup in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNOneParamView tvRX;

  @NonNull
  public final KNOneParamView tvTX;

  /**
   * Private so that only bind creates instances, after it has confirmed that each argument is
   * non-null; nothing here validates again.
   */
  private FragmentConnectionIkev1Binding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNEditText etAddress,
      @NonNull KNEditText etConnectionName, @NonNull KNEditText etMtu,
      @NonNull KNEditText etPassword, @NonNull KNEditText etSecretKey,
      @NonNull KNEditText etUserName, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStat, @NonNull LinearLayout llStatContainer,
      @NonNull KNSwitch swActive, @NonNull KNSwitch swTcpMss, @NonNull KNSwitch swUseForInternet,
      @NonNull Toolbar toolbar, @NonNull KNOneParamView tvRX, @NonNull KNOneParamView tvTX) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.etAddress = etAddress;
    this.etConnectionName = etConnectionName;
    this.etMtu = etMtu;
    this.etPassword = etPassword;
    this.etSecretKey = etSecretKey;
    this.etUserName = etUserName;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller is responsible for adding getRoot to a
   * container.
   */
  @NonNull
  public static FragmentConnectionIkev1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionIkev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching: parent still supplies layout params for the
    // root, and the returned view stays the layout root that bind expects rather than parent.
    View root = inflater.inflate(R.layout.fragment_connection_ikev1, parent, false);
    // A true attachToParent with a null parent throws at addView, so this case needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root, because it is cast when the binding is
   * built; any other root type throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static FragmentConnectionIkev1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks follow field order, so a layout lacking both etMtu and tvTX reports only etMtu;
    // fixing that one may reveal the next.
    missingId: {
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

      id = R.id.etSecretKey;
      KNEditText etSecretKey = ViewBindings.findChildViewById(rootView, id);
      if (etSecretKey == null) {
        break missingId;
      }

      id = R.id.etUserName;
      KNEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      // llStat and llStatContainer are separate required lookups, each searched beneath rootView,
      // so both ids must exist even though their types match.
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

      // All sixteen lookups succeeded here, so the binding is built with non-null views only.
      return new FragmentConnectionIkev1Binding((ConstraintLayout) rootView, btnDelete, etAddress,
          etConnectionName, etMtu, etPassword, etSecretKey, etUserName, llSchedule, llStat,
          llStatContainer, swActive, swTcpMss, swUseForInternet, toolbar, tvRX, tvTX);
    }
    // id is the first id whose lookup returned null. getResourceName turns it into a readable name
    // such as com.beldebex.knext:id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers either get a complete
    // binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
