/*
 * Network row of the GLOBAL view type; getKeeneticCount returns the size of the inherited device
 * model list, so an empty list gives 0.
 */
package com.beldebex.knext.ui.networks.list.recycler.model;

import com.beldebex.knext.models.userAccount.NetworkModel;

public class GlobalModel extends BaseModel {

    public GlobalModel(NetworkModel model, boolean isCurrentNetwork) {
        super(model, isCurrentNetwork);
    }

    public int getKeeneticCount() {
        return getDeviceModelList().size();
    }

    @Override
    public int getViewType() {
        return GLOBAL;
    }
}
