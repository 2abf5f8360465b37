/*
 * Backs the VDSL connection editor screen. On attach it takes the profile from the launching
 * Intent, else from the router's interface map, else a new one named UsbDsl0. For an existing
 * profile it loads interface, status, ping-check, capability and interface-list data in one zipped
 * request that fills the profile, the segment list and the PSD mask list, while a 10-second poll
 * keeps the plugged indicator current. save copies the form values into the shared profile, checks
 * them and shows errors per field, and sends the profile only when every check passed. Every
 * subscription goes into one CompositeDisposable that is cleared on destroy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.dsl.vdsl;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Pair;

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
import com.beldebex.knext.models.connectionsInterface.capability.Capability;
import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.FrequencyType;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.OperatingMode;
import com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl.VdslManagerProfile;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceStatPresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@InjectViewState
public class VdslEditorPresenter extends InterfaceStatPresenter<VdslEditorScreen> {

    /**
     * Segments from the last loaded interface list; updateProfile fills it, and save and
     * getSegmentPosition use it to turn a spinner position into a segment.
     */
    private ArrayList<OneSegment> segmentList = new ArrayList<>();
    /**
     * Pairs of PSD mask code (first) and caption (second) taken from the bridge-server capability;
     * the view only gets the captions, so spinner index i maps to the code at
     * psdMaskList.get(i).first.
     */
    private ArrayList<Pair<String, String>> psdMaskList = new ArrayList<>();

    /**
     * Holds the latest save or clear subscription; each one is also added to compositeDisposable.
     */
    private Disposable saveDisposable;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The profile being edited; never null once attachView has returned, and changed in place by
     * updateProfile and save.
     */
    private VdslManagerProfile profile;

    public VdslEditorPresenter(DeviceControlManager deviceControlManager, DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
    }

    /**
     * The routerInfoContainer parameter is used directly for the plugged check below, while the
     * other methods read the inherited routerInfoContainer field.
     */
    public void attachView(VdslEditorScreen view, RouterInfoContainer routerInfoContainer, Intent extra) {
        super.attachView(view, routerInfoContainer);

        profile = getProfile(extra);

        if (profile == null)
            profile = getProfileFromRouterInfo();

        // Only an existing profile triggers the loading indicator, the zipped load and the
        // statistics load; a new profile keeps its defaults and skips them.
        if (profile != null) {
            showDataLoading();
            compositeDisposable.add(loadProfile());
            startStatLoad();
        } else {
            // A new profile gets the same fixed interface name that this class checks for the
            // plugged status.
            profile = new VdslManagerProfile();
            profile.name = "UsbDsl0";
        }

        // Plugged shows as true when the interface reports plugged or when the device model is a
        // DSL device; for example, isPlugged false on a DSL model still shows plugged. If UsbDsl0
        // is absent, the view is left unchanged.
        if (routerInfoContainer.getInterfacesMap().containsKey("UsbDsl0"))
            getViewState().showPluggedStatus(routerInfoContainer.getInterfacesMap().get("UsbDsl0").isPlugged() || routerInfoContainer.getDeviceModel().isDslDevice());

        // Polls at once and then every 10 seconds, with flatMap making one request per tick; an
        // error ends this stream, and the error handler only logs it.
        compositeDisposable.add(Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap(aLong -> deviceControlManager.getInterfaceListFromShowInterface(routerInfoContainer.getDeviceModel()))
                .subscribe(this::loadInterfaceListFromShowInterface,
                        throwable -> LogHelper.d("interface poll error:" + throwable)));

        LogHelper.d("profile:" + profile);
        checkIncreasePriorityVisibility();
    }


    /**
     * Applies the attachView plugged rule to each polled interface list; a list without UsbDsl0
     * leaves the indicator as it was.
     */
    private void loadInterfaceListFromShowInterface(InterfacesList interfacesList) {
        if (interfacesList.getInterfaceMap().containsKey("UsbDsl0"))
            getViewState().showPluggedStatus(interfacesList.getInterfaceMap().get("UsbDsl0").isPlugged() || routerInfoContainer.getDeviceModel().isDslDevice());
    }

    /**
     * Returns the profile passed under EXTRA_PROFILE, or null when the Intent is null or lacks
     * that extra, which makes attachView fall back to the router-info lookup.
     */
    private VdslManagerProfile getProfile(Intent extra) {
        if (extra != null && extra.hasExtra("EXTRA_PROFILE"))
            return (VdslManagerProfile) extra.getSerializableExtra("EXTRA_PROFILE");
        else
            return null;
    }


    /**
     * Builds a profile from each interface whose type and roles parse as VDSL. If several match,
     * the last one in key iteration order wins; null comes back when none match or none gives a
     * VdslManagerProfile.
     */
    private VdslManagerProfile getProfileFromRouterInfo() {
        VdslManagerProfile result = null;
        InternetManagerProfile tempProfile;
        OneInterface tempInterface;

        for (String s : routerInfoContainer.getInterfacesMap().keySet()) {
            tempInterface = routerInfoContainer.getInterfacesMap().get(s);
            LogHelper.d(s);
            if (InternetManagerProfileParser.getTypeFromString(tempInterface.getType(), tempInterface.getRoles()) == InternetManagerProfile.InterfaceType.VDSL) {
                LogHelper.d(tempInterface.toString());
                tempProfile = InternetManagerProfileParser.getProfileFromInterface(routerInfoContainer.getInterfacesList().getInterfaceByName(s), routerInfoContainer.getInterfacesList().getInterfaceMap());
                if (tempProfile instanceof VdslManagerProfile)
                    result = (VdslManagerProfile) tempProfile;
            }
        }

        return result;
    }

    /**
     * Zips five requests so that updateProfile runs once with all their results. The view is
     * filled only after that, and any single failure reports the error and closes the screen.
     */
    private Disposable loadProfile() {
        return Observable.zip(
                deviceControlManager.getInterfaceInfo(routerInfoContainer.getDeviceModel(), profile.name),
                deviceControlManager.getShowInterfaceInfo(routerInfoContainer.getDeviceModel(), profile.name),
                deviceControlManager.getPingCheckInfo(routerInfoContainer.getDeviceModel()),
                deviceControlManager.getShowInterfaceCapabilitiesInfo(routerInfoContainer.getDeviceModel(), profile.name),
                deviceControlManager.getInterfaces(routerInfoContainer.getDeviceModel()),
                this::updateProfile
        ).subscribe(integer -> {
            LogHelper.d("profile:" + profile);
            // Segment data goes to the view before the profile data, because setProfileData gets
            // positions that index into the segment and mask lists.
            getViewState().setSegmentData(segmentList);
            getViewState().setProfileData(profile, getPsdMaskPosition(), getSegmentPosition());

            getViewState().setDataChangeListeners();
            hideDataLoading();
        }, throwable -> {
            handleThrowable(throwable);
            getViewState().close();
        });
    }

    /**
     * Acts as the zip combiner. It refreshes the shared interface list, replaces segmentList,
     * replaces psdMaskList when the bridge-server capability has psdmask captions, then has the
     * parser fill the profile. The returned 0 only gives the subscriber a value.
     */
    private int updateProfile(JsonObject interfaceInfo,
                              JsonObject showInterfaceInfo,
                              JsonObject pingCheckInfo,
                              Map<String, Capability> interfaceCapability,
                              InterfacesList interfacesList) {
        //update interfaces list
        routerInfoContainer.getInterfacesList().updateFrom(interfacesList);
        //update segment list
        segmentList.clear();
        // The clear just above keeps repeated loads from piling up segments.
        segmentList.addAll(interfacesList.getSegments());
        for (OneSegment oneSegment : segmentList) {
            LogHelper.d(oneSegment.toString());
        }

        // PSD masks come only from the bridge-server mode capability. If that entry or its psdmask
        // caption is missing, psdMaskList keeps its previous contents (empty on first load) and no
        // mask data reaches the view.
        final String operatingMode = OperatingMode.BRIDGE_SERVER.getCode();
        if (interfaceCapability.containsKey(operatingMode) && interfaceCapability.get(operatingMode).getCaptions().containsKey("psdmask")) {
            psdMaskList = interfaceCapability.get(operatingMode).getCaptions().get("psdmask");

            ArrayList<String> psdMasks = new ArrayList<>();
            for (Pair<String, String> pair : psdMaskList)
                psdMasks.add(pair.second);
            getViewState().setPsdMaskData(psdMasks);
        }

        // Runs after the segment list is replaced, so the parser sees the fresh segments.
        InternetManagerProfileParser.updateVdslProfile(interfaceInfo, showInterfaceInfo, pingCheckInfo, profile, segmentList);

        return 0;
    }

    /**
     * Returns the index of the profile's current mask code, or 0 when the code is absent or the
     * list is empty; for example, codes [a, b] with mask b give 1.
     */
    private int getPsdMaskPosition() {
        for (int i = 0; i < psdMaskList.size(); i++) {
            if (psdMaskList.get(i).first.equals(profile.getPsdMask()))
                return i;
        }
        return 0;
    }

    /**
     * Matches only the first usedBy segment by name, and returns 0 when usedBy is empty or the
     * name is not in segmentList.
     */
    private int getSegmentPosition() {
        if (profile.getUsedBy().isEmpty())
            return 0;

        for (int i = 0; i < segmentList.size(); i++) {
            if (segmentList.get(i).getName().equals(profile.getUsedBy().get(0).getName()))
                return i;
        }
        return 0;
    }

    @Override
    @NonNull
    protected InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear disposes every added subscription, including the interface poll and any save or
        // clear request still running.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    void opModeChanged(OperatingMode operatingMode) {
        getViewState().setBlockVisibility(operatingMode);
    }

    /**
     * Clears the VDSL settings for the profile and the known segments, and closes the screen on
     * success; errors go to handleThrowable and leave the screen open.
     */
    void clearSettingsConfirm() {
        saveDisposable = deviceControlManager.clearVdslSettings(routerInfoContainer.getDeviceModel(), profile, segmentList).subscribe(integer -> {
            getViewState().close();
        }, errResponseException -> handleThrowable(errResponseException));
        compositeDisposable.add(saveDisposable);
    }

    /**
     * The parameters are raw widget values, and spinner positions are used as enum ordinals or as
     * indexes into psdMaskList and segmentList. Every check runs even after one fails, so all
     * field errors show together. The profile is changed even when validation fails, but the
     * request is sent only while fieldsValid stays true.
     */
    public void save(String etInterfaceDescription, boolean swIsActive, boolean swIsUsedForInternet, OperatingMode rgDslMode,
                     Map<String, AppCompatCheckBox> profilesMap, int spFrequency, int spPsdMask, int spSegment, int spIpSettings, String etIpaddress,
                     String etMask, String etGateway, String etDns1, String etDns2, String etDns3, boolean cbNoDecrementTtl,
                     String etMtu, int spPingCheck, String etPingCheckInterval, String etPingCheckFails, String etPingCheckHost, String etPingCheckPort) {
        LogHelper.d("save() called with: etInterfaceDescription = [" + etInterfaceDescription + "], swIsActive = [" + swIsActive + "], swIsUsedForInternet = [" + swIsUsedForInternet + "], rgDslMode = [" + rgDslMode + "], profilesMap = [" + profilesMap + "], spFrequency = [" + spFrequency + "], spPsdMask = [" + spPsdMask + "], spSegment = [" + spSegment + "], spIpSettings = [" + spIpSettings + "], etIpaddress = [" + etIpaddress + "], etMask = [" + etMask + "], etGateway = [" + etGateway + "], etDns1 = [" + etDns1 + "], etDns2 = [" + etDns2 + "], etDns3 = [" + etDns3 + "], cbNoDecrementTtl = [" + cbNoDecrementTtl + "], etMtu = [" + etMtu + "], spPingCheck = [" + spPingCheck + "], etPingCheckInterval = [" + etPingCheckInterval + "], etPingCheckFails = [" + etPingCheckFails + "], etPingCheckHost = [" + etPingCheckHost + "], etPingCheckPort = [" + etPingCheckPort + "]");
        // Removes earlier errors so that only those found in this pass stay visible.
        getViewState().clearErrors();
        boolean fieldsValid = true;

        profile.description = etInterfaceDescription;
        // A description is required only in INET mode.
        if (etInterfaceDescription.isEmpty() && rgDslMode == OperatingMode.INET) {
            fieldsValid = false;
            getViewState().showDescriptionError(R.string.activity_wisp_editor_error_empty);
        }

        profile.isActive = swIsActive;
        profile.isUsedForInternet = swIsUsedForInternet;

        profile.setOperatingMode(rgDslMode);
        profile.setFrequencyType(FrequencyType.fromOrdinal(spFrequency));
        // spPsdMask and spSegment are used only when they index existing entries; the lists stay
        // empty when no profile was loaded.
        if (spPsdMask >= 0 && spPsdMask < psdMaskList.size())
            profile.setPsdMask(psdMaskList.get(spPsdMask).first);

        // The profile is bound to the one selected segment, or to none if no segment is known.
        ArrayList<OneSegment> segmentsForProfile = new ArrayList<>();
        if (spSegment >= 0 && spSegment < segmentList.size())
            segmentsForProfile.add(segmentList.get(spSegment));
        profile.setUsedBy(segmentsForProfile);

        LinkedList<Pair<String, Boolean>> profilesList = new LinkedList<>();
        for (String key : profilesMap.keySet())
            profilesList.add(new Pair<>(key, profilesMap.get(key).isChecked()));
        profile.setProfilesList(profilesList);

        // IP, DNS, MTU and ping-check fields are read and checked only in INET mode; in other
        // modes the profile keeps its earlier values for them.
        if (rgDslMode == OperatingMode.INET) {
            profile.setIpSettingsType(IpSettingsType.fromOrdinal(spIpSettings));
            profile.ip = etIpaddress;
            profile.mask = etMask;
            profile.gateway = etGateway;

            // The address checks form an else-if chain so that only one of them reports; the
            // in-use check after them runs on its own and can report a second error on the same
            // field.
            if (profile.getIpSettingsType() == IpSettingsType.MANUAL) {
                if (etIpaddress.isEmpty()) {
                    fieldsValid = false;
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_empty);
                } else if (!ValidationHelper.isIpAddressFirstPartValid(etIpaddress)) {
                    fieldsValid = false;
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_first);
                } else if (!ValidationHelper.isIpAddressValid(etIpaddress)) {
                    fieldsValid = false;
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_invalid);
                }

                // Flags the address as already in use when inNets returns true for this address
                // and mask against the router's interfaces, with this profile's name passed along.
                if (NetHelper.inNets(etIpaddress, etMask, profile.name, routerInfoContainer.getInterfaces())) {
                    fieldsValid = false;
                    getViewState().showIpAddressError(R.string.activity_wisp_editor_error_ip_exists);
                }

                // The gateway is optional, so an empty value skips both checks.
                if (!etGateway.isEmpty()) {
                    if (!ValidationHelper.isIpAddressFirstPartValid(etGateway)) {
                        fieldsValid = false;
                        getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_first);
                    } else if (!ValidationHelper.isIpAddressValid(etGateway)) {
                        fieldsValid = false;
                        getViewState().showGatewayError(R.string.activity_wisp_editor_error_ip_invalid);
                    }
                }
            }

            profile.dns1 = etDns1;
            profile.dns2 = etDns2;
            profile.dns3 = etDns3;

            // null is passed as the fallback when the MTU text is parsed, and a null MTU skips the
            // range check below.
            profile.mtu = NumberParseHelper.getIntFromString(etMtu, null);
            profile.setNoDecrementTtl(cbNoDecrementTtl);

            // DNS and MTU are checked only for MANUAL or AUTO settings; with other settings types
            // the values are stored without checks.
            if (profile.getIpSettingsType() == IpSettingsType.MANUAL || profile.getIpSettingsType() == IpSettingsType.AUTO) {
                // Empty DNS fields are allowed, and isDnsValid shows its own error on the numbered
                // field.
                if (!etDns1.isEmpty() && !isDnsValid(1, etDns1))
                    fieldsValid = false;

                if (!etDns2.isEmpty() && !isDnsValid(2, etDns2))
                    fieldsValid = false;

                if (!etDns3.isEmpty() && !isDnsValid(3, etDns3))
                    fieldsValid = false;

                // Accepts 64 to 1500 inclusive; for example, 1492 passes and 1501 or 63 fails.
                if (profile.mtu != null && (profile.mtu < 64 || profile.mtu > 1500)) {
                    fieldsValid = false;
                    getViewState().showMtuError(R.string.activity_adsl_editor_error_mtu);
                }
            }

            // A false result from setAndValidPingCheck marks the form invalid.
            if (!setAndValidPingCheck(spPingCheck, etPingCheckInterval, etPingCheckFails, etPingCheckHost, etPingCheckPort, profile))
                fieldsValid = false;
        }

        LogHelper.d("profile:" + profile.toString());
        LogHelper.d("fieldsValid:" + fieldsValid);

        if (fieldsValid) {
            getViewState().showLoading();

            // Sends the whole profile together with the current segment list and the router's
            // interfaces; the result goes to saveSuccess or saveUnsuccess.
            saveDisposable = deviceControlManager.saveVdsl(
                    routerInfoContainer.getDeviceModel(),
                    profile,
                    segmentList,
                    routerInfoContainer.getInterfaces()
            ).subscribe(
                    integer -> saveSuccess(integer),
                    throwable -> saveUnsuccess(throwable)
            );
            compositeDisposable.add(saveDisposable);
        }

    }

    /**
     * Returns false after showing an error on the numbered DNS field; the first-part check runs
     * before the full address check, so the more specific message is shown first.
     */
    private boolean isDnsValid(int dnsNumber, String dns) {
        if (!ValidationHelper.isIpAddressFirstPartValid(dns)) {
            getViewState().showDnsError(dnsNumber, R.string.activity_wisp_editor_error_ip_first);
            return false;
        } else if (!ValidationHelper.isIpAddressValid(dns)) {
            getViewState().showDnsError(dnsNumber, R.string.activity_wisp_editor_error_ip_invalid);
            return false;
        } else
            return true;
    }


    /**
     * The response value is only logged; the view gets a success toast and the saved notice, then
     * the loading indicator is hidden.
     */
    private void saveSuccess(int response) {
        LogHelper.d("save response:" + response);

        getViewState().showToast(R.string.global_msg_savedSuccessfully);
        getViewState().onDataSaved();

        getViewState().hideLoading();
    }

    /**
     * Hides the loading indicator before handing the error to the shared handler.
     */
    private void saveUnsuccess(Throwable throwable) {
        throwable.printStackTrace();
        getViewState().hideLoading();

        handleThrowable(throwable);
    }
}
