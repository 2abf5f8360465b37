/*
 * Wraps the view tree of the one_segments_ports_element layout: a LinearLayout root holding a
 * TextView for the segment name and a RecyclerView named rvOneSegmentPorts. Both children are
 * exposed as final fields. inflate builds the tree and hands it to bind, which resolves the two
 * children by id before constructing the instance.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class OneSegmentsPortsElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOneSegmentPorts;

  @NonNull
  public final TextView tvSegmentName;

  private OneSegmentsPortsElementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOneSegmentPorts, @NonNull TextView tvSegmentName) {
    this.rootView = rootView;
    this.rvOneSegmentPorts = rvOneSegmentPorts;
    this.tvSegmentName = tvSegmentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneSegmentsPortsElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneSegmentsPortsElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps layout params from parent without attaching, and makes
    // inflate return the layout root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.one_segments_ports_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneSegmentsPortsElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if rvOneSegmentPorts is found but tvSegmentName is not, id still holds
    // R.id.tvSegmentName at the break. getResourceName turns it into the package:type/entry name,
    // and a NullPointerException carrying that name is thrown.
    missingId: {
      id = R.id.rvOneSegmentPorts;
      RecyclerView rvOneSegmentPorts = rootView.findViewById(id);
      if (rvOneSegmentPorts == null) {
        break missingId;
      }

      id = R.id.tvSegmentName;
      TextView tvSegmentName = rootView.findViewById(id);
      if (tvSegmentName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException.
      return new OneSegmentsPortsElementBinding((LinearLayout) rootView, rvOneSegmentPorts,
          tvSegmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
