/*
 * Holds typed references to the three child views of the firmware components screen, under a
 * ConstraintLayout root. inflate creates the layout, may attach it to a parent, and then calls
 * bind. bind resolves btnUpdate, recyclerView and toolbar in that order and either builds the
 * binding or throws an exception naming the first id it could not find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentFirmwareComponentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnUpdate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, and then only after checking that all three views are
   * non-null.
   */
  private FragmentFirmwareComponentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnUpdate, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareComponentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentFirmwareComponentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_firmware_components, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if recyclerView were
   * absent, btnUpdate would be found, id would hold R.id.recyclerView at the break, and toolbar
   * would never be looked up.
   */
  @NonNull
  public static FragmentFirmwareComponentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block to the failure path. Normal return requires all
    // three views.
    missingId: {
      id = R.id.btnUpdate;
      // The generic lookup takes its type from this KNButtonView variable. A view with this id but
      // an incompatible class throws ClassCastException rather than reaching the null check.
      KNButtonView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here.
      return new FragmentFirmwareComponentsBinding((ConstraintLayout) rootView, btnUpdate,
          recyclerView, toolbar);
    }
    // Reached only through a break. The numeric id left in id becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
