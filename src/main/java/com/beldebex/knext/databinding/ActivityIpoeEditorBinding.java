/*
 * Holds typed references to the views of the activity_ipoe_editor layout, so callers reach each
 * widget without their own lookups. The inflate methods build the view tree from that layout and
 * pass its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up
 * every required child view by id in a fixed order and builds the holder only when all of them are
 * found. Otherwise it throws an exception naming the first id it could not find. After
 * construction the object never changes, and getRoot returns the outermost container.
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

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * code that works on any binding reach the root view through getRoot.
 */
public final class ActivityIpoeEditorBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed only through getRoot, which returns
   * it already typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is final and non-null in practice, because bind calls the constructor only
   * after each lookup has returned a view. Callers therefore need no null checks, and the
   * references stay tied to this one view tree; inflating again yields a separate binding.
   */
  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnReloadDhcp;

  @NonNull
  public final KNButtonView btnReloadTunnel;

  @NonNull
  public final LinearLayoutCompat dataView;

  @NonNull
  public final KNEditText etDot1xIdentify;

  @NonNull
  public final KNEditText etDot1xPassword;

  @NonNull
  public final KNEditText etEthernetHostName;

  @NonNull
  public final KNEditText etEthernetMac;

  @NonNull
  public final KNEditText etEthernetMtu;

  @NonNull
  public final KNEditText etInterfaceDescription;

  @NonNull
  public final KNEditText etPingCheckAddress;

  @NonNull
  public final KNEditText etPingCheckFails;

  @NonNull
  public final KNEditText etPingCheckInterval;

  @NonNull
  public final KNEditText etPingCheckPort;

  @NonNull
  public final KNEditText etVlanInternet;

  @NonNull
  public final KNEditText etVlanIptv;

  @NonNull
  public final KNEditText etVlanIptvAdditional;

  @NonNull
  public final KNEditText etVlanVoip;

  @NonNull
  public final KNActionView knaMacMode;

  @NonNull
  public final KNDivider kndDot1x;

  @NonNull
  public final KNDivider kndPingCheck;

  @NonNull
  public final KNDivider kndStat;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final KNActionView llAuth;

  @NonNull
  public final KNActionView llDot1x;

  @NonNull
  public final LinearLayoutCompat llEthernetPart;

  @NonNull
  public final KNActionView llIfaceOrder;

  @NonNull
  public final LinearLayout llParameters;

  @NonNull
  public final KNActionView llPingCheck;

  @NonNull
  public final LinearLayoutCompat llPortContainer;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayoutCompat llVlanContainer;

  @NonNull
  public final KNSwitch swIsActive;

  @NonNull
  public final KNButtonView tvAuthAdd;

  @NonNull
  public final KNDivider tvPortAndVlansTitle;

  @NonNull
  public final KNDivider tvStatTitle;

  /**
   * Called only from bind once all lookups have succeeded. It just stores each reference as given
   * and does no checks of its own.
   */
  private ActivityIpoeEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnReloadDhcp,
      @NonNull KNButtonView btnReloadTunnel, @NonNull LinearLayoutCompat dataView,
      @NonNull KNEditText etDot1xIdentify, @NonNull KNEditText etDot1xPassword,
      @NonNull KNEditText etEthernetHostName, @NonNull KNEditText etEthernetMac,
      @NonNull KNEditText etEthernetMtu, @NonNull KNEditText etInterfaceDescription,
      @NonNull KNEditText etPingCheckAddress, @NonNull KNEditText etPingCheckFails,
      @NonNull KNEditText etPingCheckInterval, @NonNull KNEditText etPingCheckPort,
      @NonNull KNEditText etVlanInternet, @NonNull KNEditText etVlanIptv,
      @NonNull KNEditText etVlanIptvAdditional, @NonNull KNEditText etVlanVoip,
      @NonNull KNActionView knaMacMode, @NonNull KNDivider kndDot1x,
      @NonNull KNDivider kndPingCheck, @NonNull KNDivider kndStat,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull KNActionView llAuth, @NonNull KNActionView llDot1x,
      @NonNull LinearLayoutCompat llEthernetPart, @NonNull KNActionView llIfaceOrder,
      @NonNull LinearLayout llParameters, @NonNull KNActionView llPingCheck,
      @NonNull LinearLayoutCompat llPortContainer, @NonNull KNActionView llSchedule,
      @NonNull LinearLayout llStats, @NonNull LinearLayoutCompat llVlanContainer,
      @NonNull KNSwitch swIsActive, @NonNull KNButtonView tvAuthAdd,
      @NonNull KNDivider tvPortAndVlansTitle, @NonNull KNDivider tvStatTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnReloadDhcp = btnReloadDhcp;
    this.btnReloadTunnel = btnReloadTunnel;
    this.dataView = dataView;
    this.etDot1xIdentify = etDot1xIdentify;
    this.etDot1xPassword = etDot1xPassword;
    this.etEthernetHostName = etEthernetHostName;
    this.etEthernetMac = etEthernetMac;
    this.etEthernetMtu = etEthernetMtu;
    this.etInterfaceDescription = etInterfaceDescription;
    this.etPingCheckAddress = etPingCheckAddress;
    this.etPingCheckFails = etPingCheckFails;
    this.etPingCheckInterval = etPingCheckInterval;
    this.etPingCheckPort = etPingCheckPort;
    this.etVlanInternet = etVlanInternet;
    this.etVlanIptv = etVlanIptv;
    this.etVlanIptvAdditional = etVlanIptvAdditional;
    this.etVlanVoip = etVlanVoip;
    this.knaMacMode = knaMacMode;
    this.kndDot1x = kndDot1x;
    this.kndPingCheck = kndPingCheck;
    this.kndStat = kndStat;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.llAuth = llAuth;
    this.llDot1x = llDot1x;
    this.llEthernetPart = llEthernetPart;
    this.llIfaceOrder = llIfaceOrder;
    this.llParameters = llParameters;
    this.llPingCheck = llPingCheck;
    this.llPortContainer = llPortContainer;
    this.llSchedule = llSchedule;
    this.llStats = llStats;
    this.llVlanContainer = llVlanContainer;
    this.swIsActive = swIsActive;
    this.tvAuthAdd = tvAuthAdd;
    this.tvPortAndVlansTitle = tvPortAndVlansTitle;
    this.tvStatTitle = tvStatTitle;
  }

  /**
   * Returns the same view bind received, with a narrower return type than ViewBinding's View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root, so the
   * root's layout_ sizing attributes take no effect until it is added somewhere. The result is not
   * attached to anything.
   */
  @NonNull
  public static ActivityIpoeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it directly.
   */
  @NonNull
  public static ActivityIpoeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the new root, and bind needs the layout's own root. Passing parent still lets the
    // inflater give the root LayoutParams that suit that container.
    View root = inflater.inflate(R.layout.activity_ipoe_editor, parent, false);
    // Attaching by hand after inflation keeps the returned value pointing at the layout root. With
    // a null parent and attachToParent true, addView throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a view is missing and attachToParent was true, the root has already
    // been added to parent by this point.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayoutCompat and that contains every required id,
   * not only on trees made by inflate. A root of another class fails with ClassCastException, but
   * only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityIpoeEditorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labeled block so that,
    // after a break, it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and falls through to the
    // throw. For example, if btnDelete is found but btnReloadDhcp is not, id equals
    // R.id.btnReloadDhcp when the break happens, and the exception names that id.
    missingId: {
      id = R.id.btnDelete;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // has it. The result is cast to the variable's declared type, so a view with the right id
      // but the wrong class fails with ClassCastException, not with the missing-id error.
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReloadDhcp;
      KNButtonView btnReloadDhcp = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadDhcp == null) {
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

      id = R.id.etDot1xIdentify;
      KNEditText etDot1xIdentify = ViewBindings.findChildViewById(rootView, id);
      if (etDot1xIdentify == null) {
        break missingId;
      }

      id = R.id.etDot1xPassword;
      KNEditText etDot1xPassword = ViewBindings.findChildViewById(rootView, id);
      if (etDot1xPassword == null) {
        break missingId;
      }

      id = R.id.etEthernetHostName;
      KNEditText etEthernetHostName = ViewBindings.findChildViewById(rootView, id);
      if (etEthernetHostName == null) {
        break missingId;
      }

      id = R.id.etEthernetMac;
      KNEditText etEthernetMac = ViewBindings.findChildViewById(rootView, id);
      if (etEthernetMac == null) {
        break missingId;
      }

      id = R.id.etEthernetMtu;
      KNEditText etEthernetMtu = ViewBindings.findChildViewById(rootView, id);
      if (etEthernetMtu == null) {
        break missingId;
      }

      id = R.id.etInterfaceDescription;
      KNEditText etInterfaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInterfaceDescription == null) {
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

      id = R.id.etVlanInternet;
      KNEditText etVlanInternet = ViewBindings.findChildViewById(rootView, id);
      if (etVlanInternet == null) {
        break missingId;
      }

      id = R.id.etVlanIptv;
      KNEditText etVlanIptv = ViewBindings.findChildViewById(rootView, id);
      if (etVlanIptv == null) {
        break missingId;
      }

      id = R.id.etVlanIptvAdditional;
      KNEditText etVlanIptvAdditional = ViewBindings.findChildViewById(rootView, id);
      if (etVlanIptvAdditional == null) {
        break missingId;
      }

      id = R.id.etVlanVoip;
      KNEditText etVlanVoip = ViewBindings.findChildViewById(rootView, id);
      if (etVlanVoip == null) {
        break missingId;
      }

      id = R.id.knaMacMode;
      KNActionView knaMacMode = ViewBindings.findChildViewById(rootView, id);
      if (knaMacMode == null) {
        break missingId;
      }

      // Lookups run in field order. When several views are missing, only the first one in this
      // sequence is reported, so a fix may reveal the next missing id on the following run.
      id = R.id.kndDot1x;
      KNDivider kndDot1x = ViewBindings.findChildViewById(rootView, id);
      if (kndDot1x == null) {
        break missingId;
      }

      id = R.id.kndPingCheck;
      KNDivider kndPingCheck = ViewBindings.findChildViewById(rootView, id);
      if (kndPingCheck == null) {
        break missingId;
      }

      id = R.id.kndStat;
      KNDivider kndStat = ViewBindings.findChildViewById(rootView, id);
      if (kndStat == null) {
        break missingId;
      }

      // The IPv4 and IPv6 form views are stored as the views themselves, not as nested bindings,
      // so their inner parts are reached only through their own classes.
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

      id = R.id.llAuth;
      KNActionView llAuth = ViewBindings.findChildViewById(rootView, id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.llDot1x;
      KNActionView llDot1x = ViewBindings.findChildViewById(rootView, id);
      if (llDot1x == null) {
        break missingId;
      }

      id = R.id.llEthernetPart;
      LinearLayoutCompat llEthernetPart = ViewBindings.findChildViewById(rootView, id);
      if (llEthernetPart == null) {
        break missingId;
      }

      id = R.id.llIfaceOrder;
      KNActionView llIfaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llIfaceOrder == null) {
        break missingId;
      }

      id = R.id.llParameters;
      LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.llPingCheck;
      KNActionView llPingCheck = ViewBindings.findChildViewById(rootView, id);
      if (llPingCheck == null) {
        break missingId;
      }

      id = R.id.llPortContainer;
      LinearLayoutCompat llPortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPortContainer == null) {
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

      id = R.id.llVlanContainer;
      LinearLayoutCompat llVlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVlanContainer == null) {
        break missingId;
      }

      // A missing view anywhere in the sequence, including these last ones, aborts the whole bind,
      // and no partial binding is ever returned.
      id = R.id.swIsActive;
      KNSwitch swIsActive = ViewBindings.findChildViewById(rootView, id);
      if (swIsActive == null) {
        break missingId;
      }

      id = R.id.tvAuthAdd;
      KNButtonView tvAuthAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthAdd == null) {
        break missingId;
      }

      id = R.id.tvPortAndVlansTitle;
      KNDivider tvPortAndVlansTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPortAndVlansTitle == null) {
        break missingId;
      }

      id = R.id.tvStatTitle;
      KNDivider tvStatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatTitle == null) {
        break missingId;
      }

      // This cast is the only check on the root's type, and it runs after every child lookup has
      // passed.
      return new ActivityIpoeEditorBinding((LinearLayoutCompat) rootView, btnDelete, btnReloadDhcp,
          btnReloadTunnel, dataView, etDot1xIdentify, etDot1xPassword, etEthernetHostName,
          etEthernetMac, etEthernetMtu, etInterfaceDescription, etPingCheckAddress, etPingCheckFails,
          etPingCheckInterval, etPingCheckPort, etVlanInternet, etVlanIptv, etVlanIptvAdditional,
          etVlanVoip, knaMacMode, kndDot1x, kndPingCheck, kndStat, knfIpv4, knfIpv6, llAuth, llDot1x,
          llEthernetPart, llIfaceOrder, llParameters, llPingCheck, llPortContainer, llSchedule,
          llStats, llVlanContainer, swIsActive, tvAuthAdd, tvPortAndVlansTitle, tvStatTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of bind and of both inflate methods
    // without being declared. Its message is the fixed prefix followed by the resource name, for
    // example ending in id/btnReloadDhcp in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
