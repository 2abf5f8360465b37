/*
 * Holds typed references to the fragment_air_scan layout under a FrameLayout root: a close image,
 * a RecyclerView, a toolbar, and a nested binding for an included progress layout. Both inflate
 * overloads pass the inflated root to bind. bind looks up the four ids in order, builds the nested
 * binding from the view it finds, and returns an instance only if every lookup succeeds. Otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentAirScanBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView btnClose;

  /**
   * A nested binding rather than a plain view, so callers reach the progress layout's own children
   * through it. It is built from the view found under the layout_progress id.
   */
  @NonNull public final LayoutProgressBinding layoutProgress;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final Toolbar toolbar;

  private FragmentAirScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutProgress = layoutProgress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView below does the attaching,
    // so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_air_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Looked up as a plain View because this id marks an included layout, whose own binding
      // class wraps it on the next step.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before recyclerView and toolbar
      // are checked.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentAirScanBinding((FrameLayout) rootView, btnClose, binding_layoutProgress,
          recyclerView, toolbar);
    }
    // Only the id that broke out of the block is named; ids after it in the block are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
