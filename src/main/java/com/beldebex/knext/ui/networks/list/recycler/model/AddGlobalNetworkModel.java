/*
 * List entry model for the add-network row, reporting the ADD_NETWORK view type.
 */
package com.beldebex.knext.ui.networks.list.recycler.model;

public class AddGlobalNetworkModel implements NetworksHolderScreen {

    @Override
    public int getViewType() {
        return ADD_NETWORK;
    }
}
