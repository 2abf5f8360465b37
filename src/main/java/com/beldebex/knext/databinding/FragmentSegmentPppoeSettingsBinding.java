/*
 * Binds five required child views of the fragment_segment_pppoe_settings layout to fields. The
 * inflate overloads inflate the layout, optionally attach it, and pass the root to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first absent one, or builds
 * the binding through the private constructor. A returned binding therefore has every field set,
 * with a root that is a LinearLayout containing the ScrollView svRoot.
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
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class FragmentSegmentPppoeSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNInfo pppoeWarning;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final KNSwitch swPppoeEnabled;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final KNActionView tvIface;

  /**
   * Only bind calls this, so none of the arguments can be null here.
   */
  private FragmentSegmentPppoeSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull KNInfo pppoeWarning, @NonNull ScrollView svRoot, @NonNull KNSwitch swPppoeEnabled,
      @NonNull Toolbar toolbar, @NonNull KNActionView tvIface) {
    this.rootView = rootView;
    this.pppoeWarning = pppoeWarning;
    this.svRoot = svRoot;
    this.swPppoeEnabled = swPppoeEnabled;
    this.toolbar = toolbar;
    this.tvIface = tvIface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentPppoeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentPppoeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. Attaching happens by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_segment_pppoe_settings, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentPppoeSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup leaves the block with id naming the missing view. A full match returns from
    // inside the block.
    missingId: {
      id = R.id.pppoeWarning;
      KNInfo pppoeWarning = ViewBindings.findChildViewById(rootView, id);
      if (pppoeWarning == null) {
        break missingId;
      }

      id = R.id.svRoot;
      ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.swPppoeEnabled;
      KNSwitch swPppoeEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swPppoeEnabled == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvIface;
      KNActionView tvIface = ViewBindings.findChildViewById(rootView, id);
      if (tvIface == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSegmentPppoeSettingsBinding((LinearLayout) rootView, pppoeWarning, svRoot,
          swPppoeEnabled, toolbar, tvIface);
    }
    // Lookups run in the order above, so with pppoeWarning and tvIface both missing, only
    // pppoeWarning is named, in the form package:id/pppoeWarning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
