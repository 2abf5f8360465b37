/*
 * Binds an inflated design_kn_button layout to an icon, a button and a text view kept in final
 * fields. The inflate overloads inflate the layout and pass the root to bind. bind finds the three
 * children in order and throws on the first one that is absent, so a returned binding never has a
 * null child.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class DesignKnButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView tvText;

  /**
   * Reached only from bind, which has already checked all three views for null.
   */
  private DesignKnButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatButton button,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.acivIcon = acivIcon;
    this.button = button;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignKnButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived LayoutParams; the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams that match parent,
    // and the attach step is left to the branch below.
    View root = inflater.inflate(R.layout.design_kn_button, parent, false);
    if (attachToParent) {
      // Throws if parent is null, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.acivIcon;
      // acivIcon is checked first. If both it and tvText are missing, the exception names acivIcon
      // and the later lookups never run.
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DesignKnButtonBinding((ConstraintLayout) rootView, acivIcon, button, tvText);
    }
    // Builds a readable resource name from the id that failed, so the error names the view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
