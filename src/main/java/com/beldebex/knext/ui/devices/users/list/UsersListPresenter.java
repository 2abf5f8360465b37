/*
 * Keeps the router users of one device and drives the users-list screen through its view state. On
 * attach it reads the device from the intent, hands the screen its list and loads users from the
 * device control manager. A deletion first asks for confirmation, then removes the user on the
 * device and from the local list. Both success and failure end with hideLoading, and the list is
 * changed in place because the screen's adapter holds the same instance.
 */
package com.beldebex.knext.ui.devices.users.list;

import android.content.Intent;
import android.view.MenuItem;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.RouterUserInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import java.util.ArrayList;

@InjectViewState
public class UsersListPresenter extends BasePresenter<IUsersListScreen> {
    private DeviceControlManager deviceControlManager;
    /**
     * Created once and never reassigned: loads clear and refill it and deletions remove from it,
     * so the adapter built on this instance stays in step.
     */
    private ArrayList<RouterUserInfo> usersInfoArrayList = new ArrayList<>();
    private DeviceModel deviceModel;

    public UsersListPresenter(DeviceControlManager deviceControlManager) {
        this.deviceControlManager = deviceControlManager;
    }

    public void attachView(IUsersListScreen view, Intent intent) {
        super.attachView(view);
        // Read again on each attach, so deviceModel follows the intent of the screen attached most
        // recently.
        deviceModel = (DeviceModel) intent.getSerializableExtra(UsersListActivity.EXTRA_DEVICE_MODEL);
        // Called on the view directly rather than on the view state, so it reaches only this
        // screen and is never queued.
        view.setAdapter(usersInfoArrayList);
        loadUsers();
    }

    boolean onMenuItemClick(MenuItem item, int position) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                showDeleteUserAlert(position);
                return true;
            default:
                return false;
        }
    }

    private void showDeleteUserAlert(final int position) {
        // The position is captured now; deleteUser runs only if the dialog's positive button is
        // pressed.
        getViewState().showDeleteUserAlert((dialogInterface, i) -> deleteUser(position));
    }

    void editUser(int position) {
        getViewState().editUser(deviceModel, usersInfoArrayList.get(position));
    }

    void createNewUser() {
        getViewState().createUser(deviceModel);
    }

    private void deleteUser(final int position) {
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticUsers_delete);
        getViewState().showLoading();
        // The user is named by the entry at position. For example, with [a, b, c] and position 1,
        // "b" is deleted on the device, and on success index 1 is removed, leaving [a, c].
        deviceControlManager
                .deleteUser(deviceModel, usersInfoArrayList.get(position).getName())
                .subscribe(
                        operationStatus -> this.deleteUserSuccess(position),
                        this::deleteUserUnsuccess
                );
    }

    private void deleteUserSuccess(int position) {
        this.usersInfoArrayList.remove(position);
        getViewState().updateAdapterData();
        getViewState().hideLoading();
    }

    private void deleteUserUnsuccess(Throwable exception) {
        getViewState().hideLoading();
        this.handleThrowable(exception);
    }

    private void loadUsers() {
        getViewState().showLoading();
        deviceControlManager
                .getUsers(deviceModel)
                .subscribe(
                        this::loadUsersSuccess,
                        this::loadUsersUnsuccess
                );
    }

    private void loadUsersSuccess(ArrayList<RouterUserInfo> usersInfoArrayList) {
        // Clearing and refilling, rather than assigning the new list, keeps the instance the
        // adapter renders.
        this.usersInfoArrayList.clear();
        this.usersInfoArrayList.addAll(usersInfoArrayList);
        getViewState().updateAdapterData();
        getViewState().hideLoading();
    }

    private void loadUsersUnsuccess(Throwable exception) {
        exception.printStackTrace();
        getViewState().hideLoading();
        this.handleThrowable(exception);
    }
}
