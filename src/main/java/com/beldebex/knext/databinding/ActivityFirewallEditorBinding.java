package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

/**
 * Binds activity_firewall_editor: the views its screen looks up, each by its id.
 */
public final class ActivityFirewallEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KNActionView knavAction;

  @NonNull
  public final KNActionView knavDestinationAddress;

  @NonNull
  public final KNActionView knavDestinationPortNumber;

  @NonNull
  public final KNActionView knavIFaceContainer;

  @NonNull
  public final KNActionView knavMove;

  @NonNull
  public final KNActionView knavProtocol;

  @NonNull
  public final KNActionView knavSchedule;

  @NonNull
  public final KNActionView knavSourceAddress;

  @NonNull
  public final KNActionView knavSourcePortNumber;

  @NonNull
  public final KNButtonView knbDelete;

  @NonNull
  public final KNEditText kneDescription;

  @NonNull
  public final KNEditText knetDestinationAddressIp;

  @NonNull
  public final KNEditText knetDestinationAddressMask;

  @NonNull
  public final KNEditText knetDestinationPortRangeFrom;

  @NonNull
  public final KNEditText knetDestinationPortRangeTo;

  @NonNull
  public final KNEditText knetDestinationPortValue;

  @NonNull
  public final KNEditText knetSourceAddressIp;

  @NonNull
  public final KNEditText knetSourceAddressMask;

  @NonNull
  public final KNEditText knetSourcePortRangeFrom;

  @NonNull
  public final KNEditText knetSourcePortRangeTo;

  @NonNull
  public final KNEditText knetSourcePortValue;

  @NonNull
  public final KNSwitch knswStatus;

  @NonNull
  public final LinearLayout llDestinationPortContainer;

  @NonNull
  public final LinearLayout llSourcePortContainer;

  private ActivityFirewallEditorBinding(@NonNull FrameLayout rootView, @NonNull KNActionView knavAction, @NonNull KNActionView knavDestinationAddress, @NonNull KNActionView knavDestinationPortNumber, @NonNull KNActionView knavIFaceContainer, @NonNull KNActionView knavMove, @NonNull KNActionView knavProtocol, @NonNull KNActionView knavSchedule, @NonNull KNActionView knavSourceAddress, @NonNull KNActionView knavSourcePortNumber, @NonNull KNButtonView knbDelete, @NonNull KNEditText kneDescription, @NonNull KNEditText knetDestinationAddressIp, @NonNull KNEditText knetDestinationAddressMask, @NonNull KNEditText knetDestinationPortRangeFrom, @NonNull KNEditText knetDestinationPortRangeTo, @NonNull KNEditText knetDestinationPortValue, @NonNull KNEditText knetSourceAddressIp, @NonNull KNEditText knetSourceAddressMask, @NonNull KNEditText knetSourcePortRangeFrom, @NonNull KNEditText knetSourcePortRangeTo, @NonNull KNEditText knetSourcePortValue, @NonNull KNSwitch knswStatus, @NonNull LinearLayout llDestinationPortContainer, @NonNull LinearLayout llSourcePortContainer) {
    this.rootView = rootView;
    this.knavAction = knavAction;
    this.knavDestinationAddress = knavDestinationAddress;
    this.knavDestinationPortNumber = knavDestinationPortNumber;
    this.knavIFaceContainer = knavIFaceContainer;
    this.knavMove = knavMove;
    this.knavProtocol = knavProtocol;
    this.knavSchedule = knavSchedule;
    this.knavSourceAddress = knavSourceAddress;
    this.knavSourcePortNumber = knavSourcePortNumber;
    this.knbDelete = knbDelete;
    this.kneDescription = kneDescription;
    this.knetDestinationAddressIp = knetDestinationAddressIp;
    this.knetDestinationAddressMask = knetDestinationAddressMask;
    this.knetDestinationPortRangeFrom = knetDestinationPortRangeFrom;
    this.knetDestinationPortRangeTo = knetDestinationPortRangeTo;
    this.knetDestinationPortValue = knetDestinationPortValue;
    this.knetSourceAddressIp = knetSourceAddressIp;
    this.knetSourceAddressMask = knetSourceAddressMask;
    this.knetSourcePortRangeFrom = knetSourcePortRangeFrom;
    this.knetSourcePortRangeTo = knetSourcePortRangeTo;
    this.knetSourcePortValue = knetSourcePortValue;
    this.knswStatus = knswStatus;
    this.llDestinationPortContainer = llDestinationPortContainer;
    this.llSourcePortContainer = llSourcePortContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirewallEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirewallEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_firewall_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirewallEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.knavAction;
      KNActionView knavAction = ViewBindings.findChildViewById(rootView, id);
      if (knavAction == null) {
        break missingId;
      }

      id = R.id.knavDestinationAddress;
      KNActionView knavDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (knavDestinationAddress == null) {
        break missingId;
      }

      id = R.id.knavDestinationPortNumber;
      KNActionView knavDestinationPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (knavDestinationPortNumber == null) {
        break missingId;
      }

      id = R.id.knavIFaceContainer;
      KNActionView knavIFaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (knavIFaceContainer == null) {
        break missingId;
      }

      id = R.id.knavMove;
      KNActionView knavMove = ViewBindings.findChildViewById(rootView, id);
      if (knavMove == null) {
        break missingId;
      }

      id = R.id.knavProtocol;
      KNActionView knavProtocol = ViewBindings.findChildViewById(rootView, id);
      if (knavProtocol == null) {
        break missingId;
      }

      id = R.id.knavSchedule;
      KNActionView knavSchedule = ViewBindings.findChildViewById(rootView, id);
      if (knavSchedule == null) {
        break missingId;
      }

      id = R.id.knavSourceAddress;
      KNActionView knavSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (knavSourceAddress == null) {
        break missingId;
      }

      id = R.id.knavSourcePortNumber;
      KNActionView knavSourcePortNumber = ViewBindings.findChildViewById(rootView, id);
      if (knavSourcePortNumber == null) {
        break missingId;
      }

      id = R.id.knbDelete;
      KNButtonView knbDelete = ViewBindings.findChildViewById(rootView, id);
      if (knbDelete == null) {
        break missingId;
      }

      id = R.id.kneDescription;
      KNEditText kneDescription = ViewBindings.findChildViewById(rootView, id);
      if (kneDescription == null) {
        break missingId;
      }

      id = R.id.knetDestinationAddressIp;
      KNEditText knetDestinationAddressIp = ViewBindings.findChildViewById(rootView, id);
      if (knetDestinationAddressIp == null) {
        break missingId;
      }

      id = R.id.knetDestinationAddressMask;
      KNEditText knetDestinationAddressMask = ViewBindings.findChildViewById(rootView, id);
      if (knetDestinationAddressMask == null) {
        break missingId;
      }

      id = R.id.knetDestinationPortRangeFrom;
      KNEditText knetDestinationPortRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (knetDestinationPortRangeFrom == null) {
        break missingId;
      }

      id = R.id.knetDestinationPortRangeTo;
      KNEditText knetDestinationPortRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (knetDestinationPortRangeTo == null) {
        break missingId;
      }

      id = R.id.knetDestinationPortValue;
      KNEditText knetDestinationPortValue = ViewBindings.findChildViewById(rootView, id);
      if (knetDestinationPortValue == null) {
        break missingId;
      }

      id = R.id.knetSourceAddressIp;
      KNEditText knetSourceAddressIp = ViewBindings.findChildViewById(rootView, id);
      if (knetSourceAddressIp == null) {
        break missingId;
      }

      id = R.id.knetSourceAddressMask;
      KNEditText knetSourceAddressMask = ViewBindings.findChildViewById(rootView, id);
      if (knetSourceAddressMask == null) {
        break missingId;
      }

      id = R.id.knetSourcePortRangeFrom;
      KNEditText knetSourcePortRangeFrom = ViewBindings.findChildViewById(rootView, id);
      if (knetSourcePortRangeFrom == null) {
        break missingId;
      }

      id = R.id.knetSourcePortRangeTo;
      KNEditText knetSourcePortRangeTo = ViewBindings.findChildViewById(rootView, id);
      if (knetSourcePortRangeTo == null) {
        break missingId;
      }

      id = R.id.knetSourcePortValue;
      KNEditText knetSourcePortValue = ViewBindings.findChildViewById(rootView, id);
      if (knetSourcePortValue == null) {
        break missingId;
      }

      id = R.id.knswStatus;
      KNSwitch knswStatus = ViewBindings.findChildViewById(rootView, id);
      if (knswStatus == null) {
        break missingId;
      }

      id = R.id.llDestinationPortContainer;
      LinearLayout llDestinationPortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDestinationPortContainer == null) {
        break missingId;
      }

      id = R.id.llSourcePortContainer;
      LinearLayout llSourcePortContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSourcePortContainer == null) {
        break missingId;
      }

      return new ActivityFirewallEditorBinding((FrameLayout) rootView, knavAction, knavDestinationAddress, knavDestinationPortNumber, knavIFaceContainer, knavMove, knavProtocol, knavSchedule, knavSourceAddress, knavSourcePortNumber, knbDelete, kneDescription, knetDestinationAddressIp, knetDestinationAddressMask, knetDestinationPortRangeFrom, knetDestinationPortRangeTo, knetDestinationPortValue, knetSourceAddressIp, knetSourceAddressMask, knetSourcePortRangeFrom, knetSourcePortRangeTo, knetSourcePortValue, knswStatus, llDestinationPortContainer, llSourcePortContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
