/*
 * Repeater mode hides Internet and adapter WAN sections, shows adapter WISP, and keeps USB and
 * Wi-Fi visible.
 */
package com.beldebex.knext.devices.modes;

public class RepeaterMode extends DeviceMode {

    @Override
    public boolean isShowInternet() {
        return false;
    }

    @Override
    public boolean isShowAdapterWan() {
        return false;
    }

    @Override
    public boolean isShowAdapterWisp() {
        return true;
    }

}
