/*
 * Binds one application row layout. bind uses the root itself as clRoot, then finds the image
 * button, the KNSwitch and the top divider by id, in that order. It stops at the first absent one
 * with a NullPointerException naming it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityApplicationsItemApplicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageButton ibStat;

  @NonNull
  public final KNSwitch knsName;

  @NonNull
  public final View vTopDivider;

  private ActivityApplicationsItemApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageButton ibStat, @NonNull KNSwitch knsName,
      @NonNull View vTopDivider) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ibStat = ibStat;
    this.knsName = knsName;
    this.vTopDivider = vTopDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationsItemApplicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationsItemApplicationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root layout params from that
    // parent; the one-argument inflate passes null, so no parent params are applied.
    View root = inflater.inflate(R.layout.activity_applications_item_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationsItemApplicationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // clRoot needs no lookup because it is the root view cast to ConstraintLayout. rootView and
      // clRoot are therefore the same object, and a root of another type throws ClassCastException
      // here before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ibStat;
      ImageButton ibStat = ViewBindings.findChildViewById(rootView, id);
      if (ibStat == null) {
        break missingId;
      }

      id = R.id.knsName;
      KNSwitch knsName = ViewBindings.findChildViewById(rootView, id);
      if (knsName == null) {
        break missingId;
      }

      id = R.id.vTopDivider;
      View vTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (vTopDivider == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is passed twice, as rootView for getRoot and as
      // clRoot.
      return new ActivityApplicationsItemApplicationBinding((ConstraintLayout) rootView, clRoot,
          ibStat, knsName, vTopDivider);
    }
    // A break fired, so id is the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
