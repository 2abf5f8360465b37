/*
 * Binds the activity_dlna_item layout, whose root is itself a KNActionView, so the binding holds
 * that one view under two names. Both inflate overloads end in bind, which can also wrap a view
 * inflated elsewhere.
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

public final class ActivityDlnaItemBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  @NonNull
  public final KNActionView avDirectory;

  private ActivityDlnaItemBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView avDirectory) {
    this.rootView = rootView;
    this.avDirectory = avDirectory;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params, while
    // attaching waits for addView below.
    View root = inflater.inflate(R.layout.activity_dlna_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so avDirectory and rootView are one object; a root of another
    // type fails this cast.
    KNActionView avDirectory = (KNActionView) rootView;

    return new ActivityDlnaItemBinding((KNActionView) rootView, avDirectory);
  }
}
