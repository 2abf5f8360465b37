/*
 * Holds typed references to the views of the DNS server editor dialog layout, so callers avoid
 * repeated lookups. Either inflate overload inflates the layout resource and passes its root to
 * bind; bind can also be called directly on a view inflated elsewhere. bind looks up twenty-two
 * child views by resource id in a fixed order and passes them, with the root, to the private
 * constructor. As a result, every public field is set once and is non-null for the life of the
 * binding. If any id is absent, bind throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentDnsServerEditorDialogBinding implements ViewBinding {
  /**
   * The root view, cast to FrameLayout in bind and kept private. getRoot exposes it as the view a
   * host attaches or returns as its content.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.btn_close. It is the only field here whose resource id is spelled differently
   * from the field name.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnSave;

  @NonNull
  public final KNActionView knavInterface;

  @NonNull
  public final KNActionView knavServerType;

  @NonNull
  public final KNEditText knetDnsOverHttpsDomain;

  @NonNull
  public final KNEditText knetDnsOverHttpsFingerPrint;

  @NonNull
  public final KNEditText knetDnsOverHttpsServerUrl;

  @NonNull
  public final KNEditText knetDnsOverTlsDomain;

  @NonNull
  public final KNEditText knetDnsOverTlsDomainName;

  @NonNull
  public final KNEditText knetDnsOverTlsFingerPrint;

  @NonNull
  public final KNEditText knetDnsOverTlsServerAddress;

  @NonNull
  public final KNEditText knetDomain;

  @NonNull
  public final KNEditText knetIpv6Domain;

  @NonNull
  public final KNEditText knetServerAddress;

  @NonNull
  public final KNEditText knetServerIpv6Address;

  @NonNull
  public final LinearLayout llHttpsSettings;

  @NonNull
  public final LinearLayout llIpv4Settings;

  @NonNull
  public final LinearLayout llIpv6Settings;

  @NonNull
  public final LinearLayout llTlsSettings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked. The
   * constructor does no checks and only stores references. The argument order in bind's return
   * must match this list, because many parameters share a type (fifteen are views of the same two
   * custom types), and a swap would still compile.
   */
  private FragmentDnsServerEditorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnSave,
      @NonNull KNActionView knavInterface, @NonNull KNActionView knavServerType,
      @NonNull KNEditText knetDnsOverHttpsDomain, @NonNull KNEditText knetDnsOverHttpsFingerPrint,
      @NonNull KNEditText knetDnsOverHttpsServerUrl, @NonNull KNEditText knetDnsOverTlsDomain,
      @NonNull KNEditText knetDnsOverTlsDomainName, @NonNull KNEditText knetDnsOverTlsFingerPrint,
      @NonNull KNEditText knetDnsOverTlsServerAddress, @NonNull KNEditText knetDomain,
      @NonNull KNEditText knetIpv6Domain, @NonNull KNEditText knetServerAddress,
      @NonNull KNEditText knetServerIpv6Address, @NonNull LinearLayout llHttpsSettings,
      @NonNull LinearLayout llIpv4Settings, @NonNull LinearLayout llIpv6Settings,
      @NonNull LinearLayout llTlsSettings, @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.knavInterface = knavInterface;
    this.knavServerType = knavServerType;
    this.knetDnsOverHttpsDomain = knetDnsOverHttpsDomain;
    this.knetDnsOverHttpsFingerPrint = knetDnsOverHttpsFingerPrint;
    this.knetDnsOverHttpsServerUrl = knetDnsOverHttpsServerUrl;
    this.knetDnsOverTlsDomain = knetDnsOverTlsDomain;
    this.knetDnsOverTlsDomainName = knetDnsOverTlsDomainName;
    this.knetDnsOverTlsFingerPrint = knetDnsOverTlsFingerPrint;
    this.knetDnsOverTlsServerAddress = knetDnsOverTlsServerAddress;
    this.knetDomain = knetDomain;
    this.knetIpv6Domain = knetIpv6Domain;
    this.knetServerAddress = knetServerAddress;
    this.knetServerIpv6Address = knetServerIpv6Address;
    this.llHttpsSettings = llHttpsSettings;
    this.llIpv4Settings = llIpv4Settings;
    this.llIpv6Settings = llIpv6Settings;
    this.llTlsSettings = llTlsSettings;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  /**
   * Returns the same root instance on every call. It is the view that was given to bind, not a
   * copy or a re-inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static FragmentDnsServerEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDnsServerEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when a parent is given. The parent still supplies layout
    // parameters for the root, and inflate then returns the inflated root itself rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_dns_server_editor_dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own root, so bind
      // receives the right view even when attached.
      parent.addView(root);
    }
    // Lookup failures surface here as the NullPointerException from bind. By then, root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, provided it is this layout's FrameLayout root. Each lookup
   * searches below the root by id, never matching the root itself.
   */
  @NonNull
  public static FragmentDnsServerEditorDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so on a break it still holds the id that failed. The
    // block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Example: if btnDelete and btnSave are both missing, id is R.id.btnDelete at the first
      // break. Only btnDelete is named in the message, and btnSave is never looked up.
      id = R.id.btnDelete;
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      KNButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.knavInterface;
      KNActionView knavInterface = ViewBindings.findChildViewById(rootView, id);
      if (knavInterface == null) {
        break missingId;
      }

      id = R.id.knavServerType;
      KNActionView knavServerType = ViewBindings.findChildViewById(rootView, id);
      if (knavServerType == null) {
        break missingId;
      }

      id = R.id.knetDnsOverHttpsDomain;
      KNEditText knetDnsOverHttpsDomain = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverHttpsDomain == null) {
        break missingId;
      }

      id = R.id.knetDnsOverHttpsFingerPrint;
      KNEditText knetDnsOverHttpsFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverHttpsFingerPrint == null) {
        break missingId;
      }

      id = R.id.knetDnsOverHttpsServerUrl;
      KNEditText knetDnsOverHttpsServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverHttpsServerUrl == null) {
        break missingId;
      }

      id = R.id.knetDnsOverTlsDomain;
      KNEditText knetDnsOverTlsDomain = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverTlsDomain == null) {
        break missingId;
      }

      id = R.id.knetDnsOverTlsDomainName;
      KNEditText knetDnsOverTlsDomainName = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverTlsDomainName == null) {
        break missingId;
      }

      id = R.id.knetDnsOverTlsFingerPrint;
      KNEditText knetDnsOverTlsFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverTlsFingerPrint == null) {
        break missingId;
      }

      id = R.id.knetDnsOverTlsServerAddress;
      KNEditText knetDnsOverTlsServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (knetDnsOverTlsServerAddress == null) {
        break missingId;
      }

      id = R.id.knetDomain;
      KNEditText knetDomain = ViewBindings.findChildViewById(rootView, id);
      if (knetDomain == null) {
        break missingId;
      }

      id = R.id.knetIpv6Domain;
      KNEditText knetIpv6Domain = ViewBindings.findChildViewById(rootView, id);
      if (knetIpv6Domain == null) {
        break missingId;
      }

      id = R.id.knetServerAddress;
      KNEditText knetServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (knetServerAddress == null) {
        break missingId;
      }

      id = R.id.knetServerIpv6Address;
      KNEditText knetServerIpv6Address = ViewBindings.findChildViewById(rootView, id);
      if (knetServerIpv6Address == null) {
        break missingId;
      }

      id = R.id.llHttpsSettings;
      LinearLayout llHttpsSettings = ViewBindings.findChildViewById(rootView, id);
      if (llHttpsSettings == null) {
        break missingId;
      }

      id = R.id.llIpv4Settings;
      LinearLayout llIpv4Settings = ViewBindings.findChildViewById(rootView, id);
      if (llIpv4Settings == null) {
        break missingId;
      }

      id = R.id.llIpv6Settings;
      LinearLayout llIpv6Settings = ViewBindings.findChildViewById(rootView, id);
      if (llIpv6Settings == null) {
        break missingId;
      }

      id = R.id.llTlsSettings;
      LinearLayout llTlsSettings = ViewBindings.findChildViewById(rootView, id);
      if (llTlsSettings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. A root of another type throws
      // ClassCastException here, even though every child was found.
      return new FragmentDnsServerEditorDialogBinding((FrameLayout) rootView, btnClose, btnDelete,
          btnSave, knavInterface, knavServerType, knetDnsOverHttpsDomain,
          knetDnsOverHttpsFingerPrint, knetDnsOverHttpsServerUrl, knetDnsOverTlsDomain,
          knetDnsOverTlsDomainName, knetDnsOverTlsFingerPrint, knetDnsOverTlsServerAddress,
          knetDomain, knetIpv6Domain, knetServerAddress, knetServerIpv6Address, llHttpsSettings,
          llIpv4Settings, llIpv6Settings, llTlsSettings, toolbar, tvToolBar);
    }
    // Reached only through a break. getResourceName turns the saved id into its full name in
    // package:type/entry form, with an id entry such as btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended by concat, so the message states which single view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
