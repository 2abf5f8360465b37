/*
 * Builds the list of connection types the router can create and turns a chosen position into an
 * editor intent. attachView reads the device model from the intent's router info container and
 * asks the device control manager for the current firmware. On success it fills connectionItems
 * from the firmware's feature checks, shows the list and hides the loading state. The same list
 * backs the view's adapter and startConnectionAtPosition, so a clicked position indexes into it.
 * Subscriptions stay in compositeDisposable until onDestroy clears them, and errors go to
 * handleThrowable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import android.content.Context;
import android.content.Intent;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.adsl.AdslEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.vdsl.VdslEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.l2tp.L2tpEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard.WireguardActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@InjectViewState
public class CreateConnectionSelectorPresenter extends BasePresenter<CreateConnectionSelectorScreen> {

    private Context ctx;
    private DeviceControlManager deviceControlManager;
    private DeviceModel deviceModel;
    /**
     * Rebuilt in place by prepareConnectionItems. The view receives this same list object, so
     * clearing and refilling it changes what the adapter shows.
     */
    private ArrayList<ConnectionItem> connectionItems = new ArrayList<>();
    /**
     * Created once in the constructor; holds the firmware-load subscriptions until onDestroy.
     */
    private CompositeDisposable compositeDisposable;


    public CreateConnectionSelectorPresenter(Context ctx, DeviceControlManager deviceControlManager) {
        this.ctx = ctx;
        this.deviceControlManager = deviceControlManager;
        compositeDisposable = new CompositeDisposable();
    }

    public void attachView(CreateConnectionSelectorScreen view, Intent intent) {
        super.attachView(view);
        // Without the launching intent there is no device to query, so the screen is told to close
        // and nothing is loaded.
        if (intent == null) {
            getViewState().close();
            return;
        }
        getViewState().showLoading();
        // The extra is cast to RouterInfoContainer, so it must be present and of that type for
        // this line to succeed.
        deviceModel = ((RouterInfoContainer) intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER")).getDeviceModel();
        // Every attach starts a new load and adds it to the same composite.
        compositeDisposable.add(deviceControlManager.loadCurrentFirmware(deviceModel)
                .subscribe(r -> getFirmwareInfo(r, intent), this::handleThrowable));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes the pending loads but leaves the composite usable.
        compositeDisposable.clear();
    }

    private void getFirmwareInfo(final FirmwareCurrentInfo firmwareCurrentInfo, Intent incomeIntent) {

        prepareConnectionItems(firmwareCurrentInfo, incomeIntent);

        getViewState().showConnections(connectionItems);


        getViewState().hideLoading();
    }

    void startConnectionAtPosition(int position) {
        // position must index the list built most recently; an out-of-range value makes get throw
        // IndexOutOfBoundsException.
        getViewState().startConnectionEditor(connectionItems.get(position).getAction());
    }

    /**
     * The order of the adds is the order shown on screen. IPoE is always first and the rest depend
     * on firmware flags. For example, firmware that reports only havePppoe and
     * haveWifiMasterWifiStation gives three items: IPoE at 0, PPPoE at 1 and the Wifi2Network WISP
     * entry at 2.
     */
    private void prepareConnectionItems(FirmwareCurrentInfo firmware, Intent incomeIntent) {
        // Clearing first stops a repeat attach from appending duplicates.
        connectionItems.clear();

        // Each editor intent copies every extra of the incoming intent, so the editor gets the
        // same router info container.
        connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_ipoe),
                new Intent(ctx, IpoeEditorActivity.class).putExtras(incomeIntent)));

        if (firmware.havePppoe())
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_PPPoE),
                    new Intent(ctx, PppoeEditorActivity.class).putExtras(incomeIntent)));

        // The Wifi5Network entry is offered only inside this branch, so haveWiFi5GHz alone adds
        // nothing.
        if (firmware.haveWifiMasterWifiStation()) {
            // Both WISP entries open the same editor and differ only in their EXTRA_WIFI_TYPE
            // value.
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_wisp2),
                    new Intent(ctx, WispEditorActivity.class).putExtras(incomeIntent).putExtra("EXTRA_WIFI_TYPE", WifiNetworkInfo.WifiType.Wifi2Network)));
            if (firmware.haveWiFi5GHz())
                connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_wisp5),
                        new Intent(ctx, WispEditorActivity.class).putExtras(incomeIntent).putExtra("EXTRA_WIFI_TYPE", WifiNetworkInfo.WifiType.Wifi5Network)));
        }

        if (firmware.haveL2tp())
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_L2TP),
                    new Intent(ctx, L2tpEditorActivity.class).putExtras(incomeIntent)));

        if (firmware.havePptp())
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_PPTP),
                    new Intent(ctx, PptpEditorActivity.class).putExtras(incomeIntent)));

        if (firmware.haveOpenVpn())
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_openVpn),
                    new Intent(ctx, OpenVpnActivity.class).putExtras(incomeIntent)));

        // USB DSL support adds two entries, ADSL then VDSL, each with its own editor.
        if (firmware.haveUsbDsl()) {
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_adsl),
                    new Intent(ctx, AdslEditorActivity.class).putExtras(incomeIntent)));

            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_vdsl),
                    new Intent(ctx, VdslEditorActivity.class).putExtras(incomeIntent)));
        }

        // This intent is built by WireguardActivity's startIntent from the device model, without
        // putExtras from the incoming intent.
        if (firmware.haveWireguard())
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_wireguard),
                    WireguardActivity.Companion.startIntent(ctx, deviceModel)));

    }
}
