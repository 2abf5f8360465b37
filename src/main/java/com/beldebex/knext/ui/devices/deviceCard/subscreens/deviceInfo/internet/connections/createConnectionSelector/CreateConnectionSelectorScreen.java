/*
 * Declares the view methods for showing a list of ConnectionItem entries and starting an editor
 * from an Intent, on top of those inherited from IScreen.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.createConnectionSelector;

import android.content.Intent;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;

import java.util.ArrayList;

/**
 * The interface-level AddToEndSingleStrategy applies to any method without its own annotation.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface CreateConnectionSelectorScreen extends IScreen {


    /**
     * Both methods here override that default to run once per delivery.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showConnections(ArrayList<ConnectionItem> connections);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void startConnectionEditor(Intent connectionIntent);

}
