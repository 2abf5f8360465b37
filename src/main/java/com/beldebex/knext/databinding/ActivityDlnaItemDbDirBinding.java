/*
 * Holds the activity_dlna_item_db_dir layout, a single KNActionView that is both root and
 * avDirectory. Inflating always goes through bind, so both ways of building the binding share its
 * null check and cast.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class ActivityDlnaItemDbDirBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  @NonNull
  public final KNActionView avDirectory;

  private ActivityDlnaItemDbDirBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView avDirectory) {
    this.rootView = rootView;
    this.avDirectory = avDirectory;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaItemDbDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDlnaItemDbDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dlna_item_db_dir, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument overload passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDlnaItemDbDirBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the cast view itself is avDirectory, and a different root type
    // throws ClassCastException.
    KNActionView avDirectory = (KNActionView) rootView;

    return new ActivityDlnaItemDbDirBinding((KNActionView) rootView, avDirectory);
  }
}
