/*
 * Holds typed references to the views of the activity_adsl_editor layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id in a fixed order, wraps each included section in that
 * section's own binding object, and passes everything to the private constructor. The first absent
 * view stops the lookup and raises a NullPointerException naming that id, so a returned object has
 * every field non-null. All fields are final and set once; getRoot gives the LinearLayout to
 * attach to a window or parent.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityAdslEditorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to LinearLayout, so
   * a root of another type fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final EditText etMtu;

  @NonNull
  public final EditText etVpcVci;

  @NonNull
  public final EditText etVpcVpi;

  @NonNull
  public final LinearLayout llMtuTtl;

  /**
   * Each manual*Part field is a nested binding made by calling that section's own bind on the
   * included view, so its widgets are reached through it, for example manualDeletePart.btnDelete.
   */
  @NonNull
  public final ActivityManualSettingsDeletePartBinding manualDeletePart;

  /**
   * Typed as the DNS settings-section binding, so it exposes etDns1 to etDns3 and llDNSPart and
   * has no swIsAutoDns switch.
   */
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

  @NonNull
  public final RadioButton rbDslModeAdsl2;

  @NonNull
  public final RadioButton rbDslModeAdsl2Plus;

  @NonNull
  public final RadioButton rbDslModeAuto;

  @NonNull
  public final RadioGroup rgDslMode;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spIpSettings;

  @NonNull
  public final Spinner spOperatingMode;

  @NonNull
  public final Spinner spPvcEncapsulation;

  @NonNull
  public final Switch swIpIsAutoSettings;

  @NonNull
  public final Switch swNoDecrementTtl;

  @NonNull
  public final TextView tvPluggedStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityAdslEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataView, @NonNull EditText etMtu, @NonNull EditText etVpcVci,
      @NonNull EditText etVpcVpi, @NonNull LinearLayout llMtuTtl,
      @NonNull ActivityManualSettingsDeletePartBinding manualDeletePart,
      @NonNull ActivityManualSettingsDnsPartSettingsBinding manualDnsPart,
      @NonNull ActivityManualSettingsInfoPartBinding manualInfoPart,
      @NonNull ActivityManualSettingsNotEthernetIpPartSettingsBinding manualNotEthernetPart,
      @NonNull ActivityManualSettingsPingcheckPartBinding manualPingCheckPart,
      @NonNull ActivityManualSettingsTopPartBinding manualTopPart,
      @NonNull RadioButton rbDslModeAdsl2, @NonNull RadioButton rbDslModeAdsl2Plus,
      @NonNull RadioButton rbDslModeAuto, @NonNull RadioGroup rgDslMode,
      @NonNull ScrollView scrollView, @NonNull Spinner spIpSettings,
      @NonNull Spinner spOperatingMode, @NonNull Spinner spPvcEncapsulation,
      @NonNull Switch swIpIsAutoSettings, @NonNull Switch swNoDecrementTtl,
      @NonNull TextView tvPluggedStatus) {
    this.rootView = rootView;
    this.dataView = dataView;
    this.etMtu = etMtu;
    this.etVpcVci = etVpcVci;
    this.etVpcVpi = etVpcVpi;
    this.llMtuTtl = llMtuTtl;
    this.manualDeletePart = manualDeletePart;
    this.manualDnsPart = manualDnsPart;
    this.manualInfoPart = manualInfoPart;
    this.manualNotEthernetPart = manualNotEthernetPart;
    this.manualPingCheckPart = manualPingCheckPart;
    this.manualTopPart = manualTopPart;
    this.rbDslModeAdsl2 = rbDslModeAdsl2;
    this.rbDslModeAdsl2Plus = rbDslModeAdsl2Plus;
    this.rbDslModeAuto = rbDslModeAuto;
    this.rgDslMode = rgDslMode;
    this.scrollView = scrollView;
    this.spIpSettings = spIpSettings;
    this.spOperatingMode = spOperatingMode;
    this.spPvcEncapsulation = spPvcEncapsulation;
    this.swIpIsAutoSettings = swIpIsAutoSettings;
    this.swNoDecrementTtl = swNoDecrementTtl;
    this.tvPluggedStatus = tvPluggedStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityAdslEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no container to be resolved against;
    // the caller sets layout parameters when it attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdslEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attachToRoot false so that the result is the layout's own root rather than the
    // parent. The parent, when given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_adsl_editor, parent, false);
    if (attachToRoot) {
      // A true attachToRoot needs a non-null parent, otherwise this call throws a
      // NullPointerException. With false, the parent is only used for layout parameters.
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActivityAdslEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. Only the
    // first missing view is reported: if both etMtu and llMtuTtl are absent, the message names
    // etMtu because it is checked first.
    missingId: {
      id = R.id.dataView;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view of another class under this id throws a
      // ClassCastException.
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.etMtu;
      EditText etMtu = ViewBindings.findChildViewById(rootView, id);
      if (etMtu == null) {
        break missingId;
      }

      id = R.id.etVpcVci;
      EditText etVpcVci = ViewBindings.findChildViewById(rootView, id);
      if (etVpcVci == null) {
        break missingId;
      }

      id = R.id.etVpcVpi;
      EditText etVpcVpi = ViewBindings.findChildViewById(rootView, id);
      if (etVpcVpi == null) {
        break missingId;
      }

      id = R.id.llMtuTtl;
      LinearLayout llMtuTtl = ViewBindings.findChildViewById(rootView, id);
      if (llMtuTtl == null) {
        break missingId;
      }

      id = R.id.manualDeletePart;
      // Included sections are found as a plain View and handed to the section's bind.
      View manualDeletePart = ViewBindings.findChildViewById(rootView, id);
      if (manualDeletePart == null) {
        break missingId;
      }
      // A widget missing inside the section throws from this inner bind with the inner id, before
      // any later lookup here runs. A section root that is not a LinearLayout fails the inner
      // bind's cast.
      ActivityManualSettingsDeletePartBinding binding_manualDeletePart = ActivityManualSettingsDeletePartBinding.bind(manualDeletePart);

      id = R.id.manualDnsPart;
      View manualDnsPart = ViewBindings.findChildViewById(rootView, id);
      if (manualDnsPart == null) {
        break missingId;
      }
      // The DNS section is bound here before its info, ping-check and top siblings, so a fault
      // inside it is reported ahead of theirs.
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

      id = R.id.rbDslModeAdsl2;
      RadioButton rbDslModeAdsl2 = ViewBindings.findChildViewById(rootView, id);
      if (rbDslModeAdsl2 == null) {
        break missingId;
      }

      id = R.id.rbDslModeAdsl2Plus;
      RadioButton rbDslModeAdsl2Plus = ViewBindings.findChildViewById(rootView, id);
      if (rbDslModeAdsl2Plus == null) {
        break missingId;
      }

      id = R.id.rbDslModeAuto;
      RadioButton rbDslModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbDslModeAuto == null) {
        break missingId;
      }

      id = R.id.rgDslMode;
      RadioGroup rgDslMode = ViewBindings.findChildViewById(rootView, id);
      if (rgDslMode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spIpSettings;
      Spinner spIpSettings = ViewBindings.findChildViewById(rootView, id);
      if (spIpSettings == null) {
        break missingId;
      }

      id = R.id.spOperatingMode;
      Spinner spOperatingMode = ViewBindings.findChildViewById(rootView, id);
      if (spOperatingMode == null) {
        break missingId;
      }

      id = R.id.spPvcEncapsulation;
      Spinner spPvcEncapsulation = ViewBindings.findChildViewById(rootView, id);
      if (spPvcEncapsulation == null) {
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

      // Reached only after all 22 lookups succeed; the constructor gets rootView plus those 22
      // values.
      return new ActivityAdslEditorBinding((LinearLayout) rootView, dataView, etMtu, etVpcVci,
          etVpcVpi, llMtuTtl, binding_manualDeletePart, binding_manualDnsPart,
          binding_manualInfoPart, binding_manualNotEthernetPart, binding_manualPingCheckPart,
          binding_manualTopPart, rbDslModeAdsl2, rbDslModeAdsl2Plus, rbDslModeAuto, rgDslMode,
          scrollView, spIpSettings, spOperatingMode, spPvcEncapsulation, swIpIsAutoSettings,
          swNoDecrementTtl, tvPluggedStatus);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing etMtu gives
    // "Missing required view with ID: com.beldebex.knext:id/etMtu".
    String missingId = rootView.getResources().getResourceName(id);
    // The views found before the failure are dropped with the exception, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
