/*
 * Gives typed access to the views of the activity_routing_item layout, which has two
 * ConstraintLayouts, a Guideline, an arrow image and three text views under a LinearLayout root.
 * inflate produces the root and hands it to bind. bind checks the seven required ids in
 * declaration order and throws on the first one it cannot find. A successful call leaves every
 * field non-null.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * An ViewBinding for the layout <code>activity_routing_item.xml</code>.
 */
public final class ActivityRoutingItemBinding implements ViewBinding {
  /**
   * Distinct from clRoot. This is the view passed to bind, cast to LinearLayout, while clRoot is a
   * ConstraintLayout found among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Guideline is a view, so it is looked up and required like every other child. A layout without
   * it fails in bind.
   */
  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  private ActivityRoutingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline glCenter, @NonNull ImageView ivArrow, @NonNull TextView tvDesc,
      @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.glCenter = glCenter;
    this.ivArrow = ivArrow;
    this.tvDesc = tvDesc;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time. Attachment, when requested,
    // happens afterwards through addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_routing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingItemBinding bind(@NonNull View rootView) {
    // Records the id being resolved so that the code after the labelled block can report which
    // view was missing. With clInfo present and clRoot absent, for example, the message names
    // clRoot.
    int id;
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.glCenter;
      Guideline glCenter = ViewBindings.findChildViewById(rootView, id);
      if (glCenter == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast is checked at run time. A root that is not a LinearLayout throws
      // ClassCastException even when every child lookup succeeded.
      return new ActivityRoutingItemBinding((LinearLayout) rootView, clInfo, clRoot, glCenter,
          ivArrow, tvDesc, tvFrom, tvTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
