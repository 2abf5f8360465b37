/*
 * Binds the two views of a SelectTorrentStorageDialog with ButterKnife: the constructor finds both
 * views in the source view and stores them in the dialog's fields, and unbind clears those fields
 * and drops the link to the dialog.
 */
package com.beldebex.knext.ui.applications.subscreens.torrents.settings;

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

    // findOptionalViewAsType leaves the field null when the id is absent instead of throwing, so
    // the dialog must cope with either view being null.
    target.lvTransmissionFiles = Utils.findOptionalViewAsType(source, R.id.lvTransmissionFiles, "field 'lvTransmissionFiles'", ListView.class);
    target.rlGoToParent = Utils.findOptionalViewAsType(source, R.id.rlGoToParent, "field 'rlGoToParent'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SelectTorrentStorageDialog target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTransmissionFiles = null;
    target.rlGoToParent = null;
  }
}
