/*
 * List entry model for the row with view type ADD_KEENETIC, carrying a remember flag that is fixed
 * when the object is built.
 */
package com.beldebex.knext.ui.networks.list.recycler.model;

public class AddKeeneticNetworkModel implements NetworksHolderScreen {
    private boolean rememberNetworkFlag = false;

    public AddKeeneticNetworkModel(boolean remember){
        rememberNetworkFlag = remember;
    }

    public boolean isRememberNetworkFlag() {
        return rememberNetworkFlag;
    }

    @Override
    public int getViewType() {
        return ADD_KEENETIC;
    }
}
