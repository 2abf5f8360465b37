/*
 * Gives typed access to the views of the activity_wisp_editor layout, whose root is a
 * LinearLayoutCompat, through one immutable object. Either inflate overload builds the tree and
 * hands it to bind, which looks up thirty-three child views by id in a fixed order. Only if all of
 * them are present does bind pass them to the private constructor, which stores them. These
 * include KNButtonView, KNEditText, KNActionView and form views plus nested containers such as
 * dataView, llStats and llWepKeys, all below the root that getRoot returns. No state is kept
 * beyond these final references.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNProgressBar;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.forms.connections.ipv4Form.KNFConnectionIpv4View;
import com.beldebex.knext.ui.designItems.forms.connections.ipv6Form.KNFConnectionIpv6View;
import com.beldebex.knext.ui.designItems.forms.connections.standbyForm.KNFStandbyView;

public final class ActivityWispEditorBinding implements ViewBinding {
  /**
   * Root of the tree. Its declared type matches dataView's, but dataView is a child found by id,
   * while this is the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KNButtonView btnBrowseNetwork;

  @NonNull
  public final KNButtonView btnDelete;

  @NonNull
  public final KNButtonView btnQrCodeScan;

  @NonNull
  public final KNButtonView btnRunWps;

  @NonNull
  public final KNButtonView btnStopWps;

  @NonNull
  public final LinearLayoutCompat dataView;

  @NonNull
  public final KNEditText etInterfaceDescription;

  @NonNull
  public final KNEditText etPassword;

  @NonNull
  public final KNEditText etPingCheckAddress;

  @NonNull
  public final KNEditText etPingCheckFails;

  @NonNull
  public final KNEditText etPingCheckInterval;

  @NonNull
  public final KNEditText etPingCheckPort;

  @NonNull
  public final KNEditText etSsid;

  @NonNull
  public final KNActionView knavSecurityType;

  @NonNull
  public final KNDivider kndStat;

  @NonNull
  public final KNEditText knetBssid;

  @NonNull
  public final KNFConnectionIpv4View knfIpv4;

  @NonNull
  public final KNFConnectionIpv6View knfIpv6;

  @NonNull
  public final KNFStandbyView knfStandby;

  @NonNull
  public final KNInfo kniWpsMessage;

  @NonNull
  public final KNActionView llChannelNumber;

  @NonNull
  public final KNActionView llIfaceOrder;

  @NonNull
  public final LinearLayout llParameters;

  @NonNull
  public final KNActionView llPingCheck;

  @NonNull
  public final KNActionView llSchedule;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llWepKeys;

  @NonNull
  public final KNProgressBar pbWpsTimeLeft;

  /**
   * piKey1 to piKey4 are four separate views with their own ids, bound one by one rather than as
   * an array, so code that handles them together must name all four.
   */
  @NonNull
  public final KNEditText piKey1;

  @NonNull
  public final KNEditText piKey2;

  @NonNull
  public final KNEditText piKey3;

  @NonNull
  public final KNEditText piKey4;

  @NonNull
  public final KNSwitch swIsActive;

  /**
   * Only stores references and checks nothing. Of the thirty-three view parameters, twelve are
   * KNEditText, five are KNActionView and five are KNButtonView. The argument order in bind is
   * therefore the only thing tying each field to its id, and swapping two same-typed arguments
   * compiles and binds the wrong view.
   */
  private ActivityWispEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KNButtonView btnBrowseNetwork, @NonNull KNButtonView btnDelete,
      @NonNull KNButtonView btnQrCodeScan, @NonNull KNButtonView btnRunWps,
      @NonNull KNButtonView btnStopWps, @NonNull LinearLayoutCompat dataView,
      @NonNull KNEditText etInterfaceDescription, @NonNull KNEditText etPassword,
      @NonNull KNEditText etPingCheckAddress, @NonNull KNEditText etPingCheckFails,
      @NonNull KNEditText etPingCheckInterval, @NonNull KNEditText etPingCheckPort,
      @NonNull KNEditText etSsid, @NonNull KNActionView knavSecurityType,
      @NonNull KNDivider kndStat, @NonNull KNEditText knetBssid,
      @NonNull KNFConnectionIpv4View knfIpv4, @NonNull KNFConnectionIpv6View knfIpv6,
      @NonNull KNFStandbyView knfStandby, @NonNull KNInfo kniWpsMessage,
      @NonNull KNActionView llChannelNumber, @NonNull KNActionView llIfaceOrder,
      @NonNull LinearLayout llParameters, @NonNull KNActionView llPingCheck,
      @NonNull KNActionView llSchedule, @NonNull LinearLayout llStats,
      @NonNull LinearLayout llWepKeys, @NonNull KNProgressBar pbWpsTimeLeft,
      @NonNull KNEditText piKey1, @NonNull KNEditText piKey2, @NonNull KNEditText piKey3,
      @NonNull KNEditText piKey4, @NonNull KNSwitch swIsActive) {
    this.rootView = rootView;
    this.btnBrowseNetwork = btnBrowseNetwork;
    this.btnDelete = btnDelete;
    this.btnQrCodeScan = btnQrCodeScan;
    this.btnRunWps = btnRunWps;
    this.btnStopWps = btnStopWps;
    this.dataView = dataView;
    this.etInterfaceDescription = etInterfaceDescription;
    this.etPassword = etPassword;
    this.etPingCheckAddress = etPingCheckAddress;
    this.etPingCheckFails = etPingCheckFails;
    this.etPingCheckInterval = etPingCheckInterval;
    this.etPingCheckPort = etPingCheckPort;
    this.etSsid = etSsid;
    this.knavSecurityType = knavSecurityType;
    this.kndStat = kndStat;
    this.knetBssid = knetBssid;
    this.knfIpv4 = knfIpv4;
    this.knfIpv6 = knfIpv6;
    this.knfStandby = knfStandby;
    this.kniWpsMessage = kniWpsMessage;
    this.llChannelNumber = llChannelNumber;
    this.llIfaceOrder = llIfaceOrder;
    this.llParameters = llParameters;
    this.llPingCheck = llPingCheck;
    this.llSchedule = llSchedule;
    this.llStats = llStats;
    this.llWepKeys = llWepKeys;
    this.pbWpsTimeLeft = pbWpsTimeLeft;
    this.piKey1 = piKey1;
    this.piKey2 = piKey2;
    this.piKey3 = piKey3;
    this.piKey4 = piKey4;
    this.swIsActive = swIsActive;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view given to bind, narrowed to LinearLayoutCompat so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityWispEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters are generated for the root and nothing is attached, so
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWispEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attachToRoot is fixed at false.
    // Attaching happens through addView, so attachToParent true with a null parent fails at that
    // call.
    View root = inflater.inflate(R.layout.activity_wisp_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation goes through bind, so a layout missing any of the thirty-three ids fails
    // right away instead of when a field is first used.
    return bind(root);
  }

  @NonNull
  public static ActivityWispEditorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // All breaks in this labeled block land on the error path after it, and only the return at its
    // end leaves it normally, so no binding is created from a partial set.
    // ViewBindings.findChildViewById searches the root's descendants only, so the root itself can
    // never satisfy one of these ids.
    missingId: {
      // Lookups run in field order and stop at the first miss. If btnDelete and swIsActive were
      // both absent, only btnDelete would be named, and swIsActive would surface on the next run
      // once btnDelete is restored.
      id = R.id.btnBrowseNetwork;
      KNButtonView btnBrowseNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseNetwork == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      KNButtonView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnQrCodeScan;
      KNButtonView btnQrCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodeScan == null) {
        break missingId;
      }

      id = R.id.btnRunWps;
      KNButtonView btnRunWps = ViewBindings.findChildViewById(rootView, id);
      if (btnRunWps == null) {
        break missingId;
      }

      id = R.id.btnStopWps;
      KNButtonView btnStopWps = ViewBindings.findChildViewById(rootView, id);
      if (btnStopWps == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayoutCompat dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.etInterfaceDescription;
      // findChildViewById returns a generic type, so the cast happens at this assignment. If the
      // view with this id is not a KNEditText, the result is ClassCastException, not the
      // missing-view message.
      KNEditText etInterfaceDescription = ViewBindings.findChildViewById(rootView, id);
      if (etInterfaceDescription == null) {
        break missingId;
      }

      id = R.id.etPassword;
      KNEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPingCheckAddress;
      KNEditText etPingCheckAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckAddress == null) {
        break missingId;
      }

      id = R.id.etPingCheckFails;
      KNEditText etPingCheckFails = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckFails == null) {
        break missingId;
      }

      id = R.id.etPingCheckInterval;
      KNEditText etPingCheckInterval = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckInterval == null) {
        break missingId;
      }

      id = R.id.etPingCheckPort;
      KNEditText etPingCheckPort = ViewBindings.findChildViewById(rootView, id);
      if (etPingCheckPort == null) {
        break missingId;
      }

      id = R.id.etSsid;
      KNEditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.knavSecurityType;
      KNActionView knavSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (knavSecurityType == null) {
        break missingId;
      }

      id = R.id.kndStat;
      KNDivider kndStat = ViewBindings.findChildViewById(rootView, id);
      if (kndStat == null) {
        break missingId;
      }

      id = R.id.knetBssid;
      KNEditText knetBssid = ViewBindings.findChildViewById(rootView, id);
      if (knetBssid == null) {
        break missingId;
      }

      id = R.id.knfIpv4;
      KNFConnectionIpv4View knfIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (knfIpv4 == null) {
        break missingId;
      }

      id = R.id.knfIpv6;
      KNFConnectionIpv6View knfIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (knfIpv6 == null) {
        break missingId;
      }

      id = R.id.knfStandby;
      KNFStandbyView knfStandby = ViewBindings.findChildViewById(rootView, id);
      if (knfStandby == null) {
        break missingId;
      }

      id = R.id.kniWpsMessage;
      KNInfo kniWpsMessage = ViewBindings.findChildViewById(rootView, id);
      if (kniWpsMessage == null) {
        break missingId;
      }

      id = R.id.llChannelNumber;
      KNActionView llChannelNumber = ViewBindings.findChildViewById(rootView, id);
      if (llChannelNumber == null) {
        break missingId;
      }

      id = R.id.llIfaceOrder;
      KNActionView llIfaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llIfaceOrder == null) {
        break missingId;
      }

      id = R.id.llParameters;
      LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.llPingCheck;
      KNActionView llPingCheck = ViewBindings.findChildViewById(rootView, id);
      if (llPingCheck == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      KNActionView llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.llStats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.llWepKeys;
      LinearLayout llWepKeys = ViewBindings.findChildViewById(rootView, id);
      if (llWepKeys == null) {
        break missingId;
      }

      id = R.id.pbWpsTimeLeft;
      KNProgressBar pbWpsTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbWpsTimeLeft == null) {
        break missingId;
      }

      // The four piKey lookups are independent, so a layout with only three of them fails at
      // piKey4 even though piKey1 to piKey3 were found.
      id = R.id.piKey1;
      KNEditText piKey1 = ViewBindings.findChildViewById(rootView, id);
      if (piKey1 == null) {
        break missingId;
      }

      id = R.id.piKey2;
      KNEditText piKey2 = ViewBindings.findChildViewById(rootView, id);
      if (piKey2 == null) {
        break missingId;
      }

      id = R.id.piKey3;
      KNEditText piKey3 = ViewBindings.findChildViewById(rootView, id);
      if (piKey3 == null) {
        break missingId;
      }

      id = R.id.piKey4;
      KNEditText piKey4 = ViewBindings.findChildViewById(rootView, id);
      if (piKey4 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-three views were found.
      id = R.id.swIsActive;
      KNSwitch swIsActive = ViewBindings.findChildViewById(rootView, id);
      if (swIsActive == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root that is not a LinearLayoutCompat
      // ends in ClassCastException rather than the missing-view message.
      return new ActivityWispEditorBinding((LinearLayoutCompat) rootView, btnBrowseNetwork,
          btnDelete, btnQrCodeScan, btnRunWps, btnStopWps, dataView, etInterfaceDescription,
          etPassword, etPingCheckAddress, etPingCheckFails, etPingCheckInterval, etPingCheckPort,
          etSsid, knavSecurityType, kndStat, knetBssid, knfIpv4, knfIpv6, knfStandby, kniWpsMessage,
          llChannelNumber, llIfaceOrder, llParameters, llPingCheck, llSchedule, llStats,
          llWepKeys, pbWpsTimeLeft, piKey1, piKey2, piKey3, piKey4, swIsActive);
    }
    // Reached only by a break, with id left at the failed lookup. getResourceName yields the
    // package:type/entry form, so a missing etSsid gives a message ending in id/etSsid, and the
    // unchecked exception reaches the inflate caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
