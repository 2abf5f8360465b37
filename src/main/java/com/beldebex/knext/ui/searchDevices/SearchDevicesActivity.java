/*
 * Lists the routers found on the local network and sends the user on to the next step. In onCreate
 * it builds the device list, takes the presenter from the dependency graph and attaches itself; it
 * detaches in onDestroy. Resume and pause are forwarded so the presenter polls only between them.
 * Presenter calls switch the progress bar, the list and the no-Wi-Fi text, or open the next
 * screen; login, setup and empty-password navigation finish this screen.
 */
package com.beldebex.knext.ui.searchDevices;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.MvpActivity;
import com.beldebex.knext.ui.connectWifi.ConnectWifiActivity;
import com.beldebex.knext.ui.devices.findRemoteDevice.FindRemoteDeviceActivity;
import com.beldebex.knext.ui.devices.loginDevice.LoginDeviceActivity;
import com.beldebex.knext.ui.searchDevices.emptyPassword.EmptyPasswordActivity;
import com.beldebex.knext.ui.setupMaster.webView.SetupMasterWebViewActivity;
import com.beldebex.knext.ui.widgets.ButtonWithRightIcon;

import java.util.List;

public class SearchDevicesActivity extends MvpActivity implements ISearchDevicesScreen, DeviceAdapter.Listener {

    @BindView(R.id.progressBar)
    protected View progressBar;

    @BindView(R.id.devices)
    protected RecyclerView devices;

    @BindView(R.id.tvWifiNotConnect)
    protected TextView tvWifiNotConnect;

    @BindView(R.id.remoteDevice)
    protected ButtonWithRightIcon remoteDevice;

    /**
     * Not bound by annotation; it is fetched from dependencyGraph() in onCreate, so it is null
     * before that.
     */
    SearchDevicePresenter presenter;

    private DeviceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_devices);
        // The adapter reports taps back through this activity's onDeviceClick.
        adapter = new DeviceAdapter(this);
        devices.setAdapter(adapter);
        devices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        presenter = dependencyGraph().getSearchDevicesPresenter();
        // Attached only after the list and adapter are set up, because presenter calls touch them.
        presenter.attachView(this);

        // The back arrow is hidden only when the caller passed EXTRA_HIDE_BACK_ARROW as true; a
        // missing extra or false keeps it.
        if(getIntent() != null && getIntent().hasExtra("EXTRA_HIDE_BACK_ARROW"))
            if(getIntent().getBooleanExtra("EXTRA_HIDE_BACK_ARROW", false))
                hideBackButton();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        presenter.detachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.addKeenetic;
    }

    @OnClick(R.id.remoteDevice)
    protected void onRemoteDeviceClick() {
        presenter.onRemoteDeviceClicked();
    }

    @OnClick(R.id.useWiFi)
    protected void onUseWiFiClick() {
        presenter.onUseWifiClicked();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public synchronized void hideLoading() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showDevices(List<DeviceModel> devices) {
        this.devices.setVisibility(View.VISIBLE);
        tvWifiNotConnect.setVisibility(View.GONE);
        adapter.setDevices(devices);
    }

    @Override
    public void showError(Throwable e) {
        // Falls back to a generic string resource when the throwable has no message.
        if(e.getMessage() != null)
            super.showError(e.getMessage());
        else
            super.showError(getString(R.string.activity_search_devices_error));
    }

    @Override
    public void goFindDevice() {
        // The caller's extras go on to the remote search screen, and this screen stays in the back
        // stack.
        startActivity(new Intent(this, FindRemoteDeviceActivity.class).putExtras(getIntent()));
    }

    @Override
    public void goWifi() {
        startActivity(new Intent(this, ConnectWifiActivity.class));
    }

    @Override
    public void goLoginToDevice(DeviceModel device) {

        // The device travels under the key "deviceNodel" along with the caller's extras; finishing
        // here means back from login does not return to this list.
        Intent i = new Intent(new Intent(this, LoginDeviceActivity.class));
        i.putExtras(getIntent());
        i.putExtra("deviceNodel",device);
        startActivity(i);

        finish();
    }

    @Override
    public void showNoWifiConnect() {
        devices.setVisibility(View.GONE);
        tvWifiNotConnect.setVisibility(View.VISIBLE);
        // Loading is hidden too, since no scan starts while Wi-Fi is off to hide it later.
        hideLoading();
    }

    @Override
    public void hideNoWifiConnect() {
        devices.setVisibility(View.VISIBLE);
        tvWifiNotConnect.setVisibility(View.GONE);
    }

    @Override
    public void hideRemoteAdd() {
        remoteDevice.setVisibility(View.GONE);
    }

    @Override
    public void goInitialSetup(DeviceModel device) {
        // Same key and forwarded extras as the login route, but this one opens the setup web view.
        Intent i = new Intent(new Intent(this, SetupMasterWebViewActivity.class));
        i.putExtras(getIntent());
        i.putExtra("deviceNodel",device);

        startActivity(i);
        finish();
    }

    @Override
    public void startEmptyPassword(DeviceModel device) {
        // Unlike the login and setup routes, the caller's extras are not passed on; only the
        // device is.
        Intent i = new Intent(new Intent(this, EmptyPasswordActivity.class));
        i.putExtra("deviceNodel", device);

        startActivity(i);
        finish();
    }

    @Override
    public void onDeviceClick(DeviceModel device) {
        presenter.onDeviceClick(device);

    }


}
