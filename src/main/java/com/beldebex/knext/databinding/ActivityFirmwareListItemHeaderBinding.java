/*
 * Binds a header layout with a LinearLayout root and ten custom child views: five KNActionView,
 * two KNButtonView, two KNInfo and one KNSwitch. All are held in final public fields beside the
 * root. Instances come only from inflate or bind. inflate builds the tree and passes its root to
 * bind, which resolves the ten children in declaration order and either returns a fully populated
 * binding or throws. Callers therefore need no null checks on the fields.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityFirmwareListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avCurrentUpdate;

  @NonNull
  public final KNActionView avCurrentVersion;

  @NonNull
  public final KNActionView avSandbox;

  @NonNull
  public final KNActionView avSchedule;

  @NonNull
  public final KNButtonView btnComponents;

  @NonNull
  public final KNButtonView btnUpdate;

  @NonNull
  public final KNInfo kiFailSafeEnabled;

  @NonNull
  public final KNInfo kiUpdateNotAllowed;

  @NonNull
  public final KNSwitch swAutoUpdate;

  /**
   * Its type is KNActionView, the same as the four av fields. The assignment in bind depends on
   * the layout declaring that view type under this ID.
   */
  @NonNull
  public final KNActionView tvAutoUpdate;

  private ActivityFirmwareListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avCurrentUpdate, @NonNull KNActionView avCurrentVersion,
      @NonNull KNActionView avSandbox, @NonNull KNActionView avSchedule,
      @NonNull KNButtonView btnComponents, @NonNull KNButtonView btnUpdate,
      @NonNull KNInfo kiFailSafeEnabled, @NonNull KNInfo kiUpdateNotAllowed,
      @NonNull KNSwitch swAutoUpdate, @NonNull KNActionView tvAutoUpdate) {
    this.rootView = rootView;
    this.avCurrentUpdate = avCurrentUpdate;
    this.avCurrentVersion = avCurrentVersion;
    this.avSandbox = avSandbox;
    this.avSchedule = avSchedule;
    this.btnComponents = btnComponents;
    this.btnUpdate = btnUpdate;
    this.kiFailSafeEnabled = kiFailSafeEnabled;
    this.kiUpdateNotAllowed = kiUpdateNotAllowed;
    this.swAutoUpdate = swAutoUpdate;
    this.tvAutoUpdate = tvAutoUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmwareListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached header, for example when a caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmwareListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the header root itself. Attaching, when
    // requested, is done just below, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_firmware_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmwareListItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. The order of these lookups decides which name is reported when several views
    // are absent.
    missingId: {
      id = R.id.avCurrentUpdate;
      KNActionView avCurrentUpdate = ViewBindings.findChildViewById(rootView, id);
      if (avCurrentUpdate == null) {
        break missingId;
      }

      id = R.id.avCurrentVersion;
      KNActionView avCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (avCurrentVersion == null) {
        break missingId;
      }

      id = R.id.avSandbox;
      KNActionView avSandbox = ViewBindings.findChildViewById(rootView, id);
      if (avSandbox == null) {
        break missingId;
      }

      id = R.id.avSchedule;
      KNActionView avSchedule = ViewBindings.findChildViewById(rootView, id);
      if (avSchedule == null) {
        break missingId;
      }

      id = R.id.btnComponents;
      KNButtonView btnComponents = ViewBindings.findChildViewById(rootView, id);
      if (btnComponents == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      KNButtonView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.kiFailSafeEnabled;
      KNInfo kiFailSafeEnabled = ViewBindings.findChildViewById(rootView, id);
      if (kiFailSafeEnabled == null) {
        break missingId;
      }

      id = R.id.kiUpdateNotAllowed;
      KNInfo kiUpdateNotAllowed = ViewBindings.findChildViewById(rootView, id);
      if (kiUpdateNotAllowed == null) {
        break missingId;
      }

      id = R.id.swAutoUpdate;
      KNSwitch swAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (swAutoUpdate == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor below means all ten children were found.
      id = R.id.tvAutoUpdate;
      KNActionView tvAutoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoUpdate == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a LinearLayout throws
      // ClassCastException here, after all children were found.
      return new ActivityFirmwareListItemHeaderBinding((LinearLayout) rootView, avCurrentUpdate,
          avCurrentVersion, avSandbox, avSchedule, btnComponents, btnUpdate, kiFailSafeEnabled,
          kiUpdateNotAllowed, swAutoUpdate, tvAutoUpdate);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, when the
    // switch is absent, the name ends in id/swAutoUpdate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
