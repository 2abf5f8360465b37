/*
 * View type codes the adapter uses to choose header or device holders.
 */
package com.beldebex.knext.ui.networks.add.recycler.model;

import com.beldebex.knext.ui.base.recyclerView.BaseRVHolderInterface;

public interface AddNetworkHolderScreen extends BaseRVHolderInterface {

    int HEADER = 0;
    int DEVICE = 1;
}
