/*
 * Binds LoginDeviceActivity's login form, which is the user name, the password, the error text and
 * the two TextInputLayout wrappers, and wires the connect view to onConnectClick. All five fields
 * are optional lookups, and only the connect view is required. Unbind clears target first, nulls
 * the five fields, then removes the listener from the stored connect view.
 */
package com.beldebex.knext.ui.devices.search.loginDevice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.beldebex.knext.R;

public final class LoginDeviceActivity_ViewBinding implements Unbinder {
    private LoginDeviceActivity target;

    private View connectView;

    public LoginDeviceActivity_ViewBinding(LoginDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginDeviceActivity_ViewBinding(final LoginDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.userName = Utils.findOptionalViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.password = Utils.findOptionalViewAsType(source, R.id.password, "field 'password'", EditText.class);
        target.tvError = Utils.findOptionalViewAsType(source, R.id.tvError, "field 'tvError'", TextView.class);
        target.tilName = Utils.findOptionalViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
        // This id comes from another package's R class, unlike the other lookups, and the layout
        // must carry that id for tilPsw to be bound.
        target.tilPsw = Utils.findOptionalViewAsType(source, com.keenetic.kn.R.id.tilPsw, "field 'tilPsw'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.connect, "method 'onConnectClick'");
        connectView = view;
        // The DebouncingOnClickListener ignores further clicks until the current one has been
        // handled, so a quick double tap calls onConnectClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConnectClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.password = null;
        target.tvError = null;
        target.tilName = null;
        target.tilPsw = null;

        connectView.setOnClickListener(null);
        connectView = null;
    }
}
