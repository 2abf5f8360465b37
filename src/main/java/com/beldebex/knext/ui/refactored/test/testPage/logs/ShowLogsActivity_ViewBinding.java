/*
 * Fills ShowLogsActivity's srlMainLayout and lvLogs fields from the layout with ButterKnife and
 * nulls them again in unbind. No listeners are attached, so unbinding only clears those two
 * references.
 */
package com.beldebex.knext.ui.refactored.test.testPage.logs;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class ShowLogsActivity_ViewBinding implements Unbinder {
    private ShowLogsActivity target;

    public ShowLogsActivity_ViewBinding(ShowLogsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShowLogsActivity_ViewBinding(ShowLogsActivity target, View source) {
        this.target = target;

        // The refresh layout is looked up under srlShowLogsContainer even though the field is
        // srlMainLayout. Both lookups are optional, so a layout without either id leaves that
        // field null.
        target.srlMainLayout = Utils.findOptionalViewAsType(source, R.id.srlShowLogsContainer, "field 'srlMainLayout'", SwipeRefreshLayout.class);
        target.lvLogs = Utils.findOptionalViewAsType(source, R.id.lvLogs, "field 'lvLogs'", ListView.class);
    }

    @Override
    public void unbind() {
        ShowLogsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlMainLayout = null;
        target.lvLogs = null;
    }
}
