/*
 * Holds the advanced settings of one segment as mutable state with getters: band steering, an IP
 * address with mask and NAT flag, IGMP options, a port list and DHCP info. Related values are
 * written together through grouped setters, so setIpSettings, for example, replaces address, mask
 * and NAT in one call. Being Serializable, it can go through Java serialization, which succeeds
 * only if the referenced field types are serializable too.
 */
package com.beldebex.knext.ui.devices.segments.segmentsEdit.advanced.model;

import android.support.annotation.Nullable;

import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvancedSettingsModel implements Serializable {
    private boolean   isBsChecked;
    private BandSteeringPreference bsPreference;

    /**
     * Starts as an empty list, so getPortList returns a list rather than null until setPortList is
     * handed null.
     */
    private List<String> portList = new ArrayList<>();

    private String address;
    private String mask;
    private boolean enableNat;

    private boolean enableIgmp;
    /**
     * Both IGMP references may be null; setIgmpSettings stores whatever it gets, null included.
     */
    @Nullable
    private OneInterface oneInterface;
    @Nullable
    private IgmpInfo.IgmpProtocol igmpProtocol;

    private DhcpInfo dhcpInfo;

    /**
     * Flag and preference are stored as a pair; passing false does not clear the preference.
     */
    public void setBsSettings(boolean isBsChecked, BandSteeringPreference bsPreference) {
        this.isBsChecked = isBsChecked;
        this.bsPreference = bsPreference;
    }

    public boolean isBsChecked() {
        return isBsChecked;
    }

    public BandSteeringPreference getBsPreference() {
        return bsPreference;
    }

    public void setIpSettings(String address, String mask, boolean enableNat) {
        this.address = address;
        this.mask = mask;
        this.enableNat = enableNat;
    }

    public String getAddress() {
        return address;
    }

    public String getMask() {
        return mask;
    }

    public boolean isEnableNat() {
        return enableNat;
    }

    public void setIgmpSettings(boolean enableIgmp, @Nullable OneInterface oneInterface, @Nullable IgmpInfo.IgmpProtocol igmpProtocol) {
        this.enableIgmp = enableIgmp;
        this.oneInterface = oneInterface;
        this.igmpProtocol = igmpProtocol;
    }

    public boolean isEnableIgmp() {
        return enableIgmp;
    }

    @Nullable
    public OneInterface getOneInterface() {
        return oneInterface;
    }

    @Nullable
    public IgmpInfo.IgmpProtocol getIgmpProtocol() {
        return igmpProtocol;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list are seen through
     * getPortList.
     */
    public void setPortList(List<String> portList) {
        this.portList = portList;
    }

    public List<String> getPortList() {
        return portList;
    }

    public void setDhcpInfo(DhcpInfo dhcpInfo) {
        this.dhcpInfo = dhcpInfo;
    }

    public DhcpInfo getDhcpInfo() {
        return dhcpInfo;
    }

    @Override
    public String toString() {
        // Port list and DHCP info are not part of this text.
        return "AdvancedSettingsModel{" +
                "isBsChecked=" + isBsChecked +
                ", bsPreference=" + bsPreference +
                ", address='" + address + '\'' +
                ", mask='" + mask + '\'' +
                ", enableNat=" + enableNat +
                ", enableIgmp=" + enableIgmp +
                ", oneInterface=" + oneInterface +
                ", igmpProtocol=" + igmpProtocol +
                '}';
    }
}
