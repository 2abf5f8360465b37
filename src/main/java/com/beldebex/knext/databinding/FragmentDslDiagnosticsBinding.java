/*
 * Holds typed references to the twenty-one child views of the DSL diagnostics layout, plus its
 * ConstraintLayout root, so callers reach each view through a final field instead of repeated id
 * lookups. Both inflate overloads end in bind. bind looks up every required id in a fixed order
 * and then either builds the object through the private constructor or throws an exception that
 * names the first id it could not find. Instances come only from inflate or bind, and getRoot
 * hands back the root view for placing in a hierarchy.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNSwitch;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views of
 * the single hierarchy it was built from.
 */
public final class FragmentDslDiagnosticsBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. It is typed as ConstraintLayout because
   * bind casts the root to that type before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNButtonView btnPerformance;

  @NonNull
  public final KNButtonView btnPerformanceDelete;

  @NonNull
  public final KNButtonView btnStatDownload;

  @NonNull
  public final KNActionView llDisconnectReport;

  @NonNull
  public final LinearLayout llIfacesTraffic;

  @NonNull
  public final KNActionView llPerformanceReport;

  @NonNull
  public final KNSwitch swDisconnectReport;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNOneParamView tvAnnex;

  @NonNull
  public final KNOneParamView tvAttainableSpeed;

  @NonNull
  public final KNOneParamView tvAtten;

  @NonNull
  public final KNOneParamView tvConnSpeed;

  @NonNull
  public final KNOneParamView tvDriverVersion;

  @NonNull
  public final KNOneParamView tvHardwareRevision;

  @NonNull
  public final KNOneParamView tvMode;

  @NonNull
  public final KNOneParamView tvModemFirmware;

  @NonNull
  public final KNOneParamView tvNoise;

  @NonNull
  public final KNOneParamView tvPower;

  @NonNull
  public final KNOneParamView tvStandard;

  @NonNull
  public final KNOneParamView tvTrainingStatus;

  @NonNull
  public final KNOneParamView tvVdslProfile;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * Thirteen parameters share the type KNOneParamView, so the argument order in bind must match
   * this list exactly; a swap would still compile and would silently wire the wrong view to a
   * field.
   */
  private FragmentDslDiagnosticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNButtonView btnPerformance, @NonNull KNButtonView btnPerformanceDelete,
      @NonNull KNButtonView btnStatDownload, @NonNull KNActionView llDisconnectReport,
      @NonNull LinearLayout llIfacesTraffic, @NonNull KNActionView llPerformanceReport,
      @NonNull KNSwitch swDisconnectReport, @NonNull Toolbar toolbar,
      @NonNull KNOneParamView tvAnnex, @NonNull KNOneParamView tvAttainableSpeed,
      @NonNull KNOneParamView tvAtten, @NonNull KNOneParamView tvConnSpeed,
      @NonNull KNOneParamView tvDriverVersion, @NonNull KNOneParamView tvHardwareRevision,
      @NonNull KNOneParamView tvMode, @NonNull KNOneParamView tvModemFirmware,
      @NonNull KNOneParamView tvNoise, @NonNull KNOneParamView tvPower,
      @NonNull KNOneParamView tvStandard, @NonNull KNOneParamView tvTrainingStatus,
      @NonNull KNOneParamView tvVdslProfile) {
    this.rootView = rootView;
    this.btnPerformance = btnPerformance;
    this.btnPerformanceDelete = btnPerformanceDelete;
    this.btnStatDownload = btnStatDownload;
    this.llDisconnectReport = llDisconnectReport;
    this.llIfacesTraffic = llIfacesTraffic;
    this.llPerformanceReport = llPerformanceReport;
    this.swDisconnectReport = swDisconnectReport;
    this.toolbar = toolbar;
    this.tvAnnex = tvAnnex;
    this.tvAttainableSpeed = tvAttainableSpeed;
    this.tvAtten = tvAtten;
    this.tvConnSpeed = tvConnSpeed;
    this.tvDriverVersion = tvDriverVersion;
    this.tvHardwareRevision = tvHardwareRevision;
    this.tvMode = tvMode;
    this.tvModemFirmware = tvModemFirmware;
    this.tvNoise = tvNoise;
    this.tvPower = tvPower;
    this.tvStandard = tvStandard;
    this.tvTrainingStatus = tvTrainingStatus;
    this.tvVdslProfile = tvVdslProfile;
  }

  /**
   * Returns the same root view on every call; the binding never creates or replaces it after
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are not turned into params until something adds it to a parent.
   */
  @NonNull
  public static FragmentDslDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDslDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params for the root without
    // attaching it, so attachment happens only in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_dsl_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the detached or attached root alike, so a layout that is out of step with the
    // fields fails here even after the view has been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child id under rootView in field order, and the first one not found
   * ends the search. For example, if tvNoise were absent, the lookups from btnPerformance through
   * tvModemFirmware would succeed, id would still hold R.id.tvNoise at the break, and the
   * exception would name that resource.
   */
  @NonNull
  public static FragmentDslDiagnosticsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block to the failure path below. Control returns
    // normally only after all twenty-one lookups have found a view.
    missingId: {
      id = R.id.btnPerformance;
      // findChildViewById is generic and returns the type of the variable it is assigned to. A
      // view with the right id but an incompatible class therefore fails here with
      // ClassCastException rather than a null.
      KNButtonView btnPerformance = ViewBindings.findChildViewById(rootView, id);
      if (btnPerformance == null) {
        break missingId;
      }

      id = R.id.btnPerformanceDelete;
      KNButtonView btnPerformanceDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnPerformanceDelete == null) {
        break missingId;
      }

      id = R.id.btnStatDownload;
      KNButtonView btnStatDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnStatDownload == null) {
        break missingId;
      }

      id = R.id.llDisconnectReport;
      KNActionView llDisconnectReport = ViewBindings.findChildViewById(rootView, id);
      if (llDisconnectReport == null) {
        break missingId;
      }

      id = R.id.llIfacesTraffic;
      // The only plain container among these lookups. The binding keeps no separate references to
      // whatever it holds.
      LinearLayout llIfacesTraffic = ViewBindings.findChildViewById(rootView, id);
      if (llIfacesTraffic == null) {
        break missingId;
      }

      id = R.id.llPerformanceReport;
      KNActionView llPerformanceReport = ViewBindings.findChildViewById(rootView, id);
      if (llPerformanceReport == null) {
        break missingId;
      }

      id = R.id.swDisconnectReport;
      KNSwitch swDisconnectReport = ViewBindings.findChildViewById(rootView, id);
      if (swDisconnectReport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAnnex;
      KNOneParamView tvAnnex = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnex == null) {
        break missingId;
      }

      id = R.id.tvAttainableSpeed;
      KNOneParamView tvAttainableSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAttainableSpeed == null) {
        break missingId;
      }

      id = R.id.tvAtten;
      KNOneParamView tvAtten = ViewBindings.findChildViewById(rootView, id);
      if (tvAtten == null) {
        break missingId;
      }

      id = R.id.tvConnSpeed;
      KNOneParamView tvConnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvConnSpeed == null) {
        break missingId;
      }

      id = R.id.tvDriverVersion;
      KNOneParamView tvDriverVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverVersion == null) {
        break missingId;
      }

      id = R.id.tvHardwareRevision;
      KNOneParamView tvHardwareRevision = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareRevision == null) {
        break missingId;
      }

      id = R.id.tvMode;
      KNOneParamView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvModemFirmware;
      KNOneParamView tvModemFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvModemFirmware == null) {
        break missingId;
      }

      id = R.id.tvNoise;
      KNOneParamView tvNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvNoise == null) {
        break missingId;
      }

      id = R.id.tvPower;
      KNOneParamView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      KNOneParamView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvTrainingStatus;
      KNOneParamView tvTrainingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingStatus == null) {
        break missingId;
      }

      id = R.id.tvVdslProfile;
      KNOneParamView tvVdslProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvVdslProfile == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here even after every child was found.
      return new FragmentDslDiagnosticsBinding((ConstraintLayout) rootView, btnPerformance,
          btnPerformanceDelete, btnStatDownload, llDisconnectReport, llIfacesTraffic,
          llPerformanceReport, swDisconnectReport, toolbar, tvAnnex, tvAttainableSpeed, tvAtten,
          tvConnSpeed, tvDriverVersion, tvHardwareRevision, tvMode, tvModemFirmware, tvNoise,
          tvPower, tvStandard, tvTrainingStatus, tvVdslProfile);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising the error here, when the binding is created, surfaces a layout that is out of step
    // with the fields at once rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
