/*
 * Binds the item_dashboard_mws_alert layout, exposing its close icon and its message text as typed
 * fields under a root ConstraintLayout. inflate builds the tree and delegates to bind, which
 * requires both child IDs and throws naming the first one absent, so a returned instance holds
 * both views.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemDashboardMwsAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseAlert;

  @NonNull
  public final TextView tvMwsAlertMessage;

  private ItemDashboardMwsAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloseAlert, @NonNull TextView tvMwsAlertMessage) {
    this.rootView = rootView;
    this.ivCloseAlert = ivCloseAlert;
    this.tvMwsAlertMessage = tvMwsAlertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMwsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because the view is added to it directly;
   * with false, parent only supplies layout params.
   */
  @NonNull
  public static ItemDashboardMwsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_mws_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMwsAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_close_alert is checked before tv_mws_alert_message, so if both are absent the exception
    // names iv_close_alert, the value id held at the break.
    missingId: {
      id = R.id.iv_close_alert;
      AppCompatImageView ivCloseAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAlert == null) {
        break missingId;
      }

      id = R.id.tv_mws_alert_message;
      TextView tvMwsAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMwsAlertMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // follows after both lookups pass.
      return new ItemDashboardMwsAlertBinding((ConstraintLayout) rootView, ivCloseAlert,
          tvMwsAlertMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
