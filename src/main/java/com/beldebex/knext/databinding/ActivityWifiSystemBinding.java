/*
 * Binds the activity_wifi_system layout to its single `RecyclerView` child. `inflate` builds the
 * tree and delegates to `bind`. `bind` finds the child by ID and returns the holder, or throws
 * `NullPointerException` naming the view if it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityWifiSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityWifiSystemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used for layout params only. A true `attachToParent` adds the root by hand and
    // needs a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_wifi_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSystemBinding bind(@NonNull View rootView) {
    // With only one required view, a single null check reports the missing ID directly, without
    // tracking which of several lookups failed.
    int id = R.id.rvContent;
    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
    if (rvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws `ClassCastException` unless the root being bound is a `LinearLayout`.
    return new ActivityWifiSystemBinding((LinearLayout) rootView, rvContent);
  }
}
