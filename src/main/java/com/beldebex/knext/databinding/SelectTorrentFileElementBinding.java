/*
 * Binds the select_torrent_file_element layout: a RelativeLayout root, also exposed as rlMain, and
 * three required text views. inflate creates the layout and hands its root to bind, which fails
 * with the name of the first text view it cannot find.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class SelectTorrentFileElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileTypeOrSize;

  @NonNull
  public final TextView tvIsUnmount;

  private SelectTorrentFileElementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMain, @NonNull TextView tvFileName,
      @NonNull TextView tvFileTypeOrSize, @NonNull TextView tvIsUnmount) {
    this.rootView = rootView;
    this.rlMain = rlMain;
    this.tvFileName = tvFileName;
    this.tvFileTypeOrSize = tvFileTypeOrSize;
    this.tvIsUnmount = tvIsUnmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTorrentFileElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout parameters are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTorrentFileElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the value passed to bind is the inflated root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.select_torrent_file_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTorrentFileElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rlMain is the root, cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view can be reported.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // From here id is set before each search, so when tvFileName exists but tvFileTypeOrSize
      // does not, the break leaves id at tvFileTypeOrSize and the message names it.
      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileTypeOrSize;
      TextView tvFileTypeOrSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypeOrSize == null) {
        break missingId;
      }

      id = R.id.tvIsUnmount;
      TextView tvIsUnmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIsUnmount == null) {
        break missingId;
      }

      return new SelectTorrentFileElementBinding((RelativeLayout) rootView, rlMain, tvFileName,
          tvFileTypeOrSize, tvIsUnmount);
    }
    // Converts the id of the failed lookup into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
