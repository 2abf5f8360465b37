package com.beldebex.knext.helpers;

public class SwitchHelper {

    /**
     * deviceType must be non-null. Prefix checks are case-sensitive, and only "kn-1010" ignores
     * case.
     */
    public static String getSwitchInterfaceName(String deviceType) {
        // Model families whose switch ports are named GigabitEthernet0/N; all others use FastEthernet0/N
        if (deviceType.startsWith("ku") || deviceType.startsWith("kng") || deviceType.startsWith("ingt") || deviceType.equalsIgnoreCase("kn-1010")) {
            return "GigabitEthernet0";
        } else {
            return "FastEthernet0";
        }
    }
}
