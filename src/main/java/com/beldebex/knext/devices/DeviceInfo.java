/*
 * Describes a device model's hardware and features and resolves hwids to model subclasses.
 * getByHwid keeps one static cached instance and rebuilds it through build whenever the requested
 * hwid differs. build maps the hwid to a class in the generatedClasses package by reflection and
 * falls back to DefaultDevice on each failure it handles. Feature queries read port counts, Wi-Fi
 * flags and the conditions array, and current and supported modes are set from strings through
 * DeviceMode.fromString.
 */
package com.beldebex.knext.devices;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.devices.generatedClasses.ki_ra;
import com.beldebex.knext.devices.generatedClasses.ki_rb;
import com.beldebex.knext.devices.modes.DeviceMode;
import com.beldebex.knext.devices.modes.RouterMode;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DeviceInfo implements Serializable {
    /**
     * Lower-case hwids checked by isDeprecatedDevice; every entry uses underscores, so a
     * hyphenated hwid never matches.
     */
    private static final List<String> deprecatedDevices = Arrays.asList("kn_rb", "kng_rb", "ku_ra",
                                                                        "kl_rc", "kn_rc", "kng_rc", "ku_rc",
                                                                        "kl_rf", "kn_rg", "kn_rf", "kl_rg",
                                                                        "kg_rh", "kl_rh");

    protected String deviceName;
    protected String hwid;
    protected String description;
    protected String helpUrl;
    protected String cpu;
    protected String ram;
    protected String flash;
    /**
     * Feature tags matched exactly by isContainCondition, such as "usb" and "print"; empty unless
     * a subclass fills it.
     */
    protected String[] conditions;

    /**
     * Port counts stay null unless a subclass sets them, and the isSupport methods treat null like
     * zero.
     */
    protected Integer ethernetPorts;
    protected Integer adslPorts;
    protected Integer usbPorts;
    protected Integer fxsPorts;
    protected Boolean isWifi2;
    protected Boolean isWifi5;
    protected Boolean isSfp;

    protected DeviceMode currentMode;
    protected DeviceMode[] supportedModes;

    /**
     * One device shared by every getByHwid caller, replaced whenever a different hwid is
     * requested.
     */
    private static DeviceInfo currentDeviceInfo;

    public DeviceInfo() {
        conditions = new String[0];

        ethernetPorts = null;
        adslPorts = null;
        usbPorts = null;
        fxsPorts = null;
        isWifi2 = false;
        isWifi5 = false;
        isSfp = false;

        currentMode = new RouterMode();
        supportedModes = new DeviceMode[0];
    }

    public String[] getConditions() {
        return conditions;
    }

    /**
     * Exact, case-sensitive match; subStr must be non-null because equals is called on it, while
     * null entries in conditions simply never match.
     */
    public boolean isContainCondition(String subStr) {
        for (String str : conditions)
            if (subStr.equals(str)) return true;
        return false;
    }

    public String getHwid() {
        return hwid;
    }

    public String getSupportUrl() {
        return helpUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Boolean isSupportAdsl() {
        return adslPorts != null && adslPorts > 0;
    }

    public Boolean isSupportUsb() {
        // Needs both a positive USB port count and the "usb" condition; ports alone are not
        // enough.
        return usbPorts != null && usbPorts > 0 && isContainCondition("usb");
    }

    public Boolean isSupportWifi2() {
        return isWifi2 != null && isWifi2;
    }

    public Boolean isSupportWifi5() {
        return isWifi5 != null && isWifi5;
    }

    public Boolean isSupportVoIP() {
        return fxsPorts != null && fxsPorts > 0;
    }

    public static DeviceInfo getByHwid(String hwid) {
        // The cache is reused only for an equal hwid, and a null request never equals, so it
        // rebuilds. A failed build caches a DefaultDevice whose hwid is "default device", so a
        // repeated bad hwid is built again each time.
        if (currentDeviceInfo == null || !currentDeviceInfo.getHwid().equals(hwid))
            currentDeviceInfo = build(hwid);
        return currentDeviceInfo;
    }

    private static DeviceInfo build(String hwid) {
        if (hwid == null || hwid.equals("")) {
            LogHelper.e("Cannot build a device with empty hwid");
            return new DefaultDevice();
        }

        // Class names cannot hold hyphens, so "kn-1010" is looked up as kn_1010 in the
        // generatedClasses package.
        String hwidClassName = hwid.replace('-', '_');
        Class<?> deviceClass;
        try {
            deviceClass = Class.forName("com.beldebex.knext.devices.generatedClasses." + hwidClassName);
        } catch (ClassNotFoundException e) {
            LogHelper.e("Device is unknown!");
            return new DefaultDevice();
        }

        try {
            // Needs an accessible no-argument constructor; access and instantiation errors fall
            // back to DefaultDevice.
            return (DeviceInfo) deviceClass.newInstance();
        } catch (IllegalAccessException e) {
            LogHelper.e("Illegal Access: " + e.getMessage());
            return new DefaultDevice();
        } catch (InstantiationException e) {
            LogHelper.e(e.getMessage());
            return new DefaultDevice();
        }

    }

    public Boolean isNewDevice() {
        return getHwid().equalsIgnoreCase("ku_rd") || getHwid().equalsIgnoreCase("kng_re") || getHwid().equalsIgnoreCase("kn-1010");
    }

    public void setSupportedModes(String[] modes) {
        // Replaces the whole array; each unrecognised string becomes an UnknownMode rather than
        // failing.
        supportedModes = new DeviceMode[modes.length];
        for (int i = 0; i < modes.length; i++) {
            supportedModes[i] = DeviceMode.fromString(modes[i]);
        }
    }

    public DeviceMode[] getSupportedModes() {
        return supportedModes;
    }

    public void setCurrentMode(String mode) {
        currentMode = DeviceMode.fromString(mode);
    }

    public DeviceMode getCurrentMode() {
        return currentMode;
    }

    public boolean isSupportUsbPrinters() {
        return isSupportUsb() && isContainCondition("print");
    }

    public boolean isNeedRenameIsp() {
        // Decided by the runtime subclass, not by the hwid string.
        return this instanceof ki_rb || this instanceof ki_ra;
    }

    public Integer getNumberOfPorts() {
        return ethernetPorts;
    }

    public Boolean isSfpSupport(){
        return isSfp;
    }

    public boolean isDeprecatedDevice() {
        // Lower-cases the hwid first, so "KN_RB" also counts as deprecated.
        return deprecatedDevices.contains(hwid.toLowerCase());
    }
}
