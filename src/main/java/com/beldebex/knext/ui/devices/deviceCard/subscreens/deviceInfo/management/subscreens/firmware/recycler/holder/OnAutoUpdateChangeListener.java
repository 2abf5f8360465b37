/*
 * Callback for HeaderHolder's auto-update switch, given the new checked state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.holder;

public interface OnAutoUpdateChangeListener {
    void onCheckChange(boolean isChecked);
}
