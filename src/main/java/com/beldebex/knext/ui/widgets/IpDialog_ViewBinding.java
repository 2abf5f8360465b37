/*
 * Binds IpDialog to a supplied root with ButterKnife. The fixed-IP switch, its input layout and
 * its edit text are required fields. Changes to the switch's checked state go to onCheckChange,
 * and the two buttons go to onNegClick and onPosClick. The switch and both buttons are also held
 * in private fields so unbind can remove their listeners after clearing the dialog's three fields.
 */
package com.beldebex.knext.ui.widgets;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.beldebex.knext.R;

public final class IpDialog_ViewBinding implements Unbinder {
    private IpDialog target;

    private View view7f0a065a;

    private View view7f0a00fd;

    private View view7f0a0103;

    public IpDialog_ViewBinding(final IpDialog target, View source) {
        this.target = target;

        View view;
        // The switch is found once and used twice. castView checks that it is a Switch for the
        // field, and the same view gets the checked-change listener, so a wrong type throws before
        // any listener is set.
        view = Utils.findRequiredView(source, R.id.swFixedIp, "field 'swFixedIp' and method 'onCheckChange'");
        target.swFixedIp = Utils.castView(view, R.id.swFixedIp, "field 'swFixedIp'", Switch.class);
        // The checked-change listener set next is not debounced: every state change, including one
        // made in code through setChecked, calls onCheckChange with the new state.
        view7f0a065a = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onCheckChange(isChecked);
            }
        });
        target.tilFixedIp = Utils.findRequiredViewAsType(source, R.id.tilFixedIp, "field 'tilFixedIp'", NextTextInputLayout.class);
        target.etFixedIp = Utils.findRequiredViewAsType(source, R.id.etFixedIp, "field 'etFixedIp'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btnNeg, "method 'onNegClick'");
        view7f0a00fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNegClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPos, "method 'onPosClick'");
        view7f0a0103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPosClick();
            }
        });
    }

    @Override
    public void unbind() {
        IpDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swFixedIp = null;
        target.tilFixedIp = null;
        // The switch is stored as a plain View, so the listener removal below casts it back to
        // CompoundButton before clearing it.
        target.etFixedIp = null;

        ((CompoundButton) view7f0a065a).setOnCheckedChangeListener(null);
        view7f0a065a = null;
        view7f0a00fd.setOnClickListener(null);
        view7f0a00fd = null;
        view7f0a0103.setOnClickListener(null);
        view7f0a0103 = null;
    }
}
