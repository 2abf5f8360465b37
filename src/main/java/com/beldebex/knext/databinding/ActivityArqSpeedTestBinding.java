/*
 * Binds the activity_arq_speed_test layout, a LinearLayout root holding one required Button.
 * inflate inflates detached, optionally adds the root to parent, then calls bind. bind finds the
 * button by id and, if it is absent, throws a NullPointerException that names the id's resource.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityArqSpeedTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button getBigResponse;

  private ActivityArqSpeedTestBinding(@NonNull LinearLayout rootView,
      @NonNull Button getBigResponse) {
    this.rootView = rootView;
    this.getBigResponse = getBigResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArqSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArqSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater set the root's layout params from it; the
    // one-argument inflate passes null instead.
    View root = inflater.inflate(R.layout.activity_arq_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArqSpeedTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is found by id anywhere under the root; only the root's type is fixed, by the
      // cast below.
      id = R.id.getBigResponse;
      Button getBigResponse = ViewBindings.findChildViewById(rootView, id);
      if (getBigResponse == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout, else ClassCastException.
      return new ActivityArqSpeedTestBinding((LinearLayout) rootView, getBigResponse);
    }
    // Only the getBigResponse lookup can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
