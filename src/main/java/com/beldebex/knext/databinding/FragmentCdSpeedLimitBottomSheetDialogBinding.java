package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNEditText;

/**
 * The FragmentCdSpeedLimitBottomSheetDialogBinding class is a view binding class that binds and holds
 * all the views in the "fragment_cd_speed_limit_bottom_sheet_dialog" XML layout.
 */
public final class FragmentCdSpeedLimitBottomSheetDialogBinding implements ViewBinding {
  /**
   * The root container for the views in the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every view field is assigned once, in the private constructor, which only bind reaches after
   * all lookups succeed, so none of these is ever null.
   */
  @NonNull
  public final KNActionView avSchedule;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final KNButtonView knbReset;

  @NonNull
  public final KNButtonView knbSave;

  @NonNull
  public final KNEditText knetRx;

  @NonNull
  public final KNEditText knetTx;

  /**
   * Typed as a KNActionView despite its prefix; the lookup in bind uses the same type, so both
   * must change together.
   */
  @NonNull
  public final KNActionView llSpeedMeasure;

  @NonNull
  public final LinearLayout llTrafficControl;

  @NonNull
  public final NestedScrollView nsvInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToolBar;

  /**
   * Constructs a new FragmentCdSpeedLimitBottomSheetDialogBinding object with the specified views.
   *
   * @param rootView The root container for the views in the layout.
   */
  private FragmentCdSpeedLimitBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull KNActionView avSchedule, @NonNull ImageView btnClose,
      @NonNull KNButtonView knbReset, @NonNull KNButtonView knbSave, @NonNull KNEditText knetRx,
      @NonNull KNEditText knetTx, @NonNull KNActionView llSpeedMeasure,
      @NonNull LinearLayout llTrafficControl, @NonNull NestedScrollView nsvInfo,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvToolBar) {
    // The constructor is private, so instances come only from bind or inflate, which guarantee
    // each argument was found.
    this.rootView = rootView;
    this.avSchedule = avSchedule;
    this.btnClose = btnClose;
    this.knbReset = knbReset;
    this.knbSave = knbSave;
    this.knetRx = knetRx;
    this.knetTx = knetTx;
    this.llSpeedMeasure = llSpeedMeasure;
    this.llTrafficControl = llTrafficControl;
    this.nsvInfo = nsvInfo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvToolBar = tvToolBar;
  }

  /**
   * This method returns the root container for the views in the layout.
   *
   * @return The root container for the views in the layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that bind received, which is the layout's own root even when inflate also
    // attached it to a parent.
    return rootView;
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater.
   *
   * @param inflater The LayoutInflater to use.
   * @return The inflated FragmentCdSpeedLimitBottomSheetDialogBinding object.
   */
  @NonNull
  public static FragmentCdSpeedLimitBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against
    // and drops them.
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for the view binding with the specified LayoutInflater and
   * parent ViewGroup.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent ViewGroup to attach the views to.
   * @param attachToParent A boolean value indicating whether to attach the views to the parent
   * ViewGroup.
   * @return The inflated FragmentCdSpeedLimitBottomSheetDialogBinding object.
   */
  @NonNull
  public static FragmentCdSpeedLimitBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the call returns the layout root rather than the parent;
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_cd_speed_limit_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the layout for the view binding to the specified view.
   *
   * @param rootView The root view of the layout.
   * @return The bound FragmentCdSpeedLimitBottomSheetDialogBinding object.
   */
  @NonNull
  public static FragmentCdSpeedLimitBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break from this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed.
    missingId: {
      // Lookup order only decides which missing view is reported first; IDs are searched among
      // descendants of rootView, never rootView itself.
      id = R.id.avSchedule;
      KNActionView avSchedule = ViewBindings.findChildViewById(rootView, id);
      if (avSchedule == null) {
        break missingId;
      }

      // The layout ID is spelled btn_close while the field is btnClose.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.knbReset;
      KNButtonView knbReset = ViewBindings.findChildViewById(rootView, id);
      if (knbReset == null) {
        break missingId;
      }

      id = R.id.knbSave;
      KNButtonView knbSave = ViewBindings.findChildViewById(rootView, id);
      if (knbSave == null) {
        break missingId;
      }

      id = R.id.knetRx;
      KNEditText knetRx = ViewBindings.findChildViewById(rootView, id);
      if (knetRx == null) {
        break missingId;
      }

      id = R.id.knetTx;
      KNEditText knetTx = ViewBindings.findChildViewById(rootView, id);
      if (knetTx == null) {
        break missingId;
      }

      id = R.id.llSpeedMeasure;
      KNActionView llSpeedMeasure = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedMeasure == null) {
        break missingId;
      }

      id = R.id.llTrafficControl;
      LinearLayout llTrafficControl = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficControl == null) {
        break missingId;
      }

      id = R.id.nsvInfo;
      NestedScrollView nsvInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvInfo == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolBar;
      TextView tvToolBar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, for example a root
      // from a different layout.
      return new FragmentCdSpeedLimitBottomSheetDialogBinding((FrameLayout) rootView, avSchedule,
          btnClose, knbReset, knbSave, knetRx, knetTx, llSpeedMeasure, llTrafficControl, nsvInfo,
          tabLayout, toolbar, tvToolBar);
    }
    // Turns the failed ID into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here, so no partially bound object is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
