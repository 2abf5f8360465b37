/*
 * Wraps the item_networks_list_network layout, a FrameLayout with fifteen bound views: the network
 * name, the events counter, icon and count pairs for online, offline and problem devices, a
 * manager and note row, tags and a drag handle. inflate creates the tree, and bind resolves every
 * child by id in declaration order. The first missing child ends the lookup and raises an
 * exception naming it, so a returned binding has every field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.beldebex.knext.R;
import com.google.android.material.chip.ChipGroup;

@SuppressWarnings("ALL")
public final class ItemNetworksListNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * The view with this id must be an AppCompatImageView or a subclass, or the lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView acivDragHandle;

  @NonNull
  public final TextView tvNetworkName;

  @NonNull
  public final TextView tvEventsCounter;

  /**
   * A LinearLayout found by its own id; bind needs it present even though the six counter views
   * are bound separately.
   */
  @NonNull
  public final LinearLayout llOnlineOfflineProblemDeviceCounters;

  /**
   * Each device state has an icon and a text view found by separate ids, so either one can be
   * missing and fail bind on its own.
   */
  @NonNull
  public final AppCompatImageView acivOnlineDeviceCounter;

  @NonNull
  public final TextView tvOnlineDeviceCounter;

  @NonNull
  public final AppCompatImageView acivOfflineDeviceCounter;

  @NonNull
  public final TextView tvOfflineDeviceCounter;

  @NonNull
  public final AppCompatImageView acivProblemDeviceCounter;

  @NonNull
  public final TextView tvProblemDeviceCounter;

  @NonNull
  public final LinearLayout llManagerNote;

  @NonNull
  public final AppCompatImageView acivManager;

  @NonNull
  public final AppCompatImageView acivNote;

  @NonNull
  public final TextView tvNote;

  /**
   * A Material ChipGroup; the chips it holds are not bound here and have no fields.
   */
  @NonNull
  public final ChipGroup chipGroupTags;

  /**
   * Takes the sixteen views in the same order bind finds them; only bind calls it, after every
   * lookup has succeeded.
   */
  private ItemNetworksListNetworkBinding(@NonNull FrameLayout rootView_, @NonNull AppCompatImageView acivDragHandle, @NonNull TextView tvNetworkName, @NonNull TextView tvEventsCounter, @NonNull LinearLayout llOnlineOfflineProblemDeviceCounters, @NonNull AppCompatImageView acivOnlineDeviceCounter, @NonNull TextView tvOnlineDeviceCounter, @NonNull AppCompatImageView acivOfflineDeviceCounter, @NonNull TextView tvOfflineDeviceCounter, @NonNull AppCompatImageView acivProblemDeviceCounter, @NonNull TextView tvProblemDeviceCounter, @NonNull LinearLayout llManagerNote, @NonNull AppCompatImageView acivManager, @NonNull AppCompatImageView acivNote, @NonNull TextView tvNote, @NonNull ChipGroup chipGroupTags) {
    this.rootView_ = rootView_;
    this.acivDragHandle = acivDragHandle;
    this.tvNetworkName = tvNetworkName;
    this.tvEventsCounter = tvEventsCounter;
    this.llOnlineOfflineProblemDeviceCounters = llOnlineOfflineProblemDeviceCounters;
    this.acivOnlineDeviceCounter = acivOnlineDeviceCounter;
    this.tvOnlineDeviceCounter = tvOnlineDeviceCounter;
    this.acivOfflineDeviceCounter = acivOfflineDeviceCounter;
    this.tvOfflineDeviceCounter = tvOfflineDeviceCounter;
    this.acivProblemDeviceCounter = acivProblemDeviceCounter;
    this.tvProblemDeviceCounter = tvProblemDeviceCounter;
    this.llManagerNote = llManagerNote;
    this.acivManager = acivManager;
    this.acivNote = acivNote;
    this.tvNote = tvNote;
    this.chipGroupTags = chipGroupTags;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemNetworksListNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworksListNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself, which bind must cast to FrameLayout; parent,
    // if given, supplies layout params.
    View root = inflater.inflate(R.layout.item_networks_list_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworksListNetworkBinding bind(@NonNull View rootView) {
    // id tracks each lookup, so after a break it holds the first child not found. For example, a
    // layout lacking tvNote but having every view checked before it fails with tvNote's name.
    int id;
    missingId: {
      // The drag handle is checked first, so it is the one named when several ids are absent.
      id = R.id.acivDragHandle;
      AppCompatImageView acivDragHandle = rootView.findViewById(id);
      if (acivDragHandle == null) {
        break missingId;
      }

      id = R.id.tvNetworkName;
      TextView tvNetworkName = rootView.findViewById(id);
      if (tvNetworkName == null) {
        break missingId;
      }

      id = R.id.tvEventsCounter;
      TextView tvEventsCounter = rootView.findViewById(id);
      if (tvEventsCounter == null) {
        break missingId;
      }

      // Lookups span the whole subtree of rootView, so nesting does not matter, only that each id
      // occurs. If an id occurs twice, findViewById returns the first match in its depth-first
      // search.
      id = R.id.llOnlineOfflineProblemDeviceCounters;
      LinearLayout llOnlineOfflineProblemDeviceCounters = rootView.findViewById(id);
      if (llOnlineOfflineProblemDeviceCounters == null) {
        break missingId;
      }

      id = R.id.acivOnlineDeviceCounter;
      AppCompatImageView acivOnlineDeviceCounter = rootView.findViewById(id);
      if (acivOnlineDeviceCounter == null) {
        break missingId;
      }

      id = R.id.tvOnlineDeviceCounter;
      TextView tvOnlineDeviceCounter = rootView.findViewById(id);
      if (tvOnlineDeviceCounter == null) {
        break missingId;
      }

      id = R.id.acivOfflineDeviceCounter;
      AppCompatImageView acivOfflineDeviceCounter = rootView.findViewById(id);
      if (acivOfflineDeviceCounter == null) {
        break missingId;
      }

      id = R.id.tvOfflineDeviceCounter;
      TextView tvOfflineDeviceCounter = rootView.findViewById(id);
      if (tvOfflineDeviceCounter == null) {
        break missingId;
      }

      id = R.id.acivProblemDeviceCounter;
      AppCompatImageView acivProblemDeviceCounter = rootView.findViewById(id);
      if (acivProblemDeviceCounter == null) {
        break missingId;
      }

      id = R.id.tvProblemDeviceCounter;
      TextView tvProblemDeviceCounter = rootView.findViewById(id);
      if (tvProblemDeviceCounter == null) {
        break missingId;
      }

      id = R.id.llManagerNote;
      LinearLayout llManagerNote = rootView.findViewById(id);
      if (llManagerNote == null) {
        break missingId;
      }

      id = R.id.acivManager;
      AppCompatImageView acivManager = rootView.findViewById(id);
      if (acivManager == null) {
        break missingId;
      }

      id = R.id.acivNote;
      AppCompatImageView acivNote = rootView.findViewById(id);
      if (acivNote == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // Last lookup; only when this succeeds is the binding built.
      id = R.id.chipGroupTags;
      ChipGroup chipGroupTags = rootView.findViewById(id);
      if (chipGroupTags == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameter list. Swapping two views of the same
      // type would still compile but bind the wrong widgets.
      return new ItemNetworksListNetworkBinding((FrameLayout) rootView, acivDragHandle, tvNetworkName, tvEventsCounter, llOnlineOfflineProblemDeviceCounters, acivOnlineDeviceCounter, tvOnlineDeviceCounter, acivOfflineDeviceCounter, tvOfflineDeviceCounter, acivProblemDeviceCounter, tvProblemDeviceCounter, llManagerNote, acivManager, acivNote, tvNote, chipGroupTags);
    }
    // getResourceName gives the id's package-qualified name, and concat appends it to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
