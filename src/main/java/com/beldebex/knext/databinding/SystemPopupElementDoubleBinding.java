/*
 * Wraps the system_popup_element_double layout. inflate builds the view tree and passes its root
 * to bind, which finds the three text children by id and keeps them with the root in final fields.
 * The root must be a BubbleLayout and also serves as blRoot, so blRoot and getRoot() return the
 * same object. bind stops at the first child it cannot find and throws, so a binding exists only
 * when every child is present.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.beldebex.knext.R;

public final class SystemPopupElementDoubleBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout blRoot;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvMem;

  @NonNull
  public final TextView tvTrafficData;

  private SystemPopupElementDoubleBinding(@NonNull BubbleLayout rootView,
      @NonNull BubbleLayout blRoot, @NonNull TextView tvCpu, @NonNull TextView tvMem,
      @NonNull TextView tvTrafficData) {
    this.rootView = rootView;
    this.blRoot = blRoot;
    this.tvCpu = tvCpu;
    this.tvMem = tvMem;
    this.tvTrafficData = tvTrafficData;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPopupElementDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPopupElementDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.system_popup_element_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPopupElementDoubleBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // blRoot is the root cast, not looked up. A root of any other type fails here with a
      // ClassCastException before any child is searched.
      BubbleLayout blRoot = (BubbleLayout) rootView;

      id = R.id.tvCpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tvMem;
      TextView tvMem = ViewBindings.findChildViewById(rootView, id);
      if (tvMem == null) {
        break missingId;
      }

      id = R.id.tvTrafficData;
      TextView tvTrafficData = ViewBindings.findChildViewById(rootView, id);
      if (tvTrafficData == null) {
        break missingId;
      }

      return new SystemPopupElementDoubleBinding((BubbleLayout) rootView, blRoot, tvCpu, tvMem,
          tvTrafficData);
    }
    // Only the first missing child in lookup order is named, e.g. "com.beldebex.knext:id/tvMem".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
