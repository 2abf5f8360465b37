/*
 * Gives typed access to a layout with a toolbar and title, a close button, a KNInfo text element
 * and a pair of KNButtonView buttons, one negative and one positive. bind looks up the six
 * children in declaration order and throws with the resource name of the first one missing, so the
 * private constructor only gets non-null views. Both inflate overloads return through bind.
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
import com.beldebex.knext.ui.designItems.KNInfo;

public final class FragmentBottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The two buttons share one type and are told apart only by ID.
   */
  @NonNull
  public final KNButtonView negativeButton;

  @NonNull
  public final KNButtonView positiveButton;

  @NonNull
  public final KNInfo text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentBottomSheetConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull KNButtonView negativeButton,
      @NonNull KNButtonView positiveButton, @NonNull KNInfo text, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.text = text;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent. Inflation itself never attaches and leaves
    // that to addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetConfirmBinding bind(@NonNull View rootView) {
    // The ID looked up last is kept so a missing view can be reported by name.
    int id;
    // A null result breaks out at once with id naming that view, so later lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      KNButtonView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      KNButtonView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.text;
      KNInfo text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentBottomSheetConfirmBinding((FrameLayout) rootView, btnClose, negativeButton,
          positiveButton, text, toolbar, tvToolBar);
    }
    // Example: if btn_close is present but negativeButton is missing, id is R.id.negativeButton
    // and the message ends in id/negativeButton, whether or not positiveButton exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
