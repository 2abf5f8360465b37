/*
 * Gives typed access to the three child views of traffic_popup_element_single and its BubbleLayout
 * root. inflate builds the layout without attaching it, optionally adds it to parent, and passes
 * it to bind. bind looks up ivType, tvTrafficDate and tvTrafficTitle in that order and fails on
 * the first one absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.beldebex.knext.R;

public final class TrafficPopupElementSingleBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvTrafficDate;

  @NonNull
  public final TextView tvTrafficTitle;

  private TrafficPopupElementSingleBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout blRoot, @NonNull ImageView ivType, @NonNull TextView tvTrafficDate,
      @NonNull TextView tvTrafficTitle) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.ivType = ivType;
    this.tvTrafficDate = tvTrafficDate;
    this.tvTrafficTitle = tvTrafficTitle;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficPopupElementSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it unchecked.
   */
  @NonNull
  public static TrafficPopupElementSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_popup_element_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficPopupElementSingleBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root of the wrong type fails with ClassCastException before
    // any child is searched; blRoot and rootView end up as the same object.
    BubbleLayout blRoot = (BubbleLayout) rootView;

    int id;
    missingId: {
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvTrafficDate;
      TextView tvTrafficDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficDate == null) {
        break missingId;
      }

      id = R.id.tvTrafficTitle;
      TextView tvTrafficTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficTitle == null) {
        break missingId;
      }

      return new TrafficPopupElementSingleBinding((BubbleLayout) rootView, blRoot, ivType,
          tvTrafficDate, tvTrafficTitle);
    }
    // The resource name of the failed id goes into the message. For example, a layout lacking
    // tvTrafficDate breaks after the second lookup and reports that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
