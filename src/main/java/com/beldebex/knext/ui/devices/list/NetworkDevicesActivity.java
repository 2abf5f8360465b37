/*
 * Hosts the list of devices and hands every user choice to the injected presenter, which answers
 * through the INetworkDevicesScreen methods that fill the list, show the title or open other
 * screens. The presenter is attached in onResume (or earlier in onCreate) and detached in onPause,
 * so callbacks only reach a visible screen. If the launching intent carries a "deviceNodel" extra,
 * that device is forwarded to the presenter at once. Each open* method then finishes this activity
 * after starting the next screen.
 */
package com.beldebex.knext.ui.devices.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.ActivityWithLeftMenu;
import com.beldebex.knext.ui.devices.deviceCard.DeviceCardActivity;
import com.beldebex.knext.ui.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordActivity;
import com.beldebex.knext.ui.devices.list.wrongPeerKeyActivity.WrongPeerKeyActivity;
import com.beldebex.knext.ui.networks.list.NetworksListActivity;
import com.beldebex.knext.ui.warnings.OldVersionMyKeeneticActivity;
import com.beldebex.knext.ui.wifiSystem.wifiSystemList.WifiSystemActivity;

import java.util.List;

import javax.inject.Inject;

public class NetworkDevicesActivity extends ActivityWithLeftMenu implements INetworkDevicesScreen {

    @Inject
    protected NetworkDevicesPresenter presenter;

    @BindView(R.id.lvDevices)
    protected ListView lvDevices;

    @BindView(R.id.llWifiSystem)
    LinearLayout llWifiSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        LogHelper.d("NetworkDevicesActivity onCreate");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_devices);

        // Injection must come before any presenter use below, or the presenter field is still
        // null.
        dependencyGraph()
                .inject(this);

        // With this extra the screen skips user selection and passes the given device straight to
        // the presenter, as if it had been tapped.
        if (getIntent().hasExtra("deviceNodel")) {

            LogHelper.d("NetworkDevicesActivity hasExtra model");

            DeviceModel deviceModel = (DeviceModel) getIntent().getSerializableExtra("deviceNodel");

            // Attaching first lets the presenter call back into this screen while handling the
            // selection.
            presenter.attachView(this);
            presenter.onDeviceSelected(deviceModel);
        }
    }

    @Override
    protected void onResume() {

        LogHelper.d("NetworkDevicesActivity onResume");
        super.onResume();

        // onCreate may already have attached this view on the extra path, so it is attached only
        // when no views are attached, avoiding a duplicate.
        if (presenter.getAttachedViews().size() == 0) {
            presenter.attachView(this);
        }

        presenter.doOnResume();
    }

    @Override
    protected void onPause() {

        LogHelper.d("NetworkDevicesActivity onPause");

        super.onPause();

        // doOnPause runs while the view is still attached; detaching comes last so the presenter
        // no longer calls a paused screen.
        presenter.doOnPause();

        presenter.detachView(this);
    }

    @Override
    protected void onDestroy() {

        LogHelper.d("NetworkDevicesActivity onDestroy");

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.keeneticList;
    }

    @Override
    public void showDevices(List<DeviceModel> list) {

        LogHelper.d("showDevices: " + list.size());

        // A new adapter is built on each call, so later refreshes go through updateList; the first
        // callback selects a row and the second opens the delete popup for it.
        lvDevices.setAdapter(new NetworkDevicesListAdapter(
                list,
                this,
                (v, position) -> {
                    // The row is looked up by position in the current adapter, so it always
                    // matches the list last passed to showDevices.
                    DeviceModel deviceModel = (DeviceModel) lvDevices.getAdapter().getItem(position);
                    presenter.onDeviceSelected(deviceModel);
                },
                (v, position) -> showPopupActions(v, (DeviceModel) lvDevices.getAdapter().getItem(position)))
        );
    }

    @Override
    public void updateList() {

        ListAdapter networkDevicesListAdapter = lvDevices.getAdapter();
        // The adapter is null until showDevices has run, so a refresh before the first list is
        // ignored; the cast relies on showDevices being the only place that sets it.
        if (networkDevicesListAdapter != null)
            ((NetworkDevicesListAdapter) networkDevicesListAdapter).notifyDataSetChanged();
    }

    @Override
    public void openAddDevice() {

        Intent intent = new Intent(this, OldVersionMyKeeneticActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_devices_adddevice);
    }

    @Override
    public void openDeviceCard(DeviceModel model) {

        LogHelper.d("openDeviceCard");

        Intent intent = new Intent(this, DeviceCardActivity.class);
        intent.putExtra("deviceNodel", model);
        startActivity(intent);
        // Finishing only on the extra path takes this screen out of the back stack, so leaving the
        // device card does not return to this list.
        if (getIntent().hasExtra("deviceNodel"))
            finish();
    }

    @Override
    public void openWrongLoginOrPasswordActivity(DeviceModel model) {

        LogHelper.d("openWrongLoginOrPasswordActivity");

        Intent intent = new Intent(this, WrongLoginOrPasswordActivity.class);
        intent.putExtra("deviceNodel", model);
        startActivity(intent);
        // Same extra rule as openDeviceCard.
        if (getIntent().hasExtra("deviceNodel"))
            finish();
    }

    @Override
    public void openWrongPeerKeyActivity(DeviceModel model) {

        LogHelper.d("openWrongPeerKeyActivity");

        Intent intent = new Intent(this, WrongPeerKeyActivity.class);
        intent.putExtra("deviceNodel", model);
        startActivity(intent);
        // Same extra rule as openDeviceCard.
        if (getIntent().hasExtra("deviceNodel"))
            finish();
    }

    @Override
    public void showTitle(int resId) {
        super.showTitle(getString(resId));
    }

    @Override
    public void showWifiSystem() {
        llWifiSystem.setVisibility(View.VISIBLE);
        // Each call replaces the previous listener, so repeated calls do not stack click handlers.
        llWifiSystem.setOnClickListener(v -> presenter.onWifiSystemSelected());
    }

    @Override
    public void startWifiSystemActivity() {
        Intent i = new Intent(this, WifiSystemActivity.class);
        // If WifiSystemActivity is already in the back stack, the activities above it are closed
        // and it is brought to the front instead of adding a second copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void openNetworksList() {
        // NEW_TASK with CLEAR_TASK empties the current task, so the networks list becomes its only
        // activity and back does not return here.
        startActivity(new Intent(this, NetworksListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void disableMwsButton() {
        llWifiSystem.setEnabled(false);
    }

    @Override
    public void enableMwsButton() {
        llWifiSystem.setEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.network_devices_list_actions, menu);

        // The menu resource is inflated first, then the superclass result decides whether the menu
        // is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_add:
                presenter.onStartAddDeviceSelected();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Always returns true, whether or not the user then picks an item.
     */
    private boolean showPopupActions(View v, DeviceModel deviceModel) {

        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(item -> {

            switch (item.getItemId()) {
                case R.id.action_delete:
                    presenter.onDeleteDeviceSelected(deviceModel);
                    return true;

                default:
                    // Returning false for other items leaves them unhandled by this listener.
                    return false;
            }
        });

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.network_devices_one_device_actions, popup.getMenu());
        popup.show();

        return true;
    }
}
