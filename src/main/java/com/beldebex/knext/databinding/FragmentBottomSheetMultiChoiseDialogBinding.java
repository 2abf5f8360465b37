/*
 * Binds the fragment_bottom_sheet_multi_choise_dialog layout: a FrameLayout root containing a
 * close image, a RecyclerView, a Toolbar and a title TextView. Both inflate overloads route
 * through bind, which finds each child by id in order. bind stops at the first absent child with
 * an exception naming it, and only a full set of four reaches the private constructor.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentBottomSheetMultiChoiseDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Private, so a binding can only exist after bind has found every child.
   */
  private FragmentBottomSheetMultiChoiseDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_multi_choise_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message reports the
      // earliest; for example, with both btn_close and toolbar absent, only btn_close is named.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      return new FragmentBottomSheetMultiChoiseDialogBinding((FrameLayout) rootView, btnClose,
          recyclerView, toolbar, tvToolBar);
    }
    // getResourceName gives the full package:type/entry form, which concat joins to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
