/*
 * Binds the fragment_content_filter_edit_item_segment_title layout, a LinearLayout root that must
 * contain a KNInfo child with id tvSegmentDefault. Unlike the single-view bindings, bind searches
 * the view tree for that child and turns its absence into a NullPointerException naming the ID.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentContentFilterEditItemSegmentTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNInfo tvSegmentDefault;

  private FragmentContentFilterEditItemSegmentTitleBinding(@NonNull LinearLayout rootView,
      @NonNull KNInfo tvSegmentDefault) {
    this.rootView = rootView;
    this.tvSegmentDefault = tvSegmentDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemSegmentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemSegmentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params, and attached by addView when
    // requested.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_segment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemSegmentTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID being searched for,
    // and the code after the block turns that value into the error message.
    missingId: {
      id = R.id.tvSegmentDefault;
      KNInfo tvSegmentDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvSegmentDefault == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the child has been found, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentContentFilterEditItemSegmentTitleBinding((LinearLayout) rootView,
          tvSegmentDefault);
    }
    // getResourceName gives the package:type/entry form, so a missing child yields a message
    // ending in id/tvSegmentDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
