/*
 * Binds the period selector in traffic_select_period_cpu_mem: two buttons and a divider found
 * below a ConstraintLayout root. Unlike the popup bindings, the root-derived periodSelector is
 * cast inside the checked block, after the three lookups. As a result, a missing child is reported
 * before a wrongly typed root would be.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class TrafficSelectPeriodCpuMemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class is accepted under the divider1 id.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final Button periodMemCpuHour;

  @NonNull
  public final Button periodMemCpuTen;

  @NonNull
  public final ConstraintLayout periodSelector;

  private TrafficSelectPeriodCpuMemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull Button periodMemCpuHour, @NonNull Button periodMemCpuTen,
      @NonNull ConstraintLayout periodSelector) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.periodMemCpuHour = periodMemCpuHour;
    this.periodMemCpuTen = periodMemCpuTen;
    this.periodSelector = periodSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficSelectPeriodCpuMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficSelectPeriodCpuMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_select_period_cpu_mem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficSelectPeriodCpuMemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.periodMemCpuHour;
      Button periodMemCpuHour = ViewBindings.findChildViewById(rootView, id);
      if (periodMemCpuHour == null) {
        break missingId;
      }

      id = R.id.periodMemCpuTen;
      Button periodMemCpuTen = ViewBindings.findChildViewById(rootView, id);
      if (periodMemCpuTen == null) {
        break missingId;
      }

      // periodSelector is the root itself rather than a looked-up child, since findChildViewById
      // skips the root; it and rootView hold the same object.
      ConstraintLayout periodSelector = (ConstraintLayout) rootView;

      return new TrafficSelectPeriodCpuMemBinding((ConstraintLayout) rootView, divider1,
          periodMemCpuHour, periodMemCpuTen, periodSelector);
    }
    // id still holds the id of the failed lookup. The labeled block is left early only through a
    // break, so this line never runs after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
