/*
 * Binds EulaFragment to a view it is given. The toolbar and markdown content view are optional
 * fields, while the accept and exit buttons are required and forward clicks to acceptEulaClick and
 * finishEulaClick. Only the two-argument constructor exists, so the caller supplies the inflated
 * root. unbind drops the fragment's references and both button listeners, and throws if called a
 * second time.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.eula;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mukesh.MarkdownView;
import com.beldebex.knext.R;

public final class EulaFragment_ViewBinding implements Unbinder {
    private EulaFragment target;

    private View view7f0a00d8;

    private View view7f0a00f4;

    public EulaFragment_ViewBinding(final EulaFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", MarkdownView.class);
        // findRequiredView throws if btnAccept is absent, naming acceptEulaClick in the message,
        // because the handler cannot be wired without its button.
        view = Utils.findRequiredView(source, R.id.btnAccept, "method 'acceptEulaClick'");
        view7f0a00d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.acceptEulaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnExit, "method 'finishEulaClick'");
        view7f0a00f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.finishEulaClick();
            }
        });
    }

    @Override
    public void unbind() {
        EulaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvContent = null;

        view7f0a00d8.setOnClickListener(null);
        view7f0a00d8 = null;
        view7f0a00f4.setOnClickListener(null);
        view7f0a00f4 = null;
    }
}
