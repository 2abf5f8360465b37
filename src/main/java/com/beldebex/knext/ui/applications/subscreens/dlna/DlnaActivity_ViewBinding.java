/*
 * Looks up the port field, list and switch in a DlnaActivity's view tree, stores them on the
 * activity's fields and clears them again on unbind. All three lookups are optional, so a layout
 * without one of these ids leaves that field null instead of failing.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class DlnaActivity_ViewBinding implements Unbinder {
  private DlnaActivity target;

  public DlnaActivity_ViewBinding(DlnaActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or the views come back null.
    this(target, target.getWindow().getDecorView());
  }

  public DlnaActivity_ViewBinding(DlnaActivity target, View source) {
    this.target = target;

    target.etPort = Utils.findOptionalViewAsType(source, R.id.etPort, "field 'etPort'", EditText.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sActive = Utils.findOptionalViewAsType(source, R.id.sActive, "field 'sActive'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    DlnaActivity target = this.target;
    // Clearing target on the first call makes a repeat unbind throw here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPort = null;
    target.recyclerView = null;
    target.sActive = null;
  }
}
