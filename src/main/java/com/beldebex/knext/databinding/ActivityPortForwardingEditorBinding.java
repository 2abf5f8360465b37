/*
 * Binds the 23 required views of the port-forwarding rule editor layout,
 * activity_port_forwarding_editor, to public final fields. These cover the description and IP,
 * mask, port, host and device-name inputs, the rule-type radio controls, the status switch, the
 * schedule loader, the delete button and several KNActionView rows. inflate builds the tree and
 * calls bind, which finds every id under the root in a fixed order. It returns a binding only when
 * all are present and otherwise throws for the first missing one. Callers read and write the views
 * through the fields; the binding keeps no other state.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;

@SuppressWarnings("ALL")
public final class ActivityPortForwardingEditorBinding implements ViewBinding {
  /**
   * Root returned by getRoot; every field below was found by searching from this view.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final KNEditText etDesc;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final LinearLayout llPortContainer;

  @NonNull
  public final LinearLayout llPortRangeValues;

  @NonNull
  public final LinearLayout llUnregDeviceNameContainer;

  @NonNull
  public final ProgressBar pbScheduleLoader;

  /**
   * The rule-type group and its two radio buttons are each looked up from the root on their own,
   * so all three references stay valid wherever the buttons sit in the tree.
   */
  @NonNull
  public final RadioGroup rgRuleType;

  @NonNull
  public final RadioButton rbRuleSingle;

  @NonNull
  public final RadioButton rbRuleRange;

  @NonNull
  public final SwitchCompat swStatus;


  /**
   * The KNEditText fields from here to etUnregisteredDeviceName share one type, so the compiler
   * cannot catch two of them being swapped in the constructor call.
   */
  @NonNull
  public final KNEditText etInputIp;


  @NonNull
  public final KNEditText etInputMask;


  @NonNull
  public final KNEditText etPortFromValue;


  @NonNull
  public final KNEditText etPortRangeFrom;


  @NonNull
  public final KNEditText etPortRangeTo;


  @NonNull
  public final KNEditText etPortToValue;


  @NonNull
  public final KNEditText etToHostIp;


  @NonNull
  public final KNEditText etUnregisteredDeviceName;

  /**
   * The five KNActionView fields are required like the rest; a layout without any one of them
   * makes bind throw.
   */
  @NonNull
  public final KNActionView tvInput;

  @NonNull
  public final KNActionView tvProtocol;

  @NonNull
  public final KNActionView tvSchedule;

  @NonNull
  public final KNActionView tvToHost;

  @NonNull
  public final KNActionView tvToHostType;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument is
   * non-null. It stores the references without checking them again.
   */
  private ActivityPortForwardingEditorBinding(@NonNull FrameLayout rootView_, @NonNull KNEditText etDesc, @NonNull ImageButton ibDelete, @NonNull LinearLayout llPortContainer, @NonNull LinearLayout llPortRangeValues, @NonNull LinearLayout llUnregDeviceNameContainer, @NonNull ProgressBar pbScheduleLoader, @NonNull RadioGroup rgRuleType, @NonNull RadioButton rbRuleSingle, @NonNull RadioButton rbRuleRange, @NonNull SwitchCompat swStatus, @NonNull KNEditText etInputIp, @NonNull KNEditText etInputMask, @NonNull KNEditText etPortFromValue, @NonNull KNEditText etPortRangeFrom, @NonNull KNEditText etPortRangeTo, @NonNull KNEditText etPortToValue, @NonNull KNEditText etToHostIp, @NonNull KNEditText etUnregisteredDeviceName, @NonNull KNActionView tvInput, @NonNull KNActionView tvProtocol, @NonNull KNActionView tvSchedule, @NonNull KNActionView tvToHost, @NonNull KNActionView tvToHostType) {
    this.rootView_ = rootView_;
    this.etDesc = etDesc;
    this.ibDelete = ibDelete;
    this.llPortContainer = llPortContainer;
    this.llPortRangeValues = llPortRangeValues;
    this.llUnregDeviceNameContainer = llUnregDeviceNameContainer;
    this.pbScheduleLoader = pbScheduleLoader;
    this.rgRuleType = rgRuleType;
    this.rbRuleSingle = rbRuleSingle;
    this.rbRuleRange = rbRuleRange;
    this.swStatus = swStatus;
    this.etInputIp = etInputIp;
    this.etInputMask = etInputMask;
    this.etPortFromValue = etPortFromValue;
    this.etPortRangeFrom = etPortRangeFrom;
    this.etPortRangeTo = etPortRangeTo;
    this.etPortToValue = etPortToValue;
    this.etToHostIp = etToHostIp;
    this.etUnregisteredDeviceName = etUnregisteredDeviceName;
    this.tvInput = tvInput;
    this.tvProtocol = tvProtocol;
    this.tvSchedule = tvSchedule;
    this.tvToHost = tvToHost;
    this.tvToHostType = tvToHostType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPortForwardingEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortForwardingEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached by the inflater. With
    // attachToParent true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_port_forwarding_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortForwardingEditorBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and each one updates id before its null check. If both
    // etDesc and swStatus were missing, the break at etDesc fires first and the exception names
    // etDesc only.
    missingId: {
      id = R.id.etDesc;
      KNEditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.llPortContainer;
      LinearLayout llPortContainer = rootView.findViewById(id);
      if (llPortContainer == null) {
        break missingId;
      }

      id = R.id.llPortRangeValues;
      LinearLayout llPortRangeValues = rootView.findViewById(id);
      if (llPortRangeValues == null) {
        break missingId;
      }

      id = R.id.llUnregDeviceNameContainer;
      LinearLayout llUnregDeviceNameContainer = rootView.findViewById(id);
      if (llUnregDeviceNameContainer == null) {
        break missingId;
      }

      id = R.id.pbScheduleLoader;
      ProgressBar pbScheduleLoader = rootView.findViewById(id);
      if (pbScheduleLoader == null) {
        break missingId;
      }

      id = R.id.rgRuleType;
      RadioGroup rgRuleType = rootView.findViewById(id);
      if (rgRuleType == null) {
        break missingId;
      }

      id = R.id.rbRuleSingle;
      RadioButton rbRuleSingle = rootView.findViewById(id);
      if (rbRuleSingle == null) {
        break missingId;
      }

      id = R.id.rbRuleRange;
      RadioButton rbRuleRange = rootView.findViewById(id);
      if (rbRuleRange == null) {
        break missingId;
      }

      id = R.id.swStatus;
      // findViewById returns its generic type cast to SwitchCompat at this assignment. A view with
      // this id of another class throws ClassCastException rather than being treated as missing.
      SwitchCompat swStatus = rootView.findViewById(id);
      if (swStatus == null) {
        break missingId;
      }


      id = R.id.etInputIp;
      KNEditText etInputIp = rootView.findViewById(id);
      if (etInputIp == null) {
        break missingId;
      }


      id = R.id.etInputMask;
      KNEditText etInputMask = rootView.findViewById(id);
      if (etInputMask == null) {
        break missingId;
      }


      id = R.id.etPortFromValue;
      KNEditText etPortFromValue = rootView.findViewById(id);
      if (etPortFromValue == null) {
        break missingId;
      }


      id = R.id.etPortRangeFrom;
      KNEditText etPortRangeFrom = rootView.findViewById(id);
      if (etPortRangeFrom == null) {
        break missingId;
      }


      id = R.id.etPortRangeTo;
      KNEditText etPortRangeTo = rootView.findViewById(id);
      if (etPortRangeTo == null) {
        break missingId;
      }


      id = R.id.etPortToValue;
      KNEditText etPortToValue = rootView.findViewById(id);
      if (etPortToValue == null) {
        break missingId;
      }


      id = R.id.etToHostIp;
      KNEditText etToHostIp = rootView.findViewById(id);
      if (etToHostIp == null) {
        break missingId;
      }


      // This field and llUnregDeviceNameContainer are both required, so bind fails on any layout
      // variant that drops either of them.
      id = R.id.etUnregisteredDeviceName;
      KNEditText etUnregisteredDeviceName = rootView.findViewById(id);
      if (etUnregisteredDeviceName == null) {
        break missingId;
      }

      id = R.id.tvInput;
      KNActionView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      KNActionView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      KNActionView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvToHost;
      KNActionView tvToHost = rootView.findViewById(id);
      if (tvToHost == null) {
        break missingId;
      }

      id = R.id.tvToHostType;
      KNActionView tvToHostType = rootView.findViewById(id);
      if (tvToHostType == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many are KNEditText, so a
      // misordered pair would still compile but would bind the wrong views.
      return new ActivityPortForwardingEditorBinding((FrameLayout) rootView, etDesc, ibDelete, llPortContainer, llPortRangeValues, llUnregDeviceNameContainer, pbScheduleLoader, rgRuleType, rbRuleSingle, rbRuleRange, swStatus, etInputIp, etInputMask, etPortFromValue, etPortRangeFrom, etPortRangeTo, etPortToValue, etToHostIp, etUnregisteredDeviceName, tvInput, tvProtocol, tvSchedule, tvToHost, tvToHostType);
    }
    // getResourceName expands the numeric id to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
