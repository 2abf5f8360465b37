/*
 * Binds the layout holding a single action button and exposes it as a typed field next to the
 * ConstraintLayout root. Both inflate overloads end in bind, which throws with btnAction's
 * resource name if that button is missing, so a returned binding always holds it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentBookKeendnsNameBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnAction;

  private FragmentBookKeendnsNameBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookKeendnsNameBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookKeendnsNameBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off lets the root take layout params from it. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_keendns_name_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookKeendnsNameBottomBinding bind(@NonNull View rootView) {
    // The ID looked up last is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAction;
      KNButtonView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentBookKeendnsNameBottomBinding((ConstraintLayout) rootView, btnAction);
    }
    // With only one lookup, id can only be R.id.btnAction when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
