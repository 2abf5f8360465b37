/*
 * Access point mode hides the Internet section and shows the adapter WAN section.
 */
package com.beldebex.knext.devices.modes;

public class AccessPointMode extends DeviceMode {

    @Override
    public boolean isShowInternet() {
        return false;
    }

    @Override
    public boolean isShowAdapterWan() {
        return true;
    }

}
