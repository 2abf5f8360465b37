/*
 * Connects BaseManualSettingsActivity's info-block fields to views found in a layout, and later
 * detaches them. Binding looks up each id under a root view, which defaults to the activity's
 * window decor view, and leaves a field null when that id is absent. unbind nulls every field
 * again and may run only once per binding object. Subclass bindings chain to this constructor
 * first and call this unbind last.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class BaseManualSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind knows which activity to clear. It is set to null on unbind, which also
     * serves as the already-unbound marker.
     */
    private BaseManualSettingsActivity target;

    @UiThread
    public BaseManualSettingsActivity_ViewBinding(BaseManualSettingsActivity target) {
        // Searches the whole window, so the activity's content view must already be set when this
        // runs, or every optional field ends up null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseManualSettingsActivity_ViewBinding(BaseManualSettingsActivity target, View source) {
        this.target = target;

        // Optional lookups return null for an id missing from the layout, which is what lets
        // initInfoPart and setProfileStat bail out on llInfoPart. A view that is found but has the
        // wrong class still fails with an exception.
        target.llInfoPart = Utils.findOptionalViewAsType(source, R.id.llInfoPart, "field 'llInfoPart'", ViewGroup.class);
        target.llAddress = Utils.findOptionalViewAsType(source, R.id.llAddress, "field 'llAddress'", ViewGroup.class);
        target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.llMask = Utils.findOptionalViewAsType(source, R.id.llMask, "field 'llMask'", ViewGroup.class);
        target.tvMask = Utils.findOptionalViewAsType(source, R.id.tvMask, "field 'tvMask'", TextView.class);
        target.llMac = Utils.findOptionalViewAsType(source, R.id.llMac, "field 'llMac'", ViewGroup.class);
        target.tvMac = Utils.findOptionalViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
        target.llMode = Utils.findOptionalViewAsType(source, R.id.llMode, "field 'llMode'", ViewGroup.class);
        target.tvMode = Utils.findOptionalViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);

        target.llUptime = Utils.findOptionalViewAsType(source, R.id.llUptime, "field 'llUptime'", ViewGroup.class);
        target.tvUptime = Utils.findOptionalViewAsType(source, R.id.tvUptime, "field 'tvUptime'", TextView.class);

        target.llRxRate = Utils.findOptionalViewAsType(source, R.id.llRxRate, "field 'llRxRate'", ViewGroup.class);
        target.tvRxRate = Utils.findOptionalViewAsType(source, R.id.tvRxRate, "field 'tvRxRate'", TextView.class);

        target.llTxRate = Utils.findOptionalViewAsType(source, R.id.llTxRate, "field 'llTxRate'", ViewGroup.class);
        target.tvTxRate = Utils.findOptionalViewAsType(source, R.id.tvTxRate, "field 'tvTxRate'", TextView.class);

        target.llRx = Utils.findOptionalViewAsType(source, R.id.llRx, "field 'llRx'", ViewGroup.class);
        target.tvRx = Utils.findOptionalViewAsType(source, R.id.tvRx, "field 'tvRx'", TextView.class);

        target.llTx = Utils.findOptionalViewAsType(source, R.id.llTx, "field 'llTx'", ViewGroup.class);
        target.tvTx = Utils.findOptionalViewAsType(source, R.id.tvTx, "field 'tvTx'", TextView.class);
    }

    /**
     * Annotated so that overriding bindings must call it. A second call on the same object throws
     * IllegalStateException instead of clearing again.
     */
    @CallSuper
    @Override
    public void unbind() {
        BaseManualSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released while the activity object itself
        // lives on.
        target.llInfoPart = null;

        target.llAddress = null;
        target.tvAddress = null;

        target.llMask = null;
        target.tvMask = null;

        target.llMac = null;
        target.tvMac = null;

        target.llMode = null;
        target.tvMode = null;

        target.llUptime = null;
        target.tvUptime = null;

        target.llRxRate = null;
        target.tvRxRate = null;

        target.llTxRate = null;
        target.tvTxRate = null;

        target.llRx = null;
        target.tvRx = null;

        target.llTx = null;
        target.tvTx = null;
    }
}
