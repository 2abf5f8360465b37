/*
 * Binds the activity's lvApplications field to the ListView with that id and clears it again on
 * unbind. The one-argument constructor searches the window's decor view. The lookup is required,
 * so a missing view or a view of another type makes findRequiredViewAsType throw. unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.beldebex.knext.ui.applications.list;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ApplicationsActivity_ViewBinding implements Unbinder {
    private ApplicationsActivity target;

    @UiThread
    public ApplicationsActivity_ViewBinding(ApplicationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicationsActivity_ViewBinding(ApplicationsActivity target, View source) {
        this.target = target;

        target.lvApplications = Utils.findRequiredViewAsType(source, R.id.lvApplications, "field 'lvApplications'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplicationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvApplications = null;
    }
}
