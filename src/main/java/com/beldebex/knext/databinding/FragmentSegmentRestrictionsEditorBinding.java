/*
 * Binds the eight required child views of the fragment_segment_restrictions_editor layout to
 * public fields. inflate inflates the layout, attaches it only when asked, and calls bind on the
 * root. bind resolves the ids in a fixed order, and the first one missing ends the search with a
 * NullPointerException carrying its resource name. Otherwise bind passes all eight views to the
 * private constructor, so a returned binding has no null field. The root is a LinearLayout that
 * holds the ScrollView svRoot.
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

public final class FragmentSegmentRestrictionsEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avSchedule;

  @NonNull
  public final KNEditText etTrafficShape;

  @NonNull
  public final KNEditText etTrafficShapeUpstream;

  /**
   * Typed as KNActionView, so the view the layout gives this id must be one, whatever its name
   * suggests.
   */
  @NonNull
  public final KNActionView llSpeedMeasure;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final KNSwitch swAsymmetric;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as KNInfo, not as a text view.
   */
  @NonNull
  public final KNInfo tvSyncLock;

  /**
   * Argument order must match the call in bind. The two KNEditText parameters and the two
   * KNActionView parameters could be swapped without a compile error.
   */
  private FragmentSegmentRestrictionsEditorBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avSchedule, @NonNull KNEditText etTrafficShape,
      @NonNull KNEditText etTrafficShapeUpstream, @NonNull KNActionView llSpeedMeasure,
      @NonNull ScrollView svRoot, @NonNull KNSwitch swAsymmetric, @NonNull Toolbar toolbar,
      @NonNull KNInfo tvSyncLock) {
    this.rootView = rootView;
    this.avSchedule = avSchedule;
    this.etTrafficShape = etTrafficShape;
    this.etTrafficShapeUpstream = etTrafficShapeUpstream;
    this.llSpeedMeasure = llSpeedMeasure;
    this.svRoot = svRoot;
    this.swAsymmetric = swAsymmetric;
    this.toolbar = toolbar;
    this.tvSyncLock = tvSyncLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentRestrictionsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller places getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentRestrictionsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params, and bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_segment_restrictions_editor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this line throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentRestrictionsEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label lets each failed lookup jump out with id still set to the view that was not found.
    missingId: {
      id = R.id.avSchedule;
      KNActionView avSchedule = ViewBindings.findChildViewById(rootView, id);
      if (avSchedule == null) {
        break missingId;
      }

      id = R.id.etTrafficShape;
      KNEditText etTrafficShape = ViewBindings.findChildViewById(rootView, id);
      if (etTrafficShape == null) {
        break missingId;
      }

      id = R.id.etTrafficShapeUpstream;
      KNEditText etTrafficShapeUpstream = ViewBindings.findChildViewById(rootView, id);
      if (etTrafficShapeUpstream == null) {
        break missingId;
      }

      id = R.id.llSpeedMeasure;
      // The lookup result is assigned to a KNActionView, so a view of another type under this id
      // fails with ClassCastException instead of reaching the null check.
      KNActionView llSpeedMeasure = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedMeasure == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.swAsymmetric;
      KNSwitch swAsymmetric = ViewBindings.findChildViewById(rootView, id);
      if (swAsymmetric == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSyncLock;
      // Same type rule: the view with this id must be a KNInfo.
      KNInfo tvSyncLock = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncLock == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all
      // eight ids were found.
      return new FragmentSegmentRestrictionsEditorBinding((LinearLayout) rootView, avSchedule,
          etTrafficShape, etTrafficShapeUpstream, llSpeedMeasure, svRoot, swAsymmetric, toolbar,
          tvSyncLock);
    }
    // Only the first missing id is reported. For example, if avSchedule and tvSyncLock are both
    // absent, the message names avSchedule, in the form package:id/avSchedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
