/*
 * Drives the left navigation menu: after setDataToView binds its views, it shows the current
 * network's name, a devices label and the version line, and turns taps on menu rows into activity
 * launches. Each launch first calls onLeftActivityHandler, and the network-scoped rows refuse with
 * a toast while no network is selected. The help row and the test-page reset timer run as Rx
 * subscriptions held in one CompositeDisposable that onPause clears.
 */
package com.beldebex.knext.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.managers.ZendeskManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.models.userAccount.NetworkModel;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;
import com.beldebex.knext.ui.applications.list.ApplicationsActivity;
import com.beldebex.knext.ui.connectedDevices.list.view.ConnectedDevicesActivity;
import com.beldebex.knext.ui.dashboard.DashboardActivity;
import com.beldebex.knext.ui.devices.list.NetworkDevicesActivity;
import com.beldebex.knext.ui.familyProfile.list.FamilyProfilesActivity;
import com.beldebex.knext.ui.networks.list.NetworksListActivity;
import com.beldebex.knext.ui.profile.ProfileActivity;
import com.beldebex.knext.ui.test.testPage.TestPageActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LeftMenuHelper {
    @BindView(R.id.tvNetworkName)
    protected TextView tvNetworkName;
    @BindView(R.id.tvBetaVersion)
    protected TextView tvBetaVersion;
    @BindView(R.id.tvDevices)
    protected TextView tvDevices;

    private final Activity activity;
    private final ICurrentNetworkStorage currentNetworkStorage;
    private final ZendeskManager zendeskManager;
    private final OnLeftActivityHandler onLeftActivityHandler;
    /**
     * Holds the help and timer subscriptions; clear() in onPause cancels them but leaves the
     * container usable for later taps.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Taps on the version line since the last reset; zeroed when the test page opens or the timer
     * fires.
     */
    private int testPageClickCounter;
    /**
     * Current reset timer; a new one starts only when none exists or the previous one has finished
     * or been cleared.
     */
    private Disposable testPageResetTimerDisposable;

    /**
     * Only stores collaborators; the views stay unbound until setDataToView runs.
     */
    public LeftMenuHelper(Activity activity, ICurrentNetworkStorage currentNetworkStorage, ZendeskManager zendeskManager, OnLeftActivityHandler onLeftActivityHandler) {
        this.activity = activity;
        this.currentNetworkStorage = currentNetworkStorage;
        this.zendeskManager = zendeskManager;
        this.onLeftActivityHandler = onLeftActivityHandler;
        compositeDisposable = new CompositeDisposable();
        testPageClickCounter = 0;
    }

    public void setDataToView(View view) {
        // Must run before any field access below, since it fills the three TextViews, which are
        // null until then.
        ButterKnife.bind(this, view);

        NetworkModel currentNetwork = currentNetworkStorage.getCurrentNetwork();
        // With no current network, the name and devices label keep whatever the layout shows.
        if (currentNetwork != null) {
            tvNetworkName.setText(currentNetwork.getNetworkName());
            // Shows the Wi-Fi system label only when the main device has MWS data with CONTROLLER
            // status; any missing link in that chain gives the plain devices label.
            if (currentNetwork.getShortModelOfMainDevice() != null
                    && currentNetwork.getShortModelOfMainDevice().getMws() != null
                    && currentNetwork.getShortModelOfMainDevice().getMws().getStatus() == ShortDeviceModel.MWS.MwsStatus.CONTROLLER)
                tvDevices.setText(R.string.activity_device_card_wifi_system);
            else
                tvDevices.setText(R.string.activity_devices);
        }

        // Formats the version name and version code into the beta-version string resource.
        String betaVersion = activity.getString(
                R.string.activity_betaVersion,
                DeviceHelper.getVersionName(activity),
                DeviceHelper.getCodeVersion(activity));
        tvBetaVersion.setText(betaVersion);
    }

    @OnClick(R.id.rlNetwork)
    protected void startNetwork() {
        // The network list needs no selected network, so it opens unconditionally; the handler
        // runs before the launch.
        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, NetworksListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlDashboard)
    protected void startDashboard() {
        // Guard repeated for dashboard, devices, connected devices, family profile and
        // applications: without a network they show a toast and skip both the handler and the
        // launch.
        if (currentNetworkStorage.getCurrentNetwork() == null) {
            Toast.makeText(activity, R.string.select_network_first, Toast.LENGTH_SHORT).show();
            return;
        }
        onLeftActivityHandler.onLeftActivity();
        // CLEAR_TOP finishes activities stacked above an existing instance of the target instead
        // of adding another copy on top.
        activity.startActivity(new Intent(activity, DashboardActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlDevices)
    protected void startDevices() {
        if (currentNetworkStorage.getCurrentNetwork() == null) {
            Toast.makeText(activity, R.string.select_network_first, Toast.LENGTH_SHORT).show();
            return;
        }
        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, NetworkDevicesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlConnectedDevices)
    protected void startConnectedDevices() {
        if (currentNetworkStorage.getCurrentNetwork() == null) {
            Toast.makeText(activity, R.string.select_network_first, Toast.LENGTH_SHORT).show();
            return;
        }
        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, ConnectedDevicesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlFamilyProfile)
    protected void startHFamilyProfile() {
        if (currentNetworkStorage.getCurrentNetwork() == null) {
            Toast.makeText(activity, R.string.select_network_first, Toast.LENGTH_SHORT).show();
            return;
        }
        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, FamilyProfilesActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlApplications)
    protected void startApplications() {
        if (currentNetworkStorage.getCurrentNetwork() == null) {
            Toast.makeText(activity, R.string.select_network_first, Toast.LENGTH_SHORT).show();
            return;
        }
        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, ApplicationsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlProfile)
    protected void startProfile() {
        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.rlHelp)
    protected void startHelp() {
        onLeftActivityHandler.onLeftActivity();

        // zip waits for both the Zendesk builder and the request config before showing the screen;
        // if either source errors, the stack trace is printed and nothing opens.
        Disposable disposable = Observable.zip(
                zendeskManager.openZendesk().toObservable(),
                zendeskManager.provideRequestActivityConfig(),
                (builder, config) -> {
                    builder.show(activity, config);
                    // The combiner's result is unused; zip only needs a non-null value to emit.
                    return 0;
                }
        )
                .subscribe(integer -> {
                }, Throwable::printStackTrace);
        // Tracked so onPause cancels a help screen still waiting on its sources.
        compositeDisposable.add(disposable);
    }

    // Hidden entry: five taps on the version line within the reset window open the test page
    @OnClick(R.id.rlBetaVersion)
    protected void startTestPage() {
        // The ten-second window starts at the first tap and is not extended by later taps.
        if (testPageResetTimerDisposable == null || testPageResetTimerDisposable.isDisposed()) {
            startTimer();
        }

        // Post-increment: taps one to four see 0 to 3 and return, the fifth sees 4, passes, and
        // resets the counter. Four taps, then the timer firing, then one more tap starts again
        // from 0.
        if (testPageClickCounter++ < 4) return;
        testPageClickCounter = 0;

        onLeftActivityHandler.onLeftActivity();
        activity.startActivity(new Intent(activity, TestPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    private void startTimer() {
        testPageResetTimerDisposable = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe(
                        l -> activity.runOnUiThread(() -> testPageClickCounter = 0)
                );
        compositeDisposable.add(testPageResetTimerDisposable);
    }

    public void onPause() {
        // Disposes all pending subscriptions but does not reset testPageClickCounter.
        compositeDisposable.clear();
    }

    /**
     * Called just before each menu-driven launch, and never when a launch is refused for lack of a
     * network.
     */
    public interface OnLeftActivityHandler {
        void onLeftActivity();
    }
}
