/*
 * Binds one inflated design_kn_action_view layout and keeps direct references to its fourteen
 * named child views, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up every child by id in a fixed order and only then calls the private
 * constructor, so any returned instance has all fields set. If the layout lacks any of these ids,
 * bind throws rather than returning a partial object. The root view must be a ConstraintLayout,
 * because bind casts it to that type.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.beldebex.knext.R;

public final class DesignKnActionViewBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; the public fields below hold the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivEndArrow;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final AppCompatImageView ivIconStart;

  @NonNull
  public final LinearProgressIndicator materialProgressBarBottom;

  @NonNull
  public final TextView tvBottomError;

  @NonNull
  public final TextView tvBottomExtraInfo;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvEndErrorText;

  @NonNull
  public final TextView tvEndInfoText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vEndSpace;

  @NonNull
  public final View vEndSpaceSafe;

  /**
   * Private so that only bind can create an instance, and only after it has checked every
   * argument; the constructor itself stores the references without checking them.
   */
  private DesignKnActionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnd, @NonNull FrameLayout flBottom,
      @NonNull AppCompatImageView ivEndArrow, @NonNull AppCompatImageView ivIconEnd,
      @NonNull AppCompatImageView ivIconStart,
      @NonNull LinearProgressIndicator materialProgressBarBottom, @NonNull TextView tvBottomError,
      @NonNull TextView tvBottomExtraInfo, @NonNull TextView tvBottomInfo,
      @NonNull TextView tvEndErrorText, @NonNull TextView tvEndInfoText, @NonNull TextView tvName,
      @NonNull View vEndSpace, @NonNull View vEndSpaceSafe) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.flBottom = flBottom;
    this.ivEndArrow = ivEndArrow;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.materialProgressBarBottom = materialProgressBarBottom;
    this.tvBottomError = tvBottomError;
    this.tvBottomExtraInfo = tvBottomExtraInfo;
    this.tvBottomInfo = tvBottomInfo;
    this.tvEndErrorText = tvEndErrorText;
    this.tvEndInfoText = tvEndInfoText;
    this.tvName = tvName;
    this.vEndSpace = vEndSpace;
    this.vEndSpaceSafe = vEndSpaceSafe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view passed to bind, which the caller must attach itself when inflate ran
    // without attaching.
    return rootView;
  }

  @NonNull
  public static DesignKnActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams for, so layout_
    // attributes on the root element are not applied until someone adds the view with params of
    // their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams suited to parent from the
    // root's attributes, while the attach step is left to the check below, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.design_kn_action_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so attaching needs a non-null parent
      // even though the parameter is marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnActionViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // A failed lookup leaves this labeled block early; reaching its end means all fourteen
    // children were found.
    missingId: {
      id = R.id.clEnd;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when no view has this id.
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivEndArrow;
      AppCompatImageView ivEndArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEndArrow == null) {
        break missingId;
      }

      id = R.id.ivIconEnd;
      AppCompatImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.ivIconStart;
      AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.materialProgressBarBottom;
      LinearProgressIndicator materialProgressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (materialProgressBarBottom == null) {
        break missingId;
      }

      id = R.id.tvBottomError;
      TextView tvBottomError = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomError == null) {
        break missingId;
      }

      id = R.id.tvBottomExtraInfo;
      TextView tvBottomExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvBottomInfo;
      TextView tvBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvEndErrorText;
      TextView tvEndErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndErrorText == null) {
        break missingId;
      }

      id = R.id.tvEndInfoText;
      TextView tvEndInfoText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndInfoText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vEndSpace;
      View vEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpace == null) {
        break missingId;
      }

      id = R.id.vEndSpaceSafe;
      View vEndSpaceSafe = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpaceSafe == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new DesignKnActionViewBinding((ConstraintLayout) rootView, clEnd, flBottom, ivEndArrow,
          ivIconEnd, ivIconStart, materialProgressBarBottom, tvBottomError, tvBottomExtraInfo,
          tvBottomInfo, tvEndErrorText, tvEndInfoText, tvName, vEndSpace, vEndSpaceSafe);
    }
    // The numeric id becomes its full resource name. For example, if clEnd is found but flBottom
    // is not, id still holds R.id.flBottom and the message ends in package:id/flBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
