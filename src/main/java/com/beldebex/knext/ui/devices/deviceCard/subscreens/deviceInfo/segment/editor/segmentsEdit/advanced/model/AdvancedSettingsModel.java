/*
 * Holds the advanced settings for one segment as a single Serializable value: band steering, IP
 * address with mask and NAT flag, DHCP info, IGMP options and a list of port names. Related fields
 * are written together through grouped setters, so each group is replaced as a whole rather than
 * one field at a time.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment.editor.segmentsEdit.advanced.model;

import androidx.annotation.Nullable;

import com.beldebex.knext.models.deviceControl.OneInterface;
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference;
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo;
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each field type, including the list
 * implementation held in portList, must itself be Serializable or writing this object throws
 * NotSerializableException.
 */
public class AdvancedSettingsModel implements Serializable {
    private boolean isBsChecked;
    private BandSteeringPreference bsPreference;
    private String address;
    private String mask;
    private DhcpInfo dhcpInfo;
    private boolean enableNat;
    private boolean enableIgmp;
    @Nullable
    private OneInterface oneInterface;
    @Nullable
    private IgmpInfo.IgmpProtocol igmpProtocol;

    /**
     * Starts as an empty list, so getPortList returns non-null until setPortList is passed null;
     * the setter keeps the caller's list reference, so later changes the caller makes to that list
     * show up here.
     */
    private List<String> portList = new ArrayList<>();

    public void setBsSettings(boolean isChecked, BandSteeringPreference preference){
        this.isBsChecked = isChecked;
        this.bsPreference = preference;
    }

    public boolean isBsChecked() {
        return isBsChecked;
    }

    public BandSteeringPreference getBsPreference() {
        return bsPreference;
    }

    /**
     * Address, mask and NAT flag are stored exactly as given, with no format or null check.
     */
    public void setIpSettings(String address, String mask, boolean enableNat){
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

    /**
     * Both nullable values are stored as given, and nothing ties them to enableIgmp, so readers
     * must handle null even when IGMP is enabled.
     */
    public void setIgmpSettings(boolean enableIgmp, @Nullable OneInterface oneInterface, @Nullable IgmpInfo.IgmpProtocol igmpProtocol){
        this.enableIgmp = enableIgmp;
        this.oneInterface = oneInterface;
        this.igmpProtocol =igmpProtocol;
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

    /**
     * Lists the scalar settings plus interface and protocol; dhcpInfo and portList are not part of
     * this text.
     */
    @Override
    public String toString() {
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
