/*
 * Declares the users-list screen that a presenter drives: installing and refreshing the list
 * adapter, confirming a deletion, and opening the editor for an existing or a new user, on top of
 * the shared screen calls.
 */
package com.beldebex.knext.ui.devices.users.list;

import android.content.DialogInterface;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.IScreen;

import java.util.ArrayList;

/**
 * Each method declared here overrides this add-to-end-single default with one-execution, so none
 * of them is replayed after delivery.
 */
@StateStrategyType(AddToEndSingleStrategy.class)
public interface IUsersListScreen extends IScreen {
    @StateStrategyType(OneExecutionStateStrategy.class)
    void setAdapter(ArrayList<RouterUserInfo> usersInfoArrayList);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void updateAdapterData();

    @StateStrategyType(OneExecutionStateStrategy.class)
    void showDeleteUserAlert(DialogInterface.OnClickListener onClickListener);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void editUser(DeviceModel deviceModel, RouterUserInfo userInfo);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void createUser(DeviceModel deviceModel);
}
