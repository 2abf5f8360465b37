/*
 * Wraps one port-group element: a LinearLayout root, also exposed as llRoot, holding a
 * port-selection ImageView and two LinearLayouts, one for port images and one for port texts.
 * inflate funnels into bind, which resolves the three children in order. bind throws
 * NullPointerException naming the first missing id, or returns a holder whose references stay
 * fixed to that tree.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class SegmentPortGroupElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectPort;

  @NonNull
  public final LinearLayout llPortImages;

  @NonNull
  public final LinearLayout llPortTexts;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  private SegmentPortGroupElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectPort, @NonNull LinearLayout llPortImages,
      @NonNull LinearLayout llPortTexts, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivSelectPort = ivSelectPort;
    this.llPortImages = llPortImages;
    this.llPortTexts = llPortTexts;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentPortGroupElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentPortGroupElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, so bind receives the element root, not the parent. A
    // true attachToParent flag needs a non-null parent.
    View root = inflater.inflate(R.layout.segment_port_group_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentPortGroupElementBinding bind(@NonNull View rootView) {
    int id;
    // For example, if llPortImages is absent, the break leaves id at R.id.llPortImages and the
    // message reports that name; llPortTexts is then never looked up.
    missingId: {
      id = R.id.ivSelectPort;
      ImageView ivSelectPort = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPort == null) {
        break missingId;
      }

      id = R.id.llPortImages;
      LinearLayout llPortImages = ViewBindings.findChildViewById(rootView, id);
      if (llPortImages == null) {
        break missingId;
      }

      id = R.id.llPortTexts;
      LinearLayout llPortTexts = ViewBindings.findChildViewById(rootView, id);
      if (llPortTexts == null) {
        break missingId;
      }

      // No id check here: the root is the element itself, and the child lookup would not reach it.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new SegmentPortGroupElementBinding((LinearLayout) rootView, ivSelectPort, llPortImages,
          llPortTexts, llRoot);
    }
    // getResourceName converts the stored id into the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
