/*
 * Single-method callback with no arguments, so it can be given as a lambda.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.dialog;

public interface OnEditClickListener {
    void onClick();
}
