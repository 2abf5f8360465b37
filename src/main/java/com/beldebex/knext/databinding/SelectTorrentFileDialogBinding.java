/*
 * Binds the select_torrent_file_dialog layout: a ListView, a RelativeLayout and a TextView, under
 * a LinearLayout root. inflate creates the layout and passes its root to bind, which requires all
 * three views and throws with the resource name of the first one missing.
 */
package com.beldebex.knext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldebex.knext.R;

public final class SelectTorrentFileDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTransmissionFiles;

  @NonNull
  public final RelativeLayout rlGoToParent;

  @NonNull
  public final TextView tvGoToParent;

  private SelectTorrentFileDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvTransmissionFiles, @NonNull RelativeLayout rlGoToParent,
      @NonNull TextView tvGoToParent) {
    this.rootView = rootView;
    this.lvTransmissionFiles = lvTransmissionFiles;
    this.rlGoToParent = rlGoToParent;
    this.tvGoToParent = tvGoToParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTorrentFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTorrentFileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind always gets the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.select_torrent_file_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTorrentFileDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searched in the order lvTransmissionFiles, rlGoToParent, tvGoToParent; id always holds the
    // id last searched, so on break it names the first absent view, e.g. rlGoToParent when the
    // list exists but rlGoToParent does not.
    missingId: {
      id = R.id.lvTransmissionFiles;
      ListView lvTransmissionFiles = ViewBindings.findChildViewById(rootView, id);
      if (lvTransmissionFiles == null) {
        break missingId;
      }

      id = R.id.rlGoToParent;
      RelativeLayout rlGoToParent = ViewBindings.findChildViewById(rootView, id);
      if (rlGoToParent == null) {
        break missingId;
      }

      id = R.id.tvGoToParent;
      TextView tvGoToParent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToParent == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups succeed, so a wrong root type surfaces
      // as ClassCastException only for an otherwise complete layout.
      return new SelectTorrentFileDialogBinding((LinearLayout) rootView, lvTransmissionFiles,
          rlGoToParent, tvGoToParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
