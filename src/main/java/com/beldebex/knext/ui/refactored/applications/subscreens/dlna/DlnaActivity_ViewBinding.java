/*
 * Connects the port field, list and on/off switch of a DlnaActivity to its views and clears them
 * on unbind. All three lookups are optional, so any of the fields may stay null if the layout
 * lacks that id.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna;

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
    // Searches the whole window from its decor view; called before the content view is set, the
    // lookups find nothing and leave all three fields null.
    this(target, target.getWindow().getDecorView());
  }

  public DlnaActivity_ViewBinding(DlnaActivity target, View source) {
    this.target = target;

    target.etPort = Utils.findOptionalViewAsType(source, R.id.etPort, "field 'etPort'", EditText.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The switch is typed as the AppCompat SwitchCompat, so the layout has to use that widget and
    // not the platform Switch.
    target.sActive = Utils.findOptionalViewAsType(source, R.id.sActive, "field 'sActive'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    DlnaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind fails fast instead of clearing
    // fields twice.
    this.target = null;

    target.etPort = null;
    target.recyclerView = null;
    target.sActive = null;
  }
}
