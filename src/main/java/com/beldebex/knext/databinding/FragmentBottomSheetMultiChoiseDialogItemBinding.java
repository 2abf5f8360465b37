/*
 * Binds the fragment_bottom_sheet_multi_choise_dialog_item layout, a ConstraintLayout root with a
 * check-status image and a name label. inflate builds the tree and calls bind, which takes clRoot
 * from the root itself. bind then looks up the two children in order and throws naming the first
 * id it cannot find.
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

public final class FragmentBottomSheetMultiChoiseDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; exposed under its own name but never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivCheckStatus;

  @NonNull
  public final TextView tvName;

  private FragmentBottomSheetMultiChoiseDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivCheckStatus,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCheckStatus = ivCheckStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; an attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_multi_choise_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Cast before any id is set, so a root of the wrong type fails with ClassCastException,
      // never with the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivCheckStatus;
      AppCompatImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root and clRoot arguments are both the same rootView.
      return new FragmentBottomSheetMultiChoiseDialogItemBinding((ConstraintLayout) rootView, clRoot,
          ivCheckStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
