/*
 * Binds the Wi-Fi band restriction card layout: three radio buttons, the RadioGroup rgMode, a
 * KNInfo error view and a KNActionView, all under a LinearLayout root. Both inflate overloads pass
 * the fresh tree to bind. bind resolves the six children by id in a fixed order and throws at the
 * first one that is absent. The binding only stores references, so which button is checked is kept
 * in the views themselves, not here.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNInfo;

public final class ItemCdCardWifiBandRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons are held as separate fields alongside rgMode, so each can be reached
   * directly without going through the group.
   */
  @NonNull
  public final AppCompatRadioButton rbBoth;

  @NonNull
  public final AppCompatRadioButton rbWifi2;

  @NonNull
  public final AppCompatRadioButton rbWifi5;

  @NonNull
  public final RadioGroup rgMode;

  /**
   * Declared as KNInfo despite the tv prefix.
   */
  @NonNull
  public final KNInfo tvError;

  @NonNull
  public final KNActionView tvWifiBandsSegment;

  private ItemCdCardWifiBandRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbBoth, @NonNull AppCompatRadioButton rbWifi2,
      @NonNull AppCompatRadioButton rbWifi5, @NonNull RadioGroup rgMode, @NonNull KNInfo tvError,
      @NonNull KNActionView tvWifiBandsSegment) {
    this.rootView = rootView;
    this.rbBoth = rbBoth;
    this.rbWifi2 = rbWifi2;
    this.rbWifi5 = rbWifi5;
    this.rgMode = rgMode;
    this.tvError = tvError;
    this.tvWifiBandsSegment = tvWifiBandsSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdCardWifiBandRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the card root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdCardWifiBandRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout params without adding the
    // view. The addView below does the adding and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cd_card_wifi_band_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdCardWifiBandRestrictionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The buttons are checked before rgMode. If both rbWifi5 and rgMode are missing, id ends as
      // the rbWifi5 id, so an error naming a button does not prove that the group exists.
      id = R.id.rbBoth;
      AppCompatRadioButton rbBoth = ViewBindings.findChildViewById(rootView, id);
      if (rbBoth == null) {
        break missingId;
      }

      id = R.id.rbWifi2;
      AppCompatRadioButton rbWifi2 = ViewBindings.findChildViewById(rootView, id);
      if (rbWifi2 == null) {
        break missingId;
      }

      id = R.id.rbWifi5;
      AppCompatRadioButton rbWifi5 = ViewBindings.findChildViewById(rootView, id);
      if (rbWifi5 == null) {
        break missingId;
      }

      id = R.id.rgMode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tvError;
      KNInfo tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvWifiBandsSegment;
      KNActionView tvWifiBandsSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiBandsSegment == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups pass, and it throws
      // ClassCastException for any other root type.
      return new ItemCdCardWifiBandRestrictionBinding((LinearLayout) rootView, rbBoth, rbWifi2,
          rbWifi5, rgMode, tvError, tvWifiBandsSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
