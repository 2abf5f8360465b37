/*
 * Binds the fragment_content_filter_edit_item_error layout, whose whole content is a single
 * TextView that serves as both the root and tvError. Every inflate path goes through bind, which
 * throws NullPointerException when given a null view.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class FragmentContentFilterEditItemErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvError;

  private FragmentContentFilterEditItemErrorBinding(@NonNull TextView rootView,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned root is the inflated TextView itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvError is the same object as the root, and a root that is not a TextView fails this cast
    // with ClassCastException.
    TextView tvError = (TextView) rootView;

    return new FragmentContentFilterEditItemErrorBinding((TextView) rootView, tvError
    );
  }
}
