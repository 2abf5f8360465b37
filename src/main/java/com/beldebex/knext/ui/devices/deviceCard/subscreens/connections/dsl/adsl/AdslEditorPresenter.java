/*
 * Drives an ADSL connection editor screen. On attach it takes the profile from the launching
 * Intent, else from cached router interfaces, else builds a new one, then loads its details and
 * polls the USB DSL plug state every ten seconds. On save it copies the form values into the
 * profile, validates them and sends the profile to the device only if every check passed. All
 * subscriptions share one CompositeDisposable that is cleared on destroy. The profile field is
 * shared by getCurrentProfile, updateProfile and save, so attachView must run before save.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.adsl;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.NetHelper;
import com.beldebex.knext.helpers.NumberParseHelper;
import com.beldebex.knext.helpers.ValidationHelper;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck;
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AdslManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.AnnexType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.EncapsulationType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl.OperatingMode;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceStatPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

@InjectViewState
public class AdslEditorPresenter extends InterfaceStatPresenter<AdslEditorScreen> {

    /**
     * Holds the profile-load, interface-polling, save and clear subscriptions so that onDestroy
     * can cancel them all at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Only a reference to the latest save or clear subscription; the same disposable is also held
     * by compositeDisposable.
     */
    private Disposable saveDisposable;

    /**
     * Null until attachView sets it; afterwards updateProfile and save change it in place.
     */
    private AdslManagerProfile profile;

    public AdslEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
    }

    /**
     * super.attachView runs first because it provides routerInfoContainer, which
     * getProfileFromRouterInfo, loadProfile and the polling below read.
     */
    public void attachView(AdslEditorScreen view, RouterInfoContainer routerInfoContainer, Intent intent) {
        super.attachView(view, routerInfoContainer);
        profile = loadProfileFromIntent(intent);

        // The Intent profile takes priority, then router info; a blank profile is made only when
        // both give null, and then nothing needs loading, so listeners are attached at once.
        if (profile == null) {
            profile = getProfileFromRouterInfo();
            if (profile == null) {
                profile = new AdslManagerProfile();

                // The PVC suffix comes from the free interface index, e.g. an index of 1 gives
                // "UsbDsl0/Pvc1".
                profile.name = "UsbDsl0/Pvc" + getEmptyInterfaceIndex(profile.getInterfaceType());

                getViewState().setDataChangeListeners();
                hideDataLoading();
            } else {
                // For an existing profile the form stays in loading state, and listeners are
                // attached only in loadProfile's success callback, after setProfileData.
                showDataLoading();
                compositeDisposable.add(loadProfile(profile.name));
                startStatLoad();
            }
        } else {
            showDataLoading();
            compositeDisposable.add(loadProfile(profile.name));
            startStatLoad();
        }

        // Emits at once and then every 10 seconds; each failed request becomes an empty stream, so
        // one error does not end the polling.
        Disposable disposableShowInterfaceLoad = Observable
                .interval(0, 10, TimeUnit.SECONDS)
                .flatMap(aLong -> deviceControlManager.getInterfaceListFromShowInterface(routerInfoContainer.getDeviceModel())
                        .onErrorResumeNext(Observable.empty()))
                .subscribe(this::loadInterfaceListFromShowInterface);
        compositeDisposable.add(disposableShowInterfaceLoad);

        LogHelper.d("profile:" + profile);

        checkIncreasePriorityVisibility();
    }

    /**
     * Does nothing when "UsbDsl0" is absent from the map; when it is present, a DSL device model
     * is always shown as plugged, whatever the interface reports.
     */
    private void loadInterfaceListFromShowInterface(InterfacesList interfacesList) {
        if (interfacesList.getInterfaceMap().containsKey("UsbDsl0"))
            getViewState().showPluggedStatus(interfacesList.getInterfaceMap().get(
                    "UsbDsl0").isPlugged() || routerInfoContainer.getDeviceModel().isDslDevice());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear() cancels every held subscription, including the interval polling, which would
        // otherwise keep running.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    @NonNull
    @Override
    protected InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    /**
     * zip waits for one item from each of the three requests and merges them through
     * updateProfile; any failure reports the error and closes the screen.
     */
    private Disposable loadProfile(String interfaceName) {
        return Observable.zip(
                deviceControlManager.getInterfaceInfo(routerInfoContainer.getDeviceModel(), interfaceName),
                deviceControlManager.getPingCheckInfo(routerInfoContainer.getDeviceModel()),
                deviceControlManager.getInterfaces(routerInfoContainer.getDeviceModel()),
                (jsonElements, pingCheckInfo, interfaceList) -> updateProfile(jsonElements, pingCheckInfo, (InterfacesList) interfaceList))
                .subscribe(integer -> {
                            LogHelper.d("profile:" + profile);
                            // The profile has been updated by then, so the form shows the merged
                            // data.
                            getViewState().setProfileData(profile);
                            getViewState().setDataChangeListeners();
                            hideDataLoading();
                        },
                        throwable -> {
                            handleThrowable(throwable);
                            getViewState().close();
                        });
    }

    private AdslManagerProfile loadProfileFromIntent(Intent intent) {
        return intent != null && intent.hasExtra("EXTRA_PROFILE") ?
                (AdslManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE") : null;
    }

    /**
     * Checks every cached interface; if several PVC_ADSL entries parse to an AdslManagerProfile,
     * the last one in key iteration order wins, and null is returned when none match.
     */
    private AdslManagerProfile getProfileFromRouterInfo() {
        AdslManagerProfile newProfile = null;
        for (String name : routerInfoContainer.getInterfacesMap().keySet()) {
            OneInterface oneInterface = routerInfoContainer.getInterfacesMap().get(name);
            LogHelper.d(name);
            InternetManagerProfile.InterfaceType type = InternetManagerProfileParser.getTypeFromString(oneInterface.getType(), oneInterface.getRoles());
            if (type == InternetManagerProfile.InterfaceType.PVC_ADSL) {
                LogHelper.d(oneInterface.toString());
                InternetManagerProfile internetManagerProfile = InternetManagerProfileParser.getProfileFromInterface(
                        routerInfoContainer.getInterfacesList().getInterfaceByName(name), routerInfoContainer.getInterfacesList().getInterfaceMap());
                if (internetManagerProfile instanceof AdslManagerProfile) {
                    newProfile = (AdslManagerProfile) internetManagerProfile;
                }
            }
        }
        return newProfile;
    }

    /**
     * The cached interface list is refreshed before parsing; the returned 0 only serves as the zip
     * result and is ignored.
     */
    private int updateProfile(JsonObject jsonObjects, JsonObject pingCheckInfo, InterfacesList interfacesList) {
        routerInfoContainer.getInterfacesList().updateFrom(interfacesList);
        InternetManagerProfileParser.updateAdslProfile(jsonObjects, pingCheckInfo, profile, interfacesList.getInterfaceMap());
        return 0;
    }

    /**
     * The int arguments are spinner positions turned into enums with fromOrdinal. Values are
     * written into the profile even when they fail validation, so the profile keeps what was
     * entered.
     */
    public void save(String etInterfaceDescription, boolean swIsActive, boolean swIsUsedForInternet, int spAnnex, OperatingMode rgDslMode, String etVpcVpi, String etVpcVci, int spPvcEncapsulation, int spIpSettings, String etIpaddress, String etMask, String etGateway, String etDns1, String etDns2, String etDns3, boolean cbNoDecrementTtl, String etMtu, int spPingCheck, String etPingCheckInterval, String etPingCheckFails, String etPingCheckHost, String etPingCheckPort) {
        LogHelper.d("save() called with: etInterfaceDescription = [" + etInterfaceDescription + "], swIsActive = [" + swIsActive + "], swIsUsedForInternet = [" + swIsUsedForInternet + "], spAnnex = [" + spAnnex + "], rgDslMode = [" + rgDslMode + "], etVpcVpi = [" + etVpcVpi + "], etVpcVci = [" + etVpcVci + "], spPvcEncapsulation = [" + spPvcEncapsulation + "], spIpSettings = [" + spIpSettings + "], etIpaddress = [" + etIpaddress + "], etMask = [" + etMask + "], etGateway = [" + etGateway + "], etDns1 = [" + etDns1 + "], etDns2 = [" + etDns2 + "], etDns3 = [" + etDns3 + "], cbNoDecrementTtl = [" + cbNoDecrementTtl + "], etMtu = [" + etMtu + "], spPingCheck = [" + spPingCheck + "], etPingCheckInterval = [" + etPingCheckInterval + "], etPingCheckFails = [" + etPingCheckFails + "], etPingCheckHost = [" + etPingCheckHost + "], etPingCheckPort = [" + etPingCheckPort + "]");

        // Clears the previous errors so only the problems of this attempt are shown.
        getViewState().clearErrors();

        // Checks never return early, so every invalid field gets its error in one pass.
        boolean validFields = true;

        profile.description = etInterfaceDescription;
        if (etInterfaceDescription.isEmpty()) {
            getViewState().showDescriptionError(R.string.activity_wisp_editor_error_empty);
            validFields = false;
        }
        profile.isActive = swIsActive;
        profile.isUsedForInternet = swIsUsedForInternet;
        profile.setOperatingMode(rgDslMode);
        profile.setAnnexType(AnnexType.fromOrdinal(spAnnex));

        // Empty or unparseable text becomes null and is reported as empty. VPI must be 0 to 255
        // and VCI 32 to 65535, e.g. a VCI of 35 passes and 31 fails.
        profile.setVpi(NumberParseHelper.getIntFromString(etVpcVpi, null));
        profile.setVci(NumberParseHelper.getIntFromString(etVpcVci, null));
        profile.setEncapsulationType(EncapsulationType.fromOrdinal(spPvcEncapsulation));

        if (profile.getVpi() == null) {
            getViewState().showVpiError(R.string.activity_wisp_editor_error_empty);
            validFields = false;
        } else if (profile.getVpi() < 0 || profile.getVpi() > 255) {
            getViewState().showVpiError(R.string.activity_adsl_editor_error_pvcVpi);
            validFields = false;
        }

        if (profile.getVci() == null) {
            getViewState().showVciError(R.string.activity_wisp_editor_error_empty);
            validFields = false;
        } else if (profile.getVci() < 32 || profile.getVci() > 65535) {
            getViewState().showVciError(R.string.activity_adsl_editor_error_pvcVсi);
            validFields = false;
        }

        profile.setIpSettingsType(IpSettingsType.fromOrdinal(spIpSettings));
        profile.ip = etIpaddress;
        profile.mask = etMask;
        profile.gateway = etGateway;

        // Address checks apply only to MANUAL. They run in the order empty, first octet, full
        // address, so only the first failure is shown.
        if (profile.getIpSettingsType() == IpSettingsType.MANUAL) {
            if (etIpaddress.isEmpty()) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_empty);
                validFields = false;
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_first);
                validFields = false;
            } else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid);
                validFields = false;
            }

            // Runs even after an address error above, so its message can replace the earlier one.
            if (NetHelper.inNets(etIpaddress, etMask, profile.name, routerInfoContainer.getInterfaces())) {
                getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_exists);
                validFields = false;
            }

            // Gateway is optional; an empty value skips validation.
            if (!etGateway.isEmpty()) {
                if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                    getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_first);
                    validFields = false;
                } else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                    getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_invalid);
                    validFields = false;
                }
            }
        }

        profile.dns1 = etDns1;
        profile.dns2 = etDns2;
        profile.dns3 = etDns3;

        // Empty MTU stays null and passes; a value is range-checked only for MANUAL or AUTO.
        profile.mtu = NumberParseHelper.getIntFromString(etMtu, null);
        profile.setNoDecrementTtl(cbNoDecrementTtl);

        // Each DNS field is optional; isDnsValid shows its own error for each non-empty value that
        // fails.
        if (profile.getIpSettingsType() == IpSettingsType.MANUAL
                || profile.getIpSettingsType() == IpSettingsType.AUTO) {
            if (!etDns1.isEmpty() && !isDnsValid(1, etDns1)) {
                validFields = false;
            }
            if (!etDns2.isEmpty() && !isDnsValid(2, etDns2)) {
                validFields = false;
            }
            if (!etDns3.isEmpty() && !isDnsValid(3, etDns3)) {
                validFields = false;
            }
            if (profile.mtu != null
                    && (profile.mtu < 64 || profile.mtu > 1500)) {
                getViewState().showMtuError(R.string.activity_adsl_editor_error_mtu);
                validFields = false;
            }
        }

        // Text that does not parse falls back to port 0, interval 10 and max fails 5. For TCP and
        // ICMP, an empty interval is therefore stored as 10 but still flagged below as empty.
        PingCheck pingCheck = new PingCheck(
                profile.name,
                etPingCheckHost,
                NumberParseHelper.getIntFromString(etPingCheckPort, 0),
                NumberParseHelper.getIntFromString(etPingCheckInterval, 10),
                NumberParseHelper.getIntFromString(etPingCheckFails, 5),
                PingCheckType.fromOrdinal(spPingCheck));

        profile.setPingCheck(pingCheck);

        // Other ping-check types skip all these checks. Ranges: interval 3 to 600, max fails 1 to
        // 10, and, for TCP only, port 1 to 65534.
        if (pingCheck.getPingCheckType() == PingCheckType.TCP || pingCheck.getPingCheckType() == PingCheckType.ICMP) {
            if (etPingCheckInterval.isEmpty()) {
                getViewState().showPingCheckIntervalError(R.string.activity_wisp_editor_error_empty);
                validFields = false;
            } else if (pingCheck.getUpdateInterval() < 3
                    || pingCheck.getUpdateInterval() > 600) {
                getViewState().showPingCheckIntervalError(R.string.activity_wisp_editor_error_pingcheck_interval);
                validFields = false;
            }

            if (etPingCheckFails.isEmpty()) {
                getViewState().showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_empty);
                validFields = false;
            } else if (pingCheck.getMaxFails() < 1
                    || pingCheck.getMaxFails() > 10) {
                getViewState().showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_pingcheck_maxfails);
                validFields = false;
            }

            if (pingCheck.getPingCheckType() == PingCheckType.TCP) {
                if (etPingCheckPort.isEmpty()) {
                    getViewState().showPingCheckPortError(R.string.activity_wisp_editor_error_empty);
                    validFields = false;
                } else if (pingCheck.getPort() < 1
                        || pingCheck.getPort() > 65534) {
                    getViewState().showPingCheckPortError(R.string.activity_wisp_editor_error_pingcheck_port);
                    validFields = false;
                }
            }

            if (etPingCheckHost.isEmpty()) {
                getViewState().showPingCheckIpError(R.string.activity_wisp_editor_error_empty);
                validFields = false;
            } else if (!ValidationHelper.isIpAddressFirstPartValid(etPingCheckHost)) {
                getViewState().showPingCheckIpError(R.string.activity_wisp_editor_error_ip_first);
                validFields = false;
            } else if (!ValidationHelper.isIpAddressValid(etPingCheckHost)) {
                getViewState().showPingCheckIpError(R.string.activity_wisp_editor_error_ip_invalid);
                validFields = false;
            }
        }

        LogHelper.d("profile:" + profile.toString());

        LogHelper.d("fieldsValid:" + validFields);

        // The request is sent only when all checks passed; saveSuccess and saveUnsuccess both hide
        // the loading state again.
        if (validFields) {
            getViewState().showLoading();

            saveDisposable = deviceControlManager.saveAdsl(routerInfoContainer.getDeviceModel(), profile)
                    .subscribe(this::saveSuccess, this::saveUnsuccess);
            compositeDisposable.add(saveDisposable);
        }
    }

    /**
     * Clears the ADSL settings using the cached interfaces and closes the screen on success;
     * errors are only reported, and the screen stays open.
     */
    void clearSettingsConfirm() {
        saveDisposable = deviceControlManager.clearAdslSettings(routerInfoContainer.getDeviceModel(), routerInfoContainer.getInterfaces())
                .subscribe(
                        integer -> getViewState().close(),
                        throwable -> handleThrowable(throwable)
                );
        compositeDisposable.add(saveDisposable);
    }

    /**
     * dnsNumber (1 to 3) selects which field shows the error; the first-octet check runs before
     * the full address check.
     */
    private boolean isDnsValid(int dnsNumber, String dns) {
        boolean valid = true;
        if (!ValidationHelper.isIpAddressFirstPartValid(dns)) {
            getViewState().showDnsError(dnsNumber, R.string.activity_wisp_editor_error_ip_first);
            valid = false;
        } else if (!ValidationHelper.isIpAddressValid(dns)) {
            getViewState().showDnsError(dnsNumber, R.string.activity_wisp_editor_error_ip_invalid);
            valid = false;
        }
        return valid;
    }

    /**
     * The result is only logged; the view is told that the save happened and the loading state is
     * hidden.
     */
    private void saveSuccess(int result) {
        LogHelper.d("save response:" + result);
        getViewState().showToast(R.string.global_msg_savedSuccessfully);
        getViewState().onDataSaved();
        getViewState().hideLoading();
    }

    /**
     * Loading is hidden before the error is handed to handleThrowable.
     */
    private void saveUnsuccess(Throwable throwable) {
        throwable.printStackTrace();
        getViewState().hideLoading();
        handleThrowable(throwable);
    }
}
