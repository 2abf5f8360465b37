/*
 * Holds typed references to the eleven child views of the edit-notification-event bottom sheet
 * layout, under a FrameLayout root. inflate creates the layout and may attach it, then hands the
 * root to bind. bind resolves every id in field order and either returns a fully populated binding
 * or throws an exception naming the first id it could not find. Fields are final and public, so
 * callers read views directly, while the root is reached through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentEditNotificationEventBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView btnDisableAll;

  @NonNull
  public final KNEditText etWebhook;

  @NonNull
  public final KNButtonView knbSave;

  @NonNull
  public final LinearLayout llTrafficControl;

  @NonNull
  public final NestedScrollView nsvInfo;

  @NonNull
  public final KNSwitch swEmail;

  @NonNull
  public final KNSwitch swPush;

  @NonNull
  public final KNSwitch swTelegram;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Reached only from bind after all null checks. Three KNSwitch and two KNButtonView parameters
   * are adjacent, so the argument order in bind must match this list exactly or a switch would be
   * wired to the wrong field without any compile error.
   */
  private FragmentEditNotificationEventBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull KNButtonView btnDisableAll,
      @NonNull KNEditText etWebhook, @NonNull KNButtonView knbSave,
      @NonNull LinearLayout llTrafficControl, @NonNull NestedScrollView nsvInfo,
      @NonNull KNSwitch swEmail, @NonNull KNSwitch swPush, @NonNull KNSwitch swTelegram,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDisableAll = btnDisableAll;
    this.etWebhook = etWebhook;
    this.knbSave = knbSave;
    this.llTrafficControl = llTrafficControl;
    this.nsvInfo = nsvInfo;
    this.swEmail = swEmail;
    this.swPush = swPush;
    this.swTelegram = swTelegram;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNotificationEventBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentEditNotificationEventBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent,
    // and attachment is then left to the explicit addView.
    View root = inflater.inflate(R.layout.fragment_edit_notification_event_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in field order and stops at the first absent view. For example, if swPush were
   * absent, btnClose through swEmail would be found, id would hold R.id.swPush, and the message
   * would name that entry.
   */
  @NonNull
  public static FragmentEditNotificationEventBottomSheetDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the code after this block. Only a lookup sequence with no nulls
    // reaches the return.
    missingId: {
      // The layout id here is btn_close while the field is btnClose, so a failure for this view
      // reports the underscore name.
      id = R.id.btn_close;
      // The generic lookup takes its type from this ImageView variable. A view with this id but an
      // incompatible class throws ClassCastException instead of reaching the null check.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDisableAll;
      KNButtonView btnDisableAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDisableAll == null) {
        break missingId;
      }

      id = R.id.etWebhook;
      KNEditText etWebhook = ViewBindings.findChildViewById(rootView, id);
      if (etWebhook == null) {
        break missingId;
      }

      id = R.id.knbSave;
      KNButtonView knbSave = ViewBindings.findChildViewById(rootView, id);
      if (knbSave == null) {
        break missingId;
      }

      id = R.id.llTrafficControl;
      LinearLayout llTrafficControl = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficControl == null) {
        break missingId;
      }

      id = R.id.nsvInfo;
      NestedScrollView nsvInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvInfo == null) {
        break missingId;
      }

      id = R.id.swEmail;
      KNSwitch swEmail = ViewBindings.findChildViewById(rootView, id);
      if (swEmail == null) {
        break missingId;
      }

      id = R.id.swPush;
      KNSwitch swPush = ViewBindings.findChildViewById(rootView, id);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.swTelegram;
      KNSwitch swTelegram = ViewBindings.findChildViewById(rootView, id);
      if (swTelegram == null) {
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

      // The root must be a FrameLayout. Any other type throws ClassCastException here even after
      // all eleven children were found.
      return new FragmentEditNotificationEventBottomSheetDialogBinding((FrameLayout) rootView,
          btnClose, btnDisableAll, etWebhook, knbSave, llTrafficControl, nsvInfo, swEmail, swPush,
          swTelegram, toolbar, tvToolBar);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
