/*
 * Binds the fragment_bottom_sheet_list layout to typed view fields. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up the five required children by id in a fixed
 * order and only then calls the private constructor, so every public field holds a non-null view.
 * A missing child ends binding with an exception naming its id, and getRoot returns the
 * LinearLayout root.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class FragmentBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView neutralBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentBottomSheetListBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull KNButtonView neutralBtn, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.neutralBtn = neutralBtn;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false lets the inflater take layout params
    // from parent, while attaching is left to the check below; an attachToParent of true therefore
    // needs a non-null parent, since it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if btn_close is found but neutralBtn is not, the block exits with id equal to
    // R.id.neutralBtn, and the recyclerView, toolbar and tvToolBar lookups never run.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.neutralBtn;
      KNButtonView neutralBtn = ViewBindings.findChildViewById(rootView, id);
      if (neutralBtn == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentBottomSheetListBinding((LinearLayout) rootView, btnClose, neutralBtn,
          recyclerView, toolbar, tvToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
