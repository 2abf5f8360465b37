/*
 * Callback run when the dialog's edit action is clicked.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety.dialog;

public interface OnEditClickListener {
    void onClick();
}
