/*
 * Holds typed references to the views of the item_networks_list_help layout: a ConstraintLayout
 * root with three Groups, three ImageViews and four TextViews. Callers either inflate the layout
 * through inflate, which then hands the new view to bind, or pass an already-inflated view
 * straight to bind. bind resolves each child by ID before it constructs the binding, so an
 * instance exists only when all ten children were found.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemNetworksListHelpBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper view whose referenced children are listed in the layout
   * XML, not here; it is looked up by ID like every other child.
   */
  @NonNull
  public final Group helpLinkGroup;

  @NonNull
  public final Group helpMailGroup;

  @NonNull
  public final Group helpTgGroup;

  @NonNull
  public final ImageView ivHelpLink;

  @NonNull
  public final ImageView ivHelpMail;

  @NonNull
  public final ImageView ivHelpTg;

  @NonNull
  public final TextView tvHelpLink;

  @NonNull
  public final TextView tvHelpMail;

  @NonNull
  public final TextView tvHelpTg;

  @NonNull
  public final TextView tvSupport;

  private ItemNetworksListHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group helpLinkGroup, @NonNull Group helpMailGroup, @NonNull Group helpTgGroup,
      @NonNull ImageView ivHelpLink, @NonNull ImageView ivHelpMail, @NonNull ImageView ivHelpTg,
      @NonNull TextView tvHelpLink, @NonNull TextView tvHelpMail, @NonNull TextView tvHelpTg,
      @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.helpLinkGroup = helpLinkGroup;
    this.helpMailGroup = helpMailGroup;
    this.helpTgGroup = helpTgGroup;
    this.ivHelpLink = ivHelpLink;
    this.ivHelpMail = ivHelpMail;
    this.ivHelpTg = ivHelpTg;
    this.tvHelpLink = tvHelpLink;
    this.tvHelpMail = tvHelpMail;
    this.tvHelpTg = tvHelpTg;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworksListHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build LayoutParams for the root's
    // layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworksListHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself, not the parent,
    // which bind needs; a non-null parent is still used to build LayoutParams.
    View root = inflater.inflate(R.layout.item_networks_list_help, parent, false);
    // When attachToParent is true, parent must be non-null despite its annotation, or addView
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworksListHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the last ID tried.
    missingId: {
      id = R.id.helpLinkGroup;
      Group helpLinkGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpLinkGroup == null) {
        break missingId;
      }

      id = R.id.helpMailGroup;
      Group helpMailGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpMailGroup == null) {
        break missingId;
      }

      id = R.id.helpTgGroup;
      Group helpTgGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpTgGroup == null) {
        break missingId;
      }

      id = R.id.ivHelpLink;
      ImageView ivHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpLink == null) {
        break missingId;
      }

      id = R.id.ivHelpMail;
      ImageView ivHelpMail = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpMail == null) {
        break missingId;
      }

      id = R.id.ivHelpTg;
      ImageView ivHelpTg = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpTg == null) {
        break missingId;
      }

      id = R.id.tvHelpLink;
      TextView tvHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpLink == null) {
        break missingId;
      }

      id = R.id.tvHelpMail;
      TextView tvHelpMail = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMail == null) {
        break missingId;
      }

      id = R.id.tvHelpTg;
      TextView tvHelpTg = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTg == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemNetworksListHelpBinding((ConstraintLayout) rootView, helpLinkGroup,
          helpMailGroup, helpTgGroup, ivHelpLink, ivHelpMail, ivHelpTg, tvHelpLink, tvHelpMail,
          tvHelpTg, tvSupport);
    }
    // Turns the numeric ID into its full resource name, so the message names the missing view
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
