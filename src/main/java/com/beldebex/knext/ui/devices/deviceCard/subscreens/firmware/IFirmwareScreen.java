/*
 * Declares the firmware screen's own view calls on top of IScreen and, through StateStrategyType,
 * chooses how each is kept in Moxy's view state; the State class in the same package repeats these
 * choices in its command constructors.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.ComponentItem;
import com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models.FirmwareRecyclerItem;

import java.util.ArrayList;

/**
 * The type-level strategy applies to methods of this interface that lack their own annotation;
 * each method below sets OneExecutionStateStrategy, so here none falls back to it.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IFirmwareScreen extends IScreen {

    /**
     * Runs once and is then removed, so the list is not handed over again when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setAdapter(ArrayList<FirmwareRecyclerItem> firmwareDepsInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateAdapterData();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateAdapterData(int index);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showComponentInfo(ComponentItem componentItem);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showChangeLog(String version, String changeLog);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showUpdateAlert();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showInstallingProgress(int progress);
}
