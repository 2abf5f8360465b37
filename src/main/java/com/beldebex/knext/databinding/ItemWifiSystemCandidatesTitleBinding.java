/*
 * Wraps the item_wifi_system_candidates_title layout, whose root is a single TextView, and exposes
 * it through getRoot with no other fields.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemWifiSystemCandidatesTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemWifiSystemCandidatesTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiSystemCandidatesTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiSystemCandidatesTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the TextView itself comes back; a requested attach uses addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wifi_system_candidates_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiSystemCandidatesTitleBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemWifiSystemCandidatesTitleBinding((TextView) rootView);
  }
}
