/*
 * Connects the views of the fragment_segment_roaming_settings layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind finds each required child by id and either returns
 * a fully filled instance or throws. Every field is set once, in the constructor.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentSegmentRoamingSettingsBinding implements ViewBinding {
  /**
   * Root as passed to bind and returned by getRoot; bind casts it to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNEditText etFtDid;

  @NonNull
  public final KNEditText etFtDk;

  @NonNull
  public final LinearLayout llBandsteeringContainer;

  @NonNull
  public final LinearLayout llFtExtraContainer;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final KNSwitch swPeerIsolation;

  @NonNull
  public final KNSwitch swRrm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNActionView tvBandsteeringStatus;

  @NonNull
  public final KNInfo tvControlledByMws;

  @NonNull
  public final KNActionView tvFtStatus;

  private FragmentSegmentRoamingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull KNEditText etFtDid, @NonNull KNEditText etFtDk,
      @NonNull LinearLayout llBandsteeringContainer, @NonNull LinearLayout llFtExtraContainer,
      @NonNull ScrollView svRoot, @NonNull KNSwitch swPeerIsolation, @NonNull KNSwitch swRrm,
      @NonNull Toolbar toolbar, @NonNull KNActionView tvBandsteeringStatus,
      @NonNull KNInfo tvControlledByMws, @NonNull KNActionView tvFtStatus) {
    this.rootView = rootView;
    this.etFtDid = etFtDid;
    this.etFtDk = etFtDk;
    this.llBandsteeringContainer = llBandsteeringContainer;
    this.llFtExtraContainer = llFtExtraContainer;
    this.svRoot = svRoot;
    this.swPeerIsolation = swPeerIsolation;
    this.swRrm = swRrm;
    this.toolbar = toolbar;
    this.tvBandsteeringStatus = tvBandsteeringStatus;
    this.tvControlledByMws = tvControlledByMws;
    this.tvFtStatus = tvFtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentRoamingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and gets no parent-derived layout
    // parameters; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentRoamingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout parameters for the root,
    // and inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_segment_roaming_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentRoamingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before the lookup, so after any break the
    // variable names the first view not found. Lookups run in this order and stop at the first
    // miss: a layout holding etFtDid but lacking etFtDk leaves id equal to R.id.etFtDk.
    missingId: {
      id = R.id.etFtDid;
      KNEditText etFtDid = ViewBindings.findChildViewById(rootView, id);
      if (etFtDid == null) {
        break missingId;
      }

      id = R.id.etFtDk;
      KNEditText etFtDk = ViewBindings.findChildViewById(rootView, id);
      if (etFtDk == null) {
        break missingId;
      }

      id = R.id.ll_bandsteering_container;
      LinearLayout llBandsteeringContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBandsteeringContainer == null) {
        break missingId;
      }

      id = R.id.ll_ft_extra_container;
      LinearLayout llFtExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFtExtraContainer == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.swPeerIsolation;
      KNSwitch swPeerIsolation = ViewBindings.findChildViewById(rootView, id);
      if (swPeerIsolation == null) {
        break missingId;
      }

      id = R.id.swRrm;
      KNSwitch swRrm = ViewBindings.findChildViewById(rootView, id);
      if (swRrm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBandsteeringStatus;
      KNActionView tvBandsteeringStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBandsteeringStatus == null) {
        break missingId;
      }

      id = R.id.tvControlledByMws;
      KNInfo tvControlledByMws = ViewBindings.findChildViewById(rootView, id);
      if (tvControlledByMws == null) {
        break missingId;
      }

      id = R.id.tvFtStatus;
      KNActionView tvFtStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFtStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new FragmentSegmentRoamingSettingsBinding((LinearLayout) rootView, etFtDid, etFtDk,
          llBandsteeringContainer, llFtExtraContainer, svRoot, swPeerIsolation, swRrm, toolbar,
          tvBandsteeringStatus, tvControlledByMws, tvFtStatus);
    }
    // Reached only through break. Turns the numeric id into its resource name, such as
    // "com.beldebex.knext:id/etFtDk", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id therefore fails at bind time, naming that id, instead of
    // later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
