/*
 * Drives the WISP editor screen. It picks or builds the WISP profile from the launching intent,
 * loads the interface, ping-check, Wi-Fi network, channel and device data for that profile in one
 * combined request, and pushes the merged profile to the view. save copies every form value into
 * the same profile, validates each group of fields, shows an error for each bad field, and sends
 * the profile to the device only when every check passes. The profile field is the shared state,
 * so attachView must run before save, getWifiType or clearSettingsConfirm, all of which read it.
 * Each request's Disposable is kept so that onDestroy can cancel it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.DeviceInfoForShown;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.encryption.Key;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceStatPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class WispEditorPresenter extends InterfaceStatPresenter<WispEditorScreen> {

    private Disposable clearSettingsDisposable;
    private Disposable deviceControlManagerDisposable;
    private Disposable saveDisposable;

    /**
     * The profile being edited. attachView sets it, getAllData fills it in, save overwrites it
     * field by field, and saveWisp receives it as it then stands.
     */
    private WispManagerProfile profile;
    /**
     * Network info from the combined load, passed together with the profile to setWispData.
     */
    private WifiNetworkInfo wifiNetworkInfo;

    /**
     * A separate reference to the manager that is also handed to the superclass, used for this
     * screen's own requests.
     */
    private DeviceControlManager deviceControlManager;

    private DeviceInfoForShown interfacesList;

    public WispEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
    }

    @NonNull
    @Override
    public InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    /**
     * Loads data only when the intent yields a profile. Without a profile nothing is requested and
     * stat loading never starts, but the priority visibility check still runs.
     */
    public void attachView(WispEditorScreen view,
                           RouterInfoContainer routerInfoContainer,
                           Intent intent) {
        super.attachView(view, routerInfoContainer);

        profile = getProfile(intent);

        if (profile != null) {

            showDataLoading();

            // Takes the Wi-Fi master from the name prefix. "WifiMaster0/WifiStation0" gives
            // "WifiMaster0", and any other name, such as "WifiMaster1/WifiStation0", gives
            // "WifiMaster1".
            String wifiMaster = profile.name.startsWith("WifiMaster0") ? "WifiMaster0" : "WifiMaster1";

            // zip waits for one item from each of the five sources and hands them together to
            // getAllData, so the view is filled only after all five succeed. An error from any one
            // source goes to the error handler, which closes the screen.
            deviceControlManagerDisposable = Observable
                    .zip(
                            deviceControlManager.getInterfaceInfo(routerInfoContainer.getDeviceModel(), profile.name),
                            deviceControlManager.getPingCheckInfo(routerInfoContainer.getDeviceModel()),
                            deviceControlManager.getWifiNetworkInfo(routerInfoContainer.getDeviceModel(), wifiMaster, profile.name),
                            deviceControlManager.getWifiChannelInfo(routerInfoContainer.getDeviceModel(), wifiMaster),
                            deviceControlManager.getAllDeviceInfo(routerInfoContainer.getDeviceModel()),
                            this::getAllData
                    ).subscribe(
                            integer -> {
                                // The emitted value is only the 0 from getAllData; the data
                                // reaches the view through the profile and wifiNetworkInfo fields
                                // that getAllData set.
                                LogHelper.d("profile:" + profile);
                                getViewState().setWispData(profile, wifiNetworkInfo);
                                getViewState().setDataChangeListeners();
                                hideDataLoading();
                            },
                            e -> {
                                handleThrowable(e);
                                getViewState().close();
                            }
                    );

            // Called outside the success handler, so stat loading does not depend on the combined
            // request succeeding.
            startStatLoad();
        }

        checkIncreasePriorityVisibility();
    }

    /**
     * Combiner for the zip. It stores the network info and the device list, then updates the
     * profile first from the interface and ping-check data and then from the channel data. It
     * returns 0, which the subscriber does not use.
     */
    private int getAllData(JsonObject interfaceInfo, JsonObject pingCheckInfo, WifiNetworkInfo wifiInfo, JsonObject wifiChannelInfo, DeviceInfoForShown interfacesList) {
        wifiNetworkInfo = wifiInfo;
        this.interfacesList = interfacesList;
        InternetManagerProfileParser.updateWispProfile(interfaceInfo, pingCheckInfo, profile);
        InternetManagerProfileParser.updateWispProfileChannel(wifiChannelInfo, profile);

        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing the requests keeps late results from reaching a destroyed view.
        if (saveDisposable != null && !saveDisposable.isDisposed())
            saveDisposable.dispose();
        // Each field stays null if its request never started, for example
        // deviceControlManagerDisposable when the intent gave no profile; hence the null checks.
        if (deviceControlManagerDisposable != null && !deviceControlManagerDisposable.isDisposed())
            deviceControlManagerDisposable.dispose();

        if (clearSettingsDisposable != null && !clearSettingsDisposable.isDisposed())
            clearSettingsDisposable.dispose();
    }

    /**
     * Resolves the profile to edit. An EXTRA_PROFILE extra wins and is used as sent. Otherwise an
     * EXTRA_WIFI_TYPE extra yields a new profile for station 0 of the matching master. With
     * neither extra, or with a null intent, the method returns null.
     */
    private WispManagerProfile getProfile(Intent intent) {
        if (intent != null && (intent.hasExtra("EXTRA_PROFILE") || intent.hasExtra("EXTRA_WIFI_TYPE"))) {

            if (intent.hasExtra("EXTRA_PROFILE")) {
                return (WispManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE");
            } else {

                WispManagerProfile wmp = new WispManagerProfile();

                // Wifi2Network maps to WifiMaster0, and any other value of the extra maps to
                // WifiMaster1.
                if (intent.getSerializableExtra("EXTRA_WIFI_TYPE") == WifiNetworkInfo.WifiType.Wifi2Network) {
                    wmp.name = "WifiMaster0/WifiStation0";
                    wmp.id = "WifiMaster0/WifiStation0";
                } else {
                    wmp.name = "WifiMaster1/WifiStation0";
                    wmp.id = "WifiMaster1/WifiStation0";
                }

                return wmp;
            }
        } else return null;
    }

    /**
     * Reverses the getProfile mapping: a name starting with "WifiMaster0" is reported as
     * Wifi2Network and anything else as Wifi5Network. Needs a non-null profile.
     */
    WifiNetworkInfo.WifiType getWifiType() {
        return profile.name.startsWith("WifiMaster0") ? WifiNetworkInfo.WifiType.Wifi2Network : WifiNetworkInfo.WifiType.Wifi5Network;
    }

    /**
     * Sends the clear request for the current profile. The screen closes only on success; on
     * failure the error is handled and the screen stays open.
     */
    void clearSettingsConfirm() {
        clearSettingsDisposable =
                deviceControlManager.clearWispSettings(
                        routerInfoContainer.getDeviceModel(),
                        profile
                ).subscribe(
                        integer -> getViewState().close(),
                        e -> handleThrowable(e)
                );
    }

    /**
     * Copies each form value into profile as it goes, so the profile holds the edited values even
     * when validation fails. Every group is checked and every error is shown rather than stopping
     * at the first failure, and the request goes out only if no check failed.
     */
    public void save(boolean swIsActive, boolean swIsUsedForInternet, String etSsid, int spSecurityType,
                     String piKey1, String piKey2, String piKey3, String piKey4, String etPassword,
                     boolean swIpIsAutoSettings, String etIpaddress, String etMask, String etGateway,
                     boolean swIsAutoDns, String etDns1, String etDns2, String etDns3,
                     int spPingCheck, String etPingCheckInterval, String etPingCheckFails,
                     String etPingCheckHost, String etPingCheckPort)
    {
        LogHelper.d("save() called with: swIsUsedForInternet = [" + swIsUsedForInternet + "], etSsid = [" + etSsid + "], spSecurityType = [" + spSecurityType + "], piKey1 = [***], piKey2 = [***], piKey3 = [***], piKey4 = [***], etPassword = [***], swIpIsAutoSettings = [" + swIpIsAutoSettings + "], etIpaddress = [" + etIpaddress + "], etMask = [" + etMask + "], etGateway = [" + etGateway + "], swIsAutoDns = [" + swIsAutoDns + "], etDns1 = [" + etDns1 + "], etDns2 = [" + etDns2 + "], etDns3 = [" + etDns3 + "], spPingCheck = [" + spPingCheck + "], etPingCheckInterval = [" + etPingCheckInterval + "], etPingCheckFails = [" + etPingCheckFails + "], etPingCheckHost = [" + etPingCheckHost + "], etPingCheckPort = [" + etPingCheckPort + "]");

        // Clears the previous attempt's errors so that only this attempt's errors remain.
        getViewState().clearErrors();

        boolean fieldsValid = true;

        profile.isActive = swIsActive;
        profile.isUsedForInternet = swIsUsedForInternet;

        profile.ssid = etSsid;
        // The SSID must be 1 to 32 characters long; a 33-character name, for example, gets the
        // length error.
        if (etSsid.isEmpty()) {
            getViewState().showSsidError(R.string.activity_wisp_editor_error_empty);
            fieldsValid = false;
        } else if (etSsid.length() > 32) {
            getViewState().showSsidError(R.string.activity_wisp_editor_error_ssid_length);
            fieldsValid = false;
        }

        // The spinner position is converted with fromOrdinal, so the order of the spinner entries
        // must match what that method expects.
        profile.security = WifiNetworkInfo.WifiNetworkSecurity.fromOrdinal(spSecurityType);
        // All four keys are stored whatever the security type, and only key 1 is created with
        // true.
        List<Key> keys = new ArrayList<>();
        keys.add(new Key(piKey1, 1, true));
        keys.add(new Key(piKey2, 2, false));
        keys.add(new Key(piKey3, 3, false));
        keys.add(new Key(piKey4, 4, false));
        profile.setEncryptionKeys(keys);

        profile.password = etPassword;
        switch (profile.security) {
            case WEP:
                // WEP rules per key: key 1 must not be empty, while keys 2 to 4 may be empty and
                // are then skipped. A non-empty key must be 5, 10, 13 or 26 characters long, and a
                // key of 10 or 26 must also pass isHexOnlyValid. Any other non-empty key must then
                // pass isAsciiOnlyValid. For example, a 12-character key gets the wep_key error,
                // and a 10-character key that fails isHexOnlyValid gets the only_hex error.
                for (Key key : keys) {
                    if (key.getHex().isEmpty() && key.getId() == 1) {
                        getViewState().showWepKeyError(key.getId(), R.string.activity_wisp_editor_error_empty);
                        fieldsValid = false;
                    } else if ((!key.getHex().isEmpty()) &&
                            key.getHex().length() != 10 && key.getHex().length() != 26 &&
                            key.getHex().length() != 5 && key.getHex().length() != 13) {
                        getViewState().showWepKeyError(key.getId(), R.string.activity_wisp_editor_error_wep_key);
                        fieldsValid = false;
                    } else if ((!key.getHex().isEmpty()) &&
                            (key.getHex().length() == 10 || key.getHex().length() == 26) &&
                            (!ValidationHelper.isHexOnlyValid(key.getHex()))) {
                        getViewState().showWepKeyError(key.getId(), R.string.activity_wisp_editor_error_wep_key_only_hex);
                        fieldsValid = false;
                    } else if ((!key.getHex().isEmpty()) && (!ValidationHelper.isAsciiOnlyValid(key.getHex()))) {
                        getViewState().showWepKeyError(key.getId(), R.string.activity_wisp_editor_error_wep_key);
                        fieldsValid = false;
                    }
                }
                break;
            case WPA:
            case WPA2:
                // WPA checks stop at the first failure, in this order: empty, regExp_1, shorter
                // than 8, then too long. Other security types get no password checks.
                if (etPassword.isEmpty()) {
                    getViewState().showWpaPasswordError(R.string.activity_wisp_editor_error_empty);
                    fieldsValid = false;
                } else if (!ValidationHelper.regExp_1(etPassword)) {
                    getViewState().showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_symbols);
                    fieldsValid = false;
                } else if (etPassword.length() < 8) {
                    getViewState().showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length);
                    fieldsValid = false;
                } else if ((ValidationHelper.isHexOnlyValid(etPassword) && etPassword.length() > 64)
                        || (!ValidationHelper.isHexOnlyValid(etPassword) && etPassword.length() > 63)) {
                    getViewState().showWpaPasswordError(R.string.activity_wisp_editor_error_wpa_psw_length_64);
                    fieldsValid = false;
                }
                break;
        }

        // The IP fields are stored even in auto mode; they are validated only when manual mode is
        // chosen.
        profile.setAutoIp(swIpIsAutoSettings);
        profile.ip = etIpaddress;
        profile.currentMask = etMask;
        profile.gateway = etGateway;
        if (!swIpIsAutoSettings) {
            if (etIpaddress.isEmpty()) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_empty);
                fieldsValid = false;
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_first);
                fieldsValid = false;
            } else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid);
                fieldsValid = false;
            }

            // Runs even if an earlier address check failed. NetHelper.inNets compares the address
            // and mask against the router's interfaces, given this profile's name, and a true
            // result is reported with the ip_exists error.
            if (NetHelper.inNets(etIpaddress, etMask, profile.name, routerInfoContainer.getInterfaces())) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_exists);
                fieldsValid = false;
            }


            // The gateway is optional. An empty value passes, and a non-empty one gets the same
            // first-part and full-address checks as the IP.
            if (!etGateway.isEmpty()) {
                if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                    getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_first);
                    fieldsValid = false;
                } else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                    getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_invalid);
                    fieldsValid = false;
                }
            }
        }

        profile.setAutoDns(swIsAutoDns);
        profile.dns1 = etDns1;
        profile.dns2 = etDns2;
        profile.dns3 = etDns3;
        // Each non-empty DNS entry is validated regardless of the auto-DNS switch, and empty
        // entries always pass.
        if (!etDns1.isEmpty()) if (!isDnsValid(1, etDns1)) fieldsValid = false;
        if (!etDns2.isEmpty()) if (!isDnsValid(2, etDns2)) fieldsValid = false;
        if (!etDns3.isEmpty()) if (!isDnsValid(3, etDns3)) fieldsValid = false;

        // Passes the ping-check values and the profile to setAndValidPingCheck. A false result
        // only marks the form invalid, with no early return.
        if (!setAndValidPingCheck(spPingCheck, etPingCheckInterval, etPingCheckFails, etPingCheckHost, etPingCheckPort, profile))
            fieldsValid = false;

        LogHelper.d("profile:" + profile.toString());
        LogHelper.d("fieldsValid:" + fieldsValid);

        // While any check has failed, nothing is sent: the user sees the errors, and the profile
        // keeps the edited values.
        if (fieldsValid) {
            getViewState().showLoading();

            // The loading indicator shown above is hidden in both saveWispSuccess and
            // saveWispUnsuccess.
            saveDisposable = deviceControlManager.saveWisp(routerInfoContainer.getDeviceModel(), profile)
                    .subscribe(
                            this::saveWispSuccess,
                            this::saveWispUnsuccess
                    );
        }
    }

    /**
     * Shows the first failing check for DNS entry number 1 to 3, and returns true only when both
     * the first-part and the full-address checks pass.
     */
    private boolean isDnsValid(int number, String dns) {
        boolean result = false;

        if (!ValidationHelper.isIpAddressFirstPartValid(dns)) {
            getViewState().showDnsError(number, R.string.activity_wisp_editor_error_ip_first);
        } else if (!ValidationHelper.isIpAddressValid(dns)) {
            getViewState().showDnsError(number, R.string.activity_wisp_editor_error_ip_invalid);
        } else
            result = true;

        return result;
    }

    /**
     * Reports success to the view; the response value is only logged.
     */
    private void saveWispSuccess(int integer) {
        LogHelper.d("save response:" + integer);
        getViewState().showToast(R.string.global_msg_savedSuccessfully);
        getViewState().onDataSaved();
        getViewState().hideLoading();
    }

    /**
     * Hides the loading indicator before the error is handled, so the indicator from save does not
     * remain after a failure.
     */
    private void saveWispUnsuccess(Throwable e) {
        getViewState().hideLoading();
        handleThrowable(e);
    }
}
