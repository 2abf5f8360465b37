/*
 * Drives the screen that creates or edits a network segment. attachView loads interfaces,
 * schedules, IP info and a refreshed device model together, merges them into one segment object,
 * and hands that object to the view state. User actions then change that segment in place: Wi-Fi
 * fields for the wifi2 and wifi5 interfaces, plus advanced IP, NAT, IGMP, DHCP and band steering
 * settings. Save, delete and network-removal requests go to the device control manager. The
 * segment, device model and security list are shared state filled by the load step, and the
 * handlers read them afterwards. Spinner positions from the view index straight into the security
 * list built by setupSecurityTypes.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.IpInfo;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.schedule.Schedule;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;
import com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced.model.AdvancedSettingsModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class SegmentEditPresenter extends BasePresenter<ISegmentEditScreen> {

    private final DeviceControlManager deviceControlManager;
    private final ScheduleManager scheduleManager;
    private final AndroidStringManager stringManager;

    /**
     * Holds every subscription this presenter starts; detachView clears it, so pending loads and
     * saves stop delivering to a detached view.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * First set from attachView, then replaced in loadInfo by the model emitted from
     * updateCurrentDeviceModelByShowVersion.
     */
    private DeviceModel deviceModel;

    /**
     * Assigned only in loadInfo, and every handler after loading mutates this same instance.
     */
    private OneSegment segment;
    /**
     * Its order defines the security spinner positions, so index i in the view maps to
     * wifiSecurity.get(i) here.
     */
    private ArrayList<WifiNetworkInfo.WifiNetworkSecurity> wifiSecurity;
    /**
     * Overwritten by each network-removal request; the same disposable is also added to
     * compositeDisposable.
     */
    private Disposable removeNetworkDisposable;

    public SegmentEditPresenter(DeviceControlManager deviceControlManager,
                                ScheduleManager scheduleManager,
                                AndroidStringManager stringManager) {
        this.deviceControlManager = deviceControlManager;
        this.scheduleManager = scheduleManager;
        this.stringManager = stringManager;

        compositeDisposable = new CompositeDisposable();

        wifiSecurity = new ArrayList<>();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * Overload that also receives the segment and device model, then starts the combined load; the
     * UI stays hidden until successLoad runs.
     */
    public void attachView(ISegmentEditScreen view, OneSegment segment, DeviceModel deviceModel) {
        super.attachView(view);

        this.deviceModel = deviceModel;

        getViewState().showLoadingAnyway();

        getViewState().hideUi();
        // zip waits for one item from each source and passes them to loadInfo; because
        // Observable.just emits once, at most one combined result is produced, and its return
        // value is ignored.
        Disposable disposable = Observable.zip(
                Observable.just(segment),
                deviceControlManager.getInterfaces(deviceModel),
                scheduleManager.getSchedulesList(deviceModel),
                deviceControlManager.getIp(deviceModel),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                this::loadInfo)
                .doOnError(throwable -> {
                    // Placed before retry, so this runs on every failed attempt; with retry(10)
                    // the view can get showError up to 11 times.
                    throwable.printStackTrace();
                    getViewState().showError(throwable);
                })
                .retry(10)
                .subscribe(
                        integer -> {
                            successLoad();
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            getViewState().showError();
                            getViewState().hideLoading();
                            getViewState().close();
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * setupSecurityTypes must run before the two security list calls, because getSelectedSecurity
     * and getWifiSecurityNames both read wifiSecurity.
     */
    private void successLoad() {
        getViewState().hideLoading();
        setupSecurityTypes(deviceModel);
        getViewState().setWifi2SecurityList(getWifiSecurityNames(), getSelectedSecurity(segment.getWifi2Interface()));
        getViewState().setWifi5SecurityList(getWifiSecurityNames(), getSelectedSecurity(segment.getWifi5Interface()));
        getViewState().showSegment(segment,
                deviceModel.getDeviceInfo().isSupportWifi5(),
                deviceModel.isIgmpInstalled());
        getViewState().showUi();
    }

    /**
     * Maps an interface's security to its spinner position, e.g. WPA2 gives 2 and, on a
     * WPA3-capable device, OWE gives 6. A missing interface or missing security falls back to OPEN
     * at 0.
     */
    private int getSelectedSecurity(OneInterface oneInterface) {
        if(oneInterface==null || oneInterface.getSecurity() == null) {
            return wifiSecurity.indexOf(WifiNetworkInfo.WifiNetworkSecurity.OPEN);
        }
        int index = wifiSecurity.indexOf(oneInterface.getSecurity());

        // A security missing from the list throws, e.g. an interface reporting WPA3 on a device
        // where isSupportWpa3 is false, so that list holds only four entries.
        if(index==-1)
            throw new RuntimeException("Unknown wifi security, security:" + oneInterface.getSecurity());
        return index;
    }

    /**
     * Clears the list before refilling it, so repeated calls never duplicate entries. The first
     * four positions are fixed, and the three WPA3-family entries are appended only when the
     * device supports WPA3.
     */
    void setupSecurityTypes(DeviceModel deviceModel){
        wifiSecurity.clear();
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.OPEN);
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA);
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA2);
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2);
        if(deviceModel.isSupportWpa3()) {
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA3);
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3);
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.OWE);
        }
    }

    /**
     * Builds display names in the same order as wifiSecurity, so each name's position matches the
     * index the view reports back.
     */
    ArrayList<String> getWifiSecurityNames() {
        ArrayList<String> out = new ArrayList<>();
        for (WifiNetworkInfo.WifiNetworkSecurity security : wifiSecurity) {
            out.add(stringManager.getString(security.getNameResId()));
        }
        return out;
    }

    /**
     * Runs as the zip combiner. The device model argument is the refreshed one, and ipInfo is
     * merged into the interface list first, so the subnet choice and interface mapping see it.
     */
    int loadInfo(OneSegment segment, InterfacesList interfacesList, List<Schedule> schedules, IpInfo ipInfo, DeviceModel deviceModel) {
        this.deviceModel = deviceModel;

        interfacesList.addIpInfo(ipInfo);
        // For a new segment, picks a free subnet under the "192.168" prefix, avoiding existing
        // segments and interfaces. It then sets a /24 mask, enables DHCP and turns on NAT.
        if (segment.isNewSegment()) {
            String newIp = NetHelper.getNextSubnetIp("192.168",
                    interfacesList.getSegments(), interfacesList.getInterfaceList());
            segment.setIpAddress(newIp);
            segment.setMask("255.255.255.0");

            DhcpInfo dhcpInfo = new DhcpInfo();
            dhcpInfo.setDhcpStatus(OneSegment.DhcpStatus.Enabled);
            dhcpInfo.setDhcpStartAddress(NetHelper.longToIp(NetHelper.ipToLong(segment.getIpAddress()) + 1));
            dhcpInfo.setDhcpPoolSize(20);
            dhcpInfo.setDhcpLease(25200);
            segment.setDhcpInfo(dhcpInfo);

            segment.setIsNatEnabled(true);
        }

        List<OneSegment> segments = interfacesList.getSegments();
        OneSegment existingSegment = null;
        // For existing segments only, finds the first device segment whose name matches; the loop
        // stops at that match and is skipped entirely for new segments.
        for (int i = 0; i< segments.size() && !segment.isNewSegment() && existingSegment == null; i++) {
            if(segments.get(i).getName().equals(segment.getName()))
                existingSegment = segments.get(i);
        }
        // Prefers the segment object read from the device over the one passed in, so editing
        // starts from current device data.
        if(existingSegment != null) segment = existingSegment;

        segment.addInterfacesFromList(interfacesList);
        segment.setSchedules(schedules);

        this.segment = segment;
        return 0;
    }

    @Override
    public void detachView(ISegmentEditScreen view) {
        super.detachView(view);
        // clear rather than dispose keeps the composite usable if the view attaches again.
        compositeDisposable.clear();
    }

    /**
     * Writes the entered Wi-Fi values into the segment before validating, so the segment holds
     * them even when validation fails. Every check runs, so all field errors appear at once, but
     * within one field only the first failing rule is shown.
     */
    void onSaveClicked(String wifiSegmentName,
                       boolean wifi2Enabled,
                       String wifi2Ssid,
                       String wifi2Password,
                       int wifi2SecurityIndex,
                       boolean wifi5Enabled,
                       String wifi5Ssid,
                       String wifi5Password,
                       int wifi5SecurityIndex) {

        boolean success = true;
        /*
         * check if constraints are matched
         */

        //check name
        if (wifiSegmentName.isEmpty()) {
            getViewState().showWifiSegmentNameError(R.string.activity_segments_editor_error_wifi_name_empty);
            success = false;
        } else if (!wifiSegmentName.equals(segment.getDescription()) && segment.isDescriptionExists(wifiSegmentName)) {
            getViewState().showWifiSegmentNameError(R.string.activity_segments_editor_error_wifi_name_exists);
            success = false;
        } else {
            segment.setDescription(wifiSegmentName);
        }

        //**FIRST WIFI**
        onSegmentWifi2Changed(wifi2Enabled,
                wifi2Ssid,
                wifi2Password,
                wifiSecurity.get(wifi2SecurityIndex));

        //check ssid
        if (!segment.isWifi2Removed()) {
            // SSID rules: it must not be empty, must be at most 32 characters, and must not be
            // used by another segment.
            if (wifi2Ssid.isEmpty()) {
                getViewState().showWifi2SsidError(R.string.activity_segments_editor_error_wifi_ssid_empty);
                success = false;
            } else if (wifi2Ssid.length() > 32) {
                getViewState().showWifi2SsidError(R.string.activity_segments_editor_error_wifi_ssid_len);
                success = false;
            } else if (NetHelper.isSsidUsed(segment.getInterfacesList().getSegments(), segment, wifi2Ssid)) {
                getViewState().showWifi2SsidError(R.string.activity_segments_editor_error_wifi_ssid_unique);
                success = false;
            }

            // Passwords are checked only for securities with a PSK. The order is: not empty,
            // passes regExp_1, at most 64 characters with exactly 64 allowed only if hex-only,
            // then at least 8. For example, 64 characters containing 'g' fail the maximum rule,
            // while 63 characters pass it.
            if (wifiSecurity.get(wifi2SecurityIndex).isWithPsk()) {
                //check password
                if (wifi2Password.isEmpty()) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_empty);
                    success = false;
                } else if (!ValidationHelper.regExp_1(wifi2Password)) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_lat);
                    success = false;
                } else if (wifi2Password.length() > 64 || (wifi2Password.length() == 64 && !ValidationHelper.isHexOnlyValid(wifi2Password))) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len_max);
                    success = false;
                } else if (wifi2Password.length() < 8) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len);
                    success = false;
                }
            }
        }

        //**SECOND WIFI**
        onSegmentWifi5Changed(wifi5Enabled,
                wifi5Ssid,
                wifi5Password,
                wifiSecurity.get(wifi5SecurityIndex));

        //check ssid
        if (deviceModel.getDeviceInfo().isSupportWifi5() && !segment.isWifi5Removed()) {
            if (wifi5Ssid.isEmpty()) {
                getViewState().showWifi5SsidError(R.string.activity_segments_editor_error_wifi_ssid_empty);
                success = false;
            } else if (wifi5Ssid.length() > 32) {
                getViewState().showWifi5SsidError(R.string.activity_segments_editor_error_wifi_ssid_len);
                success = false;
            } else if (NetHelper.isSsidUsed(segment.getInterfacesList().getSegments(), segment, wifi5Ssid)) {
                getViewState().showWifi5SsidError(R.string.activity_segments_editor_error_wifi_ssid_unique);
                success = false;
            }

            if (wifiSecurity.get(wifi5SecurityIndex).isWithPsk()) {
                //check password
                if (wifi5Password.isEmpty()) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_empty);
                    success = false;
                } else if (!ValidationHelper.regExp_1(wifi5Password)) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_lat);
                    success = false;
                } else if (wifi5Password.length() > 64 || (wifi5Password.length() == 64 && !ValidationHelper.isHexOnlyValid(wifi5Password))) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len_max);
                    success = false;
                } else if (wifi5Password.length() < 8) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len);
                    success = false;
                }
            }
        }

        // Runs even when validation failed. A removed interface contributes an empty name at its
        // fixed slot, wifi2 first and wifi5 second.
        segment.setInterfacesNames(
                new String[]{segment.isWifi2Removed() ? "" : segment.getWifi2Interface().getName(),
                        segment.isWifi5Removed() ? "" : segment.getWifi5Interface().getName()});

        if (!success) {
            return;
        }

        // Logs create or edit depending on whether the segment is new.
        getViewState().logEvent(segment.isNewSegment() ?
                AnalyticsHelper.EVENT.keeneticSegmentCreate_save :
                AnalyticsHelper.EVENT.keeneticSegmentEdit_save);

        getViewState().showLoading();

        // There is no doOnError here, so the error branch runs once, only after all 10 retries
        // fail, and it leaves the screen open for another try.
        Disposable disposable = deviceControlManager
                .saveSegment(deviceModel, segment)
                .retry(10)
                .subscribe(
                        integer -> {
                            // Tells the view whether a segment was created or edited, then closes
                            // the screen.
                            if(segment.isNewSegment()) {
                                getViewState().segmentCreated(segment);
                            } else {
                                getViewState().segmentEdited(segment);
                            }
                            getViewState().close();
                        },
                        throwable -> {
                            handleThrowable(throwable);
                            getViewState().showError();
                            getViewState().hideLoading();
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * A removed interface becomes un-removed when enabled. An interface that is not removed stays
     * not removed even when disabled, and is only marked inactive.
     */
    void onSegmentWifi2Changed(boolean wifi2Enabled,
                               String wifi2Ssid,
                               String wifi2Password,
                               WifiNetworkInfo.WifiNetworkSecurity selectedWifi2Security){
        addWifi2InterfaceIfNeeded();
        if(segment.isWifi2Removed()) {
            segment.setWifi2Removed(!wifi2Enabled);
        }
        segment.getWifi2Interface().setIsActive(wifi2Enabled);
        segment.getWifi2Interface().setSsid(wifi2Ssid);
        segment.getWifi2Interface().setPassword(wifi2Password);
        segment.getWifi2Interface().setSecurity(selectedWifi2Security);
    }

    /**
     * Claims the first free access point and removes it from the shared free list, so the same one
     * cannot be assigned twice. Nothing is added when none is free.
     */
    private void addWifi2InterfaceIfNeeded() {
        if(segment.getWifi2Interface() == null && !segment.getInterfacesList().getFreeAp2().isEmpty()) {
            segment.addNewWifi2Interface(segment.getInterfacesList().getFreeAp2().remove(0));
        }
    }

    private void addWifi5InterfaceIfNeeded() {
        if(segment.getWifi5Interface() == null && !segment.getInterfacesList().getFreeAp5().isEmpty()) {
            segment.addNewWifi5Interface(segment.getInterfacesList().getFreeAp5().remove(0));
        }
    }

    void onSegmentWifi5Changed(boolean wifi5Enabled,
                               String wifi5Ssid,
                               String wifi5Password,
                               WifiNetworkInfo.WifiNetworkSecurity selectedWifi5Security) {

        // Does nothing on devices without wifi5 support, leaving any wifi5 interface untouched.
        if(deviceModel.getDeviceInfo().isSupportWifi5()) {
            addWifi5InterfaceIfNeeded();

            if(segment.isWifi5Removed())
                segment.setWifi5Removed(!wifi5Enabled);
            segment.getWifi5Interface().setIsActive(wifi5Enabled);
            segment.getWifi5Interface().setSsid(wifi5Ssid);
            segment.getWifi5Interface().setPassword(wifi5Password);
            segment.getWifi5Interface().setSecurity(selectedWifi5Security);
        }
    }

    /**
     * Ensures an interface exists before opening its advanced configuration, taking a free access
     * point if needed.
     */
    void onAdvancedWifi2ConfigurationClicked() {
        addWifi2InterfaceIfNeeded();
        getViewState().goToWifiConfig(segment, segment.getWifi2Interface(), deviceModel);
    }

    void onAdvancedWifi5ConfigurationClicked() {
        addWifi5InterfaceIfNeeded();
        getViewState().goToWifiConfig(segment, segment.getWifi5Interface(), deviceModel);
    }

    void onAdvancedClick() {
        getViewState().showAdvancedActivity(segment, deviceModel);
    }

    /**
     * Copies values returned from the advanced screen into the segment. IGMP interface, IGMP
     * protocol, DHCP and band steering are applied only when present, so absent values keep the
     * segment's current settings.
     */
    void setAdvancedSettings(AdvancedSettingsModel advancedSettingsModel) {
        segment.setIpAddress(advancedSettingsModel.getAddress());
        segment.setMask(advancedSettingsModel.getMask());

        segment.setIsNatEnabled(advancedSettingsModel.isEnableNat());
        segment.setIsIgmpEnabled(advancedSettingsModel.isEnableIgmp());

        if (advancedSettingsModel.getOneInterface() != null) {
            segment.getIgmpInfo().setIgmpInterfaceName(advancedSettingsModel.getOneInterface().getName());
        }
        if (advancedSettingsModel.getIgmpProtocol() != null) {
            segment.getIgmpInfo().setIgmpProtocol(advancedSettingsModel.getIgmpProtocol());
        }

        segment.setPorts(advancedSettingsModel.getPortList());

        if(advancedSettingsModel.getDhcpInfo() != null)
            segment.setDhcpInfo(advancedSettingsModel.getDhcpInfo());

        if(advancedSettingsModel.getBsPreference() != null) {
            segment.setBandSteering(advancedSettingsModel.isBsChecked());
            segment.setBandSteeringPreference(advancedSettingsModel.getBsPreference().toString());
            // Band steering is reported as active only when it is checked and isIdenticallyWifi
            // holds. The second argument tells the view whether wifi5 is present.
            getViewState().onBandSteeringStatusChanged(
                    advancedSettingsModel.isBsChecked() && segment.isIdenticallyWifi(),
                    deviceModel.getDeviceInfo().isSupportWifi5() && !segment.isWifi5Removed());
        } else {
            // Without a band steering preference, band steering is reported as off.
            getViewState().onBandSteeringStatusChanged(false, deviceModel.getDeviceInfo().isSupportWifi5() && !segment.isWifi5Removed());
        }

    }

    /**
     * Unlike saving, there is no retry and no loading indicator; failures go only to
     * handleThrowable.
     */
    void onDeleteClicked(){
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticSegmentEdit_delete);

        Disposable disposable = deviceControlManager.deleteSegment(this.deviceModel, this.segment)
                .subscribe(
                        integer -> {
                            getViewState().segmentRemoved(segment);
                            getViewState().close();
                        },
                        throwable -> handleThrowable(throwable)
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Matches by getName against wifi2 first, then wifi5, and acts on the first match only; an
     * unmatched name does nothing.
     */
    void wifiRemoved(String interfaceName){
        if (segment.haveWifi2Interface() && segment.getWifi2Interface().getName().equals(interfaceName)) {
            removeNetwork2();
        } else if (segment.haveWifi5Interface() && segment.getWifi5Interface().getName().equals(interfaceName)){
            removeNetwork5();
        }
    }

    /**
     * If there is no interface, the view only refreshes. Otherwise the removal request uses
     * getInterfaceName, and the local wifi2 data is cleared only after the device confirms.
     */
    private void removeNetwork2() {
        if(!segment.haveWifi2Interface()) {
            getViewState().showWifi2Info(segment);
            return;
        }

        getViewState().showLoading();
        removeNetworkDisposable = deviceControlManager
                .segmentRemoveNetwork(deviceModel, segment, segment.getWifi2Interface().getInterfaceName())
                .doOnNext(integer -> getViewState().hideLoading())
                .subscribe(
                        integer -> {
                            segment.clearWifi2();
                            getViewState().showWifi2Info(segment);
                        },
                        this::handleThrowable
                );

        compositeDisposable.add(removeNetworkDisposable);
    }

    private void removeNetwork5() {
        if(!segment.haveWifi5Interface()) {
            getViewState().showWifi5Info(segment, deviceModel.getDeviceInfo().isSupportWifi5());
            return;
        }

        getViewState().showLoading();
        removeNetworkDisposable = deviceControlManager
                .segmentRemoveNetwork(deviceModel, segment, segment.getWifi5Interface().getInterfaceName())
                .doOnNext(integer -> getViewState().hideLoading())
                .subscribe(
                        integer -> {
                            segment.clearWifi5();
                            getViewState().showWifi5Info(segment, deviceModel.getDeviceInfo().isSupportWifi5());
                        },
                        this::handleThrowable
                );

        compositeDisposable.add(removeNetworkDisposable);
    }

    /**
     * The wifi2 section stays visible while the switch is on or the interface is not removed; its
     * fields are reset only when it is hidden.
     */
    void changeWifi2Status(boolean isChecked) {
        boolean isVisible = isChecked || !segment.isWifi2Removed();
        if(!isVisible)
            getViewState().resetWifi2Fields();
        getViewState().changeWifi2InfoVisibility(isVisible);
    }

    void changeWifi5Status(boolean isChecked) {
        boolean isVisible = isChecked || !segment.isWifi5Removed();
        if(!isVisible)
            getViewState().resetWifi5Fields();
        getViewState().changeWifi5InfoVisibility(isVisible);
    }

    /**
     * Converts a spinner position into the security at that index in wifiSecurity.
     */
    void onWifi2SecurityChanged(int position) {
        getViewState().onWifi2SecurityChanged(wifiSecurity.get(position));
    }

    void onWifi5SecurityChanged(int position) {
        getViewState().onWifi5SecurityChanged(wifiSecurity.get(position));
    }

}
