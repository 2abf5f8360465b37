/*
 * Binds the statistics layout to a holder: a CoordinatorLayout root with an app bar, a
 * NestedScrollView, paired Cd and Fp views (FrameLayout, LinearLayouts, KNProgressBar, PieChart)
 * and a KNActionView. bind makes thirteen lookups in a fixed order and stops at the first one that
 * fails. Otherwise it casts the root and returns public final fields that give direct access to
 * each view. Both inflate overloads create the tree first and then run through bind, so no
 * instance exists with a missing child.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNProgressBar;

public final class ActivityStatisticBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public root field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout flChartTopTenCdPie;

  @NonNull
  public final FrameLayout flChartTopTenFpPie;

  @NonNull
  public final LinearLayout llChartTopTenCdPie;

  @NonNull
  public final LinearLayout llChartTopTenFpPie;

  @NonNull
  public final LinearLayout llTopTenCdContainer;

  @NonNull
  public final LinearLayout llTopTenFpContainer;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final KNProgressBar pbChartTopTenCdPie;

  @NonNull
  public final KNProgressBar pbChartTopTenFpPie;

  @NonNull
  public final PieChart pcChartTopTenCdPie;

  @NonNull
  public final PieChart pcChartTopTenFpPie;

  /**
   * Not searched for: bind casts the layout root into this field, so root and getRoot() refer to
   * one view.
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final KNActionView tvMonthBeginning;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ActivityStatisticBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flChartTopTenCdPie,
      @NonNull FrameLayout flChartTopTenFpPie, @NonNull LinearLayout llChartTopTenCdPie,
      @NonNull LinearLayout llChartTopTenFpPie, @NonNull LinearLayout llTopTenCdContainer,
      @NonNull LinearLayout llTopTenFpContainer, @NonNull NestedScrollView nsvContent,
      @NonNull KNProgressBar pbChartTopTenCdPie, @NonNull KNProgressBar pbChartTopTenFpPie,
      @NonNull PieChart pcChartTopTenCdPie, @NonNull PieChart pcChartTopTenFpPie,
      @NonNull CoordinatorLayout root, @NonNull KNActionView tvMonthBeginning) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.flChartTopTenCdPie = flChartTopTenCdPie;
    this.flChartTopTenFpPie = flChartTopTenFpPie;
    this.llChartTopTenCdPie = llChartTopTenCdPie;
    this.llChartTopTenFpPie = llChartTopTenFpPie;
    this.llTopTenCdContainer = llTopTenCdContainer;
    this.llTopTenFpContainer = llTopTenFpContainer;
    this.nsvContent = nsvContent;
    this.pbChartTopTenCdPie = pbChartTopTenCdPie;
    this.pbChartTopTenFpPie = pbChartTopTenFpPie;
    this.pcChartTopTenCdPie = pcChartTopTenCdPie;
    this.pcChartTopTenFpPie = pcChartTopTenFpPie;
    this.root = root;
    this.tvMonthBeginning = tvMonthBeginning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is always the layout root, which bind expects; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_statistic, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView fails before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the error path after the block names the view that was
    // missing.
    int id;
    missingId: {
      // This order decides which missing view is reported: with both appBarLayout and nsvContent
      // absent, only appBarLayout is named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.flChartTopTenCdPie;
      FrameLayout flChartTopTenCdPie = ViewBindings.findChildViewById(rootView, id);
      if (flChartTopTenCdPie == null) {
        break missingId;
      }

      id = R.id.flChartTopTenFpPie;
      FrameLayout flChartTopTenFpPie = ViewBindings.findChildViewById(rootView, id);
      if (flChartTopTenFpPie == null) {
        break missingId;
      }

      id = R.id.llChartTopTenCdPie;
      LinearLayout llChartTopTenCdPie = ViewBindings.findChildViewById(rootView, id);
      if (llChartTopTenCdPie == null) {
        break missingId;
      }

      id = R.id.llChartTopTenFpPie;
      LinearLayout llChartTopTenFpPie = ViewBindings.findChildViewById(rootView, id);
      if (llChartTopTenFpPie == null) {
        break missingId;
      }

      id = R.id.llTopTenCdContainer;
      LinearLayout llTopTenCdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopTenCdContainer == null) {
        break missingId;
      }

      id = R.id.llTopTenFpContainer;
      LinearLayout llTopTenFpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopTenFpContainer == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.pbChartTopTenCdPie;
      // Both KNProgressBar fields are required; a layout lacking either one fails here like any
      // standard widget would.
      KNProgressBar pbChartTopTenCdPie = ViewBindings.findChildViewById(rootView, id);
      if (pbChartTopTenCdPie == null) {
        break missingId;
      }

      id = R.id.pbChartTopTenFpPie;
      KNProgressBar pbChartTopTenFpPie = ViewBindings.findChildViewById(rootView, id);
      if (pbChartTopTenFpPie == null) {
        break missingId;
      }

      id = R.id.pcChartTopTenCdPie;
      PieChart pcChartTopTenCdPie = ViewBindings.findChildViewById(rootView, id);
      if (pcChartTopTenCdPie == null) {
        break missingId;
      }

      id = R.id.pcChartTopTenFpPie;
      PieChart pcChartTopTenFpPie = ViewBindings.findChildViewById(rootView, id);
      if (pcChartTopTenFpPie == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById searches only below the given view.
      // The cast also runs before the tvMonthBeginning lookup, so a non-CoordinatorLayout root
      // throws ClassCastException even if that view is missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.tvMonthBeginning;
      KNActionView tvMonthBeginning = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBeginning == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so the holder stores the root twice: once as
      // rootView and once as root.
      return new ActivityStatisticBinding((CoordinatorLayout) rootView, appBarLayout,
          flChartTopTenCdPie, flChartTopTenFpPie, llChartTopTenCdPie, llChartTopTenFpPie,
          llTopTenCdContainer, llTopTenFpContainer, nsvContent, pbChartTopTenCdPie,
          pbChartTopTenFpPie, pcChartTopTenCdPie, pcChartTopTenFpPie, root, tvMonthBeginning);
    }
    // Example: if only tvMonthBeginning is missing, the twelve earlier lookups and the cast
    // succeed, then the message names tvMonthBeginning in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
