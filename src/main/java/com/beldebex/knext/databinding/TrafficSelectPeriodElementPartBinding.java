/*
 * Binds the traffic_select_period_element_part layout: four period buttons and three divider views
 * under a ConstraintLayout root, which is also exposed as periodSelector. inflate and bind follow
 * the same sequence as the sibling bindings. bind checks seven child ids in field order and throws
 * on the first one absent. All fields are final, so a binding reflects the views present when bind
 * ran.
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

public final class TrafficSelectPeriodElementPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final Button periodDay;

  @NonNull
  public final Button periodHour;

  @NonNull
  public final Button periodMonth;

  @NonNull
  public final ConstraintLayout periodSelector;

  @NonNull
  public final Button periodYear;

  /**
   * Only bind calls this. Several of the nine parameters share a type (View or Button), so the
   * argument order in the bind call must match this signature exactly or views land in the wrong
   * fields without a compile error.
   */
  private TrafficSelectPeriodElementPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider4,
      @NonNull Button periodDay, @NonNull Button periodHour, @NonNull Button periodMonth,
      @NonNull ConstraintLayout periodSelector, @NonNull Button periodYear) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.periodDay = periodDay;
    this.periodHour = periodHour;
    this.periodMonth = periodMonth;
    this.periodSelector = periodSelector;
    this.periodYear = periodYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficSelectPeriodElementPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added afterwards, so bind always receives the
   * layout root itself. A true attachToParent with a null parent throws from addView.
   */
  @NonNull
  public static TrafficSelectPeriodElementPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_select_period_element_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficSelectPeriodElementPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.periodDay;
      Button periodDay = ViewBindings.findChildViewById(rootView, id);
      if (periodDay == null) {
        break missingId;
      }

      id = R.id.periodHour;
      Button periodHour = ViewBindings.findChildViewById(rootView, id);
      if (periodHour == null) {
        break missingId;
      }

      id = R.id.periodMonth;
      Button periodMonth = ViewBindings.findChildViewById(rootView, id);
      if (periodMonth == null) {
        break missingId;
      }

      // The root cast sits between the periodMonth and periodYear lookups. It searches for nothing
      // and leaves id unchanged, and a wrong root type throws ClassCastException here, before
      // periodYear is checked.
      ConstraintLayout periodSelector = (ConstraintLayout) rootView;

      id = R.id.periodYear;
      Button periodYear = ViewBindings.findChildViewById(rootView, id);
      if (periodYear == null) {
        break missingId;
      }

      return new TrafficSelectPeriodElementPartBinding((ConstraintLayout) rootView, divider1,
          divider2, divider4, periodDay, periodHour, periodMonth, periodSelector, periodYear);
    }
    // For example, a layout lacking only periodYear passes the first six lookups and the cast,
    // then breaks with id equal to R.id.periodYear, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
