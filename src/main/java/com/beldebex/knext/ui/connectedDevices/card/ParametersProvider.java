/*
 * Builds the label/value rows shown for a connected device on its card. getParameters decides
 * which rows apply from whether the device is active and on Wi-Fi, and each add helper appends one
 * Parameter whose label and value are formatted from string resources. An inactive device gets the
 * MAC row alone, an active wired device six rows, and an active Wi-Fi device those six plus
 * channel and, when uptime is known, uptime. Rows appear in the order they are added.
 */
package com.beldebex.knext.ui.connectedDevices.card;

import android.content.res.Resources;
import android.net.wifi.WifiManager;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.ConvertHelper;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;

import java.util.ArrayList;
import java.util.List;

public class ParametersProvider {
    /**
     * A fresh list is built on each call. For an active device the shared order is MAC, IP,
     * segment, connection type, device, link speed.
     */
    public static List<Parameter> getParameters(Resources resources, ConnectedDevice connectedDevice) {
        List<Parameter> parameters = new ArrayList<>();

        // An inactive device yields a one-row list with the MAC only, whatever its connection
        // type.
        if (!connectedDevice.isActive()) {
            addMacParameter(resources, parameters, connectedDevice);
        } else {
            if (connectedDevice.isWifiConnection()) {
                addMacParameter(resources, parameters, connectedDevice);
                addIpParameter(resources, parameters, connectedDevice);
                addSegmentParameter(resources, parameters, connectedDevice);
                addConnectionTypeParameter(resources, parameters, connectedDevice);
                addDeviceParameter(resources, parameters, connectedDevice);
                addConnectionSpeedParameter(resources, parameters, connectedDevice);
                addChannelParameter(resources, parameters, connectedDevice);
                // Uptime is the only row that can be skipped, so an active Wi-Fi device yields
                // seven or eight rows.
                addUptimeParameter(resources, parameters, connectedDevice);
            } else {
                addMacParameter(resources, parameters, connectedDevice);
                addIpParameter(resources, parameters, connectedDevice);
                addSegmentParameter(resources, parameters, connectedDevice);
                addConnectionTypeParameter(resources, parameters, connectedDevice);
                addDeviceParameter(resources, parameters, connectedDevice);
                addConnectionSpeedParameter(resources, parameters, connectedDevice);
            }
        }

        return parameters;
    }

    private static void addConnectionSpeedParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        // Both Wi-Fi and wired speeds go through the same format string; Wi-Fi devices report
        // getTxrate, others getSpeed.
        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_linkSpeed),
                resources.getString(R.string.activity_connected_device_card_param_linkSpeed_value,
                        (connectedDevice.isWifiConnection()) ? connectedDevice.getTxrate() : connectedDevice.getSpeed())));
    }

    private static void addMacParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_mac), connectedDevice.getMac()));
    }

    private static void addIpParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_ip), connectedDevice.getIp()));
    }

    private static void addConnectionTypeParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        String connectionTypeString;

        // Wi-Fi bands show the mode and a signal level; wired shows a fixed string.
        switch (connectedDevice.getConnectionType()) {
            case WIFI2:
                connectionTypeString = resources.getString(R.string.activity_connected_device_card_param_connectionType_Wifi2,
                        connectedDevice.getMode(), WifiManager.calculateSignalLevel(connectedDevice.getRssi().intValue(), 101));
                break;
            case WIFI5:
                connectionTypeString = resources.getString(R.string.activity_connected_device_card_param_connectionType_Wifi5,
                        connectedDevice.getMode(), WifiManager.calculateSignalLevel(connectedDevice.getRssi().intValue(), 101));
                break;
            case LAN:
                connectionTypeString = resources.getString(R.string.activity_connected_device_card_param_connectionType_Lan);
                break;
            // Any connection type other than the three handled shows a plain dash.
            default:
                connectionTypeString = "-";
                break;
        }

        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_connectionType), connectionTypeString));
    }

    private static void addSegmentParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_segment), connectedDevice.getSegment()));
    }

    private static void addChannelParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_channel),
                resources.getString(R.string.activity_connected_device_card_param_channel_value, connectedDevice.getHt())));
    }

    private static void addUptimeParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        // A null uptime omits the row entirely instead of showing a placeholder.
        if (connectedDevice.getUptime() != null) {
            parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_uptime),
                    ConvertHelper.getHumanReadableUptimeString(Long.valueOf(connectedDevice.getUptime().intValue()))));
        }
    }

    private static void addDeviceParameter(Resources resources, List<Parameter> parameters, ConnectedDevice connectedDevice) {
        parameters.add(new Parameter(resources.getString(R.string.activity_connected_device_card_param_device), connectedDevice.getDevice()));
    }
}
