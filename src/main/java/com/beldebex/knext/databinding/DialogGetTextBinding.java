/*
 * Gives typed access to the title, text field and two buttons of the dialog_get_text layout.
 * inflate builds the view tree and hands its root to bind. bind looks up the four children in a
 * fixed order and either returns a holder of final references or throws, naming the first view not
 * found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public final class DialogGetTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final TextInputEditText etText;

  @NonNull
  public final TextView tvTitle;

  private DialogGetTextBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull TextInputEditText etText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etText = etText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the caller: parent, if given, only shapes the layout
    // parameters, and addView runs only when asked.
    View root = inflater.inflate(R.layout.dialog_get_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetTextBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; for
    // example, with btnNeg present and btnPos absent, the message names btnPos and etText and
    // tvTitle are never looked up.
    missingId: {
      id = R.id.btnNeg;
      Button btnNeg = rootView.findViewById(R.id.btnNeg);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnPos;
      Button btnPos = rootView.findViewById(R.id.btnPos);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.etText;
      TextInputEditText etText = rootView.findViewById(R.id.etText);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogGetTextBinding((LinearLayout) rootView, btnNeg, btnPos, etText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
