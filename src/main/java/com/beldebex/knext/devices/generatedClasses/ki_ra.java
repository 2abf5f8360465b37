package com.beldebex.knext.devices.generatedClasses;

import com.beldebex.knext.devices.DeviceInfo;

/**
 * The catalogue entry DeviceInfo.getByHwid builds for hwid "ki_ra" (one of the two models whose ISP
 * connection is renamed, see DeviceInfo.isNeedRenameIsp).
 */
public class ki_ra extends DeviceInfo {
    public ki_ra() {
        hwid = "ki_ra";
    }
}
