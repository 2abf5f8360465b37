/*
 * Binds the item_internet_connection layout, a ConstraintLayout with a spacer, a status image, a
 * switch, and four text views, to typed fields. Both inflate overloads pass the new tree to bind.
 * bind takes the root itself as clRoot and finds the other seven children by id. It either returns
 * a binding with all of them set or throws naming the first absent one.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Space descSpace;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final SwitchCompat swIsActive;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvIpAddresses;

  @NonNull
  public final TextView tvType;

  private ItemInternetConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Space descSpace,
      @NonNull AppCompatImageView ivStatus, @NonNull SwitchCompat swIsActive,
      @NonNull TextView tvDesc, @NonNull TextView tvErrorMessage, @NonNull TextView tvIpAddresses,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.descSpace = descSpace;
    this.ivStatus = ivStatus;
    this.swIsActive = swIsActive;
    this.tvDesc = tvDesc;
    this.tvErrorMessage = tvErrorMessage;
    this.tvIpAddresses = tvIpAddresses;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, and parent serves only for layout params. When
    // attachToParent is true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternetConnectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // clRoot is the root itself, so no id is set and no lookup can fail for it. The cast throws
      // ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The seven lookups run in field order, each overwriting id first. If tvDesc and tvType are
      // both absent, the message names tvDesc, and the later lookups never run.
      id = R.id.descSpace;
      Space descSpace = ViewBindings.findChildViewById(rootView, id);
      if (descSpace == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.swIsActive;
      SwitchCompat swIsActive = ViewBindings.findChildViewById(rootView, id);
      if (swIsActive == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvIpAddresses;
      TextView tvIpAddresses = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddresses == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so getRoot and clRoot return the
      // same object.
      return new ItemInternetConnectionBinding((ConstraintLayout) rootView, clRoot, descSpace,
          ivStatus, swIsActive, tvDesc, tvErrorMessage, tvIpAddresses, tvType);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
