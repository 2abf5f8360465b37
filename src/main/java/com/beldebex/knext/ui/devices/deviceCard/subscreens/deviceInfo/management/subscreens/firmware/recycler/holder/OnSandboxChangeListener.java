/*
 * Callback given a list of sandbox titles and the index of the title currently checked.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

import java.util.List;

public interface OnSandboxChangeListener {
    void onSandboxChange(List<String> titles, int currentChecked);
}
