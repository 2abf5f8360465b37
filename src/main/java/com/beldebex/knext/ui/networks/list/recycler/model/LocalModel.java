/*
 * Network row of the LOCAL view type; the current-network flag is set at construction and never
 * changed.
 */
package com.beldebex.knext.ui.networks.list.recycler.model;

import com.beldebex.knext.models.userAccount.NetworkModel;

public class LocalModel extends BaseModel {

    public LocalModel(NetworkModel model, boolean isCurrentNetwork) {
        super(model, isCurrentNetwork);
    }

    @Override
    public int getViewType() {
        return LOCAL;
    }
}
