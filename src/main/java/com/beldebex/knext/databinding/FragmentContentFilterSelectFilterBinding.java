/*
 * Binds the fragment_content_filter_select_filter layout: a ConstraintLayout root with two
 * AppCompatImageViews and four TextViews. clRoot is the root itself rather than a child. bind
 * checks the children in the order ivCheckStatus, ivLink, tvDesc, tvDetailStatus, tvLink, tvName,
 * and the first one not found ends the search with a NullPointerException naming its ID. The
 * resulting fields let callers fill one filter row's name, description, status and link without
 * further lookups.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentContentFilterSelectFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(), obtained by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCheckStatus;

  @NonNull
  public final AppCompatImageView ivLink;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetailStatus;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  private FragmentContentFilterSelectFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivCheckStatus,
      @NonNull AppCompatImageView ivLink, @NonNull TextView tvDesc,
      @NonNull TextView tvDetailStatus, @NonNull TextView tvLink, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCheckStatus = ivCheckStatus;
    this.ivLink = ivLink;
    this.tvDesc = tvDesc;
    this.tvDetailStatus = tvDetailStatus;
    this.tvLink = tvLink;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentFilterSelectFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentFilterSelectFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only, and attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_content_filter_select_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentFilterSelectFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing. It does not assign id, so it can
      // never lead to the missing-ID message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The lookup order decides which ID is reported. If both ivLink and tvName are absent, only
      // ivLink is named, because the break happens there.
      id = R.id.ivCheckStatus;
      AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.ivLink;
      AppCompatImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDetailStatus;
      TextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once through clRoot.
      return new FragmentContentFilterSelectFilterBinding((ConstraintLayout) rootView, clRoot,
          ivCheckStatus, ivLink, tvDesc, tvDetailStatus, tvLink, tvName);
    }
    // The ID left in id by the failed lookup becomes a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
