/*
 * Binds a layout with a ConstraintLayout root wrapping one KNEditText, exposed as knetDomainName.
 * Both inflate overloads reach bind, which looks that view up under the root and throws with its
 * resource name if it is absent, so the private constructor never gets null.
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
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentBookKeendnsNameItemNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNEditText knetDomainName;

  private FragmentBookKeendnsNameItemNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNEditText knetDomainName) {
    this.rootView = rootView;
    this.knetDomainName = knetDomainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookKeendnsNameItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params. Attaching happens in the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book_keendns_name_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookKeendnsNameItemNameBinding bind(@NonNull View rootView) {
    // The ID looked up last is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.knetDomainName;
      // The search runs below rootView rather than on the root itself, so the edit text must be a
      // descendant.
      KNEditText knetDomainName = ViewBindings.findChildViewById(rootView, id);
      if (knetDomainName == null) {
        break missingId;
      }

      return new FragmentBookKeendnsNameItemNameBinding((ConstraintLayout) rootView,
          knetDomainName);
    }
    // Only reached when the edit text is missing, so the message names knetDomainName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
