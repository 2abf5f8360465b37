/*
 * Binds the design_kn_progress_bar layout to its LinearProgressIndicator and its text view.
 * inflate creates the view tree and calls bind. bind finds both children, progress bar first,
 * before constructing the binding. A missing id ends bind with an exception that names that id.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.beldebex.knext.R;

public final class DesignKnProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator materialProgressBar;

  @NonNull
  public final TextView tvText;

  /**
   * Reached only through bind, which has verified both views.
   */
  private DesignKnProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator materialProgressBar, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.materialProgressBar = materialProgressBar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignKnProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back an unattached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignKnProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; the explicit addView below performs any attach.
    View root = inflater.inflate(R.layout.design_kn_progress_bar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignKnProgressBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.materialProgressBar;
      // Checked before tvText, so a layout missing both reports materialProgressBar.
      LinearProgressIndicator materialProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (materialProgressBar == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new DesignKnProgressBarBinding((ConstraintLayout) rootView, materialProgressBar,
          tvText);
    }
    // Resolving the name keeps the error readable: a missing tvText gives a message ending in
    // package:id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
