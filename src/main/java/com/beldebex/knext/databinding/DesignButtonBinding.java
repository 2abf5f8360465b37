/*
 * Wraps the design_button layout, whose root is itself an AppCompatButton with no child views to
 * resolve. inflate passes the root to bind, which only checks for null and casts. The holder
 * therefore exposes the button solely through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class DesignButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  private DesignButtonBinding(@NonNull AppCompatButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately so bind receives the
    // button, not the parent.
    View root = inflater.inflate(R.layout.design_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignButtonBinding bind(@NonNull View rootView) {
    // Needed because, with no child lookups, nothing else would reject a null root before the
    // cast; the failure is reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatButton.
    return new DesignButtonBinding((AppCompatButton) rootView);
  }
}
