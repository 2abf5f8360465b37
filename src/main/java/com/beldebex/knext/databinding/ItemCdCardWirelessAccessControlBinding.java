/*
 * Binds a layout whose LinearLayout root holds two radio buttons, a radio group and two text
 * views, and gives callers typed references to each. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up the five children in a fixed order and returns a binding
 * holding all of them, or throws as soon as one is absent. The root passed to bind must be a
 * LinearLayout containing every one of those ids.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ItemCdCardWirelessAccessControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbAllow;

  @NonNull
  public final AppCompatRadioButton rbDeny;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvWAClDisabled;

  private ItemCdCardWirelessAccessControlBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton rbAllow, @NonNull AppCompatRadioButton rbDeny,
      @NonNull RadioGroup rgMode, @NonNull TextView tvSegment, @NonNull TextView tvWAClDisabled) {
    this.rootView = rootView;
    this.rbAllow = rbAllow;
    this.rbDeny = rbDeny;
    this.rgMode = rgMode;
    this.tvSegment = tvSegment;
    this.tvWAClDisabled = tvWAClDisabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCdCardWirelessAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCdCardWirelessAccessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching stays
    // false here and is done by addView below, so the returned root is always the inflated view
    // and never the parent.
    View root = inflater.inflate(R.layout.item_cd_card_wireless_access_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCdCardWirelessAccessControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error code after it, so
    // that code runs only when a lookup failed.
    missingId: {
      id = R.id.rbAllow;
      AppCompatRadioButton rbAllow = ViewBindings.findChildViewById(rootView, id);
      if (rbAllow == null) {
        break missingId;
      }

      id = R.id.rbDeny;
      AppCompatRadioButton rbDeny = ViewBindings.findChildViewById(rootView, id);
      if (rbDeny == null) {
        break missingId;
      }

      id = R.id.rgMode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tvSegment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      id = R.id.tvWAClDisabled;
      TextView tvWAClDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvWAClDisabled == null) {
        break missingId;
      }

      return new ItemCdCardWirelessAccessControlBinding((LinearLayout) rootView, rbAllow, rbDeny,
          rgMode, tvSegment, tvWAClDisabled);
    }
    // For example, if rbAllow and rbDeny are found but rgMode is not, id still holds R.id.rgMode
    // and the message names that entry; the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
