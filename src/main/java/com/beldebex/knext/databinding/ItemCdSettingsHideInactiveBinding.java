/*
 * Gives typed access to the item_cd_settings_hide_inactive layout, whose ConstraintLayout root
 * holds a SwitchCompat and an AppCompatTextView. inflate builds the tree and passes its root to
 * bind. bind finds both by id in order and either returns a holder of final references or throws
 * for the first one missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beldebex.knext.R;

public final class ItemCdSettingsHideInactiveBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind throws ClassCastException for
   * any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat swHideInactive;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ItemCdSettingsHideInactiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swHideInactive, @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.swHideInactive = swHideInactive;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdSettingsHideInactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdSettingsHideInactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here: parent, when given, only supplies layout parameters, and attachToParent
    // true requires it to be non-null.
    View root = inflater.inflate(R.layout.item_cd_settings_hide_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdSettingsHideInactiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sw_hide_inactive;
      SwitchCompat swHideInactive = rootView.findViewById(R.id.sw_hide_inactive);
      if (swHideInactive == null) {
        break missingId;
      }

      // This layout uses the id tv_desc, not tvDesc as in the list item layouts, so the field
      // tvDesc maps to R.id.tv_desc here.
      id = R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemCdSettingsHideInactiveBinding((ConstraintLayout) rootView, swHideInactive,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
