/*
 * Binds the R.layout.fragment_wifi_editor layout, exposing its ConstraintLayout root, twenty-five
 * child views and one nested binding for an included toolbar. The inflate overloads produce the
 * view tree and pass it to bind. bind resolves every ID in a fixed order and constructs the object
 * only after all of them resolve. The toolbar is the only entry not stored as a View. It is found
 * as a plain View and wrapped with ToolbarBinding.bind, so callers reach its inner views through
 * that nested object. Any layout change that removes or renames one of these IDs makes bind throw
 * instead of returning a partly filled binding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNProgressBar;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentWifiEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnRunWps;

  @NonNull
  public final KNButtonView btnStopWps;

  @NonNull
  public final KNEditText etPsw;

  @NonNull
  public final KNEditText etRadiusPort;

  @NonNull
  public final KNEditText etRadiusSecret;

  @NonNull
  public final KNEditText etRadiusServer;

  @NonNull
  public final KNEditText etSsid;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llEapSettingsContainer;

  @NonNull
  public final LinearLayout llIsSameAp;

  @NonNull
  public final LinearLayout llWpsPin;

  @NonNull
  public final KNProgressBar pbWpsTimeLeft;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final KNSwitch swAllowWps;

  @NonNull
  public final KNSwitch swAllowWpsPin;

  @NonNull
  public final KNSwitch swEnabled;

  @NonNull
  public final KNSwitch swHideSsid;

  @NonNull
  public final KNSwitch swMLO;

  /**
   * Holds the binding of the included toolbar layout, not the included View itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final KNInfo tvControlledByMws;

  @NonNull
  public final KNButtonView tvDeleteWifi;

  @NonNull
  public final KNInfo tvHardwareDisabled;

  @NonNull
  public final KNActionView tvSchedule;

  @NonNull
  public final KNActionView tvSecurityType;

  @NonNull
  public final KNDivider tvSyncLock;

  @NonNull
  public final KNOneParamView tvWpsPin;

  /**
   * Private, so only bind calls it. Many parameters share a type, for example five KNSwitch and
   * five KNEditText. Swapping two of them in the call from bind would still compile but would wire
   * fields to the wrong views.
   */
  private FragmentWifiEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnRunWps, @NonNull KNButtonView btnStopWps, @NonNull KNEditText etPsw,
      @NonNull KNEditText etRadiusPort, @NonNull KNEditText etRadiusSecret,
      @NonNull KNEditText etRadiusServer, @NonNull KNEditText etSsid, @NonNull ImageView ivQr,
      @NonNull LinearLayout llEapSettingsContainer, @NonNull LinearLayout llIsSameAp,
      @NonNull LinearLayout llWpsPin, @NonNull KNProgressBar pbWpsTimeLeft,
      @NonNull ScrollView svContent, @NonNull KNSwitch swAllowWps, @NonNull KNSwitch swAllowWpsPin,
      @NonNull KNSwitch swEnabled, @NonNull KNSwitch swHideSsid, @NonNull KNSwitch swMLO,
      @NonNull ToolbarBinding toolbar, @NonNull KNInfo tvControlledByMws,
      @NonNull KNButtonView tvDeleteWifi, @NonNull KNInfo tvHardwareDisabled,
      @NonNull KNActionView tvSchedule, @NonNull KNActionView tvSecurityType,
      @NonNull KNDivider tvSyncLock, @NonNull KNOneParamView tvWpsPin) {
    this.rootView = rootView;
    this.btnRunWps = btnRunWps;
    this.btnStopWps = btnStopWps;
    this.etPsw = etPsw;
    this.etRadiusPort = etRadiusPort;
    this.etRadiusSecret = etRadiusSecret;
    this.etRadiusServer = etRadiusServer;
    this.etSsid = etSsid;
    this.ivQr = ivQr;
    this.llEapSettingsContainer = llEapSettingsContainer;
    this.llIsSameAp = llIsSameAp;
    this.llWpsPin = llWpsPin;
    this.pbWpsTimeLeft = pbWpsTimeLeft;
    this.svContent = svContent;
    this.swAllowWps = swAllowWps;
    this.swAllowWpsPin = swAllowWpsPin;
    this.swEnabled = swEnabled;
    this.swHideSsid = swHideSsid;
    this.swMLO = swMLO;
    this.toolbar = toolbar;
    this.tvControlledByMws = tvControlledByMws;
    this.tvDeleteWifi = tvDeleteWifi;
    this.tvHardwareDisabled = tvHardwareDisabled;
    this.tvSchedule = tvSchedule;
    this.tvSecurityType = tvSecurityType;
    this.tvSyncLock = tvSyncLock;
    this.tvWpsPin = tvWpsPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no LayoutParams from its XML attributes and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root, which bind needs.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_wifi_editor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null, or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiEditorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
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

      id = R.id.etPsw;
      KNEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.etRadiusPort;
      KNEditText etRadiusPort = ViewBindings.findChildViewById(rootView, id);
      if (etRadiusPort == null) {
        break missingId;
      }

      // This resource ID uses a different spelling from the field name. Renaming one does not
      // rename the other, and a failure here reports the et_radius_secret name.
      id = R.id.et_radius_secret;
      KNEditText etRadiusSecret = ViewBindings.findChildViewById(rootView, id);
      if (etRadiusSecret == null) {
        break missingId;
      }

      id = R.id.etRadiusServer;
      KNEditText etRadiusServer = ViewBindings.findChildViewById(rootView, id);
      if (etRadiusServer == null) {
        break missingId;
      }

      id = R.id.etSsid;
      KNEditText etSsid = ViewBindings.findChildViewById(rootView, id);
      if (etSsid == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      // As with the radius secret, the ID's spelling differs from the llEapSettingsContainer
      // field. The error message shows the ID name.
      id = R.id.ll_eap_settings_container;
      LinearLayout llEapSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEapSettingsContainer == null) {
        break missingId;
      }

      id = R.id.llIsSameAp;
      LinearLayout llIsSameAp = ViewBindings.findChildViewById(rootView, id);
      if (llIsSameAp == null) {
        break missingId;
      }

      id = R.id.llWpsPin;
      LinearLayout llWpsPin = ViewBindings.findChildViewById(rootView, id);
      if (llWpsPin == null) {
        break missingId;
      }

      id = R.id.pbWpsTimeLeft;
      KNProgressBar pbWpsTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (pbWpsTimeLeft == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.swAllowWps;
      KNSwitch swAllowWps = ViewBindings.findChildViewById(rootView, id);
      if (swAllowWps == null) {
        break missingId;
      }

      id = R.id.swAllowWpsPin;
      KNSwitch swAllowWpsPin = ViewBindings.findChildViewById(rootView, id);
      if (swAllowWpsPin == null) {
        break missingId;
      }

      id = R.id.swEnabled;
      KNSwitch swEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swEnabled == null) {
        break missingId;
      }

      id = R.id.swHideSsid;
      KNSwitch swHideSsid = ViewBindings.findChildViewById(rootView, id);
      if (swHideSsid == null) {
        break missingId;
      }

      id = R.id.swMLO;
      KNSwitch swMLO = ViewBindings.findChildViewById(rootView, id);
      if (swMLO == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because only its presence is checked here. Its structure is handled by the
      // nested binding on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind is called before the remaining lookups. An exception it throws is not
      // caught, so it leaves this method directly instead of passing through the missing-ID
      // message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvControlledByMws;
      KNInfo tvControlledByMws = ViewBindings.findChildViewById(rootView, id);
      if (tvControlledByMws == null) {
        break missingId;
      }

      id = R.id.tvDeleteWifi;
      KNButtonView tvDeleteWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWifi == null) {
        break missingId;
      }

      id = R.id.tvHardwareDisabled;
      KNInfo tvHardwareDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareDisabled == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      KNActionView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvSecurityType;
      KNActionView tvSecurityType = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityType == null) {
        break missingId;
      }

      id = R.id.tvSyncLock;
      KNDivider tvSyncLock = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncLock == null) {
        break missingId;
      }

      id = R.id.tvWpsPin;
      KNOneParamView tvWpsPin = ViewBindings.findChildViewById(rootView, id);
      if (tvWpsPin == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The cast requires the
      // layout root to be a ConstraintLayout, or ClassCastException is thrown after all lookups
      // have succeeded.
      return new FragmentWifiEditorBinding((ConstraintLayout) rootView, btnRunWps, btnStopWps,
          etPsw, etRadiusPort, etRadiusSecret, etRadiusServer, etSsid, ivQr,
          llEapSettingsContainer, llIsSameAp, llWpsPin, pbWpsTimeLeft, svContent, swAllowWps,
          swAllowWpsPin, swEnabled, swHideSsid, swMLO, binding_toolbar, tvControlledByMws,
          tvDeleteWifi, tvHardwareDisabled, tvSchedule, tvSecurityType, tvSyncLock, tvWpsPin);
    }
    // Only the first failing lookup is reported. For instance, if both swMLO and tvWpsPin are
    // absent, id holds R.id.swMLO when the block is left. The message then names that resource, in
    // the form package:id/swMLO.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
