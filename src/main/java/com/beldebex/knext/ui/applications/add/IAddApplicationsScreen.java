/*
 * Declares the add-applications screen contract that the view state implements. It extends IScreen
 * and sets the default replay strategy.
 */
package com.beldebex.knext.ui.applications.add;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.ui.base.IScreen;

import java.util.List;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IAddApplicationsScreen extends IScreen{
    /**
     * The list is delivered once and is not restored when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showApplicationsForAdd(List<ApplicationInfo> applicationInfoList);
}
