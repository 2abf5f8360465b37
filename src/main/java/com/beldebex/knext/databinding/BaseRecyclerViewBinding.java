/*
 * Binds the base recycler view layout, whose root is the RecyclerView itself, exposed both by
 * getRoot and as recyclerView.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class BaseRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BaseRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.base_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclerViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because the annotation alone does not stop a null argument at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast rather than looked up, so a root that is not a RecyclerView throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new BaseRecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
