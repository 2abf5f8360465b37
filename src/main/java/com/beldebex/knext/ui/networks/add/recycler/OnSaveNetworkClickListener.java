/*
 * Callback that receives the header's typed network name when save is pressed.
 */
package com.beldebex.knext.ui.networks.add.recycler;

public interface OnSaveNetworkClickListener {

    void onSaveClick(String networkName);
}
