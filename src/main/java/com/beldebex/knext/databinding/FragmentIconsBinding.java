/*
 * Binds the fragment_icons layout to typed fields: it inflates or accepts a view tree, finds
 * twelve required children by id, and keeps them in final fields next to the LinearLayout root.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance has gone through the same lookup. If a child is absent, bind throws rather than
 * returning a partly filled object. Callers can therefore read any field without a null check.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class FragmentIconsBinding implements ViewBinding {
  /**
   * Root of the tree, typed as LinearLayout because bind casts the passed view to that type; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvToolBar;

  @NonNull
  public final View vEndSpace;

  @NonNull
  public final View vEndSpaceSafe;

  /**
   * Reached only from bind, after every lookup has succeeded, so none of these arguments can be
   * null here.
   */
  private FragmentIconsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout deviceElement,
      @NonNull FrameLayout flBottom, @NonNull AppCompatImageView ivIconStart,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView tvBottomInfo,
      @NonNull TextView tvName, @NonNull TextView tvToolBar, @NonNull View vEndSpace,
      @NonNull View vEndSpaceSafe) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.clEnd = clEnd;
    this.deviceElement = deviceElement;
    this.flBottom = flBottom;
    this.ivIconStart = ivIconStart;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvBottomInfo = tvBottomInfo;
    this.tvName = tvName;
    this.tvToolBar = tvToolBar;
    this.vEndSpace = vEndSpace;
    this.vEndSpaceSafe = vEndSpaceSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated layout itself.
    // With true, LayoutInflater returns the parent instead, and bind would search and cast the
    // wrong view. The parent is still passed so that the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_icons, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // Every failed lookup jumps out of this labeled block with id still holding the resource that
    // failed. The block's last statement returns, so the code after it runs only after a break.
    missingId: {
      // Lookups run in this fixed order. If both clEnd and tvName are missing, the break happens
      // at clEnd and only clEnd is reported.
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
      AppCompatImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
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
      View vEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpace == null) {
        break missingId;
      }

      id = R.id.vEndSpaceSafe;
      View vEndSpaceSafe = ViewBindings.findChildViewById(rootView, id);
      if (vEndSpaceSafe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout. It
      // runs only after all twelve children were found.
      return new FragmentIconsBinding((LinearLayout) rootView, btnClose, clEnd, deviceElement,
          flBottom, ivIconStart, recyclerView, toolbar, tvBottomInfo, tvName, tvToolBar, vEndSpace,
          vEndSpaceSafe);
    }
    // Turns the numeric id into its full resource name. For example, a missing toolbar gives a
    // message that ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
