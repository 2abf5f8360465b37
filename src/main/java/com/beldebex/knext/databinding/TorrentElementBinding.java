/*
 * Wraps the torrent_element layout, a RelativeLayout root with an action view, a top LinearLayout
 * and three text views. inflate creates the tree and passes the root to bind, which resolves the
 * children by id in field order. bind builds the binding only when all five children are found.
 * The root is exposed twice, through getRoot() and through relative100500, which is the same
 * object cast rather than found by lookup.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;
import com.beldebex.knext.ui.designItems.KNActionView;

public final class TorrentElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KNActionView avName;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds the root view itself, so changes made through it act on the view returned by getRoot().
   */
  @NonNull
  public final RelativeLayout relative100500;

  @NonNull
  public final TextView tvDownloadingStatus;

  @NonNull
  public final TextView tvPercents;

  @NonNull
  public final TextView tvStatus;

  private TorrentElementBinding(@NonNull RelativeLayout rootView, @NonNull KNActionView avName,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout relative100500,
      @NonNull TextView tvDownloadingStatus, @NonNull TextView tvPercents,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.avName = avName;
    this.llTop = llTop;
    this.relative100500 = relative100500;
    this.tvDownloadingStatus = tvDownloadingStatus;
    this.tvPercents = tvPercents;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorrentElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorrentElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the given parent but stays unattached until the check below.
    View root = inflater.inflate(R.layout.torrent_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorrentElementBinding bind(@NonNull View rootView) {
    // id holds the child being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avName;
      KNActionView avName = ViewBindings.findChildViewById(rootView, id);
      if (avName == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Casting here, between lookups, means a root of the wrong type throws only after avName and
      // llTop were found, and before the three text views are searched.
      RelativeLayout relative100500 = (RelativeLayout) rootView;

      id = R.id.tvDownloadingStatus;
      TextView tvDownloadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingStatus == null) {
        break missingId;
      }

      id = R.id.tvPercents;
      TextView tvPercents = ViewBindings.findChildViewById(rootView, id);
      if (tvPercents == null) {
        break missingId;
      }

      // tvStatus is the last lookup; reaching the return below means all five children were
      // non-null.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The first argument and relative100500 both refer to rootView, so the constructor receives
      // the root twice.
      return new TorrentElementBinding((RelativeLayout) rootView, avName, llTop, relative100500,
          tvDownloadingStatus, tvPercents, tvStatus);
    }
    // Only the first absent child is named, e.g. "com.beldebex.knext:id/tvPercents".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
