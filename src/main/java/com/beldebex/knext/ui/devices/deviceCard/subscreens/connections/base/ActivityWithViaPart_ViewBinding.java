/*
 * Attaches spVia and spSchedule to ActivityWithViaPart after the parent binding has attached its
 * own views, and clears them before letting the parent unbind. The one-argument constructor uses
 * the activity window's decor view as the root to search.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ActivityWithViaPart_ViewBinding extends BaseWithEthernetSettingsActivity_ViewBinding {
    private ActivityWithViaPart target;

    @UiThread
    public ActivityWithViaPart_ViewBinding(ActivityWithViaPart target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWithViaPart_ViewBinding(ActivityWithViaPart target, View source) {
        // The parent binding runs first, so the inherited views are already bound before these
        // spinners are looked up.
        super(target, source);

        this.target = target;

        target.spVia = Utils.findRequiredViewAsType(source, R.id.spVia, "field 'spVia'", Spinner.class);
        target.spSchedule = Utils.findRequiredViewAsType(source, R.id.spSchedule, "field 'spSchedule'", Spinner.class);
    }

    @Override
    public void unbind() {
        ActivityWithViaPart target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spVia = null;
        target.spSchedule = null;

        // The parent unbinds last; it keeps its own target reference and guard, so the check above
        // does not replace it.
        super.unbind();
    }
}
