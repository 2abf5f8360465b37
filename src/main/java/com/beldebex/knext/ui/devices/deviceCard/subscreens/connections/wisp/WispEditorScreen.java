/*
 * Declares the view contract for the WISP profile editor, through which a presenter pushes profile
 * data, field validation errors and save signals. The interface-level AddToEndSingleStrategy is
 * the default for methods without their own annotation. Every method declared here overrides that
 * default with OneExecutionStateStrategy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.wisp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo;
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base.InterfacePingCheckAndStatEditorScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface WispEditorScreen extends InterfacePingCheckAndStatEditorScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setWispData(WispManagerProfile wispManagerProfile, WifiNetworkInfo wifiNetworkInfo);

    /**
     * Overridden here to give the inherited method a one-execution strategy in this screen's view
     * state.
     */
    @Override
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDataChangeListeners();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataSaved();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSsidError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWpaPasswordError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWepKeyError(int key, int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showIpAddressError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showGatewayError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDnsError(int dns, int resId);

    /**
     * Intent or bundle key for the Wi-Fi type; its value equals its own name.
     */
    String EXTRA_WIFI_TYPE = "EXTRA_WIFI_TYPE";
}
