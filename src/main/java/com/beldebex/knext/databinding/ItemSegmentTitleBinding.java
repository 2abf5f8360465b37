/*
 * Wraps the item_segment_title layout, inflated here or passed in, in a holder that exposes its
 * ConstraintLayout root and three child views as final fields. Both inflate overloads end in bind,
 * which finds each required child by id and either builds the holder or throws, so no field of an
 * instance is ever null.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemSegmentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBandSteering;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView segmentName;

  private ItemSegmentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBandSteering, @NonNull AppCompatImageView ivRight,
      @NonNull TextView segmentName) {
    this.rootView = rootView;
    this.btnBandSteering = btnBandSteering;
    this.ivRight = ivRight;
    this.segmentName = segmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_segment_title, parent, false);
    // A true attachToParent needs a non-null parent, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentTitleBinding bind(@NonNull View rootView) {
    int id;
    // On the first child not found, the break leaves id set to that child's id and skips the
    // remaining lookups.
    missingId: {
      id = R.id.btnBandSteering;
      Button btnBandSteering = ViewBindings.findChildViewById(rootView, id);
      if (btnBandSteering == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.segmentName;
      TextView segmentName = ViewBindings.findChildViewById(rootView, id);
      if (segmentName == null) {
        break missingId;
      }

      return new ItemSegmentTitleBinding((ConstraintLayout) rootView, btnBandSteering, ivRight,
          segmentName);
    }
    // Example: if btnBandSteering is found but ivRight is missing, id is R.id.ivRight and the
    // message ends in its resource name, id/ivRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
