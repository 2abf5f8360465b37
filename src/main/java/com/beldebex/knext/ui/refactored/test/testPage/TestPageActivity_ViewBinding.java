/*
 * Connects TestPageActivity's required btnSetAndRestart button to its setAndRestartClick handler
 * via ButterKnife. The button is kept in view7f0a0115 so unbind can detach the listener; the
 * activity gets no view fields from this binding.
 */
package com.beldebex.knext.ui.refactored.test.testPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TestPageActivity_ViewBinding implements Unbinder {
    private TestPageActivity target;

    private View view7f0a0115;

    /**
     * Searches from the decor view, so call it only once the content view exists; a missing button
     * makes findRequiredView throw.
     */
    public TestPageActivity_ViewBinding(TestPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestPageActivity_ViewBinding(final TestPageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSetAndRestart, "method 'setAndRestartClick'");
        view7f0a0115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setAndRestartClick();
            }
        });
    }

    @Override
    public void unbind() {
        TestPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0a0115.setOnClickListener(null);
        view7f0a0115 = null;
    }
}
