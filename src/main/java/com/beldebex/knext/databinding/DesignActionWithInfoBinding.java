/*
 * Binds the design_action_with_info layout: a ConstraintLayout root holding a name, start, end and
 * right icons, and an end area (clEnd) with info and error texts. It also holds a bottom frame
 * with its own info and error texts, plus two spacer views. Both inflate overloads funnel into
 * bind, which checks twelve ids in a fixed order. bind either returns a holder with every
 * reference set or throws NullPointerException naming the first absent id. The fields are final,
 * so the holder refers only to the tree passed to bind.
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

import com.beldebex.knext.R;

public final class DesignActionWithInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivIconEnd;

  @NonNull
  public final AppCompatImageView ivIconStart;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView tvBottomError;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvEndErrorText;

  @NonNull
  public final TextView tvEndInfoText;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View, so only generic properties such as visibility or size can be changed
   * through it without a cast.
   */
  @NonNull
  public final View vEndSpace;

  /**
   * Also a plain View, resolved and required just like vEndSpace.
   */
  @NonNull
  public final View vEndSpaceSafe;

  private DesignActionWithInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnd, @NonNull FrameLayout flBottom,
      @NonNull AppCompatImageView ivIconEnd, @NonNull AppCompatImageView ivIconStart,
      @NonNull AppCompatImageView ivRight, @NonNull TextView tvBottomError,
      @NonNull TextView tvBottomInfo, @NonNull TextView tvEndErrorText,
      @NonNull TextView tvEndInfoText, @NonNull TextView tvName, @NonNull View vEndSpace,
      @NonNull View vEndSpaceSafe) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.flBottom = flBottom;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.ivRight = ivRight;
    this.tvBottomError = tvBottomError;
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
    return rootView;
  }

  @NonNull
  public static DesignActionWithInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignActionWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it. The inflater is
    // told not to attach, so the returned view is the layout root that bind needs rather than the
    // parent.
    View root = inflater.inflate(R.layout.design_action_with_info, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignActionWithInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id naming the view that
    // was not found. Lookups after the failing one are never run.
    missingId: {
      id = R.id.clEnd;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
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

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvBottomError;
      TextView tvBottomError = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomError == null) {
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

      // The lookups do not depend on each other; reordering them only changes which id is reported
      // when several are missing.
      id = R.id.vEndSpaceSafe;
      View vEndSpaceSafe = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpaceSafe == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the inflated root is of another
      // type.
      return new DesignActionWithInfoBinding((ConstraintLayout) rootView, clEnd, flBottom,
          ivIconEnd, ivIconStart, ivRight, tvBottomError, tvBottomInfo, tvEndErrorText,
          tvEndInfoText, tvName, vEndSpace, vEndSpaceSafe);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
