/*
 * Holds typed references to the views of the activity_pptp_editor layout, filled once and then
 * fixed. The inflate overloads build the tree from that layout and hand it to bind, which is also
 * the entry point for a tree that already exists. bind checks twenty-one ids one after another,
 * and the first one it cannot find ends the checks with a NullPointerException naming that id.
 * When every check passes, bind hands the root and the found views to the private constructor. As
 * a result, each public field of a returned binding refers to a view that was found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;

public final class ActivityPptpEditorBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts its argument to LinearLayoutCompat, so a tree
   * with another top element type cannot be bound.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnReloadTunnel;

  /**
   * A LinearLayoutCompat inside the tree, found by id below the root, and a different object from
   * rootView.
   */
  @NonNull
  public final LinearLayoutCompat dataView;

  @NonNull
  public final KNEditText etInterfaceDescription;

  @NonNull
  public final KNEditText etMtu;

  @NonNull
  public final KNEditText etPassword;

  @NonNull
  public final KNEditText etServiceAddress;

  @NonNull
  public final KNEditText etUserName;

  @NonNull
  public final KNActionView knavVia;

  @NonNull
  public final KNDivider kndStat;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final LinearLayout llParameters;

  /**
   * Typed KNActionView in the code, unlike llParameters and llStats, which are LinearLayout. The
   * view under this id must be a KNActionView or bind throws ClassCastException.
   */
  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final KNActionView spAuthenticationMethod;

  @NonNull
  public final KNSwitch swAutoTCPMSS;

  @NonNull
  public final KNSwitch swIsActive;

  /**
   * One of five KNSwitch fields; each is looked up under its own id, and each must be present for
   * bind to succeed.
   */
  @NonNull
  public final KNSwitch swIsCppEnabled;

  @NonNull
  public final KNSwitch swIsEncryptionEnabled;

  @NonNull
  public final KNSwitch swIsUsedForInternet;

  /**
   * Only bind calls this, and only once every lookup has returned a view; the constructor just
   * copies the references into final fields.
   */
  private ActivityPptpEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnReloadTunnel,
      @NonNull LinearLayoutCompat dataView, @NonNull KNEditText etInterfaceDescription,
      @NonNull KNEditText etMtu, @NonNull KNEditText etPassword,
      @NonNull KNEditText etServiceAddress, @NonNull KNEditText etUserName,
      @NonNull KNActionView knavVia, @NonNull KNDivider kndStat,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull LinearLayout llParameters, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStats, @NonNull KNActionView spAuthenticationMethod,
      @NonNull KNSwitch swAutoTCPMSS, @NonNull KNSwitch swIsActive,
      @NonNull KNSwitch swIsCppEnabled, @NonNull KNSwitch swIsEncryptionEnabled,
      @NonNull KNSwitch swIsUsedForInternet) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReloadTunnel = btnReloadTunnel;
    this.dataView = dataView;
    this.etInterfaceDescription = etInterfaceDescription;
    this.etMtu = etMtu;
    this.etPassword = etPassword;
    this.etServiceAddress = etServiceAddress;
    this.etUserName = etUserName;
    this.knavVia = knavVia;
    this.kndStat = kndStat;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llParameters = llParameters;
    this.llSchedule = llSchedule;
    this.llStats = llStats;
    this.spAuthenticationMethod = spAuthenticationMethod;
    this.swAutoTCPMSS = swAutoTCPMSS;
    this.swIsActive = swIsActive;
    this.swIsCppEnabled = swIsCppEnabled;
    this.swIsEncryptionEnabled = swIsEncryptionEnabled;
    this.swIsUsedForInternet = swIsUsedForInternet;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent, and the caller
   * must place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityPptpEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityPptpEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can give the root layout
    // parameters suited to parent without adding it. Attaching is left to the addView call below,
    // so it happens at most once.
    View root = inflater.inflate(R.layout.activity_pptp_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the layout makes bind throw, so this method can throw as well.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat whose descendants include every required id. Otherwise a
   * ClassCastException or a NullPointerException is thrown and no binding is returned.
   */
  @NonNull
  public static ActivityPptpEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report the id that failed.
      // If the first eight lookups succeed and knavVia is absent, id still holds R.id.knavVia when
      // the block is left.
      id = R.id.btnDelete;
      // findChildViewById looks among rootView's children and not at rootView itself. A view of
      // the wrong type under an id throws ClassCastException on assignment.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReloadTunnel;
      KNButtonView btnReloadTunnel = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadTunnel == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayoutCompat dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.etInterfaceDescription;
      KNEditText etInterfaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInterfaceDescription == null) {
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

      id = R.id.etServiceAddress;
      KNEditText etServiceAddress = ViewBindings.findChildViewById(rootView, id);
      if (etServiceAddress == null) {
        break missingId;
      }

      id = R.id.etUserName;
      KNEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.knavVia;
      KNActionView knavVia = ViewBindings.findChildViewById(rootView, id);
      if (knavVia == null) {
        break missingId;
      }

      id = R.id.kndStat;
      KNDivider kndStat = ViewBindings.findChildViewById(rootView, id);
      if (kndStat == null) {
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

      id = R.id.llParameters;
      LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.llStats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.spAuthenticationMethod;
      KNActionView spAuthenticationMethod = ViewBindings.findChildViewById(rootView, id);
      if (spAuthenticationMethod == null) {
        break missingId;
      }

      id = R.id.swAutoTCPMSS;
      KNSwitch swAutoTCPMSS = ViewBindings.findChildViewById(rootView, id);
      if (swAutoTCPMSS == null) {
        break missingId;
      }

      id = R.id.swIsActive;
      KNSwitch swIsActive = ViewBindings.findChildViewById(rootView, id);
      if (swIsActive == null) {
        break missingId;
      }

      id = R.id.swIsCppEnabled;
      KNSwitch swIsCppEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swIsCppEnabled == null) {
        break missingId;
      }

      id = R.id.swIsEncryptionEnabled;
      KNSwitch swIsEncryptionEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swIsEncryptionEnabled == null) {
        break missingId;
      }

      id = R.id.swIsUsedForInternet;
      KNSwitch swIsUsedForInternet = ViewBindings.findChildViewById(rootView, id);
      if (swIsUsedForInternet == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have returned non-null views.
      return new ActivityPptpEditorBinding((LinearLayoutCompat) rootView, btnDelete,
          btnReloadTunnel, dataView, etInterfaceDescription, etMtu, etPassword, etServiceAddress,
          etUserName, knavVia, kndStat, knfIpv4, knfIpv6, llParameters, llSchedule, llStats,
          spAuthenticationMethod, swAutoTCPMSS, swIsActive, swIsCppEnabled,
          swIsEncryptionEnabled, swIsUsedForInternet);
    }
    // getResourceName yields the full package:type/entry name, so for the knavVia case the message
    // ends in id/knavVia.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException whose message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
