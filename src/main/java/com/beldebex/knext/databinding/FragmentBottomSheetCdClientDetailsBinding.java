/*
 * Gives typed access to thirteen child views of one layout. Among them are a toolbar with title
 * and close button, an image, text views, a KNEditText input, a KNButtonView and plain spacer
 * views. All inflate paths end in bind, which looks each child up under the root in a fixed order
 * and stops at the first one absent, throwing with that view's resource name. The private
 * constructor runs only once all are found, and the fields are final, so each reference stays
 * non-null and fixed for the binding's life.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

public final class FragmentBottomSheetCdClientDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout deviceElement;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivIconStart;

  @NonNull
  public final KNButtonView positiveButton;

  @NonNull
  public final KNEditText tilValue;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Typed as plain View, so only base View members are available without a cast.
   */
  @NonNull
  public final View vEndSpace;

  @NonNull
  public final View vEndSpaceSafe;

  /**
   * Private, so instances only come from bind, which passes every view already null-checked.
   */
  private FragmentBottomSheetCdClientDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout clEnd,
      @NonNull ConstraintLayout deviceElement, @NonNull FrameLayout flBottom,
      @NonNull AppCompatImageView ivIconStart, @NonNull KNButtonView positiveButton,
      @NonNull KNEditText tilValue, @NonNull Toolbar toolbar, @NonNull TextView tvBottomInfo,
      @NonNull TextView tvName, @NonNull TextView tvToolBar, @NonNull View vEndSpace,
      @NonNull View vEndSpaceSafe) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clEnd = clEnd;
    this.deviceElement = deviceElement;
    this.flBottom = flBottom;
    this.ivIconStart = ivIconStart;
    this.positiveButton = positiveButton;
    this.tilValue = tilValue;
    this.toolbar = toolbar;
    this.tvBottomInfo = tvBottomInfo;
    this.tvName = tvName;
    this.tvToolBar = tvToolBar;
    this.vEndSpace = vEndSpace;
    this.vEndSpaceSafe = vEndSpaceSafe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to produce params
   * from, and the view stays detached.
   */
  @NonNull
  public static FragmentBottomSheetCdClientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCdClientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed over only to create layout params. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_cd_client_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCdClientDetailsBinding bind(@NonNull View rootView) {
    // The ID looked up last is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on the view just searched. Once one view is
    // missing, later views are never looked up.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.clEnd;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.deviceElement;
      ConstraintLayout deviceElement = ViewBindings.findChildViewById(rootView, id);
      if (deviceElement == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivIconStart;
      // Typed as AppCompatImageView, so a plain ImageView under this ID makes the assignment fail
      // with ClassCastException.
      AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      KNButtonView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tilValue;
      KNEditText tilValue = ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBottomInfo;
      TextView tvBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      id = R.id.vEndSpace;
      // Plain View lookups accept any view type, so these two spacers only need the ID to exist.
      View vEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpace == null) {
        break missingId;
      }

      id = R.id.vEndSpaceSafe;
      View vEndSpaceSafe = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpaceSafe == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException here
      // even after all lookups pass.
      return new FragmentBottomSheetCdClientDetailsBinding((FrameLayout) rootView, btnClose, clEnd,
          deviceElement, flBottom, ivIconStart, positiveButton, tilValue, toolbar, tvBottomInfo,
          tvName, tvToolBar, vEndSpace, vEndSpaceSafe);
    }
    // Example: if every view through tvName is found but tvToolBar is not, id holds R.id.tvToolBar
    // and the message ends in id/tvToolBar. A missing btn_close would be reported first even if
    // later views were also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
