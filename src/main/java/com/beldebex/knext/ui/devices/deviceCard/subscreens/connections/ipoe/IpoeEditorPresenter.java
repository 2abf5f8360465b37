/*
 * Loads, edits and saves the Ethernet (IPoE) connection profile that the IPoE editor screen shows.
 * attachView picks the profile from the intent. For an existing profile it combines interface,
 * ports, system and ping-check requests, fills the profile in place and pushes it to the view. For
 * a new profile it builds defaults from ports and system info only. loadPortsInfo fills the switch
 * list that the select-switches dialog shows, and checkedSwitches writes the chosen port back into
 * the profile. save copies form values into that same object, checks the ping-check settings,
 * sends it with saveIpoe, and onDestroy disposes both pending subscriptions.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer;
import com.beldebex.knext.models.connectionsInterface.Switch;
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.PPPManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfaceStatPresenter;
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

@InjectViewState
public class IpoeEditorPresenter extends InterfaceStatPresenter<IIpoeEditorScreen> {

    /**
     * Kept here as well as in the superclass because this class issues the loading and saving
     * requests itself.
     */
    private DeviceControlManager deviceControlManager;

    private Disposable deviceControlManagerDisposable;
    private Disposable saveProfileDisposable;

    /**
     * Null until attachView runs; after that, every method reads and changes this one instance, so
     * attachView must come first.
     */
    private EthernetManagerProfile profile;

    /**
     * Rebuilt on each ports load; the same instances are handed to the view by
     * showCheckSwitchesDialog.
     */
    private List<CheckableSwitch> checkableSwitches = new LinkedList<>();

    public IpoeEditorPresenter(DeviceControlManager deviceControlManager,
                              DeviceManager deviceManager) {
        super(deviceControlManager, deviceManager);
        this.deviceControlManager = deviceControlManager;
    }

    @NonNull
    @Override
    public InternetManagerProfile getCurrentProfile() {
        return profile;
    }

    public void attachView(IIpoeEditorScreen view, RouterInfoContainer routerInfoContainer, Intent intent) {
        // Must run before getProfile, which reads routerInfoContainer (set by the superclass) to
        // resolve a PPP profile's underlying interface.
        super.attachView(view, routerInfoContainer);
        this.profile = getProfile(intent);

        showDataLoading();
        if(profile != null) {
            // zip emits only after all four requests succeed; the combiner returns 0 because only
            // completion matters. Any single failure goes to the error handler, which closes the
            // screen.
            deviceControlManagerDisposable = Observable.zip(
                    deviceControlManager.getInterfaceInfo(routerInfoContainer.getDeviceModel(), profile.name),
                    deviceControlManager.getPortsInfo(routerInfoContainer.getDeviceModel()),
                    deviceControlManager.getSystemDeviceInfo(routerInfoContainer.getDeviceModel()),
                    deviceControlManager.getPingCheckInfo(routerInfoContainer.getDeviceModel()),
                    (interfaceInfoJson, portsInfo, deviceInfo, pingCheckInfoJson) -> {
                        // Overwrites fields of the shared profile from the interface JSON and the
                        // ping-check JSON.
                        InternetManagerProfileParser
                                .updateEthernetProfile(interfaceInfoJson, pingCheckInfoJson, profile);

                        profile.hostname = deviceInfo.getHostname();
                        loadPortsInfo(portsInfo);
                        return 0;
                    })
                    .subscribe(integer -> {
                                getViewState().setEthernetData(profile);
                                getViewState().setDataChangeListeners();
                                hideDataLoading();
                            },
                            throwable -> {
                                handleThrowable(throwable);
                                getViewState().close();
                            });

            // Statistics loading starts only on the existing-profile path.
            startStatLoad();
        } else {
            profile = new EthernetManagerProfile(true);

            // A new profile needs only ports and hostname, so just two requests are combined.
            deviceControlManagerDisposable = Observable.zip(
                    deviceControlManager.getPortsInfo(routerInfoContainer.getDeviceModel()),
                    deviceControlManager.getSystemDeviceInfo(routerInfoContainer.getDeviceModel()),
                    (portsInfo, deviceInfo) -> {
                        profile.hostname = deviceInfo.getHostname();
                        // Defaults for a new profile: empty name, active, not used for internet,
                        // MTU 1500 and all DNS servers cleared.
                        profile.name = "";
                        profile.isActive = true;
                        profile.isUsedForInternet = false;
                        profile.mtu = 1500;
                        profile.dns1 = null;
                        profile.dns2 = null;
                        profile.dns3 = null;

                        loadPortsInfo(portsInfo);
                        return 0;
                    })
                    .subscribe(integer -> {
                                // Unlike the existing-profile path, setEthernetData is not called,
                                // so the form keeps its own initial values.
                                getViewState().hideLoading();
                                getViewState().setDataChangeListeners();
                                getViewState().setDataVisibility(true);
                            },
                            throwable -> {
                                handleThrowable(throwable);
                                getViewState().close();
                            });
        }

        // Runs right away, without waiting for either request to finish.
        checkIncreasePriorityVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(deviceControlManagerDisposable != null && !deviceControlManagerDisposable.isDisposed()) deviceControlManagerDisposable.dispose();
        if(saveProfileDisposable != null && !saveProfileDisposable.isDisposed()) saveProfileDisposable.dispose();
    }

    /**
     * Marks each parsed switch as free only when it is used by this profile's interface. Example:
     * profile.id "A" and a switch used by "A" gives free true; used by "B" gives false. Switches
     * with no user, or any switch when profile.id is null (a new profile), keep the
     * CheckableSwitch default.
     */
    private void loadPortsInfo(JsonObject portsInfo) {
        checkableSwitches.clear();
        List<Switch> switches = new LinkedList<>();
        InternetManagerProfileParser.updateInterfaceProfilePort(portsInfo, switches);

        for(Switch s: switches) {
            CheckableSwitch cs = new CheckableSwitch(s);
            if(profile.id != null && cs.getUsedByInterface() != null && !cs.getUsedByInterface().isEmpty()) {
                cs.setFree(cs.getUsedByInterface().equals(profile.id));
            }

            checkableSwitches.add(cs);
        }
    }

    /**
     * Reads the "EXTRA_PROFILE" extra. A PPP profile with a via interface is resolved to that
     * interface's profile from the router's interface map, and an Ethernet profile is used as is.
     * Anything else, or no extra, gives null, which makes attachView create a new profile.
     */
    private EthernetManagerProfile getProfile(Intent intent) {
        if(intent != null && intent.hasExtra("EXTRA_PROFILE")) {
            InternetManagerProfile profile = (InternetManagerProfile) intent.getSerializableExtra("EXTRA_PROFILE");

            if(profile instanceof PPPManagerProfile && ((PPPManagerProfile) profile).via != null) {
                return (EthernetManagerProfile) InternetManagerProfileParser.getProfileFromInterface(((PPPManagerProfile) profile).via, routerInfoContainer.getInterfacesMap());
            }

            if(profile instanceof EthernetManagerProfile) {
                return (EthernetManagerProfile) profile;
            }
        }

        return null;
    }

    public void showCheckSwitchesDialog() {
        getViewState().showSelectSwitchesDialog(checkableSwitches);
    }

    /**
     * When several free switches are checked, the last one in list order wins. When none are, port
     * becomes null, and validateProfileData then returns false.
     */
    public void checkedSwitches(List<CheckableSwitch> checableSwitches) {
        Integer port = null;

        for(CheckableSwitch s: checableSwitches) {
            if(s.isFree() && s.isChecked()) {
                port = s.getIndex();
            }
        }

        profile.setPort(port);
        getViewState().updatePortInfo(profile);
    }

    /**
     * A port is the only thing checked here; other fields are validated elsewhere.
     */
    public boolean validateProfileData() {
        return profile.getPort() != null;
    }

    public void save(String _dns1, String _dns2, String _dns3, String _ip,
                     String _mask, String _gateway, Integer _mtu, String _description, String _mac,
                     boolean isNoDecrementTtl, String hostname, boolean isActive, boolean isUsedForInternet,
                     int pingCheckIndex, String pingCheckHost,
                     String pingCheckPeriod, String pingCheckMaxfails, String pingCheckTimeout) {

        // Cancels a save still in flight so that only the latest request reports back to the view.
        if(saveProfileDisposable != null && !saveProfileDisposable.isDisposed()) saveProfileDisposable.dispose();

        profile.dns1 = _dns1;
        profile.dns2 = _dns2;
        profile.dns3 = _dns3;
        profile.ip = _ip;
        profile.mask = _mask;
        profile.gateway = _gateway;
        profile.mtu = _mtu;
        profile.description = _description;
        profile.mac = _mac;
        profile.isNoDecrementTtl = isNoDecrementTtl;
        profile.hostname = hostname;
        profile.isActive = isActive;
        profile.isUsedForInternet = isUsedForInternet;

        // Writes the ping-check values into the profile and stops the save when they are invalid.
        // The form fields above are already copied into the profile even then.
        if(!setAndValidPingCheck(pingCheckIndex, pingCheckHost, pingCheckPeriod,
                pingCheckMaxfails, pingCheckTimeout, profile)) return;

        getViewState().showLoading();

        saveProfileDisposable = deviceControlManager.saveIpoe(routerInfoContainer.getDeviceModel(), profile)
                .subscribe(success -> {
                            LogHelper.d("Success save");
                            getViewState().showToast(R.string.global_msg_savedSuccessfully);
                            getViewState().onDataSaved();
                            getViewState().hideLoading();
                        },
                        throwable -> {
                            LogHelper.e("Unsuccess save");
                            handleThrowable(throwable);
                        });
    }
}
