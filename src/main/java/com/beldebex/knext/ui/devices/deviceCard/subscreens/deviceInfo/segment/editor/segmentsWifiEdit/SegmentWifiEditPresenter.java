/*
 * Loads and saves the Wi-Fi settings of one segment's wireless interface on a device. attachView
 * stores the interface and device, fires six device requests at once through Observable.zip, and
 * getAllData builds the shared profile and keeps the network info before the view receives both.
 * setWispData writes the user's choices into that same profile and sends it with
 * changeSegmentWifiInfo. getWifiModes and setWidths decide which modes and channel widths the
 * screen offers, with avStnd linking the two. Methods reading profile, wifiNetworkInfo or
 * deviceModel need attachView to have run first, and profile and wifiNetworkInfo also need its
 * requests to have succeeded.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsWifiEdit;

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

@InjectViewState
public class SegmentWifiEditPresenter extends BasePresenter<ISegmentWifiEditScreen> {

    private final DeviceControlManager deviceControlManager;
    private DeviceModel deviceModel;
    private OneInterface oneInterface;
    private InterfacesList interfacesList;
    private WispManagerProfile profile;
    private WifiNetworkInfo wifiNetworkInfo;
    /**
     * Maps each mode label to the standards it combines; its keys are the same strings
     * getWifiModes returns, and setWidths keeps a width when any of a mode's standards allows it.
     */
    private Map<String, WifiNetworkInfo.WifiStandardsWithWidth[]> avStnd = new LinkedHashMap<>();

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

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

    public void attachView(SegmentWifiEditActivity view, OneInterface oneInterface, DeviceModel deviceModel, OneSegment segment) {
        super.attachView(view);
        this.oneInterface = oneInterface;
        this.deviceModel = deviceModel;
        getViewState().showLoading();

        // Any name not starting with WifiMaster0 resolves to WifiMaster1, whatever its prefix.
        final String wifiMaster = oneInterface.getInterfaceName().startsWith("WifiMaster0") ? "WifiMaster0" : "WifiMaster1";

        // The flag is true only for the WifiMaster0 radio.
        getViewState().showWifiType(segment.getDescription(), wifiMaster.equals("WifiMaster0"));

        // zip waits until each of the six sources has emitted once, then passes their items to
        // getAllData; if any source fails, the error branch runs instead and getAllData is not
        // called.
        Observable.zip(
                deviceControlManager.getInterfaces(deviceModel),
                deviceControlManager.getInterfaceInfo(deviceModel, oneInterface.getInterfaceName()),
                deviceControlManager.getPingCheckInfo(deviceModel),
                deviceControlManager.getWifiNetworkInfo(deviceModel, wifiMaster, oneInterface.getName()),
                deviceControlManager.getWifiChannelInfo(deviceModel, wifiMaster),
                deviceControlManager.getInterfaceInfoByName(deviceModel, wifiMaster),
                this::getAllData)
                .subscribe((fd) ->
                        {
                            // profile and wifiNetworkInfo are the fields that getAllData filled
                            // inside the zip, so they are set by the time this runs.
                            getViewState().setWispData(profile, wifiNetworkInfo);
                            getViewState().hideLoading();
                        },
                        (e) -> {
                            // On failure the screen shows the error and closes, so the editor
                            // never stays open without a loaded profile.
                            getViewState().showError(e);
                            handleThrowable(e);
                            getViewState().close();
                        });
    }

    /**
     * profile.name comes from the interface's getName, so this works only after getAllData;
     * WifiMaster0 names give Wifi2Network, every other name gives Wifi5Network.
     */
    WifiNetworkInfo.WifiType getWifiType() {
        return profile.name.startsWith("WifiMaster0") ? WifiNetworkInfo.WifiType.Wifi2Network : WifiNetworkInfo.WifiType.Wifi5Network;
    }

    /**
     * Copies the interface's fields into a new profile; only the channel width is converted,
     * parsed from the interface channel's width string.
     */
    private WispManagerProfile getProfileFromInterface(OneInterface oi) {
        WispManagerProfile p = new WispManagerProfile();
        p.name = oi.getName();
        p.description = oi.getDescription();
        p.securityLevel = oi.getSecurityLevel();
        p.type = oi.getType();
        p.mask = oi.getMask();
        p.isDefaultGateway = oi.isDefaultGateway();
        p.priority = oi.getPriority();
        p.id = oi.getId();
        p.isGlobal = oi.getGlobal();
        p.uptime = oi.getUptime();
        p.index = oi.getIndex();
        p.role = oi.getRole();
        p.ssid = oi.getSsid();
        p.security = oi.getSecurity();
        p.password = oi.getPassword();
        p.wpsEnabled = oi.getWpsEnabled();
        p.autoSelfPin = oi.getAutoSelfPin();
        p.mode = oi.getMode();
        p.countryCode = oi.getCountryCode();
        p.channel = oi.getChannel();
        p.power = oi.getPower();
        p.channelWidth = WifiNetworkInfo.WifiNetworkChannelWidth.fromString(oi.getInterfaceChannel().getWidth());
        p.txBurst = oi.getTxBurst();
        p.rescan = oi.getRescan();
        return p;
    }

    /**
     * The interface is looked up by oneInterface's interface name, not by the WifiMaster name used
     * for oi. The returned 0 only gives zip a value; the real results are the profile and
     * wifiNetworkInfo fields.
     */
    private int getAllData(InterfacesList interfaces,
                           JsonObject interfaceInfo,
                           JsonObject pingChecks,
                           WifiNetworkInfo wifiNetworkInfo,
                           JsonObject channelInfo,
                           OneInterface oi) {

        profile = getProfileFromInterface(interfaces.getInterfaceByName(oneInterface.getInterfaceName()));
        this.wifiNetworkInfo = wifiNetworkInfo;

        // The profile must exist before these parsers run, since both update it in place: first
        // from the interface and ping-check data, then from the channel data and the WifiMaster
        // interface.
        InternetManagerProfileParser.updateWispProfile(interfaceInfo, pingChecks, profile);
        InternetManagerProfileParser.updateWispProfileChannel(channelInfo, profile, oi);

        return 0;
    }

    public void setWispData(
            final boolean visible,
            final boolean wpsEnabled,
            final boolean autoSelfPin,
            final String country,
            final DeviceControlManagerParser.WifiMasterInfo.AutoRescan rescan,
            final String mode,
            final String channel,
            final WifiNetworkInfo.WifiNetworkChannelWidth bandWidth,
            final boolean wifiAndOffload,
            final int power) {

        profile.setHideSsid(visible);
        profile.wpsEnabled = wpsEnabled;
        profile.autoSelfPin = autoSelfPin;

        // The first country whose name matches sets the code; if none matches, countryCode keeps
        // the value loaded from the device.
        for (WifiNetworkInfo.Country c : wifiNetworkInfo.countries) {
            if (c.name.equals(country)) {
                profile.countryCode = c.code;
                break;
            }
        }
        profile.rescan = rescan;
        // Drops the first six characters of the mode label, so "802.11bgn" becomes "bgn" and
        // "802.11n+ac" becomes "n+ac"; a label shorter than six characters throws
        // StringIndexOutOfBoundsException.
        profile.mode = mode.substring(6);
        // The localized "auto" label is stored as channel 0; any other text is parsed as a number,
        // and non-numeric text throws NumberFormatException.
        if (channel.equals(KNextApplication.getInstance().getString(R.string.activity_wifi_network_channel_auto)))
            profile.channel = 0;
        else
            profile.channel = Integer.valueOf(channel);

        profile.channelWidth = bandWidth;

        profile.txBurst = wifiAndOffload;
        Integer result;
        // Indices 0 to 4 map to 10, 25, 50, 75 and 100, so index 2 gives 50; 100 and any other
        // value give 100.
        switch (power) {
            case 0:
                result = 10;
                break;
            case 1:
                result = 25;
                break;
            case 2:
                result = 50;
                break;
            case 3:
                result = 75;
                break;
            case 4:
                result = 100;
                break;
            case 100:
                result = 100;
                break;
            default: {
                result = 100;
            }
        }
        profile.power = result;
        // On success the screen closes; on failure it shows the message and stays open with the
        // edited profile still held.
        getViewState().showLoading();
        deviceControlManager
                .changeSegmentWifiInfo(deviceModel, profile)
                .subscribe((integer) -> {
                    LogHelper.d("changeSegmentWifiInfo successful");
                    getViewState().hideLoading();
                    getViewState().close();
                }, (e) -> {
                    getViewState().showError("Error: " + e.getMessage());
                    getViewState().hideLoading();
                    LogHelper.e("Throwable: " + e.getMessage());
                });
    }


    /**
     * The wifiNetworkInfo parameter shadows the field. 5 GHz-type interfaces get the two +ac modes
     * only when isAutoSupportVht80 is set; all others get the five 2.4 GHz-style labels.
     */
    public String[] getWifiModes(WifiNetworkInfo wifiNetworkInfo) {
        final String[] wifi2Standarts = {"802.11bgn", "802.11gn", "802.11bg", "802.11b", "802.11n"};
        final String[] wifi5Standarts = {"802.11a", "802.11an"};
        final String[] wifi5StandartsVht80 = {"802.11a", "802.11an", "802.11n+ac", "802.11an+ac"};
        String[] wifiNetworkStandards;
        if (getWifiType() == WifiNetworkInfo.WifiType.Wifi5Network
                ) {
                wifiNetworkStandards = wifiNetworkInfo.isAutoSupportVht80 ? wifi5StandartsVht80 : wifi5Standarts;
            }
             else {
                 wifiNetworkStandards = wifi2Standarts;
            }

            return wifiNetworkStandards;
        }

    public List<WifiNetworkInfo.WifiNetworkChannelWidth> getDefaultWidths(WifiNetworkInfo wifiNetworkInfo, WifiNetworkInfo.WifiType type) {
        // Delegates to WifiNetworkChannelWidth with the device's hardware id, so results depend on
        // the device model.
        return WifiNetworkInfo.WifiNetworkChannelWidth.getDefaultWidths(wifiNetworkInfo, type, deviceModel.getHwid());
    }

    public List<WifiNetworkInfo.WifiNetworkChannelWidth> getAvailableWidthsForChannel(WifiNetworkInfo.WifiChannel channel, WifiNetworkInfo.WifiChannel channelNull, WifiNetworkInfo.WifiType type) {
        return channel.getAvailableWidths(channelNull, type, deviceModel.getHwid());
    }

    /**
     * True when WifiNetworkChannelWidth reports that a 160 width must be added for this type and
     * hardware id.
     */
    public boolean isSuperNewDevice(WifiNetworkInfo.WifiType type) {
        return WifiNetworkInfo.WifiNetworkChannelWidth.isNeedAdd160Width(type, deviceModel.getHwid());
    }

    void setWidths(List<WifiNetworkInfo.WifiNetworkChannelWidth> widths, WispManagerProfile manufacturerProfile, String mode) {

        // A mode missing from avStnd yields null here, and the loop below then throws
        // NullPointerException.
        WifiNetworkInfo.WifiStandardsWithWidth[] stndWidth = avStnd.get(mode);
        // The LinkedHashMap drops duplicate widths, keeps first-seen order, and starts every width
        // as unavailable.
        Map<WifiNetworkInfo.WifiNetworkChannelWidth, Boolean> widthsWithAvS = new LinkedHashMap<>();

        for (int i = 0; i < widths.size(); i++) {
            widthsWithAvS.put(widths.get(i), false);
        }

        // A width becomes available if at least one standard of the mode accepts it; for "802.11b"
        // only widths that B accepts survive.
        for (WifiNetworkInfo.WifiNetworkChannelWidth width : widthsWithAvS.keySet()) {
            for (WifiNetworkInfo.WifiStandardsWithWidth wndW : stndWidth) {
                if (wndW.isAvailable(width)
                        ) {
                    widthsWithAvS.put(width, true);
                }
            }
        }

        // The caller's list is cleared and refilled in place, so the caller sees the filtered
        // widths too.
        widths.clear();
        for (WifiNetworkInfo.WifiNetworkChannelWidth key : widthsWithAvS.keySet()) {
            if (widthsWithAvS.get(key)) {
                widths.add(key);
            }
        }

        getViewState().setWidths(widths, manufacturerProfile);
    }

    /**
     * Removal takes two steps: this shows the confirmation alert, and removeNetwork acts once the
     * user confirms.
     */
    void onRemoveNetworkClick() {
        getViewState().showRemoveNetworkAlert();
    }

    void removeNetwork() {
        // Removal goes by the interface's getName, not by its interface name.
        getViewState().removeInterface(oneInterface.getName());
    }

}
