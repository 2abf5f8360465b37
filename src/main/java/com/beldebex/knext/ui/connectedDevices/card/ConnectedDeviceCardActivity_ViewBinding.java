/*
 * Binds the views of the connected-device card screen into fields of the activity and wires four
 * of them to click handlers, following ButterKnife's Unbinder contract. The constructor looks up
 * each required id under a source view, casts it to the field's type and stores it on the target.
 * For the icon, name, ISProfile row and fixed-IP row, it also attaches a debouncing listener that
 * forwards to a method on the target. unbind undoes all of this and may be called only once.
 * Binding must run after the activity's content is set, since each lookup throws when the id is
 * absent.
 */
package com.beldebex.knext.ui.connectedDevices.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldebex.knext.R;

public class ConnectedDeviceCardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as cleared, and unbind
     * relies on that to reject a second call.
     */
    private ConnectedDeviceCardActivity target;

    /**
     * Views that got click listeners are kept here so unbind can detach the listeners after the
     * activity's own fields have been nulled.
     */
    private View deviceIconClickView;
    private View nameClickView;
    private View llISProfileClickView;
    private View llFixedIpClickView;

    @UiThread
    public ConnectedDeviceCardActivity_ViewBinding(ConnectedDeviceCardActivity target) {
        // The window's decor view is the search root, so every id is found anywhere in the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectedDeviceCardActivity_ViewBinding(final ConnectedDeviceCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing, so a layout
        // lacking the view fails at bind time rather than with a later null dereference.
        view = Utils.findRequiredView(source, R.id.deviceIcon, "field 'deviceIcon' and method 'onIconClicked'");
        target.deviceIcon = Utils.castView(view, R.id.deviceIcon, "field 'deviceIcon'", ImageView.class);
        deviceIconClickView = view;
        // The debouncing listener collapses rapid repeated clicks, so one double tap does not run
        // onIconClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onNameClick'");
        target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
        nameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClick();
            }
        });
        // Views without listeners use findRequiredViewAsType, which combines lookup and cast; a
        // view of the wrong class fails here with the field name in the message.
        target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tvVendor, "field 'tvVendor'", TextView.class);
        target.speedLimitBar = Utils.findRequiredViewAsType(source, R.id.speedLimitBar, "field 'speedLimitBar'", SeekBar.class);
        target.speedLimitText = Utils.findRequiredViewAsType(source, R.id.speedLimitText, "field 'speedLimitText'", TextView.class);
        // This id is taken from a different generated R class than the other lookups, and it must
        // still match a view inside this source.
        target.parametersContainer = Utils.findRequiredViewAsType(source, com.keenetic.kn.R.id.parametersContainer, "field 'parametersContainer'", LinearLayout.class);
        target.registered = Utils.findRequiredViewAsType(source, R.id.registered, "field 'registered'", Switch.class);
        target.swTracked = Utils.findRequiredViewAsType(source, R.id.sw_tracked, "field 'swTracked'", Switch.class);
        target.llSpeedBlock = Utils.findRequiredViewAsType(source, R.id.llSpeedBlock, "field 'llSpeedBlock'", LinearLayout.class);
        target.llSpeedUnlimited = Utils.findRequiredViewAsType(source, R.id.llSpeedUnlimited, "field 'llSpeedUnlimited'", LinearLayout.class);
        target.ivBlocked = Utils.findRequiredViewAsType(source, R.id.ivBlocked, "field 'ivBlocked'", ImageView.class);
        target.ivUnlimited = Utils.findRequiredViewAsType(source, R.id.ivUnlimited, "field 'ivUnlimited'", ImageView.class);
        target.deviceContent = Utils.findRequiredViewAsType(source, R.id.deviceContent, "field 'deviceContent'", ViewGroup.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.llTrafficShape = Utils.findRequiredViewAsType(source, R.id.llTrafficShape, "field 'llTrafficShape'", LinearLayout.class);
        target.llFamilyProfile = Utils.findRequiredViewAsType(source, R.id.llFamilyProfile, "field 'llFamilyProfile'", LinearLayout.class);
        target.fpText = Utils.findRequiredViewAsType(source, R.id.fpText, "field 'fpText'", TextView.class);
        target.fpAvatar = Utils.findRequiredViewAsType(source, R.id.fpAvatar, "field 'fpAvatar'", AppCompatImageView.class);
        target.llTraffic = Utils.findRequiredViewAsType(source, R.id.llTraffic, "field 'llTraffic'", ViewGroup.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.schedule, "field 'tvSchedule'", TextView.class);
        target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", ViewGroup.class);
        target.tvISProfile = Utils.findRequiredViewAsType(source, R.id.tvISProfile, "field 'tvISProfile'", TextView.class);
        // Same bind-and-listen pattern as deviceIcon: the row is stored on the target and clicks
        // on it call onISProfile.
        view = Utils.findRequiredView(source, R.id.llISProfile, "field 'llISProfile' and method 'onISProfile'");
        target.llISProfile = Utils.castView(view, R.id.llISProfile, "field 'llISProfile'", ViewGroup.class);
        llISProfileClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onISProfile();
            }
        });
        target.pbISLoader = Utils.findRequiredViewAsType(source, R.id.pbISLoader, "field 'pbISLoader'", ProgressBar.class);
        // The fixed-IP row is both a field and a click target that calls onFixedIpClick.
        view = Utils.findRequiredView(source, R.id.llFixedIp, "field 'llFixedIp' and method 'onFixedIpClick'");
        target.llFixedIp = Utils.castView(view, R.id.llFixedIp, "field 'llFixedIp'", LinearLayout.class);
        llFixedIpClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFixedIpClick();
            }
        });
        target.tvFixedIp = Utils.findRequiredViewAsType(source, R.id.tvFixedIp, "field 'tvFixedIp'", TextView.class);
        target.pbIpDataLoading = Utils.findRequiredViewAsType(source, R.id.pbIpDataLoading, "field 'pbIpDataLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectedDeviceCardActivity target = this.target;
        // A second unbind fails here instead of dereferencing click views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the view hierarchy; activity code
        // must not touch these fields after unbind.
        target.deviceIcon = null;
        target.name = null;
        target.tvVendor = null;
        target.speedLimitBar = null;
        target.speedLimitText = null;
        target.parametersContainer = null;
        target.registered = null;
        target.swTracked = null;
        target.llSpeedBlock = null;
        target.llSpeedUnlimited = null;
        target.ivBlocked = null;
        target.ivUnlimited = null;
        target.deviceContent = null;
        target.delete = null;
        target.llTrafficShape = null;
        target.llFamilyProfile = null;
        target.fpText = null;
        target.fpAvatar = null;
        target.llTraffic = null;
        target.tvSchedule = null;
        target.llSchedule = null;
        target.tvISProfile = null;
        target.llISProfile = null;
        target.pbISLoader = null;
        target.llFixedIp = null;
        target.tvFixedIp = null;
        target.pbIpDataLoading = null;

        // Each anonymous listener captures target, so removing it keeps a surviving view from
        // holding the activity reachable.
        deviceIconClickView.setOnClickListener(null);
        deviceIconClickView = null;
        nameClickView.setOnClickListener(null);
        nameClickView = null;
        llISProfileClickView.setOnClickListener(null);
        llISProfileClickView = null;
        llFixedIpClickView.setOnClickListener(null);
        llFixedIpClickView = null;
    }
}
