/*
 * Binds FindRemoteDeviceActivity's cid text view and routes clicks on the find view to
 * onFindClick. The find view is kept in findView so that unbind can detach its listener as well as
 * clear the activity's field.
 */
package com.beldebex.knext.ui.devices.search.findRemoteDevice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class FindRemoteDeviceActivity_ViewBinding implements Unbinder {
    private FindRemoteDeviceActivity target;

    /**
     * Held only so that unbind can remove the click listener from it.
     */
    private View findView;

    public FindRemoteDeviceActivity_ViewBinding(FindRemoteDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FindRemoteDeviceActivity_ViewBinding(final FindRemoteDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.cid = Utils.findOptionalViewAsType(source, R.id.cid, "field 'cid'", TextView.class);
        // Unlike cid, this lookup is required, so a layout without the find id makes the binding
        // throw.
        view = Utils.findRequiredView(source, R.id.find, "method 'onFindClick'");
        findView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFindClick();
            }
        });
    }

    @Override
    public void unbind() {
        FindRemoteDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cid = null;

        findView.setOnClickListener(null);
        findView = null;
    }
}
