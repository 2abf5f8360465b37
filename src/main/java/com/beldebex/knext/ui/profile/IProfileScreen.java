/*
 * Declares the profile screen's view calls: the interface-level AddToEndSingleStrategy is
 * overridden by a one-shot strategy on each of the four methods declared here, so showProfile and
 * the three navigation or menu calls are not replayed to a view after one has run them.
 */
package com.beldebex.knext.ui.profile;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.userAccount.UserModel;
import com.beldebex.knext.ui.base.IScreen;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface IProfileScreen extends IScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProfile(UserModel model);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToCloudEnterScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void goToManageAccountPage(String cloudPath);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void removeLeftMenu();
}
