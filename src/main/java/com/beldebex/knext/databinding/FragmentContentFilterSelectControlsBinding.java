/*
 * Binds the fragment_content_filter_select_controls layout, a ConstraintLayout root that must
 * contain a Button with id btnSettings. inflate creates the tree and calls bind, which finds the
 * button among the root's descendants and throws NullPointerException naming the ID if it is
 * absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentContentFilterSelectControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSettings;

  private FragmentContentFilterSelectControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSettings) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterSelectControlsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterSelectControlsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed for layout params only, and attaching is done explicitly
    // by the addView that follows.
    View root = inflater.inflate(R.layout.fragment_content_filter_select_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterSelectControlsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the only way out other than return is a break on a missing view, with id
    // still set to that view's ID.
    missingId: {
      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the lookup, so a missing btnSettings is reported
      // before a wrong root type.
      return new FragmentContentFilterSelectControlsBinding((ConstraintLayout) rootView,
          btnSettings);
    }
    // The message ends with the resource name of btnSettings in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
