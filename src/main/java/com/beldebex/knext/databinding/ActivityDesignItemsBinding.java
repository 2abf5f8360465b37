/*
 * Binds the views of the activity_design_items layout to typed fields. inflate builds the layout
 * and hands its root to bind, which looks up ten required IDs in a fixed order. bind then passes
 * all ten views, with the root cast to FrameLayout, to the private constructor. Only bind calls
 * that constructor, and only after every lookup has succeeded, so no field of a returned binding
 * is null; the first ID not found ends the lookup with an exception naming it.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNOneParamView;
import com.beldebex.knext.ui.designItems.KNSwitch;
import com.beldebex.knext.ui.designItems.additional.KNRadioGroup;

@SuppressWarnings("ALL")
public final class ActivityDesignItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final KNActionView dynamicAv17;

  @NonNull
  public final KNActionView dynamicAv18;

  @NonNull
  public final KNActionView dynamicAv19;

  @NonNull
  public final KNActionView dynamicAv20;

  @NonNull
  public final KNActionView dynamicAv21;

  @NonNull
  public final KNEditText et10;

  @NonNull
  public final KNEditText et9;

  @NonNull
  public final KNRadioGroup knr1;

  @NonNull
  public final KNOneParamView op4;

  @NonNull
  public final KNSwitch sw5;

  /**
   * Reached only from bind after each view was found, so every argument here is non-null.
   */
  private ActivityDesignItemsBinding(@NonNull FrameLayout rootView_, @NonNull KNActionView dynamicAv17, @NonNull KNActionView dynamicAv18, @NonNull KNActionView dynamicAv19, @NonNull KNActionView dynamicAv20, @NonNull KNActionView dynamicAv21, @NonNull KNEditText et10, @NonNull KNEditText et9, @NonNull KNRadioGroup knr1, @NonNull KNOneParamView op4, @NonNull KNSwitch sw5) {
    this.rootView_ = rootView_;
    this.dynamicAv17 = dynamicAv17;
    this.dynamicAv18 = dynamicAv18;
    this.dynamicAv19 = dynamicAv19;
    this.dynamicAv20 = dynamicAv20;
    this.dynamicAv21 = dynamicAv21;
    this.et10 = et10;
    this.et9 = et9;
    this.knr1 = knr1;
    this.op4 = op4;
    this.sw5 = sw5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast rootView to, so it is the view passed in or
    // inflated, not one of the bound children.
    return rootView_;
  }

  @NonNull
  public static ActivityDesignItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate would otherwise
    // return parent instead of the new root; parent is still given so it can supply layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_design_items, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break id still holds the ID that was not found.
    // For example, if dynamicAv17 to dynamicAv21 are found but et10 is not, the block exits with
    // id = R.id.et10 and the remaining lookups are skipped.
    missingId: {
      id = R.id.dynamicAv17;
      // findViewById searches rootView and its descendants, and the result is cast to KNActionView
      // on assignment. A view of another class under this ID therefore throws ClassCastException
      // instead of breaking out.
      KNActionView dynamicAv17 = rootView.findViewById(id);
      if (dynamicAv17 == null) {
        break missingId;
      }

      id = R.id.dynamicAv18;
      KNActionView dynamicAv18 = rootView.findViewById(id);
      if (dynamicAv18 == null) {
        break missingId;
      }

      id = R.id.dynamicAv19;
      KNActionView dynamicAv19 = rootView.findViewById(id);
      if (dynamicAv19 == null) {
        break missingId;
      }

      id = R.id.dynamicAv20;
      KNActionView dynamicAv20 = rootView.findViewById(id);
      if (dynamicAv20 == null) {
        break missingId;
      }

      id = R.id.dynamicAv21;
      KNActionView dynamicAv21 = rootView.findViewById(id);
      if (dynamicAv21 == null) {
        break missingId;
      }

      id = R.id.et10;
      KNEditText et10 = rootView.findViewById(id);
      if (et10 == null) {
        break missingId;
      }

      id = R.id.et9;
      KNEditText et9 = rootView.findViewById(id);
      if (et9 == null) {
        break missingId;
      }

      id = R.id.knr1;
      KNRadioGroup knr1 = rootView.findViewById(id);
      if (knr1 == null) {
        break missingId;
      }

      id = R.id.op4;
      KNOneParamView op4 = rootView.findViewById(id);
      if (op4 == null) {
        break missingId;
      }

      id = R.id.sw5;
      KNSwitch sw5 = rootView.findViewById(id);
      if (sw5 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a FrameLayout; bind on any other view class
      // throws ClassCastException here.
      return new ActivityDesignItemsBinding((FrameLayout) rootView, dynamicAv17, dynamicAv18, dynamicAv19, dynamicAv20, dynamicAv21, et10, et9, knr1, op4, sw5);
    }
    // Reached only through a break. getResourceName turns the failed integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
