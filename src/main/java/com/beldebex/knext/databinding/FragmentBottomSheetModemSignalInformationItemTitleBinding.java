/*
 * Binds the fragment_bottom_sheet_modem_signal_information_item_title layout, whose root is itself
 * a KNActionView, so bind performs no child lookups and can fail only on a null or wrongly typed
 * root.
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

public final class FragmentBottomSheetModemSignalInformationItemTitleBinding implements ViewBinding {
  @NonNull
  private final KNActionView rootView;

  /**
   * Refers to the same object as the root; there is no separate title child.
   */
  @NonNull
  public final KNActionView tvTitle;

  private FragmentBottomSheetModemSignalInformationItemTitleBinding(@NonNull KNActionView rootView,
      @NonNull KNActionView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public KNActionView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetModemSignalInformationItemTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetModemSignalInformationItemTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_modem_signal_information_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetModemSignalInformationItemTitleBinding bind(
      @NonNull View rootView) {
    // There are no child ids to report here, so the only check is for a null root, reported under
    // the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a KNActionView.
    KNActionView tvTitle = (KNActionView) rootView;

    return new FragmentBottomSheetModemSignalInformationItemTitleBinding((KNActionView) rootView, tvTitle);
  }
}
