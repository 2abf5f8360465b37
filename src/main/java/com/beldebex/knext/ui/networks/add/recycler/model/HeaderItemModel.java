/*
 * Header row model holding the network name to prefill; the no-arg constructor uses an empty name,
 * so the field is set to empty text rather than null.
 */
package com.beldebex.knext.ui.networks.add.recycler.model;

public class HeaderItemModel implements AddNetworkHolderScreen {

    private String networkName;

    public HeaderItemModel(String networkName) {
        this.networkName = networkName;
    }

    public HeaderItemModel() {
        this.networkName = "";
    }

    public String getNetworkName() {
        return networkName;
    }

    @Override
    public int getViewType() {
        return AddNetworkHolderScreen.HEADER;
    }
}
