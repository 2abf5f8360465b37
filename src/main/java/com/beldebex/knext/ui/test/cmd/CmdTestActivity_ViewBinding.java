/*
 * Wires the activity's widgets and two click handlers to views found under a root view, and undoes
 * that wiring in unbind. The constructor looks up five optional widgets. It then finds two
 * required buttons, stores each one and attaches a debouncing listener that forwards clicks to the
 * activity. unbind clears the activity's fields and detaches those listeners, and works only once
 * per binding.
 */
package com.beldebex.knext.ui.test.cmd;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public final class CmdTestActivity_ViewBinding implements Unbinder {
  private CmdTestActivity target;

  private View view7f0a00e3;

  private View view7f0a010c;

  public CmdTestActivity_ViewBinding(CmdTestActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required button lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CmdTestActivity_ViewBinding(final CmdTestActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup leaves the field null when the id is absent from the layout, but a view
    // of the wrong type still throws.
    target.etRci = Utils.findOptionalViewAsType(source, R.id.etRci, "field 'etRci'", TextInputEditText.class);
    target.etData = Utils.findOptionalViewAsType(source, R.id.etData, "field 'etData'", TextInputEditText.class);
    target.rgType = Utils.findOptionalViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    target.etResponse = Utils.findOptionalViewAsType(source, R.id.etResponse, "field 'etResponse'", EditText.class);
    target.spDevice = Utils.findOptionalViewAsType(source, R.id.spDevice, "field 'spDevice'", Spinner.class);
    // A required lookup throws if the button is missing, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onClearClick'");
    // Kept so that unbind can detach the listener later.
    view7f0a00e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSendClick'");
    view7f0a010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  public void unbind() {
    CmdTestActivity target = this.target;
    // A second unbind call fails here instead of running into the fields it already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRci = null;
    target.etData = null;
    target.rgType = null;
    target.etResponse = null;
    target.spDevice = null;

    // Detaching the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    view7f0a00e3.setOnClickListener(null);
    view7f0a00e3 = null;
    view7f0a010c.setOnClickListener(null);
    view7f0a010c = null;
  }
}
