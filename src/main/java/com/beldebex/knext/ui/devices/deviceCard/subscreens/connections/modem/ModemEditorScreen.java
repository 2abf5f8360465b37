/*
 * Declares the modem editor view's calls and how the view queue treats them: the interface-level
 * AddToEndSingleStrategy is the default rule, and each of the six methods declared here overrides
 * it with OneExecutionStateStrategy, so each is delivered once and not replayed later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.modem;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile;
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.IInterfaceScheduledScreen;

import java.util.ArrayList;

/**
 * Applies only to methods here without their own annotation; none of the six below is such a
 * method.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ModemEditorScreen extends IInterfaceScheduledScreen {

    /**
     * The matching command in ModemEditorScreen$$State passes its strategy class to the queue, so
     * a change here must match that argument.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setModemData(ModemManagerProfile profile, ArrayList<String> countryList, ArrayList<String> operatorList, int countryPos, int operatorPos);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setCountryList(ArrayList<String> countriesList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setOperatorList(ArrayList<String> operatorList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setOperatorInfo(OperatorModel operatorModel);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorAt(int at);
}
