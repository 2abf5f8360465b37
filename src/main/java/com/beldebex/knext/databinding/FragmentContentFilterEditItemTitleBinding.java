/*
 * Binds the fragment_content_filter_edit_item_title layout, whose root is a KNActionView exposed
 * as title. inflate delegates to bind, which null-checks and casts the root without searching for
 * children.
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

public final class FragmentContentFilterEditItemTitleBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  @NonNull
  public final KNActionView title;

  private FragmentContentFilterEditItemTitleBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are the same object, and a root that is not a KNActionView throws
    // ClassCastException.
    KNActionView title = (KNActionView) rootView;

    return new FragmentContentFilterEditItemTitleBinding((KNActionView) rootView, title
    );
  }
}
