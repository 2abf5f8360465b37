/*
 * Wraps the schedule_interval_add_element layout, whose LinearLayout root is the only view it
 * exposes; there are no child views to look up.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ScheduleIntervalAddElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ScheduleIntervalAddElementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleIntervalAddElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleIntervalAddElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.schedule_interval_add_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleIntervalAddElementBinding bind(@NonNull View rootView) {
    // With no children to find, this check is the only validation; since casting null does not
    // throw, without it a null root would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ScheduleIntervalAddElementBinding((LinearLayout) rootView);
  }
}
