package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public final class ActivityPortForwardingEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final EditText etDesc;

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

  @NonNull
  public final RadioGroup rgRuleType;

  @NonNull
  public final RadioButton rbRuleSingle;

  @NonNull
  public final RadioButton rbRuleRange;

  @NonNull
  public final SwitchCompat swStatus;

  @NonNull
  public final TextInputLayout tilInputIp;

  @NonNull
  public final EditText etInputIp;

  @NonNull
  public final TextInputLayout tilInputMask;

  @NonNull
  public final EditText etInputMask;

  @NonNull
  public final TextInputLayout tilPortFromValue;

  @NonNull
  public final EditText etPortFromValue;

  @NonNull
  public final TextInputLayout tilPortRangeFrom;

  @NonNull
  public final EditText etPortRangeFrom;

  @NonNull
  public final TextInputLayout tilPortRangeTo;

  @NonNull
  public final EditText etPortRangeTo;

  @NonNull
  public final TextInputLayout tilPortToValue;

  @NonNull
  public final EditText etPortToValue;

  @NonNull
  public final TextInputLayout tilToHostIp;

  @NonNull
  public final EditText etToHostIp;

  @NonNull
  public final TextInputLayout tilUnregisteredDeviceName;

  @NonNull
  public final EditText etUnregisteredDeviceName;

  @NonNull
  public final AppCompatTextView tvInput;

  @NonNull
  public final AppCompatTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvSchedule;

  @NonNull
  public final AppCompatTextView tvToHost;

  @NonNull
  public final AppCompatTextView tvToHostType;

  private ActivityPortForwardingEditorBinding(@NonNull FrameLayout rootView_, @NonNull EditText etDesc, @NonNull ImageButton ibDelete, @NonNull LinearLayout llPortContainer, @NonNull LinearLayout llPortRangeValues, @NonNull LinearLayout llUnregDeviceNameContainer, @NonNull ProgressBar pbScheduleLoader, @NonNull RadioGroup rgRuleType, @NonNull RadioButton rbRuleSingle, @NonNull RadioButton rbRuleRange, @NonNull SwitchCompat swStatus, @NonNull TextInputLayout tilInputIp, @NonNull EditText etInputIp, @NonNull TextInputLayout tilInputMask, @NonNull EditText etInputMask, @NonNull TextInputLayout tilPortFromValue, @NonNull EditText etPortFromValue, @NonNull TextInputLayout tilPortRangeFrom, @NonNull EditText etPortRangeFrom, @NonNull TextInputLayout tilPortRangeTo, @NonNull EditText etPortRangeTo, @NonNull TextInputLayout tilPortToValue, @NonNull EditText etPortToValue, @NonNull TextInputLayout tilToHostIp, @NonNull EditText etToHostIp, @NonNull TextInputLayout tilUnregisteredDeviceName, @NonNull EditText etUnregisteredDeviceName, @NonNull AppCompatTextView tvInput, @NonNull AppCompatTextView tvProtocol, @NonNull AppCompatTextView tvSchedule, @NonNull AppCompatTextView tvToHost, @NonNull AppCompatTextView tvToHostType) {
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
    this.tilInputIp = tilInputIp;
    this.etInputIp = etInputIp;
    this.tilInputMask = tilInputMask;
    this.etInputMask = etInputMask;
    this.tilPortFromValue = tilPortFromValue;
    this.etPortFromValue = etPortFromValue;
    this.tilPortRangeFrom = tilPortRangeFrom;
    this.etPortRangeFrom = etPortRangeFrom;
    this.tilPortRangeTo = tilPortRangeTo;
    this.etPortRangeTo = etPortRangeTo;
    this.tilPortToValue = tilPortToValue;
    this.etPortToValue = etPortToValue;
    this.tilToHostIp = tilToHostIp;
    this.etToHostIp = etToHostIp;
    this.tilUnregisteredDeviceName = tilUnregisteredDeviceName;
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
    View root = inflater.inflate(R.layout.activity_port_forwarding_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortForwardingEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etDesc;
      EditText etDesc = rootView.findViewById(id);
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
      SwitchCompat swStatus = rootView.findViewById(id);
      if (swStatus == null) {
        break missingId;
      }

      id = R.id.tilInputIp;
      TextInputLayout tilInputIp = rootView.findViewById(id);
      if (tilInputIp == null) {
        break missingId;
      }

      id = R.id.etInputIp;
      EditText etInputIp = rootView.findViewById(id);
      if (etInputIp == null) {
        break missingId;
      }

      id = R.id.tilInputMask;
      TextInputLayout tilInputMask = rootView.findViewById(id);
      if (tilInputMask == null) {
        break missingId;
      }

      id = R.id.etInputMask;
      EditText etInputMask = rootView.findViewById(id);
      if (etInputMask == null) {
        break missingId;
      }

      id = R.id.tilPortFromValue;
      TextInputLayout tilPortFromValue = rootView.findViewById(id);
      if (tilPortFromValue == null) {
        break missingId;
      }

      id = R.id.etPortFromValue;
      EditText etPortFromValue = rootView.findViewById(id);
      if (etPortFromValue == null) {
        break missingId;
      }

      id = R.id.tilPortRangeFrom;
      TextInputLayout tilPortRangeFrom = rootView.findViewById(id);
      if (tilPortRangeFrom == null) {
        break missingId;
      }

      id = R.id.etPortRangeFrom;
      EditText etPortRangeFrom = rootView.findViewById(id);
      if (etPortRangeFrom == null) {
        break missingId;
      }

      id = R.id.tilPortRangeTo;
      TextInputLayout tilPortRangeTo = rootView.findViewById(id);
      if (tilPortRangeTo == null) {
        break missingId;
      }

      id = R.id.etPortRangeTo;
      EditText etPortRangeTo = rootView.findViewById(id);
      if (etPortRangeTo == null) {
        break missingId;
      }

      id = R.id.tilPortToValue;
      TextInputLayout tilPortToValue = rootView.findViewById(id);
      if (tilPortToValue == null) {
        break missingId;
      }

      id = R.id.etPortToValue;
      EditText etPortToValue = rootView.findViewById(id);
      if (etPortToValue == null) {
        break missingId;
      }

      id = R.id.tilToHostIp;
      TextInputLayout tilToHostIp = rootView.findViewById(id);
      if (tilToHostIp == null) {
        break missingId;
      }

      id = R.id.etToHostIp;
      EditText etToHostIp = rootView.findViewById(id);
      if (etToHostIp == null) {
        break missingId;
      }

      id = R.id.tilUnregisteredDeviceName;
      TextInputLayout tilUnregisteredDeviceName = rootView.findViewById(id);
      if (tilUnregisteredDeviceName == null) {
        break missingId;
      }

      id = R.id.etUnregisteredDeviceName;
      EditText etUnregisteredDeviceName = rootView.findViewById(id);
      if (etUnregisteredDeviceName == null) {
        break missingId;
      }

      id = R.id.tvInput;
      AppCompatTextView tvInput = rootView.findViewById(id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      AppCompatTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      AppCompatTextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvToHost;
      AppCompatTextView tvToHost = rootView.findViewById(id);
      if (tvToHost == null) {
        break missingId;
      }

      id = R.id.tvToHostType;
      AppCompatTextView tvToHostType = rootView.findViewById(id);
      if (tvToHostType == null) {
        break missingId;
      }

      return new ActivityPortForwardingEditorBinding((FrameLayout) rootView, etDesc, ibDelete, llPortContainer, llPortRangeValues, llUnregDeviceNameContainer, pbScheduleLoader, rgRuleType, rbRuleSingle, rbRuleRange, swStatus, tilInputIp, etInputIp, tilInputMask, etInputMask, tilPortFromValue, etPortFromValue, tilPortRangeFrom, etPortRangeFrom, tilPortRangeTo, etPortRangeTo, tilPortToValue, etPortToValue, tilToHostIp, etToHostIp, tilUnregisteredDeviceName, etUnregisteredDeviceName, tvInput, tvProtocol, tvSchedule, tvToHost, tvToHostType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
