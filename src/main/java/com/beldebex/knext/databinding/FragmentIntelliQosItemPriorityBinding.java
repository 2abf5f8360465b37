/*
 * Wraps the fragment_intelli_qos_item_priority layout, whose root is a single KNActionView. bind
 * casts the view and stores it as both the root and priorityItem, with no child lookup.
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

public final class FragmentIntelliQosItemPriorityBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  @NonNull
  public final KNActionView priorityItem;

  private FragmentIntelliQosItemPriorityBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView priorityItem) {
    this.rootView = rootView;
    this.priorityItem = priorityItem;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntelliQosItemPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntelliQosItemPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the KNActionView itself, not the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_intelli_qos_item_priority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntelliQosItemPriorityBinding bind(@NonNull View rootView) {
    // This check is the only guard, and a null view throws NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // priorityItem and rootView are the same object. A root of any other type fails here with
    // ClassCastException.
    KNActionView priorityItem = (KNActionView) rootView;

    return new FragmentIntelliQosItemPriorityBinding((KNActionView) rootView, priorityItem);
  }
}
