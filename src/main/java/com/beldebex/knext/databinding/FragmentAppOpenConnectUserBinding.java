/*
 * Wraps the fragment_app_open_connect_user layout, whose root is a KNActionView and which has no
 * child views to look up, so the binding holds only that root.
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

public final class FragmentAppOpenConnectUserBinding implements ViewBinding {

  /**
   * The root itself is the only bound view, typed as KNActionView to match the cast in bind.
   */
  @NonNull private final KNActionView rootView;

  private FragmentAppOpenConnectUserBinding(@NonNull KNActionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppOpenConnectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOpenConnectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_open_connect_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppOpenConnectUserBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not block a null argument at run time. A null root
    // therefore fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, this cast is the only check: a root of any other class throws
    // ClassCastException.
    return new FragmentAppOpenConnectUserBinding((KNActionView) rootView);
  }
}
