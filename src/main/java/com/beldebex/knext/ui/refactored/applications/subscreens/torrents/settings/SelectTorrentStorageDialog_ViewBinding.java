/*
 * Binds the dialog's optional list view and parent-navigation container from a source view into
 * the dialog's fields, and clears them again on unbind.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class SelectTorrentStorageDialog_ViewBinding implements Unbinder {
  private SelectTorrentStorageDialog target;

  public SelectTorrentStorageDialog_ViewBinding(SelectTorrentStorageDialog target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null instead of throwing when the layout lacks the id, so
    // either field can stay null.
    target.lvTransmissionFiles = Utils.findOptionalViewAsType(source, R.id.lvTransmissionFiles, "field 'lvTransmissionFiles'", ListView.class);
    target.rlGoToParent = Utils.findOptionalViewAsType(source, R.id.rlGoToParent, "field 'rlGoToParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SelectTorrentStorageDialog target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTransmissionFiles = null;
    target.rlGoToParent = null;
  }
}
