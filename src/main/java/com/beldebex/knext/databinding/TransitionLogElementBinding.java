/*
 * Wraps one inflated transition_log_element layout, a LinearLayout row, and keeps direct
 * references to its arrow image, an inner LinearLayout and seven text views so callers need not
 * look them up again. Both inflate methods create the view tree and hand it to bind. bind looks up
 * every child by id and builds the binding only when all nine are found; otherwise it throws,
 * naming the missing id by its resource name. All fields are final and set once in the private
 * constructor, so a binding points at the same views for its whole life.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class TransitionLogElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llOlolo;

  @NonNull
  public final TextView tvDeviceFrom;

  @NonNull
  public final TextView tvDeviceTo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSegmentFrom;

  @NonNull
  public final TextView tvSegmentTo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTimestamp;

  /**
   * Private, so instances come only from bind, which checks that every argument is non-null before
   * calling it.
   */
  private TransitionLogElementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llOlolo, @NonNull TextView tvDeviceFrom, @NonNull TextView tvDeviceTo,
      @NonNull TextView tvName, @NonNull TextView tvSegmentFrom, @NonNull TextView tvSegmentTo,
      @NonNull TextView tvStatus, @NonNull TextView tvTimestamp) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llOlolo = llOlolo;
    this.tvDeviceFrom = tvDeviceFrom;
    this.tvDeviceTo = tvDeviceTo;
    this.tvName = tvName;
    this.tvSegmentFrom = tvSegmentFrom;
    this.tvSegmentTo = tvSegmentTo;
    this.tvStatus = tvStatus;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransitionLogElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransitionLogElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so inflate returns the layout's own root
    // rather than the parent, while the parent still supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.transition_log_element, parent, false);
    // attachToParent may be true only with a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransitionLogElementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report which view is missing.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // The first lookup that returns null leaves the block with id still set to that view's id;
      // for example, if tvName is absent, the four lookups before it succeed and tvSegmentFrom
      // onward are never tried.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llOlolo;
      LinearLayout llOlolo = ViewBindings.findChildViewById(rootView, id);
      if (llOlolo == null) {
        break missingId;
      }

      id = R.id.tvDeviceFrom;
      TextView tvDeviceFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceFrom == null) {
        break missingId;
      }

      id = R.id.tvDeviceTo;
      TextView tvDeviceTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSegmentFrom;
      TextView tvSegmentFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentFrom == null) {
        break missingId;
      }

      id = R.id.tvSegmentTo;
      TextView tvSegmentTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentTo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      TextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root passed to bind to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new TransitionLogElementBinding((LinearLayout) rootView, ivArrow, llOlolo,
          tvDeviceFrom, tvDeviceTo, tvName, tvSegmentFrom, tvSegmentTo, tvStatus, tvTimestamp);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
