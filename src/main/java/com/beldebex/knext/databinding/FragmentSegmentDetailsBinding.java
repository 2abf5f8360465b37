/*
 * Binds the fragment_segment_details layout, a LinearLayout root holding a toolbar, a
 * SwipeRefreshLayout and a RecyclerView, to typed final fields. The inflate overloads create the
 * hierarchy and pass its root to bind. bind finds all three children by id and constructs the
 * binding only if none is missing, otherwise it throws with the missing id's name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentSegmentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list and the refresh layout are found separately by id, so the RecyclerView must carry its
   * own id even when it sits inside srlData.
   */
  @NonNull
  public final RecyclerView rvSegmentData;

  @NonNull
  public final SwipeRefreshLayout srlData;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSegmentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSegmentData, @NonNull SwipeRefreshLayout srlData,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvSegmentData = rvSegmentData;
    this.srlData = srlData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_segment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break exits to the error path with id set to the lookup that failed; the three lookups run
    // in field order.
    missingId: {
      id = R.id.rvSegmentData;
      RecyclerView rvSegmentData = ViewBindings.findChildViewById(rootView, id);
      if (rvSegmentData == null) {
        break missingId;
      }

      id = R.id.srlData;
      SwipeRefreshLayout srlData = ViewBindings.findChildViewById(rootView, id);
      if (srlData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here, after all
      // three lookups have passed.
      return new FragmentSegmentDetailsBinding((LinearLayout) rootView, rvSegmentData, srlData,
          toolbar);
    }
    // Builds the message from the failing id's resource name, so a missing srlData gives a message
    // ending in ":id/srlData".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
