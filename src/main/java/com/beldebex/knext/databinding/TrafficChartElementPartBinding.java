/*
 * Holds typed references to the views of the traffic_chart_element_part layout so callers can
 * reach them without repeated id lookups. Either inflate overload builds the layout from resources
 * and hands the root to bind, and bind also accepts a root inflated elsewhere. bind resolves every
 * required child id in a fixed order, and the constructor only stores the results. Every field is
 * final and non-null once built, and getRoot returns the same LinearLayout that bind received. A
 * missing child id, or a root that is not a LinearLayout, makes bind throw instead of returning a
 * partly filled binding.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.BarChart;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

/**
 * Implements ViewBinding so code written against that interface can obtain the root through
 * getRoot without knowing this concrete type.
 */
public final class TrafficChartElementPartBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; every public field
   * below was found somewhere beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones after it are the views bind found under the root by the R.id constant
   * of the same name; each is non-null after construction because bind throws rather than pass a
   * null.
   */
  @NonNull
  public final BarChart bcChartRxTxBar;

  @NonNull
  public final ConstraintLayout clSpikeValueContainer;

  @NonNull
  public final FrameLayout flChartRxTxBar;

  @NonNull
  public final Guideline guidelineVerticalCenter;

  /**
   * Typed as KNActionView, so the view with id iFaceSelector must be that class or a subclass,
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final KNActionView iFaceSelector;

  @NonNull
  public final ImageButton ibChartNextColumn;

  @NonNull
  public final ImageButton ibChartPreviousColumn;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivTotalValueRx;

  @NonNull
  public final ImageView ivTotalValueTx;

  @NonNull
  public final LottieAnimationView ivTrafficLoadingAnimation;

  @NonNull
  public final LinearLayout llChartColumnSelector;

  @NonNull
  public final LinearLayout llChartRxTxContainer;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llTotalValueContainer;

  @NonNull
  public final LinearLayout llTotalValueRx;

  @NonNull
  public final LinearLayout llTotalValueTx;

  @NonNull
  public final TextView tvChartSelectedColumn;

  @NonNull
  public final TextView tvNoDataMessage;

  @NonNull
  public final TextView tvNoDataTitle;

  @NonNull
  public final TextView tvSpikeValue;

  @NonNull
  public final TextView tvTotalValueRx;

  @NonNull
  public final TextView tvTotalValueTx;

  @NonNull
  public final TextView tvTotalValueUnitRx;

  @NonNull
  public final TextView tvTotalValueUnitTx;

  /**
   * Typed as plain View, so bind accepts any view class under the viewSpikeLine id.
   */
  @NonNull
  public final View viewSpikeLine;

  /**
   * Only bind calls this, after checking every argument for null, so the constructor stores
   * references without validating them. Many parameters share a type, so a swapped argument in the
   * bind call would still compile and silently put views in the wrong fields.
   */
  private TrafficChartElementPartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart bcChartRxTxBar, @NonNull ConstraintLayout clSpikeValueContainer,
      @NonNull FrameLayout flChartRxTxBar, @NonNull Guideline guidelineVerticalCenter,
      @NonNull KNActionView iFaceSelector, @NonNull ImageButton ibChartNextColumn,
      @NonNull ImageButton ibChartPreviousColumn, @NonNull ImageView ivNoData,
      @NonNull ImageView ivTotalValueRx, @NonNull ImageView ivTotalValueTx,
      @NonNull LottieAnimationView ivTrafficLoadingAnimation,
      @NonNull LinearLayout llChartColumnSelector, @NonNull LinearLayout llChartRxTxContainer,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llTotalValueContainer,
      @NonNull LinearLayout llTotalValueRx, @NonNull LinearLayout llTotalValueTx,
      @NonNull TextView tvChartSelectedColumn, @NonNull TextView tvNoDataMessage,
      @NonNull TextView tvNoDataTitle, @NonNull TextView tvSpikeValue,
      @NonNull TextView tvTotalValueRx, @NonNull TextView tvTotalValueTx,
      @NonNull TextView tvTotalValueUnitRx, @NonNull TextView tvTotalValueUnitTx,
      @NonNull View viewSpikeLine) {
    this.rootView = rootView;
    this.bcChartRxTxBar = bcChartRxTxBar;
    this.clSpikeValueContainer = clSpikeValueContainer;
    this.flChartRxTxBar = flChartRxTxBar;
    this.guidelineVerticalCenter = guidelineVerticalCenter;
    this.iFaceSelector = iFaceSelector;
    this.ibChartNextColumn = ibChartNextColumn;
    this.ibChartPreviousColumn = ibChartPreviousColumn;
    this.ivNoData = ivNoData;
    this.ivTotalValueRx = ivTotalValueRx;
    this.ivTotalValueTx = ivTotalValueTx;
    this.ivTrafficLoadingAnimation = ivTrafficLoadingAnimation;
    this.llChartColumnSelector = llChartColumnSelector;
    this.llChartRxTxContainer = llChartRxTxContainer;
    this.llNoData = llNoData;
    this.llTotalValueContainer = llTotalValueContainer;
    this.llTotalValueRx = llTotalValueRx;
    this.llTotalValueTx = llTotalValueTx;
    this.tvChartSelectedColumn = tvChartSelectedColumn;
    this.tvNoDataMessage = tvNoDataMessage;
    this.tvNoDataTitle = tvNoDataTitle;
    this.tvSpikeValue = tvSpikeValue;
    this.tvTotalValueRx = tvTotalValueRx;
    this.tvTotalValueTx = tvTotalValueTx;
    this.tvTotalValueUnitRx = tvTotalValueUnitRx;
    this.tvTotalValueUnitTx = tvTotalValueUnitTx;
    this.viewSpikeLine = viewSpikeLine;
  }

  /**
   * Returns the stored root rather than looking it up again, so repeated calls give the same
   * LinearLayout instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the returned root is attached nowhere, and layout attributes on the
   * layout's root element are not turned into layout params.
   */
  @NonNull
  public static TrafficChartElementPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and the root is added afterwards, so bind
   * receives the layout's own root rather than the parent that an attaching inflate would return.
   */
  @NonNull
  public static TrafficChartElementPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater create layout params for the root from it, even
    // though nothing is attached here.
    View root = inflater.inflate(R.layout.traffic_chart_element_part, parent, false);
    // parent must be non-null on this path, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if all 26 required children are found. Works on any root, including one
   * inflated by other code, as long as it is a LinearLayout containing these ids.
   */
  @NonNull
  public static TrafficChartElementPartBinding bind(@NonNull View rootView) {
    // Set before each search, so when a search fails and control breaks out of the block it still
    // names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, falling through to
    // the error path; reaching the return means every lookup succeeded.
    missingId: {
      // Order matters only for error reporting: if several ids are absent, the first one in this
      // sequence ends the search and is the one named in the exception.
      id = R.id.bcChartRxTxBar;
      // findChildViewById searches the descendants of rootView, not the root itself, and returns
      // null when the id is absent. A view of another class under this id throws
      // ClassCastException at the assignment instead of breaking out.
      BarChart bcChartRxTxBar = ViewBindings.findChildViewById(rootView, id);
      if (bcChartRxTxBar == null) {
        break missingId;
      }

      id = R.id.clSpikeValueContainer;
      ConstraintLayout clSpikeValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSpikeValueContainer == null) {
        break missingId;
      }

      id = R.id.flChartRxTxBar;
      FrameLayout flChartRxTxBar = ViewBindings.findChildViewById(rootView, id);
      if (flChartRxTxBar == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalCenter;
      Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalCenter == null) {
        break missingId;
      }

      id = R.id.iFaceSelector;
      KNActionView iFaceSelector = ViewBindings.findChildViewById(rootView, id);
      if (iFaceSelector == null) {
        break missingId;
      }

      id = R.id.ibChartNextColumn;
      ImageButton ibChartNextColumn = ViewBindings.findChildViewById(rootView, id);
      if (ibChartNextColumn == null) {
        break missingId;
      }

      id = R.id.ibChartPreviousColumn;
      ImageButton ibChartPreviousColumn = ViewBindings.findChildViewById(rootView, id);
      if (ibChartPreviousColumn == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivTotalValueRx;
      ImageView ivTotalValueRx = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalValueRx == null) {
        break missingId;
      }

      id = R.id.ivTotalValueTx;
      ImageView ivTotalValueTx = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalValueTx == null) {
        break missingId;
      }

      id = R.id.ivTrafficLoadingAnimation;
      LottieAnimationView ivTrafficLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivTrafficLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.llChartColumnSelector;
      LinearLayout llChartColumnSelector = ViewBindings.findChildViewById(rootView, id);
      if (llChartColumnSelector == null) {
        break missingId;
      }

      id = R.id.llChartRxTxContainer;
      LinearLayout llChartRxTxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChartRxTxContainer == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llTotalValueContainer;
      LinearLayout llTotalValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValueContainer == null) {
        break missingId;
      }

      id = R.id.llTotalValueRx;
      LinearLayout llTotalValueRx = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValueRx == null) {
        break missingId;
      }

      id = R.id.llTotalValueTx;
      LinearLayout llTotalValueTx = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValueTx == null) {
        break missingId;
      }

      id = R.id.tvChartSelectedColumn;
      TextView tvChartSelectedColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvChartSelectedColumn == null) {
        break missingId;
      }

      id = R.id.tvNoDataMessage;
      TextView tvNoDataMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMessage == null) {
        break missingId;
      }

      id = R.id.tvNoDataTitle;
      TextView tvNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      id = R.id.tvSpikeValue;
      TextView tvSpikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpikeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValueRx;
      TextView tvTotalValueRx = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueRx == null) {
        break missingId;
      }

      id = R.id.tvTotalValueTx;
      TextView tvTotalValueTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueTx == null) {
        break missingId;
      }

      id = R.id.tvTotalValueUnitRx;
      TextView tvTotalValueUnitRx = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueUnitRx == null) {
        break missingId;
      }

      id = R.id.tvTotalValueUnitTx;
      TextView tvTotalValueUnitTx = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValueUnitTx == null) {
        break missingId;
      }

      id = R.id.viewSpikeLine;
      View viewSpikeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpikeLine == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeds. A root of another type
      // with all children present fails here with ClassCastException, while a root missing a child
      // fails first with the missing-id exception.
      return new TrafficChartElementPartBinding((LinearLayout) rootView, bcChartRxTxBar,
          clSpikeValueContainer, flChartRxTxBar, guidelineVerticalCenter, iFaceSelector,
          ibChartNextColumn, ibChartPreviousColumn, ivNoData, ivTotalValueRx, ivTotalValueTx,
          ivTrafficLoadingAnimation, llChartColumnSelector, llChartRxTxContainer, llNoData,
          llTotalValueContainer, llTotalValueRx, llTotalValueTx, tvChartSelectedColumn,
          tvNoDataMessage, tvNoDataTitle, tvSpikeValue, tvTotalValueRx, tvTotalValueTx,
          tvTotalValueUnitRx, tvTotalValueUnitTx, viewSpikeLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id is unknown. The local
    // name reuses the label's spelling, which Java permits because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
