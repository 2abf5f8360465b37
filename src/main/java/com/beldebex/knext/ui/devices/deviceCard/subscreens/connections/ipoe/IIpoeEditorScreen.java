/*
 * Declares the ipoe editor view contract on top of InterfacePingCheckAndStatEditorScreen; its
 * StateStrategyType annotations match the strategies that IIpoeEditorScreen$$State gives each
 * command.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.ipoe;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfacePingCheckAndStatEditorScreen;
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch;

import java.util.List;

/**
 * Methods declared here without their own annotation default to AddToEndSingleStrategy, but each
 * method in this interface sets OneExecutionStateStrategy, so its calls stay queued only until
 * they are delivered once.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IIpoeEditorScreen extends InterfacePingCheckAndStatEditorScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setEthernetData(EthernetManagerProfile data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSelectSwitchesDialog(List<CheckableSwitch> switches);

    /**
     * Redeclaring the inherited method lets this annotation set its strategy in this interface.
     */
    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDataChangeListeners();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updatePortInfo(EthernetManagerProfile data);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();
}
