/*
 * Binds the views of the fragment_connection_dsl_mode_params layout to typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * its root to bind, and a root inflated elsewhere can be passed to bind directly. bind looks up
 * thirteen required child views one at a time and builds the binding only when all of them are
 * found. A missing view stops binding with a NullPointerException naming its id, so a returned
 * binding never holds a null field.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentConnectionDslModeParamsBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final KNActionView llAnnex;

  @NonNull
  public final KNActionView llCarrier;

  @NonNull
  public final KNActionView llDslMode;

  @NonNull
  public final LinearLayout llOlr;

  @NonNull
  public final KNActionView llSnrMarginAdsl;

  @NonNull
  public final KNActionView llSnrMarginVdsl;

  @NonNull
  public final KNActionView llVdslProfile;

  @NonNull
  public final KNSwitch swGVector;

  @NonNull
  public final KNSwitch swGVectorNonStd;

  @NonNull
  public final KNSwitch swGinp;

  @NonNull
  public final KNSwitch swOlrBitswap;

  @NonNull
  public final KNSwitch swOlrSra;

  @NonNull
  public final KNSwitch swUpbo;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; the constructor just stores the references.
   */
  private FragmentConnectionDslModeParamsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull KNActionView llAnnex, @NonNull KNActionView llCarrier,
      @NonNull KNActionView llDslMode, @NonNull LinearLayout llOlr,
      @NonNull KNActionView llSnrMarginAdsl, @NonNull KNActionView llSnrMarginVdsl,
      @NonNull KNActionView llVdslProfile, @NonNull KNSwitch swGVector,
      @NonNull KNSwitch swGVectorNonStd, @NonNull KNSwitch swGinp, @NonNull KNSwitch swOlrBitswap,
      @NonNull KNSwitch swOlrSra, @NonNull KNSwitch swUpbo) {
    this.rootView = rootView;
    this.llAnnex = llAnnex;
    this.llCarrier = llCarrier;
    this.llDslMode = llDslMode;
    this.llOlr = llOlr;
    this.llSnrMarginAdsl = llSnrMarginAdsl;
    this.llSnrMarginVdsl = llSnrMarginVdsl;
    this.llVdslProfile = llVdslProfile;
    this.swGVector = swGVector;
    this.swGVectorNonStd = swGVectorNonStd;
    this.swGinp = swGinp;
    this.swOlrBitswap = swOlrBitswap;
    this.swOlrSra = swOlrSra;
    this.swUpbo = swUpbo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params until
   * some container adds it.
   */
  @NonNull
  public static FragmentConnectionDslModeParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionDslModeParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build the root's layout params
    // while still returning the layout root; passing true would return parent instead, which bind
    // could not use.
    View root = inflater.inflate(R.layout.fragment_connection_dsl_mode_params, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayoutCompat root, because the constructor call casts it;
   * a root of another type fails with ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentConnectionDslModeParamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and stop at the first null, so if both llAnnex and swUpbo are
    // absent, the message names only llAnnex.
    missingId: {
      id = R.id.llAnnex;
      KNActionView llAnnex = ViewBindings.findChildViewById(rootView, id);
      if (llAnnex == null) {
        break missingId;
      }

      id = R.id.llCarrier;
      KNActionView llCarrier = ViewBindings.findChildViewById(rootView, id);
      if (llCarrier == null) {
        break missingId;
      }

      id = R.id.llDslMode;
      KNActionView llDslMode = ViewBindings.findChildViewById(rootView, id);
      if (llDslMode == null) {
        break missingId;
      }

      id = R.id.llOlr;
      // findChildViewById is generic, so the expected class comes from the assignment; a view with
      // this id but another class fails with ClassCastException rather than yielding null.
      LinearLayout llOlr = ViewBindings.findChildViewById(rootView, id);
      if (llOlr == null) {
        break missingId;
      }

      id = R.id.llSnrMarginAdsl;
      KNActionView llSnrMarginAdsl = ViewBindings.findChildViewById(rootView, id);
      if (llSnrMarginAdsl == null) {
        break missingId;
      }

      id = R.id.llSnrMarginVdsl;
      KNActionView llSnrMarginVdsl = ViewBindings.findChildViewById(rootView, id);
      if (llSnrMarginVdsl == null) {
        break missingId;
      }

      id = R.id.llVdslProfile;
      KNActionView llVdslProfile = ViewBindings.findChildViewById(rootView, id);
      if (llVdslProfile == null) {
        break missingId;
      }

      id = R.id.swGVector;
      KNSwitch swGVector = ViewBindings.findChildViewById(rootView, id);
      if (swGVector == null) {
        break missingId;
      }

      id = R.id.swGVectorNonStd;
      KNSwitch swGVectorNonStd = ViewBindings.findChildViewById(rootView, id);
      if (swGVectorNonStd == null) {
        break missingId;
      }

      id = R.id.swGinp;
      KNSwitch swGinp = ViewBindings.findChildViewById(rootView, id);
      if (swGinp == null) {
        break missingId;
      }

      id = R.id.swOlrBitswap;
      KNSwitch swOlrBitswap = ViewBindings.findChildViewById(rootView, id);
      if (swOlrBitswap == null) {
        break missingId;
      }

      id = R.id.swOlrSra;
      KNSwitch swOlrSra = ViewBindings.findChildViewById(rootView, id);
      if (swOlrSra == null) {
        break missingId;
      }

      id = R.id.swUpbo;
      KNSwitch swUpbo = ViewBindings.findChildViewById(rootView, id);
      if (swUpbo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, so every constructor argument is
      // non-null.
      return new FragmentConnectionDslModeParamsBinding((LinearLayoutCompat) rootView, llAnnex,
          llCarrier, llDslMode, llOlr, llSnrMarginAdsl, llSnrMarginVdsl, llVdslProfile, swGVector,
          swGVectorNonStd, swGinp, swOlrBitswap, swOlrSra, swUpbo);
    }
    // id still holds the failed lookup, so the message names it, for example
    // com.beldebex.knext:id/llAnnex.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
