/*
 * Base for network rows in the list: it builds on a NetworkModel passed to the NetworkModel
 * constructor and adds a current-network flag fixed at construction, while subclasses supply the
 * view type.
 */
package com.beldebex.knext.ui.networks.list.recycler.model;

import com.beldebex.knext.models.userAccount.NetworkModel;

public abstract class BaseModel extends NetworkModel implements NetworksHolderScreen {
    private boolean isCurrentNetwork = false;

    public BaseModel(NetworkModel model, boolean isCurrentNetwork) {
        super(model);
        this.isCurrentNetwork = isCurrentNetwork;
    }

    public boolean isCurrentNetwork() {
        return isCurrentNetwork;
    }
}
