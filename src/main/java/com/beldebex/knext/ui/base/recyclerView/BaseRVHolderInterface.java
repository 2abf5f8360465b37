/*
 * Lets a holder report, as an int, which view type it is.
 */
package com.beldebex.knext.ui.base.recyclerView;

public interface BaseRVHolderInterface {
    int getViewType();
}
