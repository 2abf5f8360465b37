/*
 * Binds the activity_dlna_item_reindex layout, whose root is one KNButtonView also published as
 * btnAddMediaFolder. Both inflate overloads funnel into bind, the only place the binding is built.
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

public final class ActivityDlnaItemReindexBinding implements ViewBinding {
  @NonNull
  private final KNButtonView rootView;

  @NonNull
  public final KNButtonView btnAddMediaFolder;

  private ActivityDlnaItemReindexBinding(@NonNull KNButtonView rootView,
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
  public static ActivityDlnaItemReindexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemReindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout's own root; attaching during inflation would return parent instead, which bind could
    // not cast.
    View root = inflater.inflate(R.layout.activity_dlna_item_reindex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemReindexBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Field and root are the same KNButtonView; nothing is looked up by ID.
    KNButtonView btnAddMediaFolder = (KNButtonView) rootView;

    return new ActivityDlnaItemReindexBinding((KNButtonView) rootView, btnAddMediaFolder);
  }
}
