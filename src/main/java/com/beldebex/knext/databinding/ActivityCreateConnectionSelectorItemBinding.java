/*
 * Binds the selector item layout, whose root is itself the single bound TextView, so getRoot and
 * tvName return the same object.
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

public final class ActivityCreateConnectionSelectorItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ActivityCreateConnectionSelectorItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateConnectionSelectorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateConnectionSelectorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent passed only for layout params; attaching happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_connection_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateConnectionSelectorItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by ID: the root is cast to TextView and reused as tvName, so a different
    // root type throws ClassCastException rather than a missing-view error.
    TextView tvName = (TextView) rootView;

    return new ActivityCreateConnectionSelectorItemBinding((TextView) rootView, tvName);
  }
}
