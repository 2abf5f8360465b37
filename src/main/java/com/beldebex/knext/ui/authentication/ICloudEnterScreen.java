/*
 * Declares the calls a presenter can make on this screen and, for each call, the replay strategy
 * that ICloudEnterScreen$$State follows in its command constructors. The interface-level
 * annotation makes AddToEndSingleStrategy the default, and every method declared here except
 * showLogin overrides it with OneExecutionStateStrategy.
 */
package com.beldebex.knext.ui.authentication;

import android.widget.TextView;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.ui.base.IScreen;

/**
 * This default applies to any method declared here without its own StateStrategyType; a
 * method-level annotation replaces it.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface ICloudEnterScreen extends IScreen {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showTestPage();

    /**
     * With no annotation this takes the AddToEndSingle default, so the latest showLogin is kept
     * for views that attach later.
     */
    void showLogin();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSignIn();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showSignUp();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetfrend();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showWelcome();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showNetworksList();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showRestorePassword();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPasswordSent();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDashboardScreen();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorIncorrectLogin(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorIncorrectPassword(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showErrorIncorrectName(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearAllErrors();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onLogin();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSigIn();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onSignUp();

    /**
     * Being one-execution, the listener is registered once, on the view that receives the call,
     * and is not registered again on a recreated view.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void registerOnEditorActionListener(TextView.OnEditorActionListener listener);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showEula();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideEula();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setToolbarVisibility(boolean visibility);
}
