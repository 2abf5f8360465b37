/*
 * Holds typed references for the item_segment_details_delete layout: a LinearLayout root and one
 * image view found under iv_delete. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up the image view and returns the holder, or throws naming the id when the
 * view is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemSegmentDetailsDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.iv_delete, which is the only child this binding requires.
   */
  @NonNull
  public final AppCompatImageView ivDelete;

  private ItemSegmentDetailsDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentDetailsDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentDetailsDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root. A true attachToParent then needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.item_segment_details_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentDetailsDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws a
      // ClassCastException instead of the missing-view error.
      return new ItemSegmentDetailsDeleteBinding((LinearLayout) rootView, ivDelete);
    }
    // Reached only when iv_delete is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
