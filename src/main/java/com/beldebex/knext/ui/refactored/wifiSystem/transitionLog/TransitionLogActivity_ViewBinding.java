/*
 * Assigns TransitionLogActivity's srlRefresh and lvLogs fields through ButterKnife lookups rooted
 * at the given view. unbind first checks that the binding is still live, then sets both fields
 * back to null.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.transitionLog;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class TransitionLogActivity_ViewBinding implements Unbinder {
    private TransitionLogActivity target;

    public TransitionLogActivity_ViewBinding(TransitionLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransitionLogActivity_ViewBinding(TransitionLogActivity target, View source) {
        this.target = target;

        // Optional lookups return null for an absent id, so code using srlRefresh or lvLogs must
        // handle null; a present view of another type throws.
        target.srlRefresh = Utils.findOptionalViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.lvLogs = Utils.findOptionalViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
    }

    @Override
    public void unbind() {
        TransitionLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlRefresh = null;
        target.lvLogs = null;
    }
}
