/*
 * Binds TestArqSpeedTestActivity to its layout with ButterKnife. The constructor finds the
 * required getBigResponse view and stores it both on the activity and in view7f0a02a1. Clicks on
 * it go to the activity's getBigResponse method, and unbind later removes the listener and drops
 * both references.
 */
package com.beldebex.knext.ui.refactored.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TestArqSpeedTestActivity_ViewBinding implements Unbinder {
    private TestArqSpeedTestActivity target;

    private View view7f0a02a1;

    /**
     * Searches from the window's decor view, so it must run after the activity's content view is
     * set; otherwise the required lookup throws.
     */
    public TestArqSpeedTestActivity_ViewBinding(TestArqSpeedTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestArqSpeedTestActivity_ViewBinding(final TestArqSpeedTestActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.getBigResponse, "method 'getBigResponse'");
        target.getBigResponse = view;
        view7f0a02a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.getBigResponse();
            }
        });
    }

    @Override
    public void unbind() {
        TestArqSpeedTestActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getBigResponse = null;

        view7f0a02a1.setOnClickListener(null);
        view7f0a02a1 = null;
    }
}
