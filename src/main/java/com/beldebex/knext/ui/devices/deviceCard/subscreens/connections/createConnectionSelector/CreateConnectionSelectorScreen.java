/*
 * Declares the calls the selector presenter makes on its screen beyond IScreen. Methods without
 * their own annotation default to AddToEndSingleStrategy. The two here override it with
 * OneExecutionStateStrategy, so a delivered list or editor start is not replayed to a view that
 * attaches later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.createConnectionSelector;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;

import java.util.ArrayList;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface CreateConnectionSelectorScreen extends IScreen {
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showConnections(ArrayList<ConnectionItem> connectionItems);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void startConnectionEditor(Intent connectionIntent);
}
