/*
 * Screen contract for the password-change flow; each of the three methods declared here overrides
 * the interface's AddToEndSingleStrategy with a one-time strategy, so errors and the success
 * dialog are not replayed to a view attached later.
 */
package com.beldebex.knext.ui.authentication.changePassword;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public
interface IChangePasswordScreen extends IScreen {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDefaultError();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPasswordsAreNotMatch();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPasswordChanged();
}
