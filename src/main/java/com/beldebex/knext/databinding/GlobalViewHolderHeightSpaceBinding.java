/*
 * Wraps a layout whose root is itself a Space, so there are no children to look up: bind only
 * checks for null and casts. The root field and the public space field end up as the same object.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class GlobalViewHolderHeightSpaceBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space space;

  private GlobalViewHolderHeightSpaceBinding(@NonNull Space rootView, @NonNull Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalViewHolderHeightSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalViewHolderHeightSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching happens only when attachToParent is true, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.global_view_holder_height_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalViewHolderHeightSpaceBinding bind(@NonNull View rootView) {
    // Checked by hand despite the NonNull annotation, so a null argument fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a Space. The same reference is cast
    // again below for the root field.
    Space space = (Space) rootView;

    return new GlobalViewHolderHeightSpaceBinding((Space) rootView, space);
  }
}
