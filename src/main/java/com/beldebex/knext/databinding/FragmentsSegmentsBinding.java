/*
 * Binds the segments screen layout to three typed views under a LinearLayout root: a RecyclerView,
 * a SwipeRefreshLayout and a Toolbar. Both inflate overloads end in bind, which checks the three
 * lookups in order and throws at the first one that is absent. The private constructor just stores
 * what bind found.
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

public final class FragmentsSegmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the rv_segments id, so the snake-case id and this camel-case field name differ.
   */
  @NonNull
  public final RecyclerView rvSegments;

  @NonNull
  public final SwipeRefreshLayout srlSegments;

  @NonNull
  public final Toolbar toolbar;

  private FragmentsSegmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSegments, @NonNull SwipeRefreshLayout srlSegments,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvSegments = rvSegments;
    this.srlSegments = srlSegments;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsSegmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsSegmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragments_segments, parent, false);
    // Attaching is manual because the inflation above always passes false. Setting attachToParent
    // to true with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsSegmentsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With rv_segments and toolbar both absent, the break happens here and only the rv_segments
      // id is reported. The toolbar is never searched.
      id = R.id.rv_segments;
      RecyclerView rvSegments = ViewBindings.findChildViewById(rootView, id);
      if (rvSegments == null) {
        break missingId;
      }

      id = R.id.srl_segments;
      SwipeRefreshLayout srlSegments = ViewBindings.findChildViewById(rootView, id);
      if (srlSegments == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, and a root of any other type throws
      // ClassCastException.
      return new FragmentsSegmentsBinding((LinearLayout) rootView, rvSegments, srlSegments,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
