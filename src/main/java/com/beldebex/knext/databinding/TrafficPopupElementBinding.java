/*
 * Gives typed access to the traffic_popup_element layout, whose BubbleLayout root holds two text
 * views. inflate builds the tree and passes its root to bind. bind finds tvTrafficData, then
 * tvTrafficValue, and either returns a holder of final references or throws, naming the first one
 * missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daasuu.bl.BubbleLayout;
import com.beldebex.knext.R;

public final class TrafficPopupElementBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final TextView tvTrafficData;

  @NonNull
  public final TextView tvTrafficValue;

  private TrafficPopupElementBinding(@NonNull BubbleLayout rootView,
      @NonNull TextView tvTrafficData, @NonNull TextView tvTrafficValue) {
    this.rootView = rootView;
    this.tvTrafficData = tvTrafficData;
    this.tvTrafficValue = tvTrafficValue;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficPopupElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficPopupElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached during inflation: parent only supplies layout parameters, and attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.traffic_popup_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficPopupElementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being searched, so if tvTrafficData is missing the message names it and
      // tvTrafficValue is not looked up.
      id = R.id.tvTrafficData;
      TextView tvTrafficData = rootView.findViewById(R.id.tvTrafficData);
      if (tvTrafficData == null) {
        break missingId;
      }

      id = R.id.tvTrafficValue;
      TextView tvTrafficValue = rootView.findViewById(R.id.tvTrafficValue);
      if (tvTrafficValue == null) {
        break missingId;
      }

      // The cast requires the root to be a BubbleLayout; any other type throws ClassCastException.
      return new TrafficPopupElementBinding((BubbleLayout) rootView, tvTrafficData, tvTrafficValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
