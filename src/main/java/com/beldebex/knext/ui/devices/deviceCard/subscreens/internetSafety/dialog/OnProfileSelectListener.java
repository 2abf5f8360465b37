/*
 * Receives the list position of the profile picked in the dialog.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.dialog;

public interface OnProfileSelectListener {
    void onSelect(int position);
}
