/*
 * Wraps the test_page_list_item_info layout, whose LinearLayout root holds one text view. bind
 * needs just one lookup, so it throws inline instead of using a labelled block. It returns the
 * binding only when tvInfo is found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class TestPageListItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfo;

  private TestPageListItemInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestPageListItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestPageListItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching depends only on attachToParent, through the addView
    // below.
    View root = inflater.inflate(R.layout.test_page_list_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestPageListItemInfoBinding bind(@NonNull View rootView) {
    int id = R.id.tvInfo;
    // A null result means the tree under rootView has no view with this id. The message then
    // carries the resource name, not the field name.
    TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
    if (tvInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TestPageListItemInfoBinding((LinearLayout) rootView, tvInfo);
  }
}
