/*
 * Binds the modem editor screen's layout to typed fields so callers reach each widget without
 * doing their own lookups. Control runs from inflate, which inflates the layout and may attach it
 * to a parent, to bind, which finds every required child by id in a fixed order and passes them
 * all to the private constructor. The first id that finds no view stops binding with a
 * NullPointerException naming that id's resource. A view of the wrong class, or a root that is not
 * a LinearLayoutCompat, fails with ClassCastException instead. Once built, the object only holds
 * final references to views in the hierarchy it was given.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNProgressBar;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.KNFStandbyView;

/**
 * Holds one reference per required view of the layout plus the root. Instances come only from
 * bind, since the constructor is private. Every field is therefore set once and, by bind's checks,
 * never null.
 */
public final class ActivityModemEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; no id lookup finds it, it is the very view bind
   * received.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnReboot;

  @NonNull
  public final KNButtonView btnScanAir;

  @NonNull
  public final KNButtonView btnSignalLevels;

  @NonNull
  public final KNButtonView btnSms;

  /**
   * Group is the ConstraintLayout helper that applies its own visibility to every view it
   * references, so setting visibility on one of these cg fields shows or hides a whole set of
   * widgets at once.
   */
  @NonNull
  public final Group cgApn;

  @NonNull
  public final Group cgAuth;

  @NonNull
  public final Group cgBandLteFdd;

  @NonNull
  public final Group cgBandLteTdd;

  @NonNull
  public final Group cgBandUmtsFdd;

  @NonNull
  public final Group cgExtraInit;

  @NonNull
  public final Group cgLoginPsw;

  @NonNull
  public final Group cgPlmn;

  @NonNull
  public final Group cgQmiSpecific;

  @NonNull
  public final Group cgTitle;

  @NonNull
  public final Group cgUsbModem;

  /**
   * A second LinearLayoutCompat besides the root, with its own lookup and field, while the root is
   * never looked up, only cast; both share one class, so mixing them up compiles without
   * complaint.
   */
  @NonNull
  public final LinearLayoutCompat dataView;

  /**
   * Every et field is a KNEditText. The three etAt fields and the four etPingCheck fields are
   * adjacent in the constructor with one type, so their argument order is not guarded by type
   * checking.
   */
  @NonNull
  public final KNEditText etApn;

  @NonNull
  public final KNEditText etAt1;

  @NonNull
  public final KNEditText etAt2;

  @NonNull
  public final KNEditText etAt3;

  @NonNull
  public final KNEditText etInterfaceDescription;

  @NonNull
  public final KNEditText etLogin;

  @NonNull
  public final KNEditText etPassword;

  @NonNull
  public final KNEditText etPhone;

  @NonNull
  public final KNEditText etPingCheckAddress;

  @NonNull
  public final KNEditText etPingCheckFails;

  @NonNull
  public final KNEditText etPingCheckInterval;

  @NonNull
  public final KNEditText etPingCheckPort;

  @NonNull
  public final KNEditText etPlmnCode;

  @NonNull
  public final KNEditText etTtlInbound;

  @NonNull
  public final KNEditText etTtlOutbound;

  /**
   * Two more Groups whose ids lack the cg prefix; like the cg fields they are required, so bind
   * fails if the layout drops either of them.
   */
  @NonNull
  public final Group gTTL;

  @NonNull
  public final Group groupPresetApn;

  @NonNull
  public final KNDivider kndRoaming;

  @NonNull
  public final KNFStandbyView knfStandby;

  @NonNull
  public final KNSwitch knsIgnoreDns;

  /**
   * Despite sharing the ll prefix with the KNActionView fields below, these three are plain
   * LinearLayout, so the declared type, not the prefix, decides what can be called on them.
   */
  @NonNull
  public final LinearLayout llBandLteFdd;

  @NonNull
  public final LinearLayout llBandLteTdd;

  @NonNull
  public final LinearLayout llBandUmtsFdd;

  @NonNull
  public final KNActionView llIfaceOrder;

  @NonNull
  public final KNActionView llPingCheck;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final KNActionView llSimCardStatus;

  @NonNull
  public final KNProgressBar pbBandLoader;

  /**
   * The sp fields share KNActionView with the four ll action fields and tvTitle, so ten
   * constructor parameters have that one type and can be swapped without a compile error.
   */
  @NonNull
  public final KNActionView spAuth;

  @NonNull
  public final KNActionView spCountry;

  @NonNull
  public final KNActionView spNetworkType;

  @NonNull
  public final KNActionView spOperator;

  @NonNull
  public final KNActionView spTtl;

  /**
   * The six sw fields are KNSwitch, as is knsIgnoreDns above despite its different prefix.
   */
  @NonNull
  public final KNSwitch swExtraInit;

  @NonNull
  public final KNSwitch swIpv6Enabled;

  @NonNull
  public final KNSwitch swIsActive;

  @NonNull
  public final KNSwitch swPresetApn;

  @NonNull
  public final KNSwitch swPresetNetwork;

  @NonNull
  public final KNSwitch swRoaming;

  /**
   * The tv prefix spans three classes here: KNInfo for tvApnHint and tvDescription, KNDivider for
   * the three tvBand fields (the same class as kndRoaming), and KNActionView for tvTitle.
   */
  @NonNull
  public final KNInfo tvApnHint;

  @NonNull
  public final KNDivider tvBandLteFdd;

  @NonNull
  public final KNDivider tvBandLteTdd;

  @NonNull
  public final KNDivider tvBandUmtsFdd;

  @NonNull
  public final KNInfo tvDescription;

  @NonNull
  public final KNActionView tvTitle;

  /**
   * Private, so only bind can build a binding, and only from views it has already checked for
   * null. The parameter order must line up with the argument list in bind's return. Because many
   * adjacent parameters share a type, a swapped pair still compiles and silently binds each field
   * to the other's view.
   */
  private ActivityModemEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnReboot,
      @NonNull KNButtonView btnScanAir, @NonNull KNButtonView btnSignalLevels,
      @NonNull KNButtonView btnSms, @NonNull Group cgApn, @NonNull Group cgAuth,
      @NonNull Group cgBandLteFdd, @NonNull Group cgBandLteTdd, @NonNull Group cgBandUmtsFdd,
      @NonNull Group cgExtraInit, @NonNull Group cgLoginPsw, @NonNull Group cgPlmn,
      @NonNull Group cgQmiSpecific, @NonNull Group cgTitle, @NonNull Group cgUsbModem,
      @NonNull LinearLayoutCompat dataView, @NonNull KNEditText etApn, @NonNull KNEditText etAt1,
      @NonNull KNEditText etAt2, @NonNull KNEditText etAt3,
      @NonNull KNEditText etInterfaceDescription, @NonNull KNEditText etLogin,
      @NonNull KNEditText etPassword, @NonNull KNEditText etPhone,
      @NonNull KNEditText etPingCheckAddress, @NonNull KNEditText etPingCheckFails,
      @NonNull KNEditText etPingCheckInterval, @NonNull KNEditText etPingCheckPort,
      @NonNull KNEditText etPlmnCode, @NonNull KNEditText etTtlInbound,
      @NonNull KNEditText etTtlOutbound, @NonNull Group gTTL, @NonNull Group groupPresetApn,
      @NonNull KNDivider kndRoaming, @NonNull KNFStandbyView knfStandby,
      @NonNull KNSwitch knsIgnoreDns, @NonNull LinearLayout llBandLteFdd,
      @NonNull LinearLayout llBandLteTdd, @NonNull LinearLayout llBandUmtsFdd,
      @NonNull KNActionView llIfaceOrder, @NonNull KNActionView llPingCheck,
      @NonNull KNActionView llSchedule, @NonNull KNActionView llSimCardStatus,
      @NonNull KNProgressBar pbBandLoader, @NonNull KNActionView spAuth,
      @NonNull KNActionView spCountry, @NonNull KNActionView spNetworkType,
      @NonNull KNActionView spOperator, @NonNull KNActionView spTtl, @NonNull KNSwitch swExtraInit,
      @NonNull KNSwitch swIpv6Enabled, @NonNull KNSwitch swIsActive, @NonNull KNSwitch swPresetApn,
      @NonNull KNSwitch swPresetNetwork, @NonNull KNSwitch swRoaming, @NonNull KNInfo tvApnHint,
      @NonNull KNDivider tvBandLteFdd, @NonNull KNDivider tvBandLteTdd,
      @NonNull KNDivider tvBandUmtsFdd, @NonNull KNInfo tvDescription, @NonNull KNActionView tvTitle) {
    // Plain assignments with no checks of their own; the NonNull contract rests on bind having
    // rejected every missing view first.
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReboot = btnReboot;
    this.btnScanAir = btnScanAir;
    this.btnSignalLevels = btnSignalLevels;
    this.btnSms = btnSms;
    this.cgApn = cgApn;
    this.cgAuth = cgAuth;
    this.cgBandLteFdd = cgBandLteFdd;
    this.cgBandLteTdd = cgBandLteTdd;
    this.cgBandUmtsFdd = cgBandUmtsFdd;
    this.cgExtraInit = cgExtraInit;
    this.cgLoginPsw = cgLoginPsw;
    this.cgPlmn = cgPlmn;
    this.cgQmiSpecific = cgQmiSpecific;
    this.cgTitle = cgTitle;
    this.cgUsbModem = cgUsbModem;
    this.dataView = dataView;
    this.etApn = etApn;
    this.etAt1 = etAt1;
    this.etAt2 = etAt2;
    this.etAt3 = etAt3;
    this.etInterfaceDescription = etInterfaceDescription;
    this.etLogin = etLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPingCheckAddress = etPingCheckAddress;
    this.etPingCheckFails = etPingCheckFails;
    this.etPingCheckInterval = etPingCheckInterval;
    this.etPingCheckPort = etPingCheckPort;
    this.etPlmnCode = etPlmnCode;
    this.etTtlInbound = etTtlInbound;
    this.etTtlOutbound = etTtlOutbound;
    this.gTTL = gTTL;
    this.groupPresetApn = groupPresetApn;
    this.kndRoaming = kndRoaming;
    this.knfStandby = knfStandby;
    this.knsIgnoreDns = knsIgnoreDns;
    this.llBandLteFdd = llBandLteFdd;
    this.llBandLteTdd = llBandLteTdd;
    this.llBandUmtsFdd = llBandUmtsFdd;
    this.llIfaceOrder = llIfaceOrder;
    this.llPingCheck = llPingCheck;
    this.llSchedule = llSchedule;
    this.llSimCardStatus = llSimCardStatus;
    this.pbBandLoader = pbBandLoader;
    this.spAuth = spAuth;
    this.spCountry = spCountry;
    this.spNetworkType = spNetworkType;
    this.spOperator = spOperator;
    this.spTtl = spTtl;
    this.swExtraInit = swExtraInit;
    this.swIpv6Enabled = swIpv6Enabled;
    this.swIsActive = swIsActive;
    this.swPresetApn = swPresetApn;
    this.swPresetNetwork = swPresetNetwork;
    this.swRoaming = swRoaming;
    this.tvApnHint = tvApnHint;
    this.tvBandLteFdd = tvBandLteFdd;
    this.tvBandLteTdd = tvBandLteTdd;
    this.tvBandUmtsFdd = tvBandUmtsFdd;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayoutCompat, so callers get the root's real
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container turns the layout root's layout attributes into layout
   * parameters, and nothing is attached.
   */
  @NonNull
  public static ActivityModemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never used for addView.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityModemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated layout root rather than the
    // parent, while a non-null parent still supplies layout parameters. bind needs that root,
    // since it casts it and searches it for the ids.
    View root = inflater.inflate(R.layout.activity_modem_editor, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the root has
      // already been added to parent and stays there.
      parent.addView(root);
    }
    // The binding wraps the same root that was attached, so getRoot returns the child added to
    // parent, not parent itself.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as long as it is a LinearLayoutCompat holding every required
   * id. Otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static ActivityModemEditorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup jump straight to the error code after it, while
    // full success returns from inside. The code after the block therefore runs only for a missing
    // view.
    missingId: {
      // id is set before each lookup and left unchanged on failure, so at the break it holds
      // exactly the id that found nothing. Since lookups run in this order, if btnSms and tvTitle
      // were both absent, the error would name btnSms, which is checked first.
      id = R.id.btnDelete;
      // findChildViewById returns a generic type inferred from the variable, and Java inserts a
      // cast on assignment. A view that exists under this id but has another class therefore
      // throws ClassCastException here instead of being reported as missing.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReboot;
      KNButtonView btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btnScanAir;
      KNButtonView btnScanAir = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAir == null) {
        break missingId;
      }

      id = R.id.btnSignalLevels;
      KNButtonView btnSignalLevels = ViewBindings.findChildViewById(rootView, id);
      if (btnSignalLevels == null) {
        break missingId;
      }

      id = R.id.btnSms;
      KNButtonView btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.cgApn;
      Group cgApn = ViewBindings.findChildViewById(rootView, id);
      if (cgApn == null) {
        break missingId;
      }

      id = R.id.cgAuth;
      Group cgAuth = ViewBindings.findChildViewById(rootView, id);
      if (cgAuth == null) {
        break missingId;
      }

      // The resource id is spelled cg_band_lte_fdd while the field is cgBandLteFdd. Searching the
      // layout for the field name will miss it, and the same split applies to the next two ids and
      // to cg_plmn.
      id = R.id.cg_band_lte_fdd;
      Group cgBandLteFdd = ViewBindings.findChildViewById(rootView, id);
      if (cgBandLteFdd == null) {
        break missingId;
      }

      id = R.id.cg_band_lte_tdd;
      Group cgBandLteTdd = ViewBindings.findChildViewById(rootView, id);
      if (cgBandLteTdd == null) {
        break missingId;
      }

      id = R.id.cg_band_umts_fdd;
      Group cgBandUmtsFdd = ViewBindings.findChildViewById(rootView, id);
      if (cgBandUmtsFdd == null) {
        break missingId;
      }

      id = R.id.cgExtraInit;
      Group cgExtraInit = ViewBindings.findChildViewById(rootView, id);
      if (cgExtraInit == null) {
        break missingId;
      }

      id = R.id.cgLoginPsw;
      Group cgLoginPsw = ViewBindings.findChildViewById(rootView, id);
      if (cgLoginPsw == null) {
        break missingId;
      }

      id = R.id.cg_plmn;
      Group cgPlmn = ViewBindings.findChildViewById(rootView, id);
      if (cgPlmn == null) {
        break missingId;
      }

      id = R.id.cgQmiSpecific;
      Group cgQmiSpecific = ViewBindings.findChildViewById(rootView, id);
      if (cgQmiSpecific == null) {
        break missingId;
      }

      id = R.id.cgTitle;
      Group cgTitle = ViewBindings.findChildViewById(rootView, id);
      if (cgTitle == null) {
        break missingId;
      }

      id = R.id.cgUsbModem;
      Group cgUsbModem = ViewBindings.findChildViewById(rootView, id);
      if (cgUsbModem == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayoutCompat dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.etApn;
      KNEditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.etAt1;
      KNEditText etAt1 = ViewBindings.findChildViewById(rootView, id);
      if (etAt1 == null) {
        break missingId;
      }

      id = R.id.etAt2;
      KNEditText etAt2 = ViewBindings.findChildViewById(rootView, id);
      if (etAt2 == null) {
        break missingId;
      }

      id = R.id.etAt3;
      KNEditText etAt3 = ViewBindings.findChildViewById(rootView, id);
      if (etAt3 == null) {
        break missingId;
      }

      id = R.id.etInterfaceDescription;
      KNEditText etInterfaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInterfaceDescription == null) {
        break missingId;
      }

      id = R.id.etLogin;
      KNEditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      KNEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      KNEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPingCheckAddress;
      KNEditText etPingCheckAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckAddress == null) {
        break missingId;
      }

      id = R.id.etPingCheckFails;
      KNEditText etPingCheckFails = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckFails == null) {
        break missingId;
      }

      id = R.id.etPingCheckInterval;
      KNEditText etPingCheckInterval = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckInterval == null) {
        break missingId;
      }

      id = R.id.etPingCheckPort;
      KNEditText etPingCheckPort = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckPort == null) {
        break missingId;
      }

      id = R.id.etPlmnCode;
      KNEditText etPlmnCode = ViewBindings.findChildViewById(rootView, id);
      if (etPlmnCode == null) {
        break missingId;
      }

      id = R.id.etTtlInbound;
      KNEditText etTtlInbound = ViewBindings.findChildViewById(rootView, id);
      if (etTtlInbound == null) {
        break missingId;
      }

      id = R.id.etTtlOutbound;
      KNEditText etTtlOutbound = ViewBindings.findChildViewById(rootView, id);
      if (etTtlOutbound == null) {
        break missingId;
      }

      id = R.id.gTTL;
      Group gTTL = ViewBindings.findChildViewById(rootView, id);
      if (gTTL == null) {
        break missingId;
      }

      id = R.id.groupPresetApn;
      Group groupPresetApn = ViewBindings.findChildViewById(rootView, id);
      if (groupPresetApn == null) {
        break missingId;
      }

      id = R.id.kndRoaming;
      KNDivider kndRoaming = ViewBindings.findChildViewById(rootView, id);
      if (kndRoaming == null) {
        break missingId;
      }

      id = R.id.knfStandby;
      KNFStandbyView knfStandby = ViewBindings.findChildViewById(rootView, id);
      if (knfStandby == null) {
        break missingId;
      }

      id = R.id.knsIgnoreDns;
      KNSwitch knsIgnoreDns = ViewBindings.findChildViewById(rootView, id);
      if (knsIgnoreDns == null) {
        break missingId;
      }

      id = R.id.llBandLteFdd;
      LinearLayout llBandLteFdd = ViewBindings.findChildViewById(rootView, id);
      if (llBandLteFdd == null) {
        break missingId;
      }

      id = R.id.llBandLteTdd;
      LinearLayout llBandLteTdd = ViewBindings.findChildViewById(rootView, id);
      if (llBandLteTdd == null) {
        break missingId;
      }

      id = R.id.llBandUmtsFdd;
      LinearLayout llBandUmtsFdd = ViewBindings.findChildViewById(rootView, id);
      if (llBandUmtsFdd == null) {
        break missingId;
      }

      id = R.id.llIfaceOrder;
      KNActionView llIfaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llIfaceOrder == null) {
        break missingId;
      }

      id = R.id.llPingCheck;
      KNActionView llPingCheck = ViewBindings.findChildViewById(rootView, id);
      if (llPingCheck == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.llSimCardStatus;
      KNActionView llSimCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (llSimCardStatus == null) {
        break missingId;
      }

      id = R.id.pbBandLoader;
      KNProgressBar pbBandLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbBandLoader == null) {
        break missingId;
      }

      id = R.id.spAuth;
      KNActionView spAuth = ViewBindings.findChildViewById(rootView, id);
      if (spAuth == null) {
        break missingId;
      }

      id = R.id.spCountry;
      KNActionView spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spNetworkType;
      KNActionView spNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (spNetworkType == null) {
        break missingId;
      }

      id = R.id.spOperator;
      KNActionView spOperator = ViewBindings.findChildViewById(rootView, id);
      if (spOperator == null) {
        break missingId;
      }

      id = R.id.spTtl;
      KNActionView spTtl = ViewBindings.findChildViewById(rootView, id);
      if (spTtl == null) {
        break missingId;
      }

      id = R.id.swExtraInit;
      KNSwitch swExtraInit = ViewBindings.findChildViewById(rootView, id);
      if (swExtraInit == null) {
        break missingId;
      }

      id = R.id.swIpv6Enabled;
      KNSwitch swIpv6Enabled = ViewBindings.findChildViewById(rootView, id);
      if (swIpv6Enabled == null) {
        break missingId;
      }

      id = R.id.swIsActive;
      KNSwitch swIsActive = ViewBindings.findChildViewById(rootView, id);
      if (swIsActive == null) {
        break missingId;
      }

      id = R.id.swPresetApn;
      KNSwitch swPresetApn = ViewBindings.findChildViewById(rootView, id);
      if (swPresetApn == null) {
        break missingId;
      }

      id = R.id.swPresetNetwork;
      KNSwitch swPresetNetwork = ViewBindings.findChildViewById(rootView, id);
      if (swPresetNetwork == null) {
        break missingId;
      }

      id = R.id.swRoaming;
      KNSwitch swRoaming = ViewBindings.findChildViewById(rootView, id);
      if (swRoaming == null) {
        break missingId;
      }

      id = R.id.tvApnHint;
      KNInfo tvApnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvApnHint == null) {
        break missingId;
      }

      id = R.id.tvBandLteFdd;
      KNDivider tvBandLteFdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBandLteFdd == null) {
        break missingId;
      }

      id = R.id.tvBandLteTdd;
      KNDivider tvBandLteTdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBandLteTdd == null) {
        break missingId;
      }

      id = R.id.tvBandUmtsFdd;
      KNDivider tvBandUmtsFdd = ViewBindings.findChildViewById(rootView, id);
      if (tvBandUmtsFdd == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      KNInfo tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvTitle is the last lookup; getting past it means all 62 child views were found with the
      // expected classes.
      id = R.id.tvTitle;
      KNActionView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView is the final check and runs only after every lookup succeeds, so a
      // root of the wrong class surfaces as ClassCastException, not as a missing-view error.
      // Argument order here must mirror the constructor's parameter list exactly.
      return new ActivityModemEditorBinding((LinearLayoutCompat) rootView, btnDelete, btnReboot,
          btnScanAir, btnSignalLevels, btnSms, cgApn, cgAuth, cgBandLteFdd, cgBandLteTdd,
          cgBandUmtsFdd, cgExtraInit, cgLoginPsw, cgPlmn, cgQmiSpecific, cgTitle, cgUsbModem,
          dataView, etApn, etAt1, etAt2, etAt3, etInterfaceDescription, etLogin, etPassword, etPhone,
          etPingCheckAddress, etPingCheckFails, etPingCheckInterval, etPingCheckPort, etPlmnCode,
          etTtlInbound, etTtlOutbound, gTTL, groupPresetApn, kndRoaming, knfStandby, knsIgnoreDns,
          llBandLteFdd, llBandLteTdd, llBandUmtsFdd, llIfaceOrder, llPingCheck, llSchedule,
          llSimCardStatus, pbBandLoader, spAuth, spCountry, spNetworkType, spOperator, spTtl,
          swExtraInit, swIpv6Enabled, swIsActive, swPresetApn, swPresetNetwork, swRoaming,
          tvApnHint, tvBandLteFdd, tvBandLteTdd, tvBandUmtsFdd, tvDescription, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, so the message shows the layout id rather than a raw number. An id that
    // Resources cannot resolve raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to whoever called bind or inflate, and no binding object is created
    // for a layout that only partly matches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
