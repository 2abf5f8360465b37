/*
 * Inflates or binds the fragment_user_access_settings_dialog layout and exposes thirteen of its
 * views through final fields. These are five action views, save and cancel buttons, two edit
 * texts, two switches, a button row and a nested scroll area. Callers create it through an inflate
 * overload or bind, and bind resolves every id in the order the fields are listed. It constructs
 * the binding only once all have been found, and because the constructor is private, no instance
 * can exist with a field unset.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentUserAccessSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avAccessToWebTitle;

  @NonNull
  public final KNActionView avPortHttp;

  @NonNull
  public final KNActionView avPortHttps;

  @NonNull
  public final KNButtonView btnCancel;

  @NonNull
  public final KNButtonView btnSave;

  @NonNull
  public final KNEditText etPortSsh;

  @NonNull
  public final KNEditText etPortTelnet;

  @NonNull
  public final KNActionView knavNewDnsAddress;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * A NestedScrollView, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView mainContent;

  /**
   * Typed as KNActionView. Whatever view carries this id must be that class, since the generic
   * lookup result is cast on assignment and a mismatch throws ClassCastException inside bind.
   */
  @NonNull
  public final KNActionView spRemoteSecurityLevel;

  @NonNull
  public final KNSwitch swRemoteAccessViaSsh;

  @NonNull
  public final KNSwitch swRemoteAccessViaTelnet;

  /**
   * Private, so instances come only from bind after each lookup has returned a non-null view.
   */
  private FragmentUserAccessSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avAccessToWebTitle, @NonNull KNActionView avPortHttp,
      @NonNull KNActionView avPortHttps, @NonNull KNButtonView btnCancel,
      @NonNull KNButtonView btnSave, @NonNull KNEditText etPortSsh, @NonNull KNEditText etPortTelnet,
      @NonNull KNActionView knavNewDnsAddress, @NonNull LinearLayout llButtons,
      @NonNull NestedScrollView mainContent, @NonNull KNActionView spRemoteSecurityLevel,
      @NonNull KNSwitch swRemoteAccessViaSsh, @NonNull KNSwitch swRemoteAccessViaTelnet) {
    this.rootView = rootView;
    this.avAccessToWebTitle = avAccessToWebTitle;
    this.avPortHttp = avPortHttp;
    this.avPortHttps = avPortHttps;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etPortSsh = etPortSsh;
    this.etPortTelnet = etPortTelnet;
    this.knavNewDnsAddress = knavNewDnsAddress;
    this.llButtons = llButtons;
    this.mainContent = mainContent;
    this.spRemoteSecurityLevel = spRemoteSecurityLevel;
    this.swRemoteAccessViaSsh = swRemoteAccessViaSsh;
    this.swRemoteAccessViaTelnet = swRemoteAccessViaTelnet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout bind was given, the top of this view hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentUserAccessSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: with no parent there are no parent layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAccessSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it instead. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_access_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAccessSettingsDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in sequence, and the first null breaks out, leaving id at that entry.
    // For example, if etPortTelnet is missing, the six earlier views were found and the later six
    // are never searched. The message then names etPortTelnet.
    missingId: {
      id = R.id.avAccessToWebTitle;
      KNActionView avAccessToWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (avAccessToWebTitle == null) {
        break missingId;
      }

      id = R.id.avPortHttp;
      KNActionView avPortHttp = ViewBindings.findChildViewById(rootView, id);
      if (avPortHttp == null) {
        break missingId;
      }

      id = R.id.avPortHttps;
      KNActionView avPortHttps = ViewBindings.findChildViewById(rootView, id);
      if (avPortHttps == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      KNButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      KNButtonView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etPortSsh;
      KNEditText etPortSsh = ViewBindings.findChildViewById(rootView, id);
      if (etPortSsh == null) {
        break missingId;
      }

      id = R.id.etPortTelnet;
      KNEditText etPortTelnet = ViewBindings.findChildViewById(rootView, id);
      if (etPortTelnet == null) {
        break missingId;
      }

      id = R.id.knavNewDnsAddress;
      KNActionView knavNewDnsAddress = ViewBindings.findChildViewById(rootView, id);
      if (knavNewDnsAddress == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.mainContent;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.spRemoteSecurityLevel;
      KNActionView spRemoteSecurityLevel = ViewBindings.findChildViewById(rootView, id);
      if (spRemoteSecurityLevel == null) {
        break missingId;
      }

      id = R.id.swRemoteAccessViaSsh;
      KNSwitch swRemoteAccessViaSsh = ViewBindings.findChildViewById(rootView, id);
      if (swRemoteAccessViaSsh == null) {
        break missingId;
      }

      id = R.id.swRemoteAccessViaTelnet;
      KNSwitch swRemoteAccessViaTelnet = ViewBindings.findChildViewById(rootView, id);
      if (swRemoteAccessViaTelnet == null) {
        break missingId;
      }

      // All thirteen references are non-null here, and the cast needs the layout root to be a
      // LinearLayout.
      return new FragmentUserAccessSettingsDialogBinding((LinearLayout) rootView,
          avAccessToWebTitle, avPortHttp, avPortHttps, btnCancel, btnSave, etPortSsh, etPortTelnet,
          knavNewDnsAddress, llButtons, mainContent, spRemoteSecurityLevel, swRemoteAccessViaSsh,
          swRemoteAccessViaTelnet);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It runs
    // only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
