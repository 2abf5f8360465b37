/*
 * Wraps the item_stub layout in a holder holding its ConstraintLayout root, an ImageView and a
 * TextView; both inflate overloads return through bind, which finds the two children or throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStubImage;

  @NonNull
  public final TextView tvStubText;

  private ItemStubBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStubImage,
      @NonNull TextView tvStubText) {
    this.rootView = rootView;
    this.ivStubImage = ivStubImage;
    this.tvStubText = tvStubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached so the return is the layout root; attachment, when requested, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStubBinding bind(@NonNull View rootView) {
    int id;
    // ivStubImage is checked before tvStubText, so if both are missing the exception names
    // ivStubImage.
    missingId: {
      id = R.id.ivStubImage;
      ImageView ivStubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStubImage == null) {
        break missingId;
      }

      id = R.id.tvStubText;
      TextView tvStubText = ViewBindings.findChildViewById(rootView, id);
      if (tvStubText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new ItemStubBinding((ConstraintLayout) rootView, ivStubImage, tvStubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
