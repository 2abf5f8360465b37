/*
 * Holds typed references for the item_segment_details_button layout: a FrameLayout root that also
 * serves as the button container, and the title text view inside it. inflate builds the view tree
 * and passes its root to bind. bind checks for the title by id and either returns the holder or
 * throws with the missing id's resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemSegmentDetailsButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points to the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final FrameLayout llButtonContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSegmentDetailsButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llButtonContainer, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llButtonContainer = llButtonContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentDetailsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentDetailsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root itself. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_segment_details_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentDetailsButtonBinding bind(@NonNull View rootView) {
    // The root view itself serves as the button container.
    FrameLayout llButtonContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the same object, and the cast cannot fail here because the
      // root was already cast once above.
      return new ItemSegmentDetailsButtonBinding((FrameLayout) rootView, llButtonContainer, tvTitle
          );
    }
    // tvTitle is the only lookup that can break out, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
