/*
 * View type codes 0 to 3 for the network list rows, one per row model class.
 */
package com.beldebex.knext.ui.networks.list.recycler.model;

import com.beldebex.knext.ui.base.recyclerView.BaseRVHolderInterface;

public interface NetworksHolderScreen extends BaseRVHolderInterface {
    int GLOBAL = 0;
    int LOCAL = 1;
    int ADD_NETWORK = 2;
    int ADD_KEENETIC = 3;
}
