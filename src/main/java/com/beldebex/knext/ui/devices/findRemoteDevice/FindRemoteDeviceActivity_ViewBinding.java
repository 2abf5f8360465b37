/*
 * Binds the cid text field and the find button of FindRemoteDeviceActivity to their views, and
 * unbind removes those links again. The one-argument constructor searches the activity's whole
 * decor view, and the required lookups throw if either view is missing from the layout. Clicks on
 * the find button reach onFindClick through a debouncing listener that ignores rapid repeated
 * taps.
 */
package com.beldebex.knext.ui.devices.findRemoteDevice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class FindRemoteDeviceActivity_ViewBinding implements Unbinder {
    private FindRemoteDeviceActivity target;

    /**
     * Kept so that unbind can remove the click listener from the button.
     */
    private View findView;

    @UiThread
    public FindRemoteDeviceActivity_ViewBinding(FindRemoteDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindRemoteDeviceActivity_ViewBinding(final FindRemoteDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.cid = Utils.findRequiredViewAsType(source, R.id.cid, "field 'cid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.find, "method 'onFindClick'");
        findView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFindClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindRemoteDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;

        target.cid = null;

        findView.setOnClickListener(null);
        findView = null;
    }
}
