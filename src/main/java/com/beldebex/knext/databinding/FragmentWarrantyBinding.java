/*
 * Binds the R.layout.fragment_warranty layout: a ConstraintLayout root with a button, a
 * LinearLayout container, a NestedScrollView and a Toolbar. The inflate overloads create the view
 * tree and hand it to bind. bind checks that all four children exist before building the object,
 * so each public field is non-null once an instance exists.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentWarrantyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView knbAddDevice;

  @NonNull
  public final LinearLayout llWarrantyContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind reaches this constructor, after each view has passed its null check.
   */
  private FragmentWarrantyBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView knbAddDevice, @NonNull LinearLayout llWarrantyContainer,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.knbAddDevice = knbAddDevice;
    this.llWarrantyContainer = llWarrantyContainer;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflated root, not the parent, comes back and is
    // passed to bind. Attaching is done by hand just below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warranty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.knbAddDevice;
      KNButtonView knbAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (knbAddDevice == null) {
        break missingId;
      }

      id = R.id.llWarrantyContainer;
      LinearLayout llWarrantyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWarrantyContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentWarrantyBinding((ConstraintLayout) rootView, knbAddDevice,
          llWarrantyContainer, nestedScrollView, toolbar);
    }
    // If only nestedScrollView were missing, id would hold R.id.nestedScrollView here, and the
    // exception would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
