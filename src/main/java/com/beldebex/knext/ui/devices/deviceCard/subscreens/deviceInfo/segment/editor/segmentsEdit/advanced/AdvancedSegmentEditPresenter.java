/*
 * Drives the advanced segment editing screen: attachView stores the segment and device, shows the
 * segment and builds the port switch list, and that port refresh also (re)starts polling the
 * device's online status, closing the screen when it goes offline. User edits to band steering, IP
 * and IGMP accumulate in an AdvancedSettingsModel, while DHCP and port changes are written both
 * into the segment and into that model. save pushes the form values into the model, validates the
 * IP, and only hands the model to the view if every check passes.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced;

import androidx.annotation.Nullable;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.RouterHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class AdvancedSegmentEditPresenter extends BasePresenter<IAdvancedSegmentEditScreen> {

    private final DeviceControlManager deviceControlManager;
    private final DeviceManager deviceManager;
    /**
     * Holds the single active online-status subscription; it is replaced on every port refresh and
     * disposed in onDestroy.
     */
    private Disposable deviceOnlineStatusIntervalDisposable;

    /**
     * Mutated in place by updateSegment, onDhcpClicked, saveDhcpInfo and showPorts, so changes are
     * visible to whoever else holds this object.
     */
    private OneSegment segment;
    private DeviceModel deviceModel;
    private AdvancedSettingsModel advancedSettingsModel;

    public AdvancedSegmentEditPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        this.deviceControlManager = deviceControlManager;
        this.deviceManager = deviceManager;
    }

    public void attachView(IAdvancedSegmentEditScreen view, OneSegment segment, DeviceModel deviceModel) {
        super.attachView(view);
        // A fresh model on each attach, so values collected before a reattach are not carried
        // over.
        advancedSettingsModel = new AdvancedSettingsModel();
        this.segment = segment;
        this.deviceModel = deviceModel;
        getViewState().showSegment(segment, deviceModel.getDeviceInfo().isSupportWifi5(), deviceModel.isIgmpInstalled());
        showPorts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (deviceOnlineStatusIntervalDisposable != null && !deviceOnlineStatusIntervalDisposable.isDisposed()) {
            deviceOnlineStatusIntervalDisposable.dispose();
        }
    }

    void onConfigurePortsClicked() {
        getViewState().goToPortConfig(deviceModel, segment);
    }

    void updateSegment(InterfacesList interfacesList) {
        for (OneSegment oneSegment : interfacesList.getSegments()) {
            if (segment.getName().equals(oneSegment.getName())) {
                segment.setPorts(oneSegment.getPortList());
                advancedSettingsModel.setPortList(oneSegment.getPortList());
                // Only the first segment with a matching name is applied; if none matches, nothing
                // is redrawn.
                showPorts();
                break;
            }
        }
    }

    private void showPorts() {
        List<Switch> switchList = new ArrayList<>();
        Switch switchModel;
        boolean isSfpSupport = deviceModel.getDeviceInfo().isSfpSupport();
        // With SFP support the first two positions both map to switch "0", marked not free, and
        // later positions shift down by one; e.g. with 5 ports they yield indices 0, 0, 1, 2, 3.
        for (int i = 0; i < deviceModel.getDeviceInfo().getNumberOfPorts(); i++) {
            if (isSfpSupport && i < 2) {
                switchModel = new Switch(String.valueOf(0));
                switchModel.setFree(false);
                switchModel.setIndex(0);
                switchList.add(switchModel);
            } else {
                int switchIndex = isSfpSupport ? i - 1 : i;
                switchModel = new Switch(String.valueOf(switchIndex));
                if (segment.getPortList() != null) {
                    for (String port : segment.getPortList()) {
                        if (port.equals(String.valueOf(switchIndex))) {
                            switchModel.setUsed(true);
                        }
                    }
                }

                // Without SFP, position 0 is free only if the segment already uses it; every later
                // position (and every non-SFP slot when SFP is supported, since i >= 2) is free.
                switchModel.setFree(i > 0 || switchModel.isUsed());
                switchModel.setIndex(switchIndex);
                switchList.add(switchModel);
            }
        }
        // Gives a new segment an empty port list so later port edits have a list to work with.
        if (segment.isNewSegment() && segment.getPortList() == null) segment.setPorts(new ArrayList<>());
        getViewState().showPorts(switchList);
        // Every port redraw restarts the online-status subscription.
        updateDeviceOnlineStatus();
    }

    private void updateDeviceOnlineStatus() {
        // Disposing first keeps only one status subscription alive at a time.
        if (deviceOnlineStatusIntervalDisposable != null)
            deviceOnlineStatusIntervalDisposable.dispose();
        deviceOnlineStatusIntervalDisposable = RouterHelper.updateDeviceOnlineStatus(deviceManager, deviceModel)
                .subscribe(this::deviceOnlineStatusChange);
    }

    private void deviceOnlineStatusChange(boolean newStatus) {
        if (!newStatus) {
            // Any offline report closes the screen; online reports are ignored.
            getViewState().close();
        }
    }

    void onDhcpClicked(String ip, String mask) {
        // Writes the current form IP and mask into the segment's DHCP info before opening the DHCP
        // editor, so the segment must already have DHCP info.
        segment.getDhcpInfo().setBaseIp(ip);
        segment.getDhcpInfo().setBaseMask(mask);
        getViewState().goToDhcpConfig(segment.getDhcpInfo());
    }

    void saveDhcpInfo(DhcpInfo dhcpInfo) {
        segment.setDhcpInfo(dhcpInfo);
        advancedSettingsModel.setDhcpInfo(dhcpInfo);
        getViewState().showSegment(segment, deviceModel.getDeviceInfo().isSupportWifi5(), deviceModel.isIgmpInstalled());
    }

    /**
     * Returns an empty list when the segment has no IGMP info or interfaces, otherwise the
     * segment's own list.
     */
    List<OneInterface> getIgmpInterfaces() {
        if (segment.getIgmpInfo() == null || segment.getIgmpInfo().getIgmpInterfaces() == null) {
            return new ArrayList<>();
        } else {
            return segment.getIgmpInfo().getIgmpInterfaces();
        }
    }

    void onSegmentBandSteeringChanged(boolean enabled, BandSteeringPreference preference) {
        advancedSettingsModel.setBsSettings(enabled, preference);
    }

    void onSegmentIpChanged(String ip, String mask, boolean autoSet) {
        advancedSettingsModel.setIpSettings(ip, mask, autoSet);
    }

    void onIgmpChanged(boolean enabled, @Nullable OneInterface igmpInterface, @Nullable IgmpInfo.IgmpProtocol protocol) {
        advancedSettingsModel.setIgmpSettings(enabled, igmpInterface, protocol);
    }

    void save(boolean bsChanged, boolean bsEnabled, BandSteeringPreference preference, String ip, String mask, boolean autoSetEnable,
              boolean igmpEnabled, int igmpInterfacePosition, int igmpProtocolPosition) {

        // band steering
        if (bsChanged) {
            // Band steering is recorded only when the caller reports a change; IP and IGMP are
            // always recorded.
            onSegmentBandSteeringChanged(bsEnabled, preference);
        }

        // ip and mask
        onSegmentIpChanged(ip, mask, autoSetEnable);

        // igmp
        if (igmpEnabled) {
            // Both positions index directly into the interface list and the protocol enum, so an
            // out-of-range position throws.
            onIgmpChanged(true, getIgmpInterfaces().get(igmpInterfacePosition), IgmpInfo.IgmpProtocol.values()[igmpProtocolPosition]);
        } else {
            onIgmpChanged(false, null, null);
        }

        // send changes
        boolean ipError = false,
                ipInNetError = false;
        // The model is already updated at this point, so it keeps the new values even when
        // validation below fails.
        if (ip.isEmpty()) {
            // not empty
            getViewState().showIpAddressError(R.string.activity_segments_editor_error_ip_empty);
            ipError = true;
        } else if (!ValidationHelper.isIpAddressFirstPartValid(ip)) {
            getViewState().showIpAddressError(R.string.activity_segments_editor_error_ip_first);
            ipError = true;
        } else if (!ValidationHelper.isIpAddressValid(ip)) {
            getViewState().showIpAddressError(R.string.activity_segments_editor_error_ip_invalid);
            ipError = true;
        }

        // not in other net
        if (NetHelper.inNets(ip, mask, segment.getName(), segment.getInterfacesList().getInterfaceList())) {
            getViewState().showIpAddressError(R.string.activity_segments_editor_error_ip_exists);
            ipInNetError = true;
        }

        if (ipError || ipInNetError) {
            return;
        }

        // Reached only when both the format checks and the overlap check pass.
        getViewState().sendSettings(advancedSettingsModel);
    }

    void onIgmpCheckChanged(boolean enabled) {
        // Only toggles visibility; the IGMP state in the model changes on save.
        getViewState().setIgmpInnerVisibility(enabled);
    }
}
