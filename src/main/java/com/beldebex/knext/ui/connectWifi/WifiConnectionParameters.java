package com.beldebex.knext.ui.connectWifi;

/**
 * The network name and password read from a Wi-Fi QR code.
 */
class WifiConnectionParameters {
    private final String ssid;
    private final String password;

    WifiConnectionParameters(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    String getSsid() {
        return ssid;
    }

    String getPassword() {
        return password;
    }
}
