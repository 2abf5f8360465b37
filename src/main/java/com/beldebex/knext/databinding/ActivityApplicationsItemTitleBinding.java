/*
 * Binds the applications title row layout, whose root is a single KNDivider. bind does no child
 * lookups and exposes that root both from getRoot and as tvName.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNDivider;

public final class ActivityApplicationsItemTitleBinding implements ViewBinding {
  @NonNull
  private final KNDivider rootView;

  @NonNull
  public final KNDivider tvName;

  private ActivityApplicationsItemTitleBinding(@NonNull KNDivider rootView,
      @NonNull KNDivider tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public KNDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first, then added to parent only on request; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_applications_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationsItemTitleBinding bind(@NonNull View rootView) {
    // A null root throws here, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root cast to KNDivider, so a layout whose top view is another type throws
    // ClassCastException.
    KNDivider tvName = (KNDivider) rootView;

    // The same KNDivider fills both constructor arguments.
    return new ActivityApplicationsItemTitleBinding((KNDivider) rootView, tvName);
  }
}
