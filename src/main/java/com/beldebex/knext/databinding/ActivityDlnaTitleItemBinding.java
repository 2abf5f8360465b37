/*
 * Binds the activity_dlna_title_item layout, a lone KNDivider that is at once the root and
 * tvTitle. inflate produces the view and passes it to bind, which checks for null, casts and wraps
 * it.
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

public final class ActivityDlnaTitleItemBinding implements ViewBinding {
  @NonNull
  private final KNDivider rootView;

  @NonNull
  public final KNDivider tvTitle;

  private ActivityDlnaTitleItemBinding(@NonNull KNDivider rootView, @NonNull KNDivider tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public KNDivider getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; the root joins parent solely through addView when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dlna_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaTitleItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    KNDivider tvTitle = (KNDivider) rootView;

    return new ActivityDlnaTitleItemBinding((KNDivider) rootView, tvTitle);
  }
}
