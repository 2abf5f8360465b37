/*
 * Wraps the one_segments_link_aggregation_element layout, a single Switch with no children. bind
 * checks for null, then exposes that one Switch twice: as the root through getRoot and as the
 * public swLinkAggregation field. Both therefore name the same object, and a change made through
 * either one is visible through the other.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class OneSegmentsLinkAggregationElementBinding implements ViewBinding {
  @NonNull
  private final Switch rootView;

  /**
   * Identical object to rootView, not a child of it.
   */
  @NonNull
  public final Switch swLinkAggregation;

  private OneSegmentsLinkAggregationElementBinding(@NonNull Switch rootView,
      @NonNull Switch swLinkAggregation) {
    this.rootView = rootView;
    this.swLinkAggregation = swLinkAggregation;
  }

  @Override
  @NonNull
  public Switch getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSegmentsLinkAggregationElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSegmentsLinkAggregationElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching by hand keeps bind receiving the Switch
    // rather than the parent.
    View root = inflater.inflate(R.layout.one_segments_link_aggregation_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSegmentsLinkAggregationElementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries this id itself, so it is taken by cast; a lookup among children would find
    // nothing.
    Switch swLinkAggregation = (Switch) rootView;

    return new OneSegmentsLinkAggregationElementBinding((Switch) rootView, swLinkAggregation);
  }
}
