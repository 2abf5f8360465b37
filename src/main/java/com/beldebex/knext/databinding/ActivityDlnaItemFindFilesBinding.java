/*
 * Binds the activity_dlna_item_find_files layout, which is a single KNButtonView serving as root
 * and as btnAddMediaFolder. inflate builds the view and hands it to bind; bind alone can wrap a
 * view that already exists.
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

public final class ActivityDlnaItemFindFilesBinding implements ViewBinding {
  @NonNull
  private final KNButtonView rootView;

  @NonNull
  public final KNButtonView btnAddMediaFolder;

  private ActivityDlnaItemFindFilesBinding(@NonNull KNButtonView rootView,
      @NonNull KNButtonView btnAddMediaFolder) {
    this.rootView = rootView;
    this.btnAddMediaFolder = btnAddMediaFolder;
  }

  @Override
  @NonNull
  public KNButtonView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is left unattached.
   */
  @NonNull
  public static ActivityDlnaItemFindFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemFindFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna_item_find_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemFindFilesBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, since casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view object becomes btnAddMediaFolder; a root that is not a KNButtonView throws
    // ClassCastException here.
    KNButtonView btnAddMediaFolder = (KNButtonView) rootView;

    return new ActivityDlnaItemFindFilesBinding((KNButtonView) rootView, btnAddMediaFolder);
  }
}
