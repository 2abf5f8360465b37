/*
 * Binds the profile editor dialog of the DNS configuration screen: a FrameLayout root with a close
 * icon, delete and save buttons, a profile name KNEditText, a KNSwitch, a toolbar and its title
 * text. bind resolves these seven children in that order, and both inflate overloads call it after
 * parsing fragment_dns_configuration_profile_editor_dialog. Delete and save share the KNButtonView
 * type, so only their ids tell them apart during lookup.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentDnsConfigurationProfileEditorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is found under the id btn_close, so the lookup and any error message use btn_close rather
   * than the field name.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnSave;

  @NonNull
  public final KNEditText knetProfileName;

  @NonNull
  public final KNSwitch knswTransitReq;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentDnsConfigurationProfileEditorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull KNButtonView btnDelete, @NonNull KNButtonView btnSave,
      @NonNull KNEditText knetProfileName, @NonNull KNSwitch knswTransitReq,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.knetProfileName = knetProfileName;
    this.knswTransitReq = knswTransitReq;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDnsConfigurationProfileEditorDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns an unattached dialog root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDnsConfigurationProfileEditorDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the inflater returns the dialog root itself;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dns_configuration_profile_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDnsConfigurationProfileEditorDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so when any lookup comes back null, the code after
    // this block reports that child.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      id = R.id.knetProfileName;
      KNEditText knetProfileName = ViewBindings.findChildViewById(rootView, id);
      if (knetProfileName == null) {
        break missingId;
      }

      id = R.id.knswTransitReq;
      KNSwitch knswTransitReq = ViewBindings.findChildViewById(rootView, id);
      if (knswTransitReq == null) {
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

      // The cast to FrameLayout runs only after all seven children are found; a root of another
      // type fails here with ClassCastException.
      return new FragmentDnsConfigurationProfileEditorDialogBinding((FrameLayout) rootView, btnClose,
          btnDelete, btnSave, knetProfileName, knswTransitReq, toolbar, tvToolBar);
    }
    // For example, if knswTransitReq is absent, the message ends in package:id/knswTransitReq, and
    // the later toolbar and tvToolBar lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
