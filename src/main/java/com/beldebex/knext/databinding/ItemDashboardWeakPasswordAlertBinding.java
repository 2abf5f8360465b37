/*
 * Wraps the views of the item_dashboard_weak_password_alert layout in one object whose final
 * fields point at its children. Both inflate overloads end in bind, which finds each child by id,
 * so callers never search the hierarchy themselves. bind either returns a binding with all five
 * views set or throws naming the first view it could not find. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class ItemDashboardWeakPasswordAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnChangePassword;

  @NonNull
  public final KNButtonView btnLearnMore;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemDashboardWeakPasswordAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnChangePassword, @NonNull KNButtonView btnLearnMore,
      @NonNull ImageView ivError, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnLearnMore = btnLearnMore;
    this.ivError = ivError;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardWeakPasswordAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardWeakPasswordAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, and parent is passed only so the root's layout
    // params are resolved. The view is added by hand below, and only when attachToParent is true.
    // In that case parent must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dashboard_weak_password_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardWeakPasswordAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is overwritten before each lookup, in field order. When a lookup comes back null, id
    // still holds that view's id. For example, if btnLearnMore is absent, id is R.id.btnLearnMore
    // when control reaches the throw.
    missingId: {
      id = R.id.btnChangePassword;
      KNButtonView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      KNButtonView btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemDashboardWeakPasswordAlertBinding((ConstraintLayout) rootView,
          btnChangePassword, btnLearnMore, ivError, tvDescription, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
