/*
 * Binds the domain input, the format spinner, the hash input and the interface spinner of a
 * DohEditorDialogFragment, and sends cancel and save clicks to its onClickListener. That method
 * gets the clicked view to tell the two apart. All eight lookups are required, so a missing id
 * throws during construction. unbind nulls the six fragment fields and removes both listeners, and
 * it throws IllegalStateException if called a second time.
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

public final class DohEditorDialogFragment_ViewBinding implements Unbinder {
  private DohEditorDialogFragment target;

  private View btnCancel;

  private View btnSave;

  /**
   * target is final because the two anonymous listeners capture it, and they keep that reference
   * until unbind removes them.
   */
  public DohEditorDialogFragment_ViewBinding(final DohEditorDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tilDomain = Utils.findRequiredViewAsType(source, R.id.tilDomain, "field 'tilDomain'", NextTextInputLayout.class);
    target.etDomain = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etDomain'", TextInputEditText.class);
    target.spFormat = Utils.findRequiredViewAsType(source, R.id.spFormat, "field 'spFormat'", Spinner.class);
    target.tilHash = Utils.findRequiredViewAsType(source, R.id.tilHash, "field 'tilHash'", NextTextInputLayout.class);
    target.etHash = Utils.findRequiredViewAsType(source, R.id.etHash, "field 'etHash'", TextInputEditText.class);
    target.spIFace = Utils.findRequiredViewAsType(source, R.id.spIFace, "field 'spIFace'", Spinner.class);
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step it posts, so a quick double tap reaches onClickListener once.
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickListener'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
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
    DohEditorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilDomain = null;
    target.etDomain = null;
    target.spFormat = null;
    target.tilHash = null;
    target.etHash = null;
    target.spIFace = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnSave.setOnClickListener(null);
    btnSave = null;
  }
}
