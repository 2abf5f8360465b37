/*
 * Binds the fragment_segment_ports_editor layout, whose root is a ConstraintLayout, to a
 * RecyclerView field and a nested ToolbarBinding. inflate inflates the layout and calls bind,
 * which finds both ids under the root. If either is missing, bind throws with that id's resource
 * name. The toolbar field is a binding object rather than a view, so its child views are reached
 * through it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentSegmentPortsEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPorts;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private FragmentSegmentPortsEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPorts, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.rvPorts = rvPorts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentPortsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentPortsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A null parent with
    // attachToParent true fails on the addView below.
    View root = inflater.inflate(R.layout.fragment_segment_ports_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentPortsEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvPorts;
      RecyclerView rvPorts = ViewBindings.findChildViewById(rootView, id);
      if (rvPorts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because it is wrapped by ToolbarBinding.bind next instead of
      // being stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSegmentPortsEditorBinding((ConstraintLayout) rootView, rvPorts,
          binding_toolbar);
    }
    // Reports the first missing id. Since rvPorts is checked first, it is named even if the
    // toolbar is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
