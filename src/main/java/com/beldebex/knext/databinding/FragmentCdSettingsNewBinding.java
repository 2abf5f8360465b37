/*
 * Binds the fragment_cd_settings_new layout: a FrameLayout root with a close image, an included
 * progress layout, a RecyclerView, and a Toolbar with its title. inflate builds the tree and calls
 * bind, which resolves the children in order. The included layout is found as a plain View and
 * then wrapped in its own LayoutProgressBinding, so callers reach it through layoutProgress. A
 * missing child stops binding with an exception naming its id.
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

public final class FragmentCdSettingsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * Nested binding for the included layout, not a view itself; it is built from the view found
   * under R.id.layout_progress.
   */
  @NonNull
  public final LayoutProgressBinding layoutProgress;

  @NonNull
  public final RecyclerView rvCdSettingsContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  private FragmentCdSettingsNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose,
      @NonNull LayoutProgressBinding layoutProgress,
      @NonNull RecyclerView rvCdSettingsContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvToolBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutProgress = layoutProgress;
    this.rvCdSettingsContent = rvCdSettingsContent;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCdSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCdSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cd_settings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCdSettingsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding created next.
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; the remaining
      // lookups still run after it.
      LayoutProgressBinding binding_layoutProgress = LayoutProgressBinding.bind(layoutProgress);

      id = R.id.rv_cd_settings_content;
      RecyclerView rvCdSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCdSettingsContent == null) {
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

      // The root must be a FrameLayout for this cast to succeed; the nested binding is passed in
      // place of the raw included view.
      return new FragmentCdSettingsNewBinding((FrameLayout) rootView, btnClose,
          binding_layoutProgress, rvCdSettingsContent, toolbar, tvToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
