/*
 * Binds the design_kn_edittext layout to its seven named children. These are two TextInputEditText
 * fields, two NextTextInputLayout containers, an end ImageButton and two plain spacer views.
 * inflate inflates the layout and passes the root to bind. bind resolves the children in
 * declaration order and throws at the first missing id. The private constructor therefore receives
 * only non-null views, and the root must be a ConstraintLayout.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class DesignKnEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * edittext and edittextShadow are separate view instances with separate ids; text or state set
   * on one is not mirrored to the other by this class.
   */
  @NonNull
  public final TextInputEditText edittext;

  @NonNull
  public final TextInputEditText edittextShadow;

  @NonNull
  public final ImageButton ibEndIcon;

  /**
   * The field type is the project's own NextTextInputLayout. The view under this id must be that
   * class or a subclass to be assignable here.
   */
  @NonNull
  public final NextTextInputLayout nextTextInputLayout;

  @NonNull
  public final NextTextInputLayout nextTextInputLayoutShadow;

  @NonNull
  public final View vEndSpace;

  @NonNull
  public final View vEndSpaceSafe;

  /**
   * Only bind constructs this, after all seven lookups have returned non-null.
   */
  private DesignKnEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edittext, @NonNull TextInputEditText edittextShadow,
      @NonNull ImageButton ibEndIcon, @NonNull NextTextInputLayout nextTextInputLayout,
      @NonNull NextTextInputLayout nextTextInputLayoutShadow, @NonNull View vEndSpace,
      @NonNull View vEndSpaceSafe) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.edittextShadow = edittextShadow;
    this.ibEndIcon = ibEndIcon;
    this.nextTextInputLayout = nextTextInputLayout;
    this.nextTextInputLayoutShadow = nextTextInputLayoutShadow;
    this.vEndSpace = vEndSpace;
    this.vEndSpaceSafe = vEndSpaceSafe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignKnEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given parent LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so LayoutParams match it, while attaching waits for the branch below
    // and so never happens twice.
    View root = inflater.inflate(R.layout.design_kn_edittext, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnEdittextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    // The lookups run in declaration order, so with several ids missing only the earliest one is
    // reported.
    missingId: {
      id = R.id.edittext;
      TextInputEditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.edittextShadow;
      TextInputEditText edittextShadow = ViewBindings.findChildViewById(rootView, id);
      if (edittextShadow == null) {
        break missingId;
      }

      id = R.id.ibEndIcon;
      ImageButton ibEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibEndIcon == null) {
        break missingId;
      }

      id = R.id.nextTextInputLayout;
      // findChildViewById returns the found view typed to the variable. A view with this id of an
      // unrelated class would fail at this assignment rather than at the null check.
      NextTextInputLayout nextTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextTextInputLayout == null) {
        break missingId;
      }

      id = R.id.nextTextInputLayoutShadow;
      NextTextInputLayout nextTextInputLayoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (nextTextInputLayoutShadow == null) {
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DesignKnEdittextBinding((ConstraintLayout) rootView, edittext, edittextShadow,
          ibEndIcon, nextTextInputLayout, nextTextInputLayoutShadow, vEndSpace, vEndSpaceSafe);
    }
    // For example, if every view up to nextTextInputLayout is found but nextTextInputLayoutShadow
    // is not, the message ends in package:id/nextTextInputLayoutShadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
