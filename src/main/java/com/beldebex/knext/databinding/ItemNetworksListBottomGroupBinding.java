/*
 * Binds the item_networks_list_bottom_group layout, whose root is a KNGroupView holding three
 * KNActionView children, to typed fields. Both inflate overloads end in bind. bind finds the three
 * actions by id, then takes the root itself as groupBottom. It either returns a binding with every
 * field set or throws naming the first action not found.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.groups.KNGroupView;

public final class ItemNetworksListBottomGroupBinding implements ViewBinding {
  @NonNull
  private final KNGroupView rootView;

  @NonNull
  public final KNActionView actionTechnicalSupport;

  @NonNull
  public final KNActionView actionTelegram;

  @NonNull
  public final KNActionView actionWarranty;

  /**
   * Points at the same object as rootView, because bind fills it from the root rather than by
   * lookup.
   */
  @NonNull
  public final KNGroupView groupBottom;

  private ItemNetworksListBottomGroupBinding(@NonNull KNGroupView rootView,
      @NonNull KNActionView actionTechnicalSupport, @NonNull KNActionView actionTelegram,
      @NonNull KNActionView actionWarranty, @NonNull KNGroupView groupBottom) {
    this.rootView = rootView;
    this.actionTechnicalSupport = actionTechnicalSupport;
    this.actionTelegram = actionTelegram;
    this.actionWarranty = actionWarranty;
    this.groupBottom = groupBottom;
  }

  @Override
  @NonNull
  public KNGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworksListBottomGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworksListBottomGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, with parent only for layout params. When attachToParent is true
    // the view is added below, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_networks_list_bottom_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworksListBottomGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The actions are looked up in the order actionTechnicalSupport, actionTelegram,
    // actionWarranty, and id is reassigned before each. If the last two are both absent,
    // actionTelegram is the one reported.
    missingId: {
      id = R.id.actionTechnicalSupport;
      KNActionView actionTechnicalSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionTechnicalSupport == null) {
        break missingId;
      }

      id = R.id.actionTelegram;
      KNActionView actionTelegram = ViewBindings.findChildViewById(rootView, id);
      if (actionTelegram == null) {
        break missingId;
      }

      id = R.id.actionWarranty;
      KNActionView actionWarranty = ViewBindings.findChildViewById(rootView, id);
      if (actionWarranty == null) {
        break missingId;
      }

      // groupBottom needs no id, because it is the root. Its cast only runs after all three
      // actions were found. A root that is not a KNGroupView therefore fails with
      // ClassCastException, not with the missing-view message.
      KNGroupView groupBottom = (KNGroupView) rootView;

      return new ItemNetworksListBottomGroupBinding((KNGroupView) rootView,
          actionTechnicalSupport, actionTelegram, actionWarranty, groupBottom);
    }
    // Turns the id of the failed action lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
