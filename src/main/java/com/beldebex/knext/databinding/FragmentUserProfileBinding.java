/*
 * Inflates or binds the fragment_user_profile layout, rooted in a FrameLayout, and holds its close
 * icon, content list, toolbar and toolbar title. It also holds a nested binding for an included
 * progress layout. bind finds each id in turn; for layout_progress it finds the included root view
 * and hands it to LayoutProgressBinding.bind. The nested binding is therefore built before the
 * remaining lookups run.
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

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * A binding, not a view. It wraps the included layout and is created by delegating to that
   * class's own bind.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvProfileContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentUserProfileBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LayoutProgressBinding layoutProgress, @NonNull RecyclerView rvProfileContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutProgress = layoutProgress;
    this.rvProfileContent = rvProfileContent;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested bind.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method, since it is not
      // caught here. In that case rv_profile_content, toolbar and tvToolBar are never searched.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.rv_profile_content;
      RecyclerView rvProfileContent = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileContent == null) {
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

      // The root must be a FrameLayout for this cast. The nested binding, not the raw included
      // view, is what gets stored.
      return new FragmentUserProfileBinding((FrameLayout) rootView, btnClose, binding_layoutProgress,
          rvProfileContent, toolbar, tvToolBar);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
