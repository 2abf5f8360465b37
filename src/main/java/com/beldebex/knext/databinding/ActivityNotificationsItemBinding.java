/*
 * Wraps the activity_notifications_item layout, whose root KNActionView is the only view exposed,
 * so binding does no child lookups.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class ActivityNotificationsItemBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  private ActivityNotificationsItemBinding(@NonNull KNActionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the inflater returns the KNActionView itself. addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsItemBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of id lookups that would otherwise catch a null root.
    // The cast below throws ClassCastException if the root is not a KNActionView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityNotificationsItemBinding((KNActionView) rootView);
  }
}
