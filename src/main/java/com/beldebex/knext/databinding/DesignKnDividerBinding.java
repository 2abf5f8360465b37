/*
 * Binds the design_kn_divider layout to two text views and two plain views. inflate builds the
 * tree and passes its root to bind. bind looks up tvDescription, tvText, vBottomSpace and vLine in
 * that order and constructs the binding only when all four exist. Otherwise it throws with the
 * name of the first id that was not found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DesignKnDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so only generic View operations such as visibility or layout params are
   * available on it without a cast.
   */
  @NonNull
  public final View vBottomSpace;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only path in, so every field is set to a looked-up, non-null view.
   */
  private DesignKnDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvText, @NonNull View vBottomSpace,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvText = tvText;
    this.vBottomSpace = vBottomSpace;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignKnDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes become LayoutParams for that parent type, with
    // attaching deferred to the check below.
    View root = inflater.inflate(R.layout.design_kn_divider, parent, false);
    if (attachToParent) {
      // Throws when parent is null, so callers asking to attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnDividerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // Leaving this block early is the only route to the exception below; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vBottomSpace;
      View vBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSpace == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new DesignKnDividerBinding((ConstraintLayout) rootView, tvDescription, tvText,
          vBottomSpace, vLine);
    }
    // If tvDescription and tvText are found but vBottomSpace is not, id is R.id.vBottomSpace and
    // the message ends in package:id/vBottomSpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
