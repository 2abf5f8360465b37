/*
 * Wraps the toolbar layout, a FrameLayout root holding a Toolbar and an AppCompatTextView title.
 * bind finds both by their underscored layout ids and stores them under camelCase field names. It
 * returns the binding only when both children exist; otherwise it throws naming the first missing
 * id.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarBinding(@NonNull FrameLayout rootView, @NonNull Toolbar myToolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides whether addView runs. A null
    // parent, as passed by the one-argument inflate, is allowed when not attaching.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      // my_toolbar is looked up first, so if both children are missing the message names it rather
      // than toolbar_title.
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here even though both
      // children were found.
      return new ToolbarBinding((FrameLayout) rootView, myToolbar, toolbarTitle);
    }
    // The message names the layout id, e.g. "com.beldebex.knext:id/toolbar_title", so it will
    // not match the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
