/*
 * Routes clicks on the layoutSetup view of RouterWithoutInternetAlertActivity to onSetupCLick. No
 * activity fields are written. The binding keeps only the target and the clicked view, and unbind
 * detaches the listener after clearing the target.
 */
package com.beldebex.knext.ui.devices.search.searchDevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class RouterWithoutInternetAlertActivity_ViewBinding implements Unbinder {
    private RouterWithoutInternetAlertActivity target;

    /**
     * The view that carries the click listener, which unbind needs in order to set the listener
     * back to null.
     */
    private View setupView;

    public RouterWithoutInternetAlertActivity_ViewBinding(RouterWithoutInternetAlertActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RouterWithoutInternetAlertActivity_ViewBinding(final RouterWithoutInternetAlertActivity target, View source) {
        this.target = target;

        View view;
        // This is a required lookup. Binding throws when the layout lacks layoutSetup.
        view = Utils.findRequiredView(source, R.id.layoutSetup, "method 'onSetupCLick'");
        setupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSetupCLick();
            }
        });
    }

    @Override
    public void unbind() {
        // The binding's own target field is checked and cleared directly, since there are no
        // activity fields to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        setupView.setOnClickListener(null);
        setupView = null;
    }
}
