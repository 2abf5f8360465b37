/*
 * Decides which connection editors a router offers and launches the chosen one. attachView reads
 * the device model from the intent and loads the current firmware through DeviceControlManager. On
 * success it rebuilds the list from the firmware's feature checks and sends it to the view;
 * failures go to handleThrowable. A tap comes back as a position into that same list, which yields
 * the editor intent. Subscriptions stay in compositeDisposable until onDestroy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl.AdslEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl.VdslEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe.IpoeEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.l2tp.L2tpEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.openVpn.OpenVpnActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pppoe.PppoeEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.pptp.PptpEditorActivity;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp.WispEditorActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

@InjectViewState
public class CreateConnectionSelectorPresenter extends BasePresenter<CreateConnectionSelectorScreen> {
    private Context ctx;
    private DeviceControlManager deviceControlManager;
    private CompositeDisposable compositeDisposable;

    /**
     * This list is shared by reference with the view's adapter and the queued show command, so it
     * is refilled in place rather than replaced.
     */
    private ArrayList<ConnectionItem> connectionItems = new ArrayList<>();

    public CreateConnectionSelectorPresenter(Context ctx,
                                             DeviceControlManager deviceControlManager) {
        this.ctx = ctx;
        this.deviceControlManager = deviceControlManager;
        this.compositeDisposable = new CompositeDisposable();
    }

    public void attachView(CreateConnectionSelectorScreen view, Intent routerInfo) {
        super.attachView(view);

        // Without the launching intent there is no router to describe, so the screen is closed
        // before any loading starts.
        if(routerInfo == null) {
            getViewState().close();
            return;
        }

        getViewState().showLoading();
        // Each attach adds one more subscription, and the only clear is in onDestroy.
        compositeDisposable.add(
                deviceControlManager.loadCurrentFirmware(getCurrentDeviceModel(routerInfo))
                        .subscribe(info -> getFirmwareInfo(info, routerInfo)
                                , e -> handleThrowable(e)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear disposes pending firmware loads so their callbacks stop reaching the view state
        // once the presenter is destroyed.
        compositeDisposable.clear();
    }

    private void getFirmwareInfo(FirmwareCurrentInfo currentInfo, Intent routerInfo) {
        prepareConnectionItems(currentInfo, routerInfo);

        getViewState().showConnections(connectionItems);
        getViewState().hideLoading();
    }

    private DeviceModel getCurrentDeviceModel(Intent routerInfo) {
        // The caller must put a RouterInfoContainer under EXTRA_ROUTER_INFO_CONTAINER. The same
        // extras are later copied into every editor intent.
        RouterInfoContainer routerInfoContainer = (RouterInfoContainer) routerInfo.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER");
        return routerInfoContainer.getDeviceModel();
    }

    void startConnectionAtPosition(int position) {
        // position comes from the adapter built on connectionItems, so it indexes the entry that
        // was tapped. Its stored intent is started unchanged.
        getViewState().startConnectionEditor(connectionItems.get(position).getAction());
    }

    private void prepareConnectionItems(FirmwareCurrentInfo currentInfo, Intent routerInfo) {
        // Cleared first because attachView runs on every resume; without this, each resume would
        // append another copy of the options.
        connectionItems.clear();

        // IPoE
        connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_ipoe), new Intent(ctx, IpoeEditorActivity.class).putExtras(routerInfo)));

        // PPPoE
        if(currentInfo.havePppoe()) {
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_PPPoE), new Intent(ctx, PppoeEditorActivity.class).putExtras(routerInfo)));
        }

        // WISP
        if(currentInfo.haveWifiMasterWifiStation()) {
            // WISP entries need station mode. The Wifi5Network entry is added only when
            // haveWiFi5GHz is also true, so haveWiFi5GHz alone adds nothing. Example: with PPPoE,
            // station mode and 5 GHz present and nothing else, the list is IPoE, PPPoE, WISP
            // Wifi2Network, WISP Wifi5Network. Position 3 then opens WispEditorActivity with
            // EXTRA_WIFI_TYPE Wifi5Network.
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_wisp2), new Intent(ctx, WispEditorActivity.class).putExtras(routerInfo).putExtra("EXTRA_WIFI_TYPE", WifiNetworkInfo.WifiType.Wifi2Network)));
            if(currentInfo.haveWiFi5GHz()) {
                connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_wisp5), new Intent(ctx, WispEditorActivity.class).putExtras(routerInfo).putExtra("EXTRA_WIFI_TYPE", WifiNetworkInfo.WifiType.Wifi5Network)));
            }
        }

        // L2TP
        if(currentInfo.haveL2tp()) {
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_L2TP), new Intent(ctx, L2tpEditorActivity.class).putExtras(routerInfo)));
        }

        // PPTP
        if(currentInfo.havePptp()) {
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_PPTP), new Intent(ctx, PptpEditorActivity.class).putExtras(routerInfo)));
        }

        // OpenVPN
        if(currentInfo.haveOpenVpn()) {
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_openVpn), new Intent(ctx, OpenVpnActivity.class).putExtras(routerInfo)));
        }

        // DSL
        if(currentInfo.haveUsbDsl()) {
            // One USB DSL check adds both the ADSL and VDSL editors, in that order, right after
            // each other.
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_adsl), new Intent(ctx, AdslEditorActivity.class).putExtras(routerInfo)));
            connectionItems.add(new ConnectionItem(ctx.getString(R.string.connection_type_vdsl), new Intent(ctx, VdslEditorActivity.class).putExtras(routerInfo)));
        }
    }
}
