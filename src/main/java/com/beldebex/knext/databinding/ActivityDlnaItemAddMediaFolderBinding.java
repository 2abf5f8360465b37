/*
 * Wraps the one-view layout activity_dlna_item_add_media_folder, whose root is the KNButtonView
 * exposed as btnAddMediaFolder. bind does no id lookups: it null-checks the root, casts it, and
 * passes that same object as both root and button, so getRoot and btnAddMediaFolder return the
 * same instance.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNButtonView;

public final class ActivityDlnaItemAddMediaFolderBinding implements ViewBinding {
  @NonNull
  private final KNButtonView rootView;

  @NonNull
  public final KNButtonView btnAddMediaFolder;

  private ActivityDlnaItemAddMediaFolderBinding(@NonNull KNButtonView rootView,
      @NonNull KNButtonView btnAddMediaFolder) {
    this.rootView = rootView;
    this.btnAddMediaFolder = btnAddMediaFolder;
  }

  @Override
  @NonNull
  public KNButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaItemAddMediaFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemAddMediaFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna_item_add_media_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemAddMediaFolderBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check that reports a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than KNButtonView fails here with a ClassCastException rather than a
    // missing-view message.
    KNButtonView btnAddMediaFolder = (KNButtonView) rootView;

    // The same view fills both constructor arguments, so the root and btnAddMediaFolder cannot
    // differ.
    return new ActivityDlnaItemAddMediaFolderBinding((KNButtonView) rootView, btnAddMediaFolder);
  }
}
