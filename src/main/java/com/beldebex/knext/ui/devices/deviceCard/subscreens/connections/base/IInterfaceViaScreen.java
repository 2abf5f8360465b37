/*
 * Adds to the scheduled screen one run-once command, initViaPart, which receives the profile's
 * interface type and a tunnelableItem string. Like the other commands in this hierarchy, it is not
 * replayed on re-attach.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IInterfaceViaScreen extends IInterfaceScheduledScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void initViaPart(InternetManagerProfile.InterfaceType connectionType, String tunnelableItem);
}
