/*
 * Binds the activity_torrent_settings layout to typed references for its eleven required child
 * views. `inflate` creates the view tree from the layout resource and always routes through
 * `bind`. `bind` searches for each child by ID, in the order the fields are declared, and builds
 * the holder only when every one is found. Otherwise it throws `NullPointerException` carrying the
 * resource name of the first view it could not find. Because construction is private and guarded
 * this way, callers can read any public field without a null check.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;
import com.beldebex.knext.ui.designItems.KNButtonView;
import com.beldebex.knext.ui.designItems.KNDivider;
import com.beldebex.knext.ui.designItems.KNEditText;
import com.beldebex.knext.ui.designItems.KNInfo;
import com.beldebex.knext.ui.designItems.KNSwitch;

public final class ActivityTorrentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KNActionView avDirectory;

  @NonNull
  public final KNButtonView btnManageUsers;

  @NonNull
  public final KNButtonView btnSelectDirectory;

  @NonNull
  public final KNEditText etIncomingPort;

  @NonNull
  public final KNEditText etWebadminPort;

  @NonNull
  public final KNDivider llUsers;

  @NonNull
  public final LinearLayout llUsersContainer;

  @NonNull
  public final KNSwitch swAllowAccessFromInternet;

  @NonNull
  public final KNSwitch swEnableTorrents;

  @NonNull
  public final KNInfo tvWebAdminPortDefault;

  @NonNull
  public final ScrollView vsvTorrentSettingsContainer;

  /**
   * Private so that instances come only from `bind`, which passes nothing here until all eleven
   * lookups have returned non-null views.
   */
  private ActivityTorrentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull KNActionView avDirectory, @NonNull KNButtonView btnManageUsers,
      @NonNull KNButtonView btnSelectDirectory, @NonNull KNEditText etIncomingPort,
      @NonNull KNEditText etWebadminPort, @NonNull KNDivider llUsers,
      @NonNull LinearLayout llUsersContainer, @NonNull KNSwitch swAllowAccessFromInternet,
      @NonNull KNSwitch swEnableTorrents, @NonNull KNInfo tvWebAdminPortDefault,
      @NonNull ScrollView vsvTorrentSettingsContainer) {
    this.rootView = rootView;
    this.avDirectory = avDirectory;
    this.btnManageUsers = btnManageUsers;
    this.btnSelectDirectory = btnSelectDirectory;
    this.etIncomingPort = etIncomingPort;
    this.etWebadminPort = etWebadminPort;
    this.llUsers = llUsers;
    this.llUsersContainer = llUsersContainer;
    this.swAllowAccessFromInternet = swAllowAccessFromInternet;
    this.swEnableTorrents = swEnableTorrents;
    this.tvWebAdminPortDefault = tvWebAdminPortDefault;
    this.vsvTorrentSettingsContainer = vsvTorrentSettingsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorrentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorrentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` is always passed to the inflater, and attachment is done by the `addView` call below
    // instead. `parent` still lets the inflater build layout params matching that container.
    // `attachToParent` set to true needs a non-null `parent`. The root is bound the same way
    // either way.
    View root = inflater.inflate(R.layout.activity_torrent_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorrentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in `id` before searching, and a null result breaks out of this
    // labelled block with that ID still set. Example: if `avDirectory`, `btnManageUsers`,
    // `btnSelectDirectory` and `etIncomingPort` are found but `etWebadminPort` is not, `id` equals
    // `R.id.etWebadminPort` at the break. The message then names that view, and `llUsers` onward
    // are never looked up even if they are also missing.
    missingId: {
      id = R.id.avDirectory;
      KNActionView avDirectory = ViewBindings.findChildViewById(rootView, id);
      if (avDirectory == null) {
        break missingId;
      }

      id = R.id.btnManageUsers;
      KNButtonView btnManageUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnManageUsers == null) {
        break missingId;
      }

      id = R.id.btnSelectDirectory;
      KNButtonView btnSelectDirectory = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDirectory == null) {
        break missingId;
      }

      id = R.id.etIncomingPort;
      KNEditText etIncomingPort = ViewBindings.findChildViewById(rootView, id);
      if (etIncomingPort == null) {
        break missingId;
      }

      id = R.id.etWebadminPort;
      KNEditText etWebadminPort = ViewBindings.findChildViewById(rootView, id);
      if (etWebadminPort == null) {
        break missingId;
      }

      id = R.id.llUsers;
      KNDivider llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.llUsersContainer;
      LinearLayout llUsersContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUsersContainer == null) {
        break missingId;
      }

      id = R.id.swAllowAccessFromInternet;
      KNSwitch swAllowAccessFromInternet = ViewBindings.findChildViewById(rootView, id);
      if (swAllowAccessFromInternet == null) {
        break missingId;
      }

      id = R.id.swEnableTorrents;
      KNSwitch swEnableTorrents = ViewBindings.findChildViewById(rootView, id);
      if (swEnableTorrents == null) {
        break missingId;
      }

      id = R.id.tvWebAdminPortDefault;
      KNInfo tvWebAdminPortDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvWebAdminPortDefault == null) {
        break missingId;
      }

      id = R.id.vsvTorrentSettingsContainer;
      ScrollView vsvTorrentSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vsvTorrentSettingsContainer == null) {
        break missingId;
      }

      // Runs only when all eleven views were found. Casting the root throws `ClassCastException`
      // if the view given to `bind` is not a `LinearLayout`.
      return new ActivityTorrentSettingsBinding((LinearLayout) rootView, avDirectory,
          btnManageUsers, btnSelectDirectory, etIncomingPort, etWebadminPort, llUsers,
          llUsersContainer, swAllowAccessFromInternet, swEnableTorrents, tvWebAdminPortDefault,
          vsvTorrentSettingsContainer);
    }
    // Converts the last ID tried into a package:id/entry name for the message, which reads better
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
