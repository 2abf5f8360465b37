/*
 * Turns a device's connection status into a localized label from the application's string
 * resources. Each branch reads its string through the KNextApplication singleton, so the result
 * follows the current locale.
 */
package com.beldebex.knext.helpers;

import com.beldebex.knext.KNextApplication;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.DeviceConnectionStatus;

public class ReachabilityHelper {

    public static String getLongName(DeviceConnectionStatus connectStatus) {
        // A null status gets the same unknown label as the default branch; switching on a null
        // enum would throw instead.
        if (connectStatus == null) {
            return KNextApplication.getInstance().getString(R.string.device_connect_type_unknown);
        }
        switch (connectStatus) {
            case DIRECT_LOCAL:
                return KNextApplication.getInstance().getString(R.string.device_connect_type_local);
            case DIRECT_REMOTE:
                return KNextApplication.getInstance().getString(R.string.device_connect_type_p2p);
            case PROXY:
                return KNextApplication.getInstance().getString(R.string.device_connect_type_proxy);
            // These four statuses, AVAILABLE among them, fall through to the single problem label.
            case PEER_KEY_MISMATCH:
            case WRONG_LOGIN_OR_PASSWORD:
            case EMPTY_PASSWORD:
            case AVAILABLE:
                return KNextApplication.getInstance().getString(R.string.device_connect_type_problem);
            case OFFLINE:
                return KNextApplication.getInstance().getString(R.string.device_offline);
            // Covers any enum constant not listed above.
            default:
                return KNextApplication.getInstance().getString(R.string.device_connect_type_unknown);
        }
    }
}
