/*
 * Looks up the activity's ethernet list layout and swipe-refresh layout by id and assigns them to
 * its llEthernetList and srlData fields. On unbind it sets both fields back to null. Without an
 * explicit root, the window's decor view is searched. Both lookups are required, so a missing view
 * or a view of the wrong type makes findRequiredViewAsType throw. A second unbind throws
 * IllegalStateException because target has already been set to null.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class InternetActivity_ViewBinding implements Unbinder {
    private InternetActivity target;

    @UiThread
    public InternetActivity_ViewBinding(InternetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternetActivity_ViewBinding(InternetActivity target, View source) {
        this.target = target;

        target.llEthernetList = Utils.findRequiredViewAsType(source, R.id.llEthernetList, "field 'llEthernetList'", LinearLayout.class);
        target.srlData = Utils.findRequiredViewAsType(source, R.id.srlData, "field 'srlData'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEthernetList = null;
        target.srlData = null;
    }
}
