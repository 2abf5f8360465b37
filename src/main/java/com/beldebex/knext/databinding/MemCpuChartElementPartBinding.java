/*
 * Wraps the memory/CPU chart section, a LinearLayout root whose children are a LineChart inside a
 * FrameLayout, a Lottie animation view, a Guideline, several LinearLayout and ConstraintLayout
 * containers, three TextViews, a plain View and an included layout. inflate inflates the layout
 * detached and passes the root to bind. bind looks up fourteen children in field order, stops at
 * the first absent one and throws with its resource name. The included layout is the one child not
 * kept as a raw view: bind wraps it in a TrafficSelectPeriodCpuMemBinding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.beldebex.knext.R;

public final class MemCpuChartElementPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart bcChartMemoryCpuBar;

  @NonNull
  public final ConstraintLayout clSpikeMemCpuValueContainer;

  @NonNull
  public final FrameLayout flChartMemoryCpuBar;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, but bind still treats
   * it as required.
   */
  @NonNull
  public final Guideline guidelineMemCpuVerticalCenter;

  /**
   * Holds the nested binding built from the included layout's root view, not that view itself.
   */
  @NonNull
  public final TrafficSelectPeriodCpuMemBinding incCpuMemPeriodSelector;

  @NonNull
  public final LottieAnimationView ivCpuLoadingAnimation;

  @NonNull
  public final LinearLayout llChartMemoryCpuContainer;

  @NonNull
  public final LinearLayout llTotalMemCpuValueContainer;

  @NonNull
  public final LinearLayout llTotalValueCpu;

  @NonNull
  public final LinearLayout llTotalValueMemory;

  @NonNull
  public final TextView tvSpikeMemCpuValue;

  @NonNull
  public final TextView tvTotalValueCpu;

  @NonNull
  public final TextView tvTotalValueMemory;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View viewSpikeMemCpuLine;

  private MemCpuChartElementPartBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart bcChartMemoryCpuBar,
      @NonNull ConstraintLayout clSpikeMemCpuValueContainer,
      @NonNull FrameLayout flChartMemoryCpuBar,
      @NonNull Guideline guidelineMemCpuVerticalCenter,
      @NonNull TrafficSelectPeriodCpuMemBinding incCpuMemPeriodSelector,
      @NonNull LottieAnimationView ivCpuLoadingAnimation,
      @NonNull LinearLayout llChartMemoryCpuContainer,
      @NonNull LinearLayout llTotalMemCpuValueContainer, @NonNull LinearLayout llTotalValueCpu,
      @NonNull LinearLayout llTotalValueMemory, @NonNull TextView tvSpikeMemCpuValue,
      @NonNull TextView tvTotalValueCpu, @NonNull TextView tvTotalValueMemory,
      @NonNull View viewSpikeMemCpuLine) {
    this.rootView = rootView;
    this.bcChartMemoryCpuBar = bcChartMemoryCpuBar;
    this.clSpikeMemCpuValueContainer = clSpikeMemCpuValueContainer;
    this.flChartMemoryCpuBar = flChartMemoryCpuBar;
    this.guidelineMemCpuVerticalCenter = guidelineMemCpuVerticalCenter;
    this.incCpuMemPeriodSelector = incCpuMemPeriodSelector;
    this.ivCpuLoadingAnimation = ivCpuLoadingAnimation;
    this.llChartMemoryCpuContainer = llChartMemoryCpuContainer;
    this.llTotalMemCpuValueContainer = llTotalMemCpuValueContainer;
    this.llTotalValueCpu = llTotalValueCpu;
    this.llTotalValueMemory = llTotalValueMemory;
    this.tvSpikeMemCpuValue = tvSpikeMemCpuValue;
    this.tvTotalValueCpu = tvTotalValueCpu;
    this.tvTotalValueMemory = tvTotalValueMemory;
    this.viewSpikeMemCpuLine = viewSpikeMemCpuLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemCpuChartElementPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemCpuChartElementPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent, if any, only supplies layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mem_cpu_chart_element_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemCpuChartElementPartBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.bcChartMemoryCpuBar;
      // The order of these checks decides which ID is reported. If both the chart and
      // tvTotalValueMemory are missing, the message names bcChartMemoryCpuBar, because it is
      // checked first.
      LineChart bcChartMemoryCpuBar = ViewBindings.findChildViewById(rootView, id);
      if (bcChartMemoryCpuBar == null) {
        break missingId;
      }

      id = R.id.clSpikeMemCpuValueContainer;
      ConstraintLayout clSpikeMemCpuValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSpikeMemCpuValueContainer == null) {
        break missingId;
      }

      id = R.id.flChartMemoryCpuBar;
      FrameLayout flChartMemoryCpuBar = ViewBindings.findChildViewById(rootView, id);
      if (flChartMemoryCpuBar == null) {
        break missingId;
      }

      id = R.id.guidelineMemCpuVerticalCenter;
      Guideline guidelineMemCpuVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMemCpuVerticalCenter == null) {
        break missingId;
      }

      id = R.id.incCpuMemPeriodSelector;
      // Looked up as a plain View because only its nested binding is stored; a null here is
      // reported like any other missing child.
      View incCpuMemPeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (incCpuMemPeriodSelector == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces ahead
      // of the checks for the views that follow.
      TrafficSelectPeriodCpuMemBinding binding_incCpuMemPeriodSelector = TrafficSelectPeriodCpuMemBinding.bind(incCpuMemPeriodSelector);

      id = R.id.ivCpuLoadingAnimation;
      LottieAnimationView ivCpuLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivCpuLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.llChartMemoryCpuContainer;
      LinearLayout llChartMemoryCpuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChartMemoryCpuContainer == null) {
        break missingId;
      }

      id = R.id.llTotalMemCpuValueContainer;
      LinearLayout llTotalMemCpuValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalMemCpuValueContainer == null) {
        break missingId;
      }

      id = R.id.llTotalValueCpu;
      LinearLayout llTotalValueCpu = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValueCpu == null) {
        break missingId;
      }

      id = R.id.llTotalValueMemory;
      LinearLayout llTotalValueMemory = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValueMemory == null) {
        break missingId;
      }

      id = R.id.tvSpikeMemCpuValue;
      TextView tvSpikeMemCpuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpikeMemCpuValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValueCpu;
      TextView tvTotalValueCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueCpu == null) {
        break missingId;
      }

      id = R.id.tvTotalValueMemory;
      TextView tvTotalValueMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueMemory == null) {
        break missingId;
      }

      id = R.id.viewSpikeMemCpuLine;
      View viewSpikeMemCpuLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpikeMemCpuLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups succeed; a root of another type
      // then throws ClassCastException.
      return new MemCpuChartElementPartBinding((LinearLayout) rootView, bcChartMemoryCpuBar,
          clSpikeMemCpuValueContainer, flChartMemoryCpuBar, guidelineMemCpuVerticalCenter,
          binding_incCpuMemPeriodSelector, ivCpuLoadingAnimation, llChartMemoryCpuContainer,
          llTotalMemCpuValueContainer, llTotalValueCpu, llTotalValueMemory, tvSpikeMemCpuValue,
          tvTotalValueCpu, tvTotalValueMemory, viewSpikeMemCpuLine);
    }
    // If only the last lookup fails, the message reads "Missing required view with ID:
    // com.beldebex.knext:id/viewSpikeMemCpuLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
