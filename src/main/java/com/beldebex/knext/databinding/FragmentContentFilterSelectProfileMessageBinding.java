/*
 * Binds the fragment_content_filter_select_profile_message layout, a ConstraintLayout root that
 * must contain a TextView with id tvMessage. bind searches the root's descendants for it and
 * throws NullPointerException naming the ID when it is missing. Once it is found, the root is cast
 * and both views are stored.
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

public final class FragmentContentFilterSelectProfileMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  private FragmentContentFilterSelectProfileMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterSelectProfileMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterSelectProfileMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching depends on attachToParent, which requires a non-null
    // parent to avoid NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_content_filter_select_profile_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterSelectProfileMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to R.id.tvMessage, the only ID this block can report.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookup, so a missing child is reported before a
      // wrong root type.
      return new FragmentContentFilterSelectProfileMessageBinding((ConstraintLayout) rootView,
          tvMessage);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
