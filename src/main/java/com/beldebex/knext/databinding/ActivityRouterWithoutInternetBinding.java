/*
 * Binds the activity_router_without_internet layout, whose only required child is btnSetup,
 * beneath a RelativeLayout root. The inflate overloads create the tree and pass it to bind. bind
 * returns a binding if btnSetup is found, and otherwise throws a NullPointerException naming that
 * id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class ActivityRouterWithoutInternetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KNButtonView btnSetup;

  private ActivityRouterWithoutInternetBinding(@NonNull RelativeLayout rootView,
      @NonNull KNButtonView btnSetup) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterWithoutInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching to a null parent throws when addView is called, so attachToParent true requires a
   * parent.
   */
  @NonNull
  public static ActivityRouterWithoutInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_router_without_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterWithoutInternetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so a failure here always reports btnSetup.
      id = R.id.btnSetup;
      KNButtonView btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityRouterWithoutInternetBinding((RelativeLayout) rootView, btnSetup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
