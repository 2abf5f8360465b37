/*
 * Binds the fragment_content_filter_edit_item_button layout, whose root is a KNButtonView; that
 * single view is exposed both as button and through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentContentFilterEditItemButtonBinding implements ViewBinding {
  @NonNull
  private final KNButtonView rootView;

  @NonNull
  public final KNButtonView button;

  private FragmentContentFilterEditItemButtonBinding(@NonNull KNButtonView rootView,
      @NonNull KNButtonView button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public KNButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attach, so the root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // An explicit check is needed because the casts below accept null and would yield a binding
      // holding null.
      throw new NullPointerException("rootView");
    }

    // A wrong root type fails here with ClassCastException; on success, button and rootView are
    // the same object.
    KNButtonView button = (KNButtonView) rootView;

    return new FragmentContentFilterEditItemButtonBinding((KNButtonView) rootView, button);
  }
}
