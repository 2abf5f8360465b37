/*
 * Binds the scrolled dialog content layout: a NestedScrollView root with one required TextView,
 * tvMessage, resolved by ID in bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class DialogScrolledContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvMessage;

  private DialogScrolledContentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScrolledContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScrolledContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; the flag only decides the later addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scrolled_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScrolledContentBinding bind(@NonNull View rootView) {
    // Searched for by ID under the root. If it is absent, the layout does not match this class and
    // the error reports the ID's resource name.
    TextView tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);
    if (tvMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvMessage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a wrong root type that still contains the child
    // throws ClassCastException.
    return new DialogScrolledContentBinding((NestedScrollView) rootView, tvMessage);
  }
}
