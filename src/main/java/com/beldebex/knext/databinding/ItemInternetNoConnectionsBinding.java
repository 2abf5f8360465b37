/*
 * Wraps the item_internet_no_connections layout, a FrameLayout root with no bound children, so
 * bind only checks the root for null and casts it. getRoot is all that callers get.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;

@SuppressWarnings("ALL")
public final class ItemInternetNoConnectionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  private ItemInternetNoConnectionsBinding(@NonNull FrameLayout rootView_) {
    this.rootView_ = rootView_;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemInternetNoConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetNoConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach set to false so it returns the layout root itself; attaching
    // via the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_internet_no_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetNoConnectionsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the one guard against a null root; it throws with the
    // parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemInternetNoConnectionsBinding((FrameLayout) rootView);
  }
}
