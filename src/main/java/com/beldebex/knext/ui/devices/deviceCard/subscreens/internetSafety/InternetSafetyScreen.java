/*
 * Declares the view side of the internet safety screen: the calls a presenter makes to fill
 * service, profile and DNS lists, set positions, toggle sections, report field errors and mark
 * data as changed or unchanged. The annotations choose how each call is kept for views that attach
 * later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel;
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType;
import com.beldebex.knext.models.router.ip.NameServerModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.ArrayList;

/**
 * The interface-level strategy applies to any method without its own annotation. Every method
 * declared below carries OneExecutionStateStrategy instead, so none of them is kept once a view
 * has run it.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface InternetSafetyScreen extends IScreen {

    /**
     * Interface fields are implicitly public, static and final, so this string is a shared
     * constant key for any implementer.
     */
    final static String DEVICE_MODEL = "deviceModel";

    /**
     * Each annotation here matches the strategy that the corresponding command in
     * InternetSafetyScreen$$State passes to ViewCommand. The two must agree for replay to follow
     * this declaration.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setServiceList(ArrayList<BaseInternetSafetyModel> availableServices);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setServicePosition(int servicePosition);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDefaultProfileList(IInternetSafetyProfileType[] availableProfiles);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDefaultProfilePosition(int defaultProfilePosition);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setAuthDataVisibility(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setProfilesVisibility(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setServiceUrlButtonVisibility(boolean visible);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setDnsList(ArrayList<NameServerModel> dnsList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void openUrl(String url);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showLoginError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showPswError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showProfileLoadError(int resId);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void clearErrors();

    /**
     * The login, password and tariff arrive in one call, so a view always receives them as a set.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setAccountData(String login, String psw, String tariff);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setAuthorityLockState(boolean isLocked);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onDataChanged();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void setUnchangedDataStatus();

    /**
     * hideData and showData are both one-execution, so a detached hide followed by a show replays
     * in order, ending with the data visible.
     */
    @StateStrategyType(OneExecutionStateStrategy.class)
    void hideData();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showData();
}
