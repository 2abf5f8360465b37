/*
 * Binds the fragment_content_filter_select_title layout, a ConstraintLayout root that must contain
 * a TextView with id tvTitle. Both inflate overloads end in bind, which finds tvTitle among the
 * descendants or throws NullPointerException with its resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentContentFilterSelectTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private FragmentContentFilterSelectTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used for layout params only, and attaching happens through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_content_filter_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterSelectTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing tvTitle breaks out with id still equal to R.id.tvTitle, which the
    // code after the block reports.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after tvTitle has been found.
      return new FragmentContentFilterSelectTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // The message ends with the package:type/entry name of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
