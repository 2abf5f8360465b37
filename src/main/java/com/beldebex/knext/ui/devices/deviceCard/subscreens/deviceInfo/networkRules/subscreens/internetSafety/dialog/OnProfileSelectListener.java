/*
 * Single-method callback that receives one int, passed as selected; usable as a lambda.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialog;

public interface OnProfileSelectListener {
    void onSelect(int selected);
}
