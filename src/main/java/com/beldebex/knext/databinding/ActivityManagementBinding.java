/*
 * Holds typed references to the views of the activity_management layout, so callers can reach them
 * without looking each one up again. Both inflate methods end in bind, and bind can also be given
 * a root that was inflated elsewhere. bind looks up eighteen child ids in a fixed order and builds
 * the object only when every one is found, so a returned instance never holds a null view. If any
 * id is missing it throws, naming the first one that failed.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNOneParamView;

/**
 * Fixed once built: every field is final and set once in the private constructor, and only bind
 * calls that constructor.
 */
public final class ActivityManagementBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNOneParamView cid;

  @NonNull
  public final KNOneParamView hwid;

  @NonNull
  public final KNActionView keeneticOs;

  @NonNull
  public final KNDivider kndButtonsBottom;

  @NonNull
  public final KNDivider kndButtonsTop;

  @NonNull
  public final KNActionView log;

  @NonNull
  public final KNOneParamView manufacturer;

  @NonNull
  public final KNOneParamView mode;

  @NonNull
  public final KNOneParamView model;

  /**
   * The scroll container is required like the other children. The lookup finds it anywhere below
   * the root, not only as a direct child.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final KNButtonView reboot;

  @NonNull
  public final KNOneParamView region;

  @NonNull
  public final KNOneParamView release;

  @NonNull
  public final KNButtonView reset;

  @NonNull
  public final KNButtonView selfTestDownload;

  @NonNull
  public final KNOneParamView servicetag;

  @NonNull
  public final KNOneParamView uptime;

  @NonNull
  public final KNActionView users;

  private ActivityManagementBinding(@NonNull LinearLayout rootView, @NonNull KNOneParamView cid,
      @NonNull KNOneParamView hwid, @NonNull KNActionView keeneticOs,
      @NonNull KNDivider kndButtonsBottom, @NonNull KNDivider kndButtonsTop,
      @NonNull KNActionView log, @NonNull KNOneParamView manufacturer,
      @NonNull KNOneParamView mode, @NonNull KNOneParamView model,
      @NonNull NestedScrollView nsvContent, @NonNull KNButtonView reboot,
      @NonNull KNOneParamView region, @NonNull KNOneParamView release, @NonNull KNButtonView reset,
      @NonNull KNButtonView selfTestDownload, @NonNull KNOneParamView servicetag,
      @NonNull KNOneParamView uptime, @NonNull KNActionView users) {
    this.rootView = rootView;
    this.cid = cid;
    this.hwid = hwid;
    this.keeneticOs = keeneticOs;
    this.kndButtonsBottom = kndButtonsBottom;
    this.kndButtonsTop = kndButtonsTop;
    this.log = log;
    this.manufacturer = manufacturer;
    this.mode = mode;
    this.model = model;
    this.nsvContent = nsvContent;
    this.reboot = reboot;
    this.region = region;
    this.release = release;
    this.reset = reset;
    this.selfTestDownload = selfTestDownload;
    this.servicetag = servicetag;
    this.uptime = uptime;
    this.users = users;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching. With a null parent the inflater has no container to
   * build layout params for, so the root's XML layout attributes are not turned into params.
   */
  @NonNull
  public static ActivityManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build layout params that match its type, even though
   * inflation itself never attaches.
   */
  @NonNull
  public static ActivityManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root and not the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_management, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, so a view with a given id is found only among the root's
   * descendants and never in the root itself.
   */
  @NonNull
  public static ActivityManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in declaration order. If hwid and region are both absent, id still holds
    // R.id.hwid at the break, so only hwid is reported.
    missingId: {
      id = R.id.cid;
      KNOneParamView cid = ViewBindings.findChildViewById(rootView, id);
      if (cid == null) {
        break missingId;
      }

      id = R.id.hwid;
      KNOneParamView hwid = ViewBindings.findChildViewById(rootView, id);
      if (hwid == null) {
        break missingId;
      }

      id = R.id.keeneticOs;
      KNActionView keeneticOs = ViewBindings.findChildViewById(rootView, id);
      if (keeneticOs == null) {
        break missingId;
      }

      id = R.id.kndButtonsBottom;
      KNDivider kndButtonsBottom = ViewBindings.findChildViewById(rootView, id);
      if (kndButtonsBottom == null) {
        break missingId;
      }

      id = R.id.kndButtonsTop;
      KNDivider kndButtonsTop = ViewBindings.findChildViewById(rootView, id);
      if (kndButtonsTop == null) {
        break missingId;
      }

      id = R.id.log;
      KNActionView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.manufacturer;
      KNOneParamView manufacturer = ViewBindings.findChildViewById(rootView, id);
      if (manufacturer == null) {
        break missingId;
      }

      id = R.id.mode;
      KNOneParamView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.model;
      KNOneParamView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.reboot;
      KNButtonView reboot = ViewBindings.findChildViewById(rootView, id);
      if (reboot == null) {
        break missingId;
      }

      id = R.id.region;
      KNOneParamView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.release;
      KNOneParamView release = ViewBindings.findChildViewById(rootView, id);
      if (release == null) {
        break missingId;
      }

      id = R.id.reset;
      KNButtonView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.selfTestDownload;
      KNButtonView selfTestDownload = ViewBindings.findChildViewById(rootView, id);
      if (selfTestDownload == null) {
        break missingId;
      }

      id = R.id.servicetag;
      KNOneParamView servicetag = ViewBindings.findChildViewById(rootView, id);
      if (servicetag == null) {
        break missingId;
      }

      id = R.id.uptime;
      KNOneParamView uptime = ViewBindings.findChildViewById(rootView, id);
      if (uptime == null) {
        break missingId;
      }

      id = R.id.users;
      KNActionView users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The LinearLayout cast throws
      // ClassCastException if the root is another view type, even though every child was found.
      return new ActivityManagementBinding((LinearLayout) rootView, cid, hwid, keeneticOs,
          kndButtonsBottom, kndButtonsTop, log, manufacturer, mode, model, nsvContent, reboot,
          region, release, reset, selfTestDownload, servicetag, uptime, users);
    }
    // Turns the numeric id into its resource name, for example com.beldebex.knext:id/hwid, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught here, so callers get an unchecked exception instead of a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
