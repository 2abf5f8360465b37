/*
 * Wraps the get_text_dialog_edittext layout, a FrameLayout root with an EditText etValue, a Space
 * and a KNEditText tilValue. bind resolves the three children in that order and builds the holder
 * only when all are present. On failure, the error names the first one that is missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNEditText;

@SuppressWarnings("ALL")
public final class GetTextDialogEdittextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final Space space;

  @NonNull
  public final KNEditText tilValue;

  private GetTextDialogEdittextBinding(@NonNull FrameLayout rootView_, @NonNull EditText etValue, @NonNull Space space, @NonNull KNEditText tilValue) {
    this.rootView_ = rootView_;
    this.etValue = etValue;
    this.space = space;
    this.tilValue = tilValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GetTextDialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetTextDialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the layout root, which bind needs as a
    // FrameLayout.
    View root = inflater.inflate(R.layout.get_text_dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetTextDialogEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message: if both etValue and tilValue are absent, the exception
      // names etValue because it is checked first.
      id = R.id.etValue;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.space;
      // The Space is required like the others, so a layout without it fails bind even though it
      // carries no content.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tilValue;
      KNEditText tilValue = rootView.findViewById(id);
      if (tilValue == null) {
        break missingId;
      }

      return new GetTextDialogEdittextBinding((FrameLayout) rootView, etValue, space, tilValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
