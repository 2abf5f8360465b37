/*
 * Attaches SystemFragment to its views and later detaches it. The constructor looks up each
 * required view by id in the source hierarchy and stores it in the matching field of the target.
 * Clickable views also get a DebouncingOnClickListener that forwards the click to the target's
 * onItemClick or onInformationClick. Each clickable view is also kept in a private field, so
 * unbind can remove its listener after the target's fields are cleared. unbind may run only once
 * per instance, because a second call throws.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class SystemFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here means the bindings were already cleared, which is
     * what the guard in unbind checks.
     */
    private SystemFragment target;

    /**
     * These fields keep each clickable view so unbind can detach its listener; for llCid and
     * llServiceTag they are the only references, since the fragment has no field for those views.
     */
    private View view2131296697;
    private View view2131296738;
    private View view2131296689;
    private View view2131296698;
    private View view2131296365;
    private View view2131296367;
    private View view2131296592;
    private View view2131296670;
    private View view2131296724;

    @UiThread
    public SystemFragment_ViewBinding(final SystemFragment target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the error ButterKnife raises when no view with this id
        // exists in the source, so a missing or mistyped layout id fails here, at bind time.
        target.tvCid = Utils.findRequiredViewAsType(source, R.id.tvCid, "field 'tvCid'", TextView.class);
        target.tvServiceTag = Utils.findRequiredViewAsType(source, R.id.tvServiceTag, "field 'tvServiceTag'", TextView.class);
        target.tvUptime = Utils.findRequiredViewAsType(source, R.id.tvUptime, "field 'tvUptime'", TextView.class);
        // A view that is both a field and a click target is looked up once with findRequiredView,
        // then castView checks its type; the same View object gets the listener.
        view = Utils.findRequiredView(source, R.id.llInternetSafety, "field 'llInternetSafety' and method 'onItemClick'");
        target.llInternetSafety = Utils.castView(view, R.id.llInternetSafety, "field 'llInternetSafety'", LinearLayout.class);
        view2131296697 = view;
        // The debouncing listener ignores a click that arrives right after another one, so a fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven item views share onItemClick, so the fragment must tell them apart by
                // the View passed in, not by which listener fired.
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUsers, "field 'llUsers' and method 'onItemClick'");
        target.llUsers = Utils.castView(view, R.id.llUsers, "field 'llUsers'", LinearLayout.class);
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llFirmware, "field 'llFirmware' and method 'onItemClick'");
        target.llFirmware = Utils.castView(view, R.id.llFirmware, "field 'llFirmware'", LinearLayout.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLogs, "field 'llLogs' and method 'onItemClick'");
        target.llLogs = Utils.castView(view, R.id.llLogs, "field 'llLogs'", LinearLayout.class);
        view2131296698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        // llActions and llUptime are bound only as fields with no listener, so no view is kept for
        // them in this class.
        target.llActions = Utils.findRequiredViewAsType(source, R.id.llActions, "field 'llActions'", LinearLayout.class);
        target.llUptime = Utils.findRequiredViewAsType(source, R.id.llUptime, "field 'llUptime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnReboot, "field 'btnReboot' and method 'onItemClick'");
        target.btnReboot = Utils.castView(view, R.id.btnReboot, "field 'btnReboot'", Button.class);
        view2131296365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onItemClick'");
        target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibDelete, "field 'ibDelete' and method 'onItemClick'");
        target.ibDelete = Utils.castView(view, R.id.ibDelete, "field 'ibDelete'", ImageButton.class);
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        // Only a click handler is bound here; the fragment gets no field for llCid, so the
        // listener is its only link to this view.
        view = Utils.findRequiredView(source, R.id.llCid, "method 'onInformationClick'");
        view2131296670 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInformationClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llServiceTag, "method 'onInformationClick'");
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInformationClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemFragment target = this.target;
        // A second unbind ends here with an exception, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from holding views after its view hierarchy is
        // gone.
        target.tvCid = null;
        target.tvServiceTag = null;
        target.tvUptime = null;
        target.llInternetSafety = null;
        target.llUsers = null;
        target.llFirmware = null;
        target.llLogs = null;
        target.llActions = null;
        target.llUptime = null;
        target.btnReboot = null;
        target.btnReset = null;
        target.ibDelete = null;

        // Each listener captures the fragment, so removing it keeps the views from holding the
        // fragment after unbinding.
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296698.setOnClickListener(null);
        view2131296698 = null;
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296670.setOnClickListener(null);
        view2131296670 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
    }
}
