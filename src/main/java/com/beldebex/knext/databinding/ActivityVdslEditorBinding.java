/*
 * Gives an activity typed, non-null references to the views of the activity_vdsl_editor layout in
 * one object, instead of scattered findViewById calls. Either inflate overload inflates the layout
 * and passes the result to bind, or a caller passes an already inflated root to bind directly.
 * bind resolves every id under that root in a fixed order and wraps the six nested sub-layouts in
 * their own binding classes. Only then does it call the private constructor with all the results
 * at once. The finished object never changes: each field is final, and the root is reached only
 * through getRoot.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance points into
 * exactly the one view tree that was passed to bind, so binding a second inflated tree needs a
 * second instance.
 */
public final class ActivityVdslEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so a layout whose top element is
   * some other type fails with ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is named after its layout id and typed as the widget class that bind
   * expects. Changing a widget's class in the layout without changing the field type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final Button btnDiagnostics;

  /**
   * The eight cbProfile fields are separate AppCompatCheckBox views rather than radio buttons, so
   * the widgets themselves allow any combination to be checked at once. Each one is required, so
   * removing any of these ids from the layout breaks bind.
   */
  @NonNull
  public final AppCompatCheckBox cbProfile12A;

  @NonNull
  public final AppCompatCheckBox cbProfile12B;

  @NonNull
  public final AppCompatCheckBox cbProfile17A;

  @NonNull
  public final AppCompatCheckBox cbProfile30A;

  @NonNull
  public final AppCompatCheckBox cbProfile8A;

  @NonNull
  public final AppCompatCheckBox cbProfile8B;

  @NonNull
  public final AppCompatCheckBox cbProfile8C;

  @NonNull
  public final AppCompatCheckBox cbProfile8D;

  /**
   * findChildViewById searches only below the root, so this id has to sit on a descendant view.
   * Putting it on the root LinearLayout itself would make bind report it missing.
   */
  @NonNull
  public final LinearLayout dataView;

  /**
   * Exposes the raw text field only; this class neither parses nor range-checks what is typed into
   * it.
   */
  @NonNull
  public final EditText etMtu;

  /**
   * The six ll fields are held as LinearLayout containers, so one reference reaches a whole block
   * of child views at once, for example to change its visibility.
   */
  @NonNull
  public final LinearLayout llDslIpPart;

  @NonNull
  public final LinearLayout llExtraSettings;

  @NonNull
  public final LinearLayout llFrequency;

  @NonNull
  public final LinearLayout llMtuTtl;

  @NonNull
  public final LinearLayout llPsdMask;

  @NonNull
  public final LinearLayout llSegment;

  /**
   * The six manual fields are binding objects, not views. Each was built by handing the view found
   * under its id to that class's own bind, so its fields reach into that sub-layout.
   */
  @NonNull
  public final ActivityManualSettingsDeletePartBinding manualDeletePart;

  @NonNull
  public final ActivityManualSettingsDnsPartSettingsBinding manualDnsPart;

  @NonNull
  public final ActivityManualSettingsInfoPartBinding manualInfoPart;

  @NonNull
  public final ActivityManualSettingsNotEthernetIpPartSettingsBinding manualNotEthernetPart;

  @NonNull
  public final ActivityManualSettingsPingcheckPartBinding manualPingCheckPart;

  @NonNull
  public final ActivityManualSettingsTopPartBinding manualTopPart;

  /**
   * The three rbDslMode buttons and rgDslMode are looked up independently. Nothing here checks
   * that the buttons sit inside that group, so which of them exclude one another follows from the
   * layout alone.
   */
  @NonNull
  public final RadioButton rbDslModeBridgeClient;

  @NonNull
  public final RadioButton rbDslModeBridgeServer;

  @NonNull
  public final RadioButton rbDslModeInet;

  @NonNull
  public final RadioGroup rgDslMode;

  /**
   * This class attaches no adapters or listeners to the four spinners; it only exposes them.
   */
  @NonNull
  public final Spinner spFrequency;

  @NonNull
  public final Spinner spIpSettings;

  @NonNull
  public final Spinner spPsdMask;

  @NonNull
  public final Spinner spSegment;

  /**
   * Typed as the platform Switch, unlike the SwitchCompat fields of the notifications editor
   * binding. The layout tag must therefore create a Switch or a subclass for the cast in bind to
   * succeed.
   */
  @NonNull
  public final Switch swIpIsAutoSettings;

  @NonNull
  public final Switch swNoDecrementTtl;

  @NonNull
  public final TextView tvPluggedStatus;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvSegment;

  /**
   * Stores each argument unchanged. It does no checks of its own and relies on bind having already
   * rejected every null before the call.
   */
  private ActivityVdslEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDiagnostics, @NonNull AppCompatCheckBox cbProfile12A,
      @NonNull AppCompatCheckBox cbProfile12B, @NonNull AppCompatCheckBox cbProfile17A,
      @NonNull AppCompatCheckBox cbProfile30A, @NonNull AppCompatCheckBox cbProfile8A,
      @NonNull AppCompatCheckBox cbProfile8B, @NonNull AppCompatCheckBox cbProfile8C,
      @NonNull AppCompatCheckBox cbProfile8D, @NonNull LinearLayout dataView, @NonNull EditText etMtu,
      @NonNull LinearLayout llDslIpPart, @NonNull LinearLayout llExtraSettings,
      @NonNull LinearLayout llFrequency, @NonNull LinearLayout llMtuTtl,
      @NonNull LinearLayout llPsdMask, @NonNull LinearLayout llSegment,
      @NonNull ActivityManualSettingsDeletePartBinding manualDeletePart,
      @NonNull ActivityManualSettingsDnsPartSettingsBinding manualDnsPart,
      @NonNull ActivityManualSettingsInfoPartBinding manualInfoPart,
      @NonNull ActivityManualSettingsNotEthernetIpPartSettingsBinding manualNotEthernetPart,
      @NonNull ActivityManualSettingsPingcheckPartBinding manualPingCheckPart,
      @NonNull ActivityManualSettingsTopPartBinding manualTopPart,
      @NonNull RadioButton rbDslModeBridgeClient, @NonNull RadioButton rbDslModeBridgeServer,
      @NonNull RadioButton rbDslModeInet, @NonNull RadioGroup rgDslMode,
      @NonNull Spinner spFrequency, @NonNull Spinner spIpSettings, @NonNull Spinner spPsdMask,
      @NonNull Spinner spSegment, @NonNull Switch swIpIsAutoSettings, @NonNull Switch swNoDecrementTtl,
      @NonNull TextView tvPluggedStatus, @NonNull TextView tvProviderName,
      @NonNull TextView tvSegment) {
    this.rootView = rootView;
    this.btnDiagnostics = btnDiagnostics;
    this.cbProfile12A = cbProfile12A;
    this.cbProfile12B = cbProfile12B;
    this.cbProfile17A = cbProfile17A;
    this.cbProfile30A = cbProfile30A;
    this.cbProfile8A = cbProfile8A;
    this.cbProfile8B = cbProfile8B;
    this.cbProfile8C = cbProfile8C;
    this.cbProfile8D = cbProfile8D;
    this.dataView = dataView;
    this.etMtu = etMtu;
    this.llDslIpPart = llDslIpPart;
    this.llExtraSettings = llExtraSettings;
    this.llFrequency = llFrequency;
    this.llMtuTtl = llMtuTtl;
    this.llPsdMask = llPsdMask;
    this.llSegment = llSegment;
    this.manualDeletePart = manualDeletePart;
    this.manualDnsPart = manualDnsPart;
    this.manualInfoPart = manualInfoPart;
    this.manualNotEthernetPart = manualNotEthernetPart;
    this.manualPingCheckPart = manualPingCheckPart;
    this.manualTopPart = manualTopPart;
    this.rbDslModeBridgeClient = rbDslModeBridgeClient;
    this.rbDslModeBridgeServer = rbDslModeBridgeServer;
    this.rbDslModeInet = rbDslModeInet;
    this.rgDslMode = rgDslMode;
    this.spFrequency = spFrequency;
    this.spIpSettings = spIpSettings;
    this.spPsdMask = spPsdMask;
    this.spSegment = spSegment;
    this.swIpIsAutoSettings = swIpIsAutoSettings;
    this.swNoDecrementTtl = swNoDecrementTtl;
    this.tvPluggedStatus = tvPluggedStatus;
    this.tvProviderName = tvProviderName;
    this.tvSegment = tvSegment;
  }

  /**
   * Returns the same LinearLayout that bind received, whether or not it has since been attached to
   * a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityVdslEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving the inflater the parent lets it build LayoutParams from the root's layout attributes.
   * Passing false stops the inflater from returning the parent instead of the new view, so bind
   * always gets the layout's own root.
   */
  @NonNull
  public static ActivityVdslEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vdsl_editor, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view in lookup order. For example, if both etMtu and tvSegment are
   * absent, id still holds R.id.etMtu when the block is left, so only etMtu appears in the
   * message.
   */
  @NonNull
  public static ActivityVdslEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below. The block can
    // end only by a break or by the return at its end.
    missingId: {
      id = R.id.btnDiagnostics;
      // The generic result is cast to the declared type. A view with this id but another class
      // therefore throws ClassCastException here rather than being treated as missing.
      Button btnDiagnostics = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagnostics == null) {
        break missingId;
      }

      id = R.id.cbProfile12A;
      AppCompatCheckBox cbProfile12A = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile12A == null) {
        break missingId;
      }

      id = R.id.cbProfile12B;
      AppCompatCheckBox cbProfile12B = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile12B == null) {
        break missingId;
      }

      id = R.id.cbProfile17A;
      AppCompatCheckBox cbProfile17A = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile17A == null) {
        break missingId;
      }

      id = R.id.cbProfile30A;
      AppCompatCheckBox cbProfile30A = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile30A == null) {
        break missingId;
      }

      id = R.id.cbProfile8A;
      AppCompatCheckBox cbProfile8A = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile8A == null) {
        break missingId;
      }

      id = R.id.cbProfile8B;
      AppCompatCheckBox cbProfile8B = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile8B == null) {
        break missingId;
      }

      id = R.id.cbProfile8C;
      AppCompatCheckBox cbProfile8C = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile8C == null) {
        break missingId;
      }

      id = R.id.cbProfile8D;
      AppCompatCheckBox cbProfile8D = ViewBindings.findChildViewById(rootView, id);
      if (cbProfile8D == null) {
        break missingId;
      }

      id = R.id.dataView;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.etMtu;
      EditText etMtu = ViewBindings.findChildViewById(rootView, id);
      if (etMtu == null) {
        break missingId;
      }

      id = R.id.llDslIpPart;
      LinearLayout llDslIpPart = ViewBindings.findChildViewById(rootView, id);
      if (llDslIpPart == null) {
        break missingId;
      }

      id = R.id.llExtraSettings;
      LinearLayout llExtraSettings = ViewBindings.findChildViewById(rootView, id);
      if (llExtraSettings == null) {
        break missingId;
      }

      id = R.id.llFrequency;
      LinearLayout llFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llFrequency == null) {
        break missingId;
      }

      id = R.id.llMtuTtl;
      LinearLayout llMtuTtl = ViewBindings.findChildViewById(rootView, id);
      if (llMtuTtl == null) {
        break missingId;
      }

      id = R.id.llPsdMask;
      LinearLayout llPsdMask = ViewBindings.findChildViewById(rootView, id);
      if (llPsdMask == null) {
        break missingId;
      }

      id = R.id.llSegment;
      LinearLayout llSegment = ViewBindings.findChildViewById(rootView, id);
      if (llSegment == null) {
        break missingId;
      }

      id = R.id.manualDeletePart;
      // Nested parts are found as plain View and then passed to the part's own bind, which can
      // throw its own missing-view error for ids inside that part.
      View manualDeletePart = ViewBindings.findChildViewById(rootView, id);
      if (manualDeletePart == null) {
        break missingId;
      }
      ActivityManualSettingsDeletePartBinding binding_manualDeletePart = ActivityManualSettingsDeletePartBinding.bind(manualDeletePart);

      id = R.id.manualDnsPart;
      View manualDnsPart = ViewBindings.findChildViewById(rootView, id);
      if (manualDnsPart == null) {
        break missingId;
      }
      ActivityManualSettingsDnsPartSettingsBinding binding_manualDnsPart = ActivityManualSettingsDnsPartSettingsBinding.bind(manualDnsPart);

      id = R.id.manualInfoPart;
      View manualInfoPart = ViewBindings.findChildViewById(rootView, id);
      if (manualInfoPart == null) {
        break missingId;
      }
      ActivityManualSettingsInfoPartBinding binding_manualInfoPart = ActivityManualSettingsInfoPartBinding.bind(manualInfoPart);

      id = R.id.manualNotEthernetPart;
      View manualNotEthernetPart = ViewBindings.findChildViewById(rootView, id);
      if (manualNotEthernetPart == null) {
        break missingId;
      }
      ActivityManualSettingsNotEthernetIpPartSettingsBinding binding_manualNotEthernetPart = ActivityManualSettingsNotEthernetIpPartSettingsBinding.bind(manualNotEthernetPart);

      id = R.id.manualPingCheckPart;
      View manualPingCheckPart = ViewBindings.findChildViewById(rootView, id);
      if (manualPingCheckPart == null) {
        break missingId;
      }
      ActivityManualSettingsPingcheckPartBinding binding_manualPingCheckPart = ActivityManualSettingsPingcheckPartBinding.bind(manualPingCheckPart);

      id = R.id.manualTopPart;
      View manualTopPart = ViewBindings.findChildViewById(rootView, id);
      if (manualTopPart == null) {
        break missingId;
      }
      ActivityManualSettingsTopPartBinding binding_manualTopPart = ActivityManualSettingsTopPartBinding.bind(manualTopPart);

      id = R.id.rbDslModeBridgeClient;
      RadioButton rbDslModeBridgeClient = ViewBindings.findChildViewById(rootView, id);
      if (rbDslModeBridgeClient == null) {
        break missingId;
      }

      id = R.id.rbDslModeBridgeServer;
      RadioButton rbDslModeBridgeServer = ViewBindings.findChildViewById(rootView, id);
      if (rbDslModeBridgeServer == null) {
        break missingId;
      }

      id = R.id.rbDslModeInet;
      RadioButton rbDslModeInet = ViewBindings.findChildViewById(rootView, id);
      if (rbDslModeInet == null) {
        break missingId;
      }

      id = R.id.rgDslMode;
      RadioGroup rgDslMode = ViewBindings.findChildViewById(rootView, id);
      if (rgDslMode == null) {
        break missingId;
      }

      id = R.id.spFrequency;
      Spinner spFrequency = ViewBindings.findChildViewById(rootView, id);
      if (spFrequency == null) {
        break missingId;
      }

      id = R.id.spIpSettings;
      Spinner spIpSettings = ViewBindings.findChildViewById(rootView, id);
      if (spIpSettings == null) {
        break missingId;
      }

      id = R.id.spPsdMask;
      Spinner spPsdMask = ViewBindings.findChildViewById(rootView, id);
      if (spPsdMask == null) {
        break missingId;
      }

      id = R.id.spSegment;
      Spinner spSegment = ViewBindings.findChildViewById(rootView, id);
      if (spSegment == null) {
        break missingId;
      }

      id = R.id.swIpIsAutoSettings;
      Switch swIpIsAutoSettings = ViewBindings.findChildViewById(rootView, id);
      if (swIpIsAutoSettings == null) {
        break missingId;
      }

      id = R.id.swNoDecrementTtl;
      Switch swNoDecrementTtl = ViewBindings.findChildViewById(rootView, id);
      if (swNoDecrementTtl == null) {
        break missingId;
      }

      id = R.id.tvPluggedStatus;
      TextView tvPluggedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPluggedStatus == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvSegment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so the constructor never sees a null. The cast
      // assumes the layout's top element is a LinearLayout.
      return new ActivityVdslEditorBinding((LinearLayout) rootView, btnDiagnostics, cbProfile12A,
          cbProfile12B, cbProfile17A, cbProfile30A, cbProfile8A, cbProfile8B, cbProfile8C, cbProfile8D,
          dataView, etMtu, llDslIpPart, llExtraSettings, llFrequency, llMtuTtl, llPsdMask, llSegment,
          binding_manualDeletePart, binding_manualDnsPart, binding_manualInfoPart,
          binding_manualNotEthernetPart, binding_manualPingCheckPart, binding_manualTopPart,
          rbDslModeBridgeClient, rbDslModeBridgeServer, rbDslModeInet, rgDslMode, spFrequency,
          spIpSettings, spPsdMask, spSegment, swIpIsAutoSettings, swNoDecrementTtl, tvPluggedStatus,
          tvProviderName, tvSegment);
    }
    // Turns the numeric id into its full resource name, in the form com.beldebex.knext:id/etMtu,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns, so a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
