/*
 * Inflates or binds the fragment_user_profile_delete_confirm_bottom_sheet layout, rooted in a
 * ConstraintLayout, and holds eleven of its views in final fields. These are two button views, a
 * close icon, two dividers, an info view, three switches, a toolbar and its title text. Both
 * inflate overloads end in bind, which resolves the ids one by one. It either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentUserProfileDeleteConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as KNButtonView. The generic lookup result is cast to this type on assignment, so a
   * view of another class under avDeleteAccount throws ClassCastException inside bind.
   */
  @NonNull
  public final KNButtonView avDeleteAccount;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView goWebsite;

  /**
   * hint and title share the KNDivider type, so swapping their ids in the layout would not fail
   * binding; each field simply gets whichever view has its id.
   */
  @NonNull
  public final KNDivider hint;

  @NonNull
  public final KNInfo iFooter;

  @NonNull
  public final KNSwitch swDeviceData;

  @NonNull
  public final KNSwitch swProfileData;

  @NonNull
  public final KNSwitch swTelemetryAndEventsData;

  @NonNull
  public final KNDivider title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentUserProfileDeleteConfirmBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView avDeleteAccount, @NonNull ImageView btnClose,
      @NonNull KNButtonView goWebsite, @NonNull KNDivider hint, @NonNull KNInfo iFooter,
      @NonNull KNSwitch swDeviceData, @NonNull KNSwitch swProfileData,
      @NonNull KNSwitch swTelemetryAndEventsData, @NonNull KNDivider title,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.avDeleteAccount = avDeleteAccount;
    this.btnClose = btnClose;
    this.goWebsite = goWebsite;
    this.hint = hint;
    this.iFooter = iFooter;
    this.swDeviceData = swDeviceData;
    this.swProfileData = swProfileData;
    this.swTelemetryAndEventsData = swTelemetryAndEventsData;
    this.title = title;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileDeleteConfirmBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached root: a null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileDeleteConfirmBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_profile_delete_confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileDeleteConfirmBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if swProfileData is absent, avDeleteAccount through
    // swDeviceData were found and id is left at R.id.swProfileData. The four later views are never
    // searched.
    missingId: {
      id = R.id.avDeleteAccount;
      KNButtonView avDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (avDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.goWebsite;
      KNButtonView goWebsite = ViewBindings.findChildViewById(rootView, id);
      if (goWebsite == null) {
        break missingId;
      }

      id = R.id.hint;
      KNDivider hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iFooter;
      KNInfo iFooter = ViewBindings.findChildViewById(rootView, id);
      if (iFooter == null) {
        break missingId;
      }

      id = R.id.swDeviceData;
      KNSwitch swDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (swDeviceData == null) {
        break missingId;
      }

      id = R.id.swProfileData;
      KNSwitch swProfileData = ViewBindings.findChildViewById(rootView, id);
      if (swProfileData == null) {
        break missingId;
      }

      id = R.id.swTelemetryAndEventsData;
      KNSwitch swTelemetryAndEventsData = ViewBindings.findChildViewById(rootView, id);
      if (swTelemetryAndEventsData == null) {
        break missingId;
      }

      id = R.id.title;
      KNDivider title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only with all eleven references non-null; the root must be a ConstraintLayout for
      // the cast.
      return new FragmentUserProfileDeleteConfirmBottomSheetBinding((ConstraintLayout) rootView, avDeleteAccount,
          btnClose, goWebsite, hint, iFooter, swDeviceData, swProfileData, swTelemetryAndEventsData,
          title, toolbar, tvToolBar);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
