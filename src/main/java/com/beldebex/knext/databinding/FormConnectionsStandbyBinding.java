/*
 * Binds the two controls of the standby connection form layout, an action view and an edit field,
 * to typed fields. inflate creates the tree from R.layout.form_connections_standby and passes the
 * root to bind. bind returns a binding only when both children are found, and otherwise throws
 * with the missing view's resource name.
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
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FormConnectionsStandbyBinding implements ViewBinding {
  /**
   * The layout root is a ConstraintLayout, so bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNActionView knaStandbyMode;

  @NonNull
  public final KNEditText knetRetry;

  /**
   * Private, so only bind creates instances, and only after both lookups have succeeded.
   */
  private FormConnectionsStandbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNActionView knaStandbyMode, @NonNull KNEditText knetRetry) {
    this.rootView = rootView;
    this.knaStandbyMode = knaStandbyMode;
    this.knetRetry = knetRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormConnectionsStandbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormConnectionsStandbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_connections_standby, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return statement throws a
   * ClassCastException.
   */
  @NonNull
  public static FormConnectionsStandbyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name whichever view
    // was missing.
    int id;
    missingId: {
      id = R.id.knaStandbyMode;
      KNActionView knaStandbyMode = ViewBindings.findChildViewById(rootView, id);
      if (knaStandbyMode == null) {
        break missingId;
      }

      id = R.id.knetRetry;
      KNEditText knetRetry = ViewBindings.findChildViewById(rootView, id);
      // This check returns on success instead of breaking on failure, so leaving the block this
      // way means knetRetry was missing, and id still names it.
      if (knetRetry != null) {
        return new FormConnectionsStandbyBinding((ConstraintLayout) rootView, knaStandbyMode, knetRetry);
      }
    }
    // Reached either by the break for knaStandbyMode or by falling out of the block when knetRetry
    // is null; in both cases, id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
