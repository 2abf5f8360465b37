/*
 * Binds the Wi-Fi general editor layout to typed references. Both inflate overloads build the view
 * tree from its layout resource and always hand the root to bind. bind looks up twenty required
 * children by id, one after another, and passes them to a private constructor that only stores
 * them. Callers reach the views through the public final fields, and getRoot returns the
 * ConstraintLayout at the top of the tree. The toolbar field is not a view but a nested
 * ToolbarBinding, built from the toolbar view during bind.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNSwitch;

/**
 * Instances come only from bind, since the constructor is private. Every field refers into the
 * single view tree that was passed to bind.
 */
public final class FragmentWifiGeneralEditorBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KNActionView channelDetermination;

  @NonNull
  public final KNActionView channelNumber;

  @NonNull
  public final KNActionView channelWidth;

  @NonNull
  public final KNActionView country;

  @NonNull
  public final KNActionView optimalChannel;

  @NonNull
  public final KNActionView signalPower;

  @NonNull
  public final KNActionView standard;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final KNSwitch sw256Qam;

  @NonNull
  public final KNSwitch swAirtimeFairness;

  @NonNull
  public final KNSwitch swBeamforming;

  @NonNull
  public final KNSwitch swDlMumimo;

  @NonNull
  public final KNSwitch swDlOfdma;

  @NonNull
  public final KNSwitch swInbound;

  @NonNull
  public final KNSwitch swTargetWaketime;

  @NonNull
  public final KNSwitch swTxBurst;

  @NonNull
  public final KNSwitch swUlMumimo;

  @NonNull
  public final KNSwitch swUlOfdma;

  /**
   * A nested binding, not a view. Its root is the view found under the toolbar id, and its own
   * fields give that view's children.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDfsWarning;

  /**
   * Stores references only and does no lookup or checking. bind is the only caller and has already
   * ensured that every argument is non-null.
   */
  private FragmentWifiGeneralEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull KNActionView channelDetermination, @NonNull KNActionView channelNumber,
      @NonNull KNActionView channelWidth, @NonNull KNActionView country,
      @NonNull KNActionView optimalChannel, @NonNull KNActionView signalPower,
      @NonNull KNActionView standard, @NonNull ScrollView svContent, @NonNull KNSwitch sw256Qam,
      @NonNull KNSwitch swAirtimeFairness, @NonNull KNSwitch swBeamforming,
      @NonNull KNSwitch swDlMumimo, @NonNull KNSwitch swDlOfdma, @NonNull KNSwitch swInbound,
      @NonNull KNSwitch swTargetWaketime, @NonNull KNSwitch swTxBurst, @NonNull KNSwitch swUlMumimo,
      @NonNull KNSwitch swUlOfdma, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvDfsWarning) {
    this.rootView = rootView;
    this.channelDetermination = channelDetermination;
    this.channelNumber = channelNumber;
    this.channelWidth = channelWidth;
    this.country = country;
    this.optimalChannel = optimalChannel;
    this.signalPower = signalPower;
    this.standard = standard;
    this.svContent = svContent;
    this.sw256Qam = sw256Qam;
    this.swAirtimeFairness = swAirtimeFairness;
    this.swBeamforming = swBeamforming;
    this.swDlMumimo = swDlMumimo;
    this.swDlOfdma = swDlOfdma;
    this.swInbound = swInbound;
    this.swTargetWaketime = swTargetWaketime;
    this.swTxBurst = swTxBurst;
    this.swUlMumimo = swUlMumimo;
    this.swUlOfdma = swUlOfdma;
    this.toolbar = toolbar;
    this.tvDfsWarning = tvDfsWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root layout attributes that a parent would turn into layout
   * params are dropped. The root comes back detached and must be added to a container by the
   * caller.
   */
  @NonNull
  public static FragmentWifiGeneralEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiGeneralEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // used only to build layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_wifi_general_editor, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this exact layout. Child lookups run first, so a wrong root type is only
   * detected by the cast at the end.
   */
  @NonNull
  public static FragmentWifiGeneralEditorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so on a break id names exactly the view that
      // failed. For example, if channelNumber is absent, the block exits at the second check with
      // its id, and country and every later view are never searched.
      id = R.id.channelDetermination;
      KNActionView channelDetermination = ViewBindings.findChildViewById(rootView, id);
      if (channelDetermination == null) {
        break missingId;
      }

      id = R.id.channelNumber;
      KNActionView channelNumber = ViewBindings.findChildViewById(rootView, id);
      if (channelNumber == null) {
        break missingId;
      }

      id = R.id.channelWidth;
      KNActionView channelWidth = ViewBindings.findChildViewById(rootView, id);
      if (channelWidth == null) {
        break missingId;
      }

      id = R.id.country;
      KNActionView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.optimalChannel;
      KNActionView optimalChannel = ViewBindings.findChildViewById(rootView, id);
      if (optimalChannel == null) {
        break missingId;
      }

      id = R.id.signalPower;
      KNActionView signalPower = ViewBindings.findChildViewById(rootView, id);
      if (signalPower == null) {
        break missingId;
      }

      id = R.id.standard;
      KNActionView standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.sw256Qam;
      KNSwitch sw256Qam = ViewBindings.findChildViewById(rootView, id);
      if (sw256Qam == null) {
        break missingId;
      }

      id = R.id.swAirtimeFairness;
      KNSwitch swAirtimeFairness = ViewBindings.findChildViewById(rootView, id);
      if (swAirtimeFairness == null) {
        break missingId;
      }

      id = R.id.swBeamforming;
      KNSwitch swBeamforming = ViewBindings.findChildViewById(rootView, id);
      if (swBeamforming == null) {
        break missingId;
      }

      id = R.id.swDlMumimo;
      KNSwitch swDlMumimo = ViewBindings.findChildViewById(rootView, id);
      if (swDlMumimo == null) {
        break missingId;
      }

      id = R.id.swDlOfdma;
      KNSwitch swDlOfdma = ViewBindings.findChildViewById(rootView, id);
      if (swDlOfdma == null) {
        break missingId;
      }

      id = R.id.swInbound;
      KNSwitch swInbound = ViewBindings.findChildViewById(rootView, id);
      if (swInbound == null) {
        break missingId;
      }

      id = R.id.swTargetWaketime;
      KNSwitch swTargetWaketime = ViewBindings.findChildViewById(rootView, id);
      if (swTargetWaketime == null) {
        break missingId;
      }

      id = R.id.swTxBurst;
      KNSwitch swTxBurst = ViewBindings.findChildViewById(rootView, id);
      if (swTxBurst == null) {
        break missingId;
      }

      id = R.id.swUlMumimo;
      KNSwitch swUlMumimo = ViewBindings.findChildViewById(rootView, id);
      if (swUlMumimo == null) {
        break missingId;
      }

      id = R.id.swUlOfdma;
      KNSwitch swUlOfdma = ViewBindings.findChildViewById(rootView, id);
      if (swUlOfdma == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is wrapped below in its own binding rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvDfsWarning is checked and outside the missing-id handling, so anything it
      // throws leaves this method directly instead of through the message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDfsWarning;
      TextView tvDfsWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDfsWarning == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The ConstraintLayout cast happens here,
      // last, and throws ClassCastException for any other root type.
      return new FragmentWifiGeneralEditorBinding((ConstraintLayout) rootView, channelDetermination,
          channelNumber, channelWidth, country, optimalChannel, signalPower, standard, svContent,
          sw256Qam, swAirtimeFairness, swBeamforming, swDlMumimo, swDlOfdma, swInbound,
          swTargetWaketime, swTxBurst, swUlMumimo, swUlOfdma, binding_toolbar, tvDfsWarning);
    }
    // Resolved only on failure, to a name like "com.beldebex.knext:id/country".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended, so the message names the missing view instead of a bare
    // integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
