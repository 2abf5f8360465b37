/*
 * Binds the address, domain, hash and port inputs with their layouts, plus an interface spinner,
 * of a DotEditorDialogFragment, and sends cancel and save clicks to its onClickListener. All
 * eleven lookups use findRequiredView or findRequiredViewAsType. These throw IllegalStateException
 * when an id is absent, and the typed lookups also throw when the view has another type. unbind
 * clears the nine fragment fields and both listeners, and may run only once.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialogs;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;
import com.beldebex.knext.ui.widgets.NextTextInputLayout;

public final class DotEditorDialogFragment_ViewBinding implements Unbinder {
  private DotEditorDialogFragment target;

  private View btnCancel;

  private View btnSave;

  public DotEditorDialogFragment_ViewBinding(final DotEditorDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", NextTextInputLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextInputEditText.class);
    target.tilDomain = Utils.findRequiredViewAsType(source, R.id.tilDomain, "field 'tilDomain'", NextTextInputLayout.class);
    target.etDomain = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etDomain'", TextInputEditText.class);
    target.tilHash = Utils.findRequiredViewAsType(source, R.id.tilHash, "field 'tilHash'", NextTextInputLayout.class);
    target.etHash = Utils.findRequiredViewAsType(source, R.id.etHash, "field 'etHash'", TextInputEditText.class);
    // tilPort and etPort are bound only in this editor among the three dialog bindings.
    target.tilPort = Utils.findRequiredViewAsType(source, R.id.tilPort, "field 'tilPort'", NextTextInputLayout.class);
    target.etPort = Utils.findRequiredViewAsType(source, R.id.etPort, "field 'etPort'", TextInputEditText.class);
    target.spIFace = Utils.findRequiredViewAsType(source, R.id.spIFace, "field 'spIFace'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickListener'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // This uses the same listener shape as cancel, so onClickListener receives the save button
    // itself and must tell it apart from cancel by that view.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickListener'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DotEditorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point, any fragment code that reads the nine fields below must expect null.
    this.target = null;

    target.tilAddress = null;
    target.etAddress = null;
    target.tilDomain = null;
    target.etDomain = null;
    target.tilHash = null;
    target.etHash = null;
    target.tilPort = null;
    target.etPort = null;
    target.spIFace = null;

    // Removing the listeners also releases their captured references to the fragment.
    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
