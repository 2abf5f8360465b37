/*
 * Binds the design_kn_radiobutton layout to five named children: a padding view, an info icon, a
 * radio button and two text views. inflate inflates and passes the root to bind. bind resolves
 * endPadding, ivInfoStartIcon, radioIcon, tvInfo and tvText in that order. The binding is built
 * only when all five are present; otherwise bind throws naming the first absent id. The root must
 * be a ConstraintLayout.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DesignKnRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so only generic View operations apply to it without a cast.
   */
  @NonNull
  public final View endPadding;

  @NonNull
  public final ImageView ivInfoStartIcon;

  /**
   * Typed as AppCompatRadioButton; the view under radioIcon must be that class or a subclass.
   */
  @NonNull
  public final AppCompatRadioButton radioIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvText;

  /**
   * Private so that every instance comes from bind with all five views checked for null.
   */
  private DesignKnRadiobuttonBinding(@NonNull ConstraintLayout rootView, @NonNull View endPadding,
      @NonNull ImageView ivInfoStartIcon, @NonNull AppCompatRadioButton radioIcon,
      @NonNull TextView tvInfo, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.endPadding = endPadding;
    this.ivInfoStartIcon = ivInfoStartIcon;
    this.radioIcon = radioIcon;
    this.tvInfo = tvInfo;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignKnRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither attaches the root nor gives it parent LayoutParams; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields LayoutParams fitting it, while attaching is left to the
    // branch below so it happens at most once.
    View root = inflater.inflate(R.layout.design_kn_radiobutton, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attachToParent true needs a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnRadiobuttonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // Any break skips the return and falls through to the exception, with id set to the view that
    // was not found.
    missingId: {
      id = R.id.endPadding;
      View endPadding = ViewBindings.findChildViewById(rootView, id);
      if (endPadding == null) {
        break missingId;
      }

      id = R.id.ivInfoStartIcon;
      ImageView ivInfoStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoStartIcon == null) {
        break missingId;
      }

      id = R.id.radioIcon;
      AppCompatRadioButton radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // ClassCastException results here if the inflated root is not a ConstraintLayout.
      return new DesignKnRadiobuttonBinding((ConstraintLayout) rootView, endPadding, ivInfoStartIcon,
          radioIcon, tvInfo, tvText);
    }
    // For example, with endPadding and ivInfoStartIcon present but radioIcon absent, id stays
    // R.id.radioIcon and the message ends in package:id/radioIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
