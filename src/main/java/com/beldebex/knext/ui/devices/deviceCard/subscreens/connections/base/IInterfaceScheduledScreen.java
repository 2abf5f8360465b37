/*
 * Extends the stat editor screen with one run-once command that fills the schedule picker.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.connections.base;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.ArrayList;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IInterfaceScheduledScreen extends InterfaceStatEditorScreen {
    /**
     * selectedSchedule comes from InterfaceScheduledPresenter. It is the index in schedules of the
     * profile's schedule, or -1 when the profile has none or no id matches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setSchedules(ArrayList<String> schedules, int selectedSchedule);
}
