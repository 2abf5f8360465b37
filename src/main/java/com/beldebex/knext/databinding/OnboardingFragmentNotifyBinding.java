/*
 * Binds the views of the onboarding_fragment_notify layout to typed fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up nine required views and one optional guideline, then either builds the holder or throws
 * naming the first required id it could not find. The fields are final and set once in the private
 * constructor, so a binding always reflects the view tree it was created from.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class OnboardingFragmentNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null: bind stores whatever the lookup returned without a check, so every use of this
   * field needs a null test.
   */
  @Nullable
  public final Guideline glVertCenter;

  @NonNull
  public final ImageView ivConnections;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final ImageView ivIcoBg;

  @NonNull
  public final ImageView ivSecNoty;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvConnections;

  @NonNull
  public final TextView tvSecNoty;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every non-null field has been checked.
   */
  private OnboardingFragmentNotifyBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline glVertCenter, @NonNull ImageView ivConnections, @NonNull ImageView ivIco,
      @NonNull ImageView ivIcoBg, @NonNull ImageView ivSecNoty, @NonNull ImageView ivStatus,
      @NonNull TextView tvConnections, @NonNull TextView tvSecNoty, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.glVertCenter = glVertCenter;
    this.ivConnections = ivConnections;
    this.ivIco = ivIco;
    this.ivIcoBg = ivIcoBg;
    this.ivSecNoty = ivSecNoty;
    this.ivStatus = ivStatus;
    this.tvConnections = tvConnections;
    this.tvSecNoty = tvSecNoty;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's XML layout parameters are dropped
    // and the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root by hand afterwards; the parent,
    // when given, only supplies layout parameters. If attachToParent is true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.onboarding_fragment_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a break leaves this block, id
    // holds the first required view that was missing; e.g. if ivConnections is found but ivIco is
    // not, the message names ivIco and the later views are never searched.
    missingId: {
      // Optional view: may be absent in some layout variants
      id = R.id.glVertCenter;
      Guideline glVertCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivConnections;
      ImageView ivConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivConnections == null) {
        break missingId;
      }

      id = R.id.ivIco;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.ivIcoBg;
      ImageView ivIcoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIcoBg == null) {
        break missingId;
      }

      id = R.id.ivSecNoty;
      ImageView ivSecNoty = ViewBindings.findChildViewById(rootView, id);
      if (ivSecNoty == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvConnections;
      TextView tvConnections = ViewBindings.findChildViewById(rootView, id);
      if (tvConnections == null) {
        break missingId;
      }

      id = R.id.tvSecNoty;
      TextView tvSecNoty = ViewBindings.findChildViewById(rootView, id);
      if (tvSecNoty == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new OnboardingFragmentNotifyBinding((ConstraintLayout) rootView, glVertCenter,
          ivConnections, ivIco, ivIcoBg, ivSecNoty, ivStatus, tvConnections, tvSecNoty, tvStatus,
          tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
