/*
 * Marker view type that declares no commands beyond InterfaceStatEditorScreen, so presenters and
 * screens can be typed against it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface InterfacePingCheckAndStatEditorScreen extends InterfaceStatEditorScreen {
}
