/*
 * Binds CmdTestActivity's views with ButterKnife. Five input and output widgets are looked up as
 * optional fields, while the clear and send buttons are required and wired to onClearClick and
 * onSendClick. The button views are kept in private fields only so unbind can remove their
 * listeners; unbind also nulls the five activity fields and works once per binding.
 */
package com.beldebex.knext.ui.refactored.test.cmd;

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

    private View view7f0a00e7;

    private View view7f0a0114;

    public CmdTestActivity_ViewBinding(CmdTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CmdTestActivity_ViewBinding(final CmdTestActivity target, View source) {
        this.target = target;

        View view;
        // Optional lookups leave a field null when the layout lacks that id instead of throwing,
        // so the activity must handle null widgets; a view of the wrong type still throws on the
        // cast.
        target.etRci = Utils.findOptionalViewAsType(source, R.id.etRci, "field 'etRci'", TextInputEditText.class);
        target.etData = Utils.findOptionalViewAsType(source, R.id.etData, "field 'etData'", TextInputEditText.class);
        target.rgType = Utils.findOptionalViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
        target.etResponse = Utils.findOptionalViewAsType(source, R.id.etResponse, "field 'etResponse'", EditText.class);
        target.spDevice = Utils.findOptionalViewAsType(source, R.id.spDevice, "field 'spDevice'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btnClear, "method 'onClearClick'");
        view7f0a00e7 = view;
        // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap on Clear calls onClearClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClearClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSendClick'");
        view7f0a0114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendClick();
            }
        });
    }

    @Override
    public void unbind() {
        CmdTestActivity target = this.target;
        // A second unbind finds target already null and throws, so the listener removal below
        // never runs on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRci = null;
        target.etData = null;
        target.rgType = null;
        target.etResponse = null;
        target.spDevice = null;

        view7f0a00e7.setOnClickListener(null);
        view7f0a00e7 = null;
        view7f0a0114.setOnClickListener(null);
        view7f0a0114 = null;
    }
}
