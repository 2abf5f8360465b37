/*
 * Binds the fragment_bottom_sheet_multi_choise_dialog_add_btn layout, a ConstraintLayout holding a
 * single required button. inflate builds the tree and calls bind, which resolves btnDone and
 * throws an exception naming its id when it is absent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentBottomSheetMultiChoiseDialogAddBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDone;

  private FragmentBottomSheetMultiChoiseDialogAddBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDone) {
    this.rootView = rootView;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogAddBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogAddBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the layout params only; attachment happens below on request and then
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_multi_choise_dialog_add_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMultiChoiseDialogAddBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, a failed search always leaves id equal to R.id.btnDone, so the thrown
    // message names that view.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type fails this cast with
      // ClassCastException.
      return new FragmentBottomSheetMultiChoiseDialogAddBtnBinding((ConstraintLayout) rootView,
          btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
