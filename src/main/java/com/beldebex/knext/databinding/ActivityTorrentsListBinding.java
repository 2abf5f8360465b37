/*
 * Binds the activity_torrents_list layout, exposing its `ListView` and `SwipeRefreshLayout` as
 * typed fields. `inflate` creates the tree and delegates to `bind`. `bind` looks up both children
 * by ID and constructs the holder only if both exist, otherwise throwing with the missing view's
 * resource name.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class ActivityTorrentsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTorrentsList;

  @NonNull
  public final SwipeRefreshLayout srlTorrents;

  private ActivityTorrentsListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTorrentsList, @NonNull SwipeRefreshLayout srlTorrents) {
    this.rootView = rootView;
    this.lvTorrentsList = lvTorrentsList;
    this.srlTorrents = srlTorrents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTorrentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTorrentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used only for layout params here. Attaching happens below when requested, and
    // then `parent` must not be null.
    View root = inflater.inflate(R.layout.activity_torrents_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTorrentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // `id` keeps the ID of whichever lookup broke out of the block. With `lvTorrentsList` missing,
    // the error names it and `srlTorrents` is not searched.
    missingId: {
      id = R.id.lvTorrentsList;
      ListView lvTorrentsList = ViewBindings.findChildViewById(rootView, id);
      if (lvTorrentsList == null) {
        break missingId;
      }

      id = R.id.srlTorrents;
      SwipeRefreshLayout srlTorrents = ViewBindings.findChildViewById(rootView, id);
      if (srlTorrents == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`, or this cast throws `ClassCastException`.
      return new ActivityTorrentsListBinding((LinearLayout) rootView, lvTorrentsList, srlTorrents);
    }
    // The ID is turned into its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
