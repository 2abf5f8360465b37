/*
 * Gives typed access to a layout with a toolbar and title, a close button, a KNEditText input and
 * a KNButtonView. bind looks up those five children in order and throws with the resource name of
 * the first one absent. When all are present it wraps them with the FrameLayout root, so every
 * field of a returned binding is non-null. Both inflate overloads go through bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentBottomSheetGetTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView positiveButton;

  @NonNull
  public final KNEditText tilValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentBottomSheetGetTextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull KNButtonView positiveButton,
      @NonNull KNEditText tilValue, @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.positiveButton = positiveButton;
    this.tilValue = tilValue;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetGetTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetGetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The addView below attaches the root and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_get_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetGetTextBinding bind(@NonNull View rootView) {
    // The ID looked up last is kept so a missing view can be reported by name.
    int id;
    // The first null lookup ends the block with id left on that view, and the remaining IDs are
    // not searched.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      KNButtonView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tilValue;
      // Found by ID only, so a view of another type under tilValue fails the KNEditText assignment
      // with ClassCastException.
      KNEditText tilValue = ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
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

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentBottomSheetGetTextBinding((FrameLayout) rootView, btnClose, positiveButton,
          tilValue, toolbar, tvToolBar);
    }
    // Example: with btn_close and positiveButton found but tilValue absent, id is R.id.tilValue
    // and the message ends in id/tilValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
