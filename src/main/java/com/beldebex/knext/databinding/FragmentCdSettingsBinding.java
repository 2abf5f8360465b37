/*
 * Gives typed access to the twelve views of the fragment_cd_settings layout: three linear layouts,
 * two seek bars, a refresh layout, two switches, a toolbar and three labels. inflate builds the
 * tree and passes its root to bind. bind looks up each child by id in a fixed order and stops at
 * the first one missing. The returned object only holds final references, so state such as seek
 * bar progress or switch position lives in the views themselves.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.beldebex.knext.R;

public final class FragmentCdSettingsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind obtains it by casting the view it
   * was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAsymmetricSpeedlimit;

  @NonNull
  public final LinearLayout llSpeedlimitBlock;

  @NonNull
  public final LinearLayout llTrafficShapeBlock;

  @NonNull
  public final SeekBar sbSpeedLimit;

  @NonNull
  public final SeekBar sbSpeedLimitUpload;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final SwitchMaterial swAsymmetricShape;

  @NonNull
  public final SwitchMaterial swTrafficShape;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAsymmetricSpeedlimitText;

  @NonNull
  public final TextView tvInternetSpeedLabel;

  @NonNull
  public final TextView tvSpeedLimitText;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private FragmentCdSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAsymmetricSpeedlimit, @NonNull LinearLayout llSpeedlimitBlock,
      @NonNull LinearLayout llTrafficShapeBlock, @NonNull SeekBar sbSpeedLimit,
      @NonNull SeekBar sbSpeedLimitUpload, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull SwitchMaterial swAsymmetricShape, @NonNull SwitchMaterial swTrafficShape,
      @NonNull Toolbar toolbar, @NonNull TextView tvAsymmetricSpeedlimitText,
      @NonNull TextView tvInternetSpeedLabel, @NonNull TextView tvSpeedLimitText) {
    this.rootView = rootView;
    this.llAsymmetricSpeedlimit = llAsymmetricSpeedlimit;
    this.llSpeedlimitBlock = llSpeedlimitBlock;
    this.llTrafficShapeBlock = llTrafficShapeBlock;
    this.sbSpeedLimit = sbSpeedLimit;
    this.sbSpeedLimitUpload = sbSpeedLimitUpload;
    this.srlRefresh = srlRefresh;
    this.swAsymmetricShape = swAsymmetricShape;
    this.swTrafficShape = swTrafficShape;
    this.toolbar = toolbar;
    this.tvAsymmetricSpeedlimitText = tvAsymmetricSpeedlimitText;
    this.tvInternetSpeedLabel = tvInternetSpeedLabel;
    this.tvSpeedLimitText = tvSpeedLimitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentCdSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCdSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the explicit addView below does the attaching, so
    // inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_cd_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCdSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code while id still
    // holds the id just searched for.
    missingId: {
      // Lookups run in this order, which decides which view the message names when several are
      // missing; for example, if both sb_speed_limit and toolbar are absent, the break fires at
      // sb_speed_limit and toolbar is never searched.
      id = R.id.ll_asymmetric_speedlimit;
      LinearLayout llAsymmetricSpeedlimit = rootView.findViewById(R.id.ll_asymmetric_speedlimit);
      if (llAsymmetricSpeedlimit == null) {
        break missingId;
      }

      id = R.id.ll_speedlimit_block;
      LinearLayout llSpeedlimitBlock = rootView.findViewById(R.id.ll_speedlimit_block);
      if (llSpeedlimitBlock == null) {
        break missingId;
      }

      id = R.id.ll_traffic_shape_block;
      LinearLayout llTrafficShapeBlock = rootView.findViewById(R.id.ll_traffic_shape_block);
      if (llTrafficShapeBlock == null) {
        break missingId;
      }

      id = R.id.sb_speed_limit;
      SeekBar sbSpeedLimit = rootView.findViewById(R.id.sb_speed_limit);
      if (sbSpeedLimit == null) {
        break missingId;
      }

      id = R.id.sb_speed_limit_upload;
      SeekBar sbSpeedLimitUpload = rootView.findViewById(R.id.sb_speed_limit_upload);
      if (sbSpeedLimitUpload == null) {
        break missingId;
      }

      id = R.id.srlRefresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srlRefresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.sw_asymmetric_shape;
      SwitchMaterial swAsymmetricShape = rootView.findViewById(R.id.sw_asymmetric_shape);
      if (swAsymmetricShape == null) {
        break missingId;
      }

      id = R.id.sw_traffic_shape;
      SwitchMaterial swTrafficShape = rootView.findViewById(R.id.sw_traffic_shape);
      if (swTrafficShape == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_asymmetric_speedlimit_text;
      TextView tvAsymmetricSpeedlimitText = rootView.findViewById(R.id.tv_asymmetric_speedlimit_text);
      if (tvAsymmetricSpeedlimitText == null) {
        break missingId;
      }

      id = R.id.tv_internet_speed_label;
      TextView tvInternetSpeedLabel = rootView.findViewById(R.id.tv_internet_speed_label);
      if (tvInternetSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tv_speed_limit_text;
      TextView tvSpeedLimitText = rootView.findViewById(R.id.tv_speed_limit_text);
      if (tvSpeedLimitText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new FragmentCdSettingsBinding((LinearLayout) rootView, llAsymmetricSpeedlimit,
          llSpeedlimitBlock, llTrafficShapeBlock, sbSpeedLimit, sbSpeedLimitUpload, srlRefresh,
          swAsymmetricShape, swTrafficShape, toolbar, tvAsymmetricSpeedlimitText, tvInternetSpeedLabel,
          tvSpeedLimitText);
    }
    // Converts the stored id into package:type/entry form so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
