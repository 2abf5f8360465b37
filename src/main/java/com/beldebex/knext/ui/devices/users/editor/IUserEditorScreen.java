/*
 * Declares the calls the user editor screen accepts and how the view state queue treats each of
 * them.
 */
package com.beldebex.knext.ui.devices.users.editor;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo;
import com.beldebex.knext.ui.base.IScreen;

import java.util.ArrayList;

/**
 * The interface-level AddToEndSingleStrategy is only a default for methods without their own
 * annotation; each of the eight methods declared here overrides it with OneExecutionStateStrategy,
 * so these calls reach a screen once and are not replayed.
 */
@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface IUserEditorScreen extends IScreen {
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setTags(ArrayList<RouterUserTagInfo> usersInfoArrayList);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setTitleText(@StringRes int titleId);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void setUserName(String selectedUser);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showErrorName(
            @StringRes int strErrorName);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void showErrorPsw(
            @StringRes int strErrorPassword);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void clearErrorName();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void clearErrorPsw();

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onDataSaved();
}
