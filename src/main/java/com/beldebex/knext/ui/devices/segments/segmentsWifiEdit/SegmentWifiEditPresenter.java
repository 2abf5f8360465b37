/*
 * Drives a screen that edits one Wi-Fi segment interface on a device. On attach it fires six
 * DeviceControlManager requests at once and zips them into getAllData, which builds the
 * WispManagerProfile and keeps the WifiNetworkInfo in fields. The screen then reads choices
 * through getWifiModes, getDefaultWidths and setWidths. setWispData writes the user's picks back
 * into that same profile and sends it with changeSegmentWifiInfo. Every profile-dependent method
 * needs the initial load to have finished first.
 */
package com.beldebex.knext.ui.devices.segments.segmentsWifiEdit;

import com.arellomobile.mvp.InjectViewState;
import com.google.gson.JsonObject;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.models.deviceControl.InterfacesList;
import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.OneSegment;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@InjectViewState
public class SegmentWifiEditPresenter extends BasePresenter<ISegmentWifiEditScreen> {
    private final DeviceControlManager deviceControlManager;
    private DeviceModel deviceModel;
    private WispManagerProfile profile;
    private OneInterface oneInterface;
    private WifiNetworkInfo wifiNetworkInfo;
    private InterfacesList interfacesList;
    /**
     * Maps each mode string offered by getWifiModes to the standards it combines; setWidths uses
     * it to filter channel widths, and a LinkedHashMap keeps insertion order.
     */
    private Map<String, WifiNetworkInfo.WifiStandardsWithWidth[]> avStnd = new LinkedHashMap<>();

    public SegmentWifiEditPresenter(DeviceControlManager deviceControlManager) {
        this.deviceControlManager = deviceControlManager;
        avStnd.put("802.11bgn", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.B, WifiNetworkInfo.WifiStandardsWithWidth.G, WifiNetworkInfo.WifiStandardsWithWidth.N});
        avStnd.put("802.11gn", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.G, WifiNetworkInfo.WifiStandardsWithWidth.N});
        avStnd.put("802.11bg", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.B, WifiNetworkInfo.WifiStandardsWithWidth.G});
        avStnd.put("802.11b", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.B});
        avStnd.put("802.11n", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.N});
        avStnd.put("802.11a", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.A});
        avStnd.put("802.11an", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.A, WifiNetworkInfo.WifiStandardsWithWidth.N});
        avStnd.put("802.11n+ac", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.N, WifiNetworkInfo.WifiStandardsWithWidth.AC});
        avStnd.put("802.11an+ac", new WifiNetworkInfo.WifiStandardsWithWidth[]{WifiNetworkInfo.WifiStandardsWithWidth.A, WifiNetworkInfo.WifiStandardsWithWidth.N, WifiNetworkInfo.WifiStandardsWithWidth.AC});

    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }


    /**
     * Starts loading and fills the profile; the view gets data only after all six requests
     * succeed.
     */
    public void attachView(SegmentWifiEditActivity view, OneInterface oneInterface, DeviceModel deviceModel, OneSegment segment) {
        super.attachView(view);
        this.oneInterface = oneInterface;
        this.deviceModel = deviceModel;
        getViewState().showLoading();

        String masterName;
        // Any interface name that does not start with "WifiMaster0" is treated as WifiMaster1.
        if (oneInterface.getInterfaceName().startsWith("WifiMaster0")) {
            masterName = "WifiMaster0";
        } else {
            masterName = "WifiMaster1";
        }

        getViewState().showWifiType(segment.getDescription(), masterName.equals("WifiMaster0"));

        // zip emits only once all six sources have emitted, and fails as soon as any one of them
        // errors; getAllData runs once with the combined results.
        Observable.zip(deviceControlManager.getInterfaces(deviceModel),
                deviceControlManager.getInterfaceInfo(deviceModel, oneInterface.getInterfaceName()),
                deviceControlManager.getPingCheckInfo(deviceModel),
                deviceControlManager.getWifiNetworkInfo(deviceModel, masterName, oneInterface.getName()),
                deviceControlManager.getWifiChannelInfo(deviceModel, masterName),
                deviceControlManager.getInterfaceInfoByName(deviceModel, masterName),
                this::getAllData)
                .subscribe(integer -> {
                    // The emitted integer is ignored; the data comes from the fields getAllData
                    // has just set.
                    getViewState().setWispData(this.profile, this.wifiNetworkInfo);
                    getViewState().hideLoading();
                }, throwable -> {
                    getViewState().showError(throwable);
                    handleThrowable(throwable);
                    // A failed load closes the screen, because the profile it would edit was never
                    // built.
                    getViewState().close();
                });
    }

    /**
     * Needs profile to be set by getAllData first; names starting with "WifiMaster0" map to
     * Wifi2Network, and all other names map to Wifi5Network.
     */
    WifiNetworkInfo.WifiType getWifiType() {
        return this.profile.name.startsWith("WifiMaster0") ? WifiNetworkInfo.WifiType.Wifi2Network :
                WifiNetworkInfo.WifiType.Wifi5Network;
    }

    /**
     * Copies the interface fields into a new profile; only the channel width is converted, from
     * its string form into the enum.
     */
    private WispManagerProfile getProfileFromInterface(OneInterface oneInterface) {
        WispManagerProfile profile = new WispManagerProfile();

        profile.name = oneInterface.getName();
        profile.description = oneInterface.getDescription();
        profile.securityLevel = oneInterface.getSecurityLevel();
        profile.type = oneInterface.getType();
        profile.mask = oneInterface.getMask();
        profile.isDefaultGateway = oneInterface.isDefaultGateway();
        profile.priority = oneInterface.getPriority();
        profile.id = oneInterface.getId();
        profile.isGlobal = oneInterface.getGlobal();
        profile.uptime = oneInterface.getUptime();
        profile.index = oneInterface.getIndex();
        profile.role = oneInterface.getRole();
        profile.ssid = oneInterface.getSsid();
        profile.security = oneInterface.getSecurity();
        profile.password = oneInterface.getPassword();
        profile.wpsEnabled = oneInterface.getWpsEnabled();
        profile.autoSelfPin = oneInterface.getAutoSelfPin();
        profile.mode = oneInterface.getMode();
        profile.countryCode = oneInterface.getCountryCode();
        profile.channel = oneInterface.getChannel();
        profile.power = oneInterface.getPower();
        profile.channelWidth = WifiNetworkInfo.WifiNetworkChannelWidth.fromString(oneInterface.getChannelWidth());
        profile.txBurst = oneInterface.getTxBurst();
        profile.rescan = oneInterface.getRescan();

        return profile;
    }

    /**
     * Acts as the zip combiner, so its parameter order must match the order of the observables in
     * attachView. The last parameter shadows the field: the profile is built from the list entry
     * that matches this.oneInterface, while the parameter is the master interface info used for
     * channel data. The constant return value only signals completion.
     */
    private int getAllData(InterfacesList interfacesList, JsonObject deviceConnectionInfo,
                           JsonObject pingCheckInfo,
                           WifiNetworkInfo wifiNetworkInfo,
                           JsonObject wifiChannelInfo,
                           OneInterface oneInterface) {
        this.profile = getProfileFromInterface(interfacesList.getInterfaceByName(this.oneInterface.getInterfaceName()));
        this.wifiNetworkInfo = wifiNetworkInfo;
        // The two parser updates run after the profile is built, so they override the values
        // copied from the interface.
        InternetManagerProfileParser.updateWispProfile(deviceConnectionInfo, pingCheckInfo, this.profile);
        InternetManagerProfileParser.updateWispProfileChannel(wifiChannelInfo, this.profile, oneInterface);

        return 0;
    }

    /**
     * Applies the screen's selections to the loaded profile, then saves it on the device.
     */
    public void setWispData(boolean isHideSSID,
                            boolean wps,
                            boolean selfPin,
                            String selectedCountry,
                            DeviceControlManagerParser.WifiMasterInfo.AutoRescan autoRescan,
                            String selectedWifiStandard,
                            String selectedChannel,
                            WifiNetworkInfo.WifiNetworkChannelWidth width,
                            boolean isMuBeamformer,
                            int powerIndex) {
        this.profile.setHideSsid(isHideSSID);
        this.profile.wpsEnabled = wps;
        this.profile.autoSelfPin = selfPin;
        // If no country name matches, countryCode keeps its loaded value.
        for (WifiNetworkInfo.Country country : this.wifiNetworkInfo.countries)
            if (country.name.equals(selectedCountry)) {
                this.profile.countryCode = country.code;
                break;
            }
        this.profile.rescan = autoRescan;

        // strip the "802.11" prefix
        this.profile.mode = selectedWifiStandard.substring(6);

        // The localized "auto" label is stored as channel 0; any other label must parse as an
        // integer, so "36" becomes 36.
        if (selectedChannel.equals(KNextApplication.getInstance().getString(R.string.activity_wifi_network_channel_auto)))
            this.profile.channel = 0;
        else
            this.profile.channel = Integer.valueOf(selectedChannel);

        this.profile.channelWidth = width;

        this.profile.txBurst = isMuBeamformer;

        // Converts the power selector position into a percentage: indexes 0 to 4 give 10, 25, 50,
        // 75 and 100, and any other index also gives 100. For example, index 2 gives 50.
        Integer power;
        switch (powerIndex) {
            case 0:
                power = 10;
                break;
            case 1:
                power = 25;
                break;
            case 2:
                power = 50;
                break;
            case 3:
                power = 75;
                break;
            case 4:
                power = 100;
                break;
            default:
                power = 100;
                break;
        }
        this.profile.power = power;

        getViewState().showLoading();

        // On success the screen closes; on failure it stays open with loading hidden, so the user
        // can retry with the same selections.
        deviceControlManager.changeSegmentWifiInfo(deviceModel, profile)
                .subscribe(result -> {
                    LogHelper.d("changeSegmentWifiInfo successful");
                    getViewState().hideLoading();
                    getViewState().close();
                }, throwable -> {
                    getViewState().showError("Error: " + throwable.getMessage());
                    getViewState().hideLoading();
                    LogHelper.e("Throwable: " + throwable.getMessage());
                });
    }

    /**
     * The result depends on getWifiType, so the profile must already be loaded; 5-network modes
     * that include "ac" are offered only when isAutoSupportVht80 is set.
     */
    public String[] getWifiModes(WifiNetworkInfo wifiNetworkInfo) {
        String[] wifi2p4Modes = {"802.11bgn", "802.11gn", "802.11bg", "802.11b", "802.11n"},
                wifi5Modes = {"802.11a", "802.11an"},
                wifi5p80Modes = {"802.11a", "802.11an", "802.11n+ac", "802.11an+ac"};

        return (getWifiType() == WifiNetworkInfo.WifiType.Wifi5Network) ?
                (wifiNetworkInfo.isAutoSupportVht80 ? wifi5p80Modes : wifi5Modes)
                : wifi2p4Modes;
    }

    public List<WifiNetworkInfo.WifiNetworkChannelWidth> getDefaultWidths(WifiNetworkInfo wifiNetworkInfo, WifiNetworkInfo.WifiType wifiType) {
        // The default widths depend on the device hardware id as well as the network info and band
        // type.
        return WifiNetworkInfo.WifiNetworkChannelWidth.getDefaultWidths(wifiNetworkInfo, wifiType, deviceModel.getHwid());
    }

    public List<WifiNetworkInfo.WifiNetworkChannelWidth> getAvailableWidthsForChannel(WifiNetworkInfo.WifiChannel selectedMainChannel, WifiNetworkInfo.WifiChannel secondaryChannel, WifiNetworkInfo.WifiType wifiType) {
        return selectedMainChannel.getAvailableWidths(secondaryChannel, wifiType,deviceModel.getHwid());
    }

    public boolean isSuperNewDevice(WifiNetworkInfo.WifiType wifiType) {
        return WifiNetworkInfo.WifiNetworkChannelWidth.isNeedAdd160Width(wifiType, deviceModel.getHwid());
    }

    /**
     * Filters availableWidths in place, keeping order, to the widths that at least one standard of
     * mode supports. The caller's list is changed, and the same list object is then sent to the
     * view. For example, with mode "802.11b" only widths that B reports as available remain.
     */
    void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> availableWidths, WispManagerProfile profile, String mode) {
        WifiNetworkInfo.WifiStandardsWithWidth[] widths;
        widths = avStnd.get(mode);

        // Every candidate starts as false and becomes true when any standard of the mode supports
        // it, which also merges duplicate widths into one entry.
        Map<WifiNetworkInfo.WifiNetworkChannelWidth, Boolean> map = new LinkedHashMap<>();
        for (int i = 0; i < availableWidths.size(); i++)
            map.put(availableWidths.get(i), false);
        for (WifiNetworkInfo.WifiNetworkChannelWidth wifiNetworkChannelWidth : map.keySet())
            for (WifiNetworkInfo.WifiStandardsWithWidth wifiStandardsWithWidth : widths)
                if (wifiStandardsWithWidth.isAvailable(wifiNetworkChannelWidth)) {
                    map.put(wifiNetworkChannelWidth, true);
                }
        // The list is cleared only after all flags are computed, because the map keys were read
        // from it.
        availableWidths.clear();
        for (WifiNetworkInfo.WifiNetworkChannelWidth wifiNetworkChannelWidth : map.keySet()) {
            if (map.get(wifiNetworkChannelWidth))
                availableWidths.add(wifiNetworkChannelWidth);
        }

        getViewState().setWidths(availableWidths, profile);
    }

    void onRemoveNetworkClick() {
        getViewState().showRemoveNetworkAlert();
    }

    void removeNetwork() {
        // Only asks the view to remove the interface by its name; the presenter itself sends no
        // request.
        getViewState().removeInterface(oneInterface.getName());
    }
}
