/*
 * Wraps one log entry layout: a LinearLayout root with one TextView for the text and one for the
 * time. inflate inflates the layout unattached and passes the root to bind, which finds both text
 * views by ID and builds the binding only when both exist. When a parent is given with
 * attachToParent false, the row gets the parent's layout params, while the caller decides when to
 * add it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class LogElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogText;

  @NonNull
  public final TextView tvLogTime;

  private LogElementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogText,
      @NonNull TextView tvLogTime) {
    this.rootView = rootView;
    this.tvLogText = tvLogText;
    this.tvLogTime = tvLogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.log_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogElementBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in order, so with both views absent the exception names tvLogText, the first
      // one checked.
      id = R.id.tvLogText;
      TextView tvLogText = ViewBindings.findChildViewById(rootView, id);
      if (tvLogText == null) {
        break missingId;
      }

      id = R.id.tvLogTime;
      TextView tvLogTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTime == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout, even though
      // both children were found.
      return new LogElementBinding((LinearLayout) rootView, tvLogText, tvLogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
