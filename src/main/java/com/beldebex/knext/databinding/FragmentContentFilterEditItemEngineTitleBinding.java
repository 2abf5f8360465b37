/*
 * Wraps the fragment_content_filter_edit_item_engine_title layout, whose root view is itself the
 * KNActionView exposed as engine, so rootView and engine refer to the same object. Both inflate
 * overloads end in bind, and bind only null-checks and casts the root.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class FragmentContentFilterEditItemEngineTitleBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  @NonNull
  public final KNActionView engine;

  private FragmentContentFilterEditItemEngineTitleBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView engine) {
    this.rootView = rootView;
    this.engine = engine;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterEditItemEngineTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterEditItemEngineTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. Attaching is done by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_filter_edit_item_engine_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterEditItemEngineTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is cast, and a root of any other type throws
    // ClassCastException here.
    KNActionView engine = (KNActionView) rootView;

    return new FragmentContentFilterEditItemEngineTitleBinding((KNActionView) rootView, engine
    );
  }
}
