/*
 * Drives the screen that creates or edits one network segment of a device. attachView loads the
 * device's interfaces, schedules, IP info and refreshed device model in parallel, merges them into
 * the segment through loadInfo, and then successLoad fills the view. Form input comes back through
 * onSaveClicked and the Wi-Fi helpers: they write the values into the shared segment, validate
 * them and then call the device to save. Spinner positions from the view are indexes into the
 * wifiSecurity list, so setupSecurityTypes must run before any security lookup. Every subscription
 * goes into one CompositeDisposable, which is cleared on detach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit;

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
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model.AdvancedSettingsModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
@InjectViewState
public class SegmentEditPresenter extends BasePresenter<ISegmentEditScreen> {
    private final DeviceControlManager deviceControlManager;
    private final ScheduleManager scheduleManager;
    private final AndroidStringManager stringManager;

    /**
     * Segment being edited; it is set by loadInfo, and the save, delete and Wi-Fi handlers all
     * read and mutate this one object.
     */
    private OneSegment segment;
    /**
     * Device the segment belongs to; loadInfo replaces it with the model returned by
     * updateCurrentDeviceModelByShowVersion.
     */
    private DeviceModel deviceModel;

    private Disposable removeNetworkDisposable;
    /**
     * Holds every running request so that detachView can dispose of them together.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Ordered security choices shown in both Wi-Fi spinners; a spinner position maps directly to
     * an index in this list.
     */
    private ArrayList<WifiNetworkInfo.WifiNetworkSecurity> wifiSecurity;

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
     * Shows the loader and hides the form, then combines five sources with zip so that loadInfo
     * runs only after all of them have emitted. On failure, doOnError shows the error and
     * retry(10) subscribes to every source again. After the eleventh failure in a row, the error
     * handler reports it and closes the screen. When loading succeeds, successLoad fills the form.
     */
    public void attachView(ISegmentEditScreen view, OneSegment segment, DeviceModel deviceModel) {
        super.attachView(view);

        // The field is set before the load so that handlers can use the device before loadInfo
        // replaces the field with the refreshed model.
        this.deviceModel = deviceModel;

        getViewState().showLoadingAnyway();
        getViewState().hideUi();

        Disposable disposable =
                Observable.zip(
                Observable.just(segment),
                deviceControlManager.getInterfaces(deviceModel),
                scheduleManager.getSchedulesList(deviceModel).toObservable(),
                deviceControlManager.getIp(deviceModel),
                deviceControlManager.updateCurrentDeviceModelByShowVersion(deviceModel),
                this::loadInfo)
                .doOnError(throwable -> {
                    throwable.printStackTrace();
                    getViewState().showError(throwable);
                })
                .retry(10)
                .subscribe(
                        integer -> successLoad(),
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
     * Runs after loadInfo has set segment and deviceModel. The security list must be built before
     * getSelectedSecurity is used, because that method resolves indexes against it.
     */
    private void successLoad() {
        getViewState().hideLoading();
        setupSecurityTypes(deviceModel);
        getViewState().setWifi2SecurityList(getWifiSecurityNames(), getSelectedSecurity(segment.getWifi2Interface()));
        getViewState().setWifi5SecurityList(getWifiSecurityNames(), getSelectedSecurity(segment.getWifi5Interface()));
        getViewState().showSegment(segment, deviceModel.getDeviceInfo().isSupportWifi5(), deviceModel.isIgmpInstalled());
        getViewState().showUi();
    }

    /**
     * Returns the spinner index for the interface's current security. With no interface or no
     * security set, it returns the index of OPEN, which is 0 after setupSecurityTypes.
     */
    private int getSelectedSecurity(OneInterface wifiInterface) {
        if (wifiInterface == null || wifiInterface.getSecurity() == null) {
            return wifiSecurity.indexOf(WifiNetworkInfo.WifiNetworkSecurity.OPEN);
        }

        int index = wifiSecurity.indexOf(wifiInterface.getSecurity());
        // A security value that is not in the list built for this device is treated as an error
        // rather than shown with a wrong selection.
        if (index == -1)
            throw new RuntimeException("Unknown wifi security, security:" + wifiInterface.getSecurity());

        return index;
    }

    /**
     * Rebuilds the list from empty, so repeated calls do not duplicate entries. Four types are
     * always present; devices that support WPA3 get three more, for seven in total. The order
     * fixes the spinner indexes, so OPEN is 0 and WPA2 is 2.
     */
    public void setupSecurityTypes(DeviceModel deviceModel) {
        wifiSecurity.clear();
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.OPEN);
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA);
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA2);
        wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2);

        if (deviceModel.isSupportWpa3()) {
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA3);
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3);
            wifiSecurity.add(WifiNetworkInfo.WifiNetworkSecurity.OWE);
        }
    }

    /**
     * Maps each security type to its localized name in the same order as wifiSecurity, so a name's
     * position in this list equals the index of its enum value.
     */
    public ArrayList<String> getWifiSecurityNames() {
        ArrayList<String> items = new ArrayList<>();
        for (WifiNetworkInfo.WifiNetworkSecurity security : wifiSecurity) {
            items.add(stringManager.getString(security.getNameResId()));
        }
        return items;
    }

    /**
     * Zip combiner: it attaches the IP info to the interface list and fills defaults when the
     * segment is new. For an existing segment, it takes the device's current copy, matched by
     * name, in place of the argument. Interfaces and schedules are then attached to that segment,
     * and it is stored in the field. The returned 0 only signals completion to the subscriber.
     */
    public int loadInfo(OneSegment segment, InterfacesList interfaces, List<Schedule> schedules, IpInfo ipInfo, DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
        interfaces.addIpInfo(ipInfo);

        if (segment.isNewSegment()) {
            // A new segment gets the next free subnet address under the 192.168 prefix, chosen so
            // that it does not clash with existing segments and interfaces.
            String ipAddress = NetHelper.getNextSubnetIp("192.168", interfaces.getSegments(), interfaces.getInterfaceList());
            segment.setIpAddress(ipAddress);
            segment.setMask("255.255.255.0");

            DhcpInfo dhcpInfo = new DhcpInfo();
            dhcpInfo.setDhcpStatus(OneSegment.DhcpStatus.Enabled);
            dhcpInfo.setDhcpStartAddress(NetHelper.longToIp(NetHelper.ipToLong(segment.getIpAddress()) + 1));
            dhcpInfo.setDhcpPoolSize(20);
            // The lease is 7 * 60 * 60 = 25200, which is seven hours if the unit is seconds.
            dhcpInfo.setDhcpLease(7 * 60 * 60);
            segment.setDhcpInfo(dhcpInfo);

            segment.setIsNatEnabled(true);
        }

        List<OneSegment> segmentList = interfaces.getSegments();
        OneSegment objSegment = null;
        // The loop runs only for existing segments and stops at the first segment whose name
        // matches; for a new segment objSegment stays null.
        for (int i = 0; i < segmentList.size() && !segment.isNewSegment() && objSegment == null; i++) {
            if (segmentList.get(i).getName().equals(segment.getName())) objSegment = segmentList.get(i);
        }

        segment = objSegment != null ?
                objSegment : //если сегмент уже был создан, то берем его из списка сегментов
                segment; //если сегмент новый, то берем из аргументов
        segment.addInterfacesFromList(interfaces);
        segment.setSchedules(schedules);

        this.segment = segment;
        return 0;
    }

    @Override
    public void detachView(ISegmentEditScreen view) {
        // Clearing rather than disposing leaves the container usable if the view attaches again.
        super.detachView(view);
        compositeDisposable.clear();
    }

    /**
     * Validates all fields and reports every error at once instead of stopping at the first one;
     * state becomes false on any failure. The Wi-Fi values are written into the segment before
     * they are validated, so the segment holds the form input even when the save is refused. The
     * save request is sent only when every check passes.
     */
    public void onSaveClicked(String name,
                              boolean isWifi2ChannelEnabled,
                              String wifi2Ssid,
                              String wifi2Psw,
                              int wifi2SecurityNumber,
                              boolean isWifi5ChannelEnabled,
                              String wifi5Ssid,
                              String wifi5Psw,
                              int wifi5SecurityNumber) {
        boolean state = true;

        if (name.isEmpty()) {
            getViewState().showWifiSegmentNameError(R.string.activity_segments_editor_error_wifi_name_empty);
            state = false;
        } else if (!name.equals(segment.getDescription()) && segment.isDescriptionExists(name)) {
            getViewState().showWifiSegmentNameError(R.string.activity_segments_editor_error_wifi_name_exists);
            state = false;
        } else {
            segment.setDescription(name);
        }

        // The security number is the spinner position and is resolved through wifiSecurity.
        onSegmentWifi2Changed(isWifi2ChannelEnabled, wifi2Ssid, wifi2Psw, wifiSecurity.get(wifi2SecurityNumber));
        if (!segment.isWifi2Removed()) {
            if (wifi2Ssid.isEmpty()) {
                getViewState().showWifi2SsidError(R.string.activity_segments_editor_error_wifi_ssid_empty);
                state = false;
            } else if (wifi2Ssid.length() > 32) {
                getViewState().showWifi2SsidError(R.string.activity_segments_editor_error_wifi_ssid_len);
                state = false;
            } else if (NetHelper.isSsidUsed(segment.getInterfacesList().getSegments(), segment, wifi2Ssid)) {
                getViewState().showWifi2SsidError(R.string.activity_segments_editor_error_wifi_ssid_unique);
                state = false;
            }

            boolean isPskNeeded = wifiSecurity.get(wifi2SecurityNumber).isWithPsk();
            if (isPskNeeded) {
                if (wifi2Psw.isEmpty()) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_empty);
                    state = false;
                } else if (wifi2Psw.length() < 8) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len);
                    state = false;
                } else if (!ValidationHelper.isAsciiOnlyValid(wifi2Psw)) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_lat);
                    state = false;
                } else if (wifi2Psw.length() > 63 && (wifi2Psw.length() != 64 || !ValidationHelper.isHexOnlyValid(wifi2Psw))) {
                    getViewState().showWifi2PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len_max);
                    state = false;
                }
            }
        }

        onSegmentWifi5Changed(isWifi5ChannelEnabled, wifi5Ssid, wifi5Psw, wifiSecurity.get(wifi5SecurityNumber));
        // The 5 GHz checks apply only when the device supports that band and the 5 GHz network is
        // not marked removed.
        if (deviceModel.getDeviceInfo().isSupportWifi5() && !segment.isWifi5Removed()) {
            if (wifi5Ssid.isEmpty()) {
                getViewState().showWifi5SsidError(R.string.activity_segments_editor_error_wifi_ssid_empty);
                state = false;
            } else if (wifi5Ssid.length() > 32) {
                getViewState().showWifi5SsidError(R.string.activity_segments_editor_error_wifi_ssid_len);
                state = false;
            } else if (NetHelper.isSsidUsed(segment.getInterfacesList().getSegments(), segment, wifi5Ssid)) {
                getViewState().showWifi5SsidError(R.string.activity_segments_editor_error_wifi_ssid_unique);
                state = false;
            }

            boolean isPskNeeded = wifiSecurity.get(wifi5SecurityNumber).isWithPsk();
            if (isPskNeeded) {
                if (wifi5Psw.isEmpty()) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_empty);
                    state = false;
                } else if (wifi5Psw.length() < 8) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len);
                    state = false;
                } else if (!ValidationHelper.isAsciiOnlyValid(wifi5Psw)) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_lat);
                    state = false;
                } else if (wifi5Psw.length() > 63 && (wifi5Psw.length() != 64 || !ValidationHelper.isHexOnlyValid(wifi5Psw))) {
                    getViewState().showWifi5PswError(R.string.activity_segments_editor_error_wifi_pswPsk_len_max);
                    state = false;
                }
            }
        }

        // The interface names are set before the early return, so they are updated even when
        // validation fails. A removed band contributes an empty name in its slot: index 0 is 2.4
        // GHz and index 1 is 5 GHz.
        segment.setInterfacesNames(new String[]{segment.isWifi2Removed() ? "" : segment.getWifi2Interface().getName(),
                segment.isWifi5Removed() ? "" : segment.getWifi5Interface().getName()
        });

        if (!state) return;

        // The analytics event distinguishes creating a segment from editing one by checking
        // whether the segment is new.
        getViewState().logEvent(segment.isNewSegment() ? AnalyticsHelper.EVENT.keeneticSegmentCreate_save : AnalyticsHelper.EVENT.keeneticSegmentEdit_save);

        getViewState().showLoading();
        Disposable disposable = deviceControlManager.saveSegment(deviceModel, segment)
                .subscribe(
                        () -> {
                            // On success the view is told whether the segment was created or
                            // edited, and then the screen closes. On error the form stays open and
                            // the loader is hidden.
                            if (segment.isNewSegment()) {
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
                        });
        compositeDisposable.add(disposable);
    }

    /**
     * Takes a free 2.4 GHz access point if the segment has none yet. A removed network is restored
     * when the switch is active, and an already present network is not marked removed when it is
     * switched off. The form values are then copied onto the interface.
     */
    public void onSegmentWifi2Changed(boolean isActive,
                                      String ssid,
                                      String psw,
                                      WifiNetworkInfo.WifiNetworkSecurity security) {
        addWifi2InterfaceIfNeeded();
        if (segment.isWifi2Removed()) {
            segment.setWifi2Removed(!isActive);
        }
        segment.getWifi2Interface().setIsActive(isActive);
        segment.getWifi2Interface().setSsid(ssid);
        segment.getWifi2Interface().setPassword(psw);
        segment.getWifi2Interface().setSecurity(security);
    }

    private void addWifi2InterfaceIfNeeded() {
        // Takes the first free 2.4 GHz access point and removes it from the free list, so it
        // cannot be given out twice.
        if (segment.getWifi2Interface() == null && !segment.getInterfacesList().getFreeAp2().isEmpty()) {
            segment.addNewWifi2Interface(segment.getInterfacesList().getFreeAp2().remove(0));
        }
    }

    private void addWifi5InterfaceIfNeeded() {
        if (segment.getWifi5Interface() == null && !segment.getInterfacesList().getFreeAp5().isEmpty()) {
            segment.addNewWifi5Interface(segment.getInterfacesList().getFreeAp5().remove(0));
        }
    }

    public void onSegmentWifi5Changed(boolean isActive,
                                      String ssid,
                                      String psw,
                                      WifiNetworkInfo.WifiNetworkSecurity security) {
        // On devices without 5 GHz support this does nothing, so the segment's 5 GHz interface is
        // left unchanged.
        if (deviceModel.getDeviceInfo().isSupportWifi5()) {
            addWifi5InterfaceIfNeeded();
            if (segment.isWifi5Removed()) {
                segment.setWifi5Removed(!isActive);
            }
            segment.getWifi5Interface().setIsActive(isActive);
            segment.getWifi5Interface().setSsid(ssid);
            segment.getWifi5Interface().setPassword(psw);
            segment.getWifi5Interface().setSecurity(security);
        }
    }

    void onAdvancedWifi2ConfigurationClicked() {
        // The interface is allocated first so that the configuration screen receives one even when
        // the segment had no 2.4 GHz network yet.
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
     * Copies the advanced screen's results into the segment. IGMP interface, IGMP protocol and
     * DHCP are overwritten only when the model provides them, so a null keeps the current value.
     * The view then gets the new band-steering state.
     */
    void setAdvancedSettings(AdvancedSettingsModel model) {
        segment.setIpAddress(model.getAddress());
        segment.setMask(model.getMask());
        segment.setIsNatEnabled(model.isEnableNat());
        segment.setIsIgmpEnabled(model.isEnableIgmp());
        if (model.getOneInterface() != null)
            segment.getIgmpInfo().setIgmpInterfaceName(model.getOneInterface().getName());
        if (model.getIgmpProtocol() != null)
            segment.getIgmpInfo().setIgmpProtocol(model.getIgmpProtocol());
        segment.setPorts(model.getPortList());
        if (model.getDhcpInfo() != null)
            segment.setDhcpInfo(model.getDhcpInfo());
        model.getBsPreference();

        // The second argument is true only when the device supports 5 GHz and the segment still
        // has its 5 GHz network.
        getViewState().onBandSteeringStatusChanged(segment.isIdenticallyWifi(),
                deviceModel.getDeviceInfo().isSupportWifi5() && !segment.isWifi5Removed());
    }

    void onDeleteClicked() {
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticSegmentEdit_delete);

        // On success the view is told about the removal and the screen closes; errors go to
        // handleThrowable and the screen stays open.
        Disposable disposable = deviceControlManager.deleteSegment(deviceModel, segment)
                .subscribe(() -> {
                    getViewState().segmentRemoved(segment);
                    getViewState().close();
                }, this::handleThrowable);
        compositeDisposable.add(disposable);
    }

    /**
     * Matches the removed interface by name against the 2.4 GHz network first and then the 5 GHz
     * one; a name matching neither does nothing.
     */
    void wifiRemoved(String wifiInterfaceName) {
        if (segment.haveWifi2Interface() && segment.getWifi2Interface().getName().equals(wifiInterfaceName)) {
            removeNetwork2();
        } else if (segment.haveWifi5Interface() && segment.getWifi5Interface().getName().equals(wifiInterfaceName)) {
            removeNetwork5();
        }
    }

    private void removeNetwork2() {
        if (!segment.haveWifi2Interface()) {
            getViewState().showWifi2Info(segment);
            return;
        }

        getViewState().showLoading();
        // The device request uses getInterfaceName, while the match in wifiRemoved uses getName.
        // The loader is hidden on the first emission, and the local segment's network is cleared
        // only after the device confirms.
        removeNetworkDisposable = deviceControlManager.segmentRemoveNetwork(deviceModel, segment, segment.getWifi2Interface().getInterfaceName())
                .doOnNext(integer -> getViewState().hideLoading())
                .subscribe(integer -> {
                    segment.clearWifi2();
                    getViewState().showWifi2Info(segment);
                }, this::handleThrowable);
        compositeDisposable.add(removeNetworkDisposable);
    }

    private void removeNetwork5() {
        if (!segment.haveWifi5Interface()) {
            getViewState().showWifi5Info(segment, deviceModel.getDeviceInfo().isSupportWifi5());
            return;
        }

        getViewState().showLoading();
        removeNetworkDisposable = deviceControlManager.segmentRemoveNetwork(deviceModel, segment, segment.getWifi5Interface().getInterfaceName())
                .doOnNext(integer -> getViewState().hideLoading())
                .subscribe(integer -> {
                    segment.clearWifi5();
                    getViewState().showWifi5Info(segment, deviceModel.getDeviceInfo().isSupportWifi5());
                }, this::handleThrowable);
        compositeDisposable.add(removeNetworkDisposable);
    }

    void changeWifi2Status(boolean isChecked) {
        // The Wi-Fi block stays visible when the switch is on or when the segment still has its
        // network. Only an unchecked switch on a removed network resets and hides the fields.
        boolean isEnabled = isChecked || segment.isWifi2Removed() == false;
        if (isEnabled == false) {
            getViewState().resetWifi2Fields();
        }
        getViewState().changeWifi2InfoVisibility(isEnabled);
    }

    void changeWifi5Status(boolean isChecked) {
        boolean isEnabled = isChecked || segment.isWifi5Removed() == false;
        if (isEnabled == false) {
            getViewState().resetWifi5Fields();
        }
        getViewState().changeWifi5InfoVisibility(isEnabled);
    }

    /**
     * Maps the spinner position to the matching security type so the view can react, for example
     * by showing or hiding the password field.
     */
    void onWifi2SecurityChanged(int position) {
        getViewState().onWifi2SecurityChanged(wifiSecurity.get(position));
    }

    void onWifi5SecurityChanged(int position) {
        getViewState().onWifi5SecurityChanged(wifiSecurity.get(position));
    }

    /**
     * Hides the button and reports band steering as off, while still passing whether a 5 GHz
     * network is available.
     */
    void onIdenticallyChangeClick() {
        getViewState().setChangeNetworkIdenticallyChangeButtonVisibility(false);
        getViewState().onBandSteeringStatusChanged(false,
                deviceModel.getDeviceInfo().isSupportWifi5() && !segment.isWifi5Removed());
    }
}
