/*
 * Looks up WifiSystemActivity's full-screen FrameLayout container with ButterKnife and clears that
 * single field on unbind.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public final class WifiSystemActivity_ViewBinding implements Unbinder {
    private WifiSystemActivity target;

    /**
     * Roots the search at the decor view, so the content view must already be set; if the
     * container id is absent, the field stays null instead of failing.
     */
    public WifiSystemActivity_ViewBinding(WifiSystemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WifiSystemActivity_ViewBinding(WifiSystemActivity target, View source) {
        this.target = target;

        target.flFullScreenContainer = Utils.findOptionalViewAsType(source, R.id.flFullScreenContainer, "field 'flFullScreenContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WifiSystemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flFullScreenContainer = null;
    }
}
