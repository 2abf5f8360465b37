/*
 * Binds the activity_firewall_editor layout to 37 required views below a FrameLayout root.
 * Thirteen are typed as plain View, nine as KNActionView, one as KNButtonView, eleven as
 * KNEditText, one as KNSwitch and two as LinearLayout. inflate builds the layout and hands the
 * root to bind, which looks up every ID in declaration order; the first ID not found stops the
 * lookup and is reported by resource name in a NullPointerException. Only bind calls the private
 * constructor, and only once all 37 lookups succeeded, so every binding a caller holds has all
 * fields non-null and found under the same root.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNSwitch;

@SuppressWarnings("ALL")
public final class ActivityFirewallEditorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView_;

  /**
   * This field and the twelve after it are typed as plain View, so bind accepts a view of any
   * class under their IDs. Using one as a specific widget needs a cast by the caller.
   */
  @NonNull
  public final View etDescription;

  @NonNull
  public final View ibDelete;

  @NonNull
  public final View pbScheduleLoader;

  @NonNull
  public final View tvAction;

  @NonNull
  public final View tvDestinationAddress;

  @NonNull
  public final View tvDestinationPortNumber;

  @NonNull
  public final View tvIFace;

  @NonNull
  public final View tvMove;

  @NonNull
  public final View tvProtocol;

  @NonNull
  public final View tvSchedule;

  @NonNull
  public final View tvSourceAddress;

  @NonNull
  public final View tvSourcePortNumber;

  @NonNull
  public final View type;

  /**
   * The nine KNActionView fields from here on are checked against that class when bind assigns
   * them, unlike the plain View fields above.
   */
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

  /**
   * knbDelete and ibDelete are separate IDs, and both must be present for bind to succeed.
   */
  @NonNull
  public final KNButtonView knbDelete;

  /**
   * kneDescription and etDescription are likewise separate lookups. The first is a KNEditText and
   * the second a plain View, and neither may be missing.
   */
  @NonNull
  public final KNEditText kneDescription;

  /**
   * The address and port fields come in parallel source and destination sets with the same
   * suffixes. Each is its own required ID, so removing either set from the layout makes bind fail.
   */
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

  /**
   * The two LinearLayout fields are the last two lookups in bind, so a layout missing only these
   * fails after all 35 earlier views were found.
   */
  @NonNull
  public final LinearLayout llDestinationPortContainer;

  @NonNull
  public final LinearLayout llSourcePortContainer;

  /**
   * Parameter order matches both the field order and the order in which bind looks the views up.
   * Many arguments share a type, so swapping two of the same type would still compile; the call in
   * bind must keep this order.
   */
  private ActivityFirewallEditorBinding(@NonNull FrameLayout rootView_, @NonNull View etDescription, @NonNull View ibDelete, @NonNull View pbScheduleLoader, @NonNull View tvAction, @NonNull View tvDestinationAddress, @NonNull View tvDestinationPortNumber, @NonNull View tvIFace, @NonNull View tvMove, @NonNull View tvProtocol, @NonNull View tvSchedule, @NonNull View tvSourceAddress, @NonNull View tvSourcePortNumber, @NonNull View type, @NonNull KNActionView knavAction, @NonNull KNActionView knavDestinationAddress, @NonNull KNActionView knavDestinationPortNumber, @NonNull KNActionView knavIFaceContainer, @NonNull KNActionView knavMove, @NonNull KNActionView knavProtocol, @NonNull KNActionView knavSchedule, @NonNull KNActionView knavSourceAddress, @NonNull KNActionView knavSourcePortNumber, @NonNull KNButtonView knbDelete, @NonNull KNEditText kneDescription, @NonNull KNEditText knetDestinationAddressIp, @NonNull KNEditText knetDestinationAddressMask, @NonNull KNEditText knetDestinationPortRangeFrom, @NonNull KNEditText knetDestinationPortRangeTo, @NonNull KNEditText knetDestinationPortValue, @NonNull KNEditText knetSourceAddressIp, @NonNull KNEditText knetSourceAddressMask, @NonNull KNEditText knetSourcePortRangeFrom, @NonNull KNEditText knetSourcePortRangeTo, @NonNull KNEditText knetSourcePortValue, @NonNull KNSwitch knswStatus, @NonNull LinearLayout llDestinationPortContainer, @NonNull LinearLayout llSourcePortContainer) {
    this.rootView_ = rootView_;
    this.etDescription = etDescription;
    this.ibDelete = ibDelete;
    this.pbScheduleLoader = pbScheduleLoader;
    this.tvAction = tvAction;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvDestinationPortNumber = tvDestinationPortNumber;
    this.tvIFace = tvIFace;
    this.tvMove = tvMove;
    this.tvProtocol = tvProtocol;
    this.tvSchedule = tvSchedule;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourcePortNumber = tvSourcePortNumber;
    this.type = type;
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
    // Returns the root passed to bind, or inflated by inflate, not any of the bound children.
    return rootView_;
  }

  @NonNull
  public static ActivityFirewallEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirewallEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the new root rather than parent; parent, if given,
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_firewall_editor, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFirewallEditorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break and the code after the
    // block can name the ID that failed.
    int id;
    // Every lookup below follows one pattern: set id, search rootView and its descendants, and
    // break out on null. For example, if every view up to knavSchedule is found but
    // knavSourceAddress is not, id ends as R.id.knavSourceAddress and the message names that
    // entry. The later lookups are then never tried.
    missingId: {
      id = R.id.etDescription;
      // A null result here, or at any other plain View lookup, means only that no view with the ID
      // exists; the view's class is not checked.
      View etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      View ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.pbScheduleLoader;
      View pbScheduleLoader = rootView.findViewById(id);
      if (pbScheduleLoader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      View tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDestinationAddress;
      View tvDestinationAddress = rootView.findViewById(id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tvDestinationPortNumber;
      View tvDestinationPortNumber = rootView.findViewById(id);
      if (tvDestinationPortNumber == null) {
        break missingId;
      }

      id = R.id.tvIFace;
      View tvIFace = rootView.findViewById(id);
      if (tvIFace == null) {
        break missingId;
      }

      id = R.id.tvMove;
      View tvMove = rootView.findViewById(id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      View tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      View tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvSourceAddress;
      View tvSourceAddress = rootView.findViewById(id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tvSourcePortNumber;
      View tvSourcePortNumber = rootView.findViewById(id);
      if (tvSourcePortNumber == null) {
        break missingId;
      }

      id = R.id.type;
      // type is the last of the plain View lookups; from here on, each result is cast to its
      // field's class on assignment.
      View type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.knavAction;
      // If a view with this ID exists but is not a KNActionView, assignment throws
      // ClassCastException instead of breaking to the missing-ID message.
      KNActionView knavAction = rootView.findViewById(id);
      if (knavAction == null) {
        break missingId;
      }

      id = R.id.knavDestinationAddress;
      KNActionView knavDestinationAddress = rootView.findViewById(id);
      if (knavDestinationAddress == null) {
        break missingId;
      }

      id = R.id.knavDestinationPortNumber;
      KNActionView knavDestinationPortNumber = rootView.findViewById(id);
      if (knavDestinationPortNumber == null) {
        break missingId;
      }

      id = R.id.knavIFaceContainer;
      KNActionView knavIFaceContainer = rootView.findViewById(id);
      if (knavIFaceContainer == null) {
        break missingId;
      }

      id = R.id.knavMove;
      KNActionView knavMove = rootView.findViewById(id);
      if (knavMove == null) {
        break missingId;
      }

      id = R.id.knavProtocol;
      KNActionView knavProtocol = rootView.findViewById(id);
      if (knavProtocol == null) {
        break missingId;
      }

      id = R.id.knavSchedule;
      KNActionView knavSchedule = rootView.findViewById(id);
      if (knavSchedule == null) {
        break missingId;
      }

      id = R.id.knavSourceAddress;
      KNActionView knavSourceAddress = rootView.findViewById(id);
      if (knavSourceAddress == null) {
        break missingId;
      }

      id = R.id.knavSourcePortNumber;
      KNActionView knavSourcePortNumber = rootView.findViewById(id);
      if (knavSourcePortNumber == null) {
        break missingId;
      }

      id = R.id.knbDelete;
      // The same rule holds for KNButtonView: a view of the wrong class fails with
      // ClassCastException, and an absent ID fails with the NullPointerException below.
      KNButtonView knbDelete = rootView.findViewById(id);
      if (knbDelete == null) {
        break missingId;
      }

      id = R.id.kneDescription;
      // The eleven KNEditText lookups start here and run through knetSourcePortValue.
      KNEditText kneDescription = rootView.findViewById(id);
      if (kneDescription == null) {
        break missingId;
      }

      id = R.id.knetDestinationAddressIp;
      KNEditText knetDestinationAddressIp = rootView.findViewById(id);
      if (knetDestinationAddressIp == null) {
        break missingId;
      }

      id = R.id.knetDestinationAddressMask;
      KNEditText knetDestinationAddressMask = rootView.findViewById(id);
      if (knetDestinationAddressMask == null) {
        break missingId;
      }

      id = R.id.knetDestinationPortRangeFrom;
      KNEditText knetDestinationPortRangeFrom = rootView.findViewById(id);
      if (knetDestinationPortRangeFrom == null) {
        break missingId;
      }

      id = R.id.knetDestinationPortRangeTo;
      KNEditText knetDestinationPortRangeTo = rootView.findViewById(id);
      if (knetDestinationPortRangeTo == null) {
        break missingId;
      }

      id = R.id.knetDestinationPortValue;
      KNEditText knetDestinationPortValue = rootView.findViewById(id);
      if (knetDestinationPortValue == null) {
        break missingId;
      }

      id = R.id.knetSourceAddressIp;
      KNEditText knetSourceAddressIp = rootView.findViewById(id);
      if (knetSourceAddressIp == null) {
        break missingId;
      }

      id = R.id.knetSourceAddressMask;
      KNEditText knetSourceAddressMask = rootView.findViewById(id);
      if (knetSourceAddressMask == null) {
        break missingId;
      }

      id = R.id.knetSourcePortRangeFrom;
      KNEditText knetSourcePortRangeFrom = rootView.findViewById(id);
      if (knetSourcePortRangeFrom == null) {
        break missingId;
      }

      id = R.id.knetSourcePortRangeTo;
      KNEditText knetSourcePortRangeTo = rootView.findViewById(id);
      if (knetSourcePortRangeTo == null) {
        break missingId;
      }

      id = R.id.knetSourcePortValue;
      KNEditText knetSourcePortValue = rootView.findViewById(id);
      if (knetSourcePortValue == null) {
        break missingId;
      }

      id = R.id.knswStatus;
      // knswStatus must be a KNSwitch; any other class under this ID fails on assignment.
      KNSwitch knswStatus = rootView.findViewById(id);
      if (knswStatus == null) {
        break missingId;
      }

      id = R.id.llDestinationPortContainer;
      LinearLayout llDestinationPortContainer = rootView.findViewById(id);
      if (llDestinationPortContainer == null) {
        break missingId;
      }

      id = R.id.llSourcePortContainer;
      // llSourcePortContainer is the final check; getting past it means all 37 views were found.
      LinearLayout llSourcePortContainer = rootView.findViewById(id);
      if (llSourcePortContainer == null) {
        break missingId;
      }

      // The FrameLayout cast applies to rootView itself. bind on a root of another class therefore
      // throws ClassCastException here, after all lookups have already succeeded.
      return new ActivityFirewallEditorBinding((FrameLayout) rootView, etDescription, ibDelete, pbScheduleLoader, tvAction, tvDestinationAddress, tvDestinationPortNumber, tvIFace, tvMove, tvProtocol, tvSchedule, tvSourceAddress, tvSourcePortNumber, type, knavAction, knavDestinationAddress, knavDestinationPortNumber, knavIFaceContainer, knavMove, knavProtocol, knavSchedule, knavSourceAddress, knavSourcePortNumber, knbDelete, kneDescription, knetDestinationAddressIp, knetDestinationAddressMask, knetDestinationPortRangeFrom, knetDestinationPortRangeTo, knetDestinationPortValue, knetSourceAddressIp, knetSourceAddressMask, knetSourcePortRangeFrom, knetSourcePortRangeTo, knetSourcePortValue, knswStatus, llDestinationPortContainer, llSourcePortContainer);
    }
    // Reached only through a break. getResourceName converts the integer id into its
    // package:type/entry name, so the message shows the layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view; its message carries the resource name, for
    // example ending in id/knbDelete when that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
