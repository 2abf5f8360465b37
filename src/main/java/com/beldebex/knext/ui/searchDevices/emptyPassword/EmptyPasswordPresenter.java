/*
 * Checks the two password entries, sets the new password on the device through OldRoutersManager,
 * then reads device info and internet status to choose the next screen. The password request runs
 * on the io scheduler, and results come back on the main thread. Every subscription is registered
 * with addDisposable. The device model stored by attachView is shared state changed along the
 * chain: its login and password before the request, the new password after success, and its model
 * name once device info arrives. attachView must run before onConfirm, which uses the device
 * without a null check.
 */
package com.beldebex.knext.ui.searchDevices.emptyPassword;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@InjectViewState
public class EmptyPasswordPresenter extends BasePresenter<IEmptyPasswordScreen> {
    private final OldRoutersManager oldRoutersManager;
    private final AuthenticationManager authenticationManager;
    private final DeviceControlManager deviceControlManager;
    private DeviceModel deviceModel = null;

    public EmptyPasswordPresenter(
            OldRoutersManager oldRoutersManager,
            AuthenticationManager authenticationManager,
            DeviceControlManager deviceControlManager
    ) {
        this.oldRoutersManager = oldRoutersManager;
        this.authenticationManager = authenticationManager;
        this.deviceControlManager = deviceControlManager;
    }

    public void attachView(IEmptyPasswordScreen iEmptyPasswordScreen, DeviceModel deviceModel) {
        super.attachView(iEmptyPasswordScreen);
        this.deviceModel = deviceModel;
    }

    public void onConfirm(String newPassword, String newPasswordConfirm) {
        // Accepts only non-null, equal values with a non-empty first entry. For example,
        // "abc"/"abc" passes, ""/"" fails as empty, and "abc"/"abd" fails as unequal. Every
        // failure, empty input included, shows the mismatch message.
        if (newPassword != null && newPasswordConfirm != null && newPassword.length() != 0 && newPassword.equals(newPasswordConfirm)) {
            getViewState().showLoading();
            // The model handed to setUserPassword carries this login and password. The new
            // password is passed separately.
            deviceModel.setLogin("admin");
            deviceModel.setPassword("");
            addDisposable(oldRoutersManager.setUserPassword(deviceModel, newPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            s -> {
                                // The new password is stored on the model only after the request
                                // succeeds, so the later device-info and status calls use it.
                                deviceModel.setPassword(newPassword);
                                // This inner chain is subscribed from the main thread with no
                                // subscribeOn, so the thread for the device-info and status
                                // requests is left to DeviceControlManager.
                                addDisposable(getDeviceInfoAndSaveToModel(deviceModel)
                                        .flatMap(deviceControlManager::getInternetStatus)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                internetStatus -> {
                                                    getViewState().hideLoading();
                                                    // There are three outcomes. With no internet, the
                                                    // alert screen opens. With internet and a signed-in
                                                    // account, the add-device screen opens and this one
                                                    // closes. With internet but no account, a dialog
                                                    // offers to log in.
                                                    if(!internetStatus.haveInternet()){
                                                        getViewState().showRouterWithoutInternetAlertActivity(deviceModel);
                                                    }else{
                                                        if(authenticationManager.isLoggedIn()){
                                                            getViewState().goAddDevice(deviceModel);
                                                            getViewState().close();
                                                        }else{
                                                            getViewState().showHaveInternetNoAccAlert();
                                                        }
                                                    }
                                                },
                                                error -> {
                                                    LogHelper.e("Error then get device info: " + error.getLocalizedMessage());
                                                    getViewState().hideLoading();
                                                    getViewState().showError(error);
                                                }
                                        ));
                            },
                            error -> {
                                // CantGetDataException gets a fixed message resource. Any other
                                // error is logged and passed to showError as it is.
                                if (error instanceof OldRoutersManager.CantGetDataException) {
                                    getViewState().hideLoading();
                                    getViewState().showError(R.string.cant_get_data_from_router_network_error);
                                } else {
                                    LogHelper.e("Error then set user password: " + error.getLocalizedMessage());
                                    getViewState().hideLoading();
                                    getViewState().showError(error);
                                }
                            }
                    ));
        } else {
            // Null, empty or unequal input shows the mismatch message, and no request is made.
            getViewState().showPasswordsMismatch();
        }
    }

    /**
     * Package-private so the activity's dialog can call it, and it forwards straight to the view
     * state.
     */
    void startLogIn() {
        getViewState().startLogIn();
    }

    /**
     * Changes and returns the same model instance passed in, with its model name replaced by the
     * one the device reports. The following flatMap therefore gets the updated model.
     */
    private Observable<DeviceModel> getDeviceInfoAndSaveToModel(DeviceModel deviceModel){
        LogHelper.d("getDeviceInfoAndSaveToModel");
        return deviceControlManager.getDeviceInfo(deviceModel)
                .map(deviceInfo -> {
                    LogHelper.d("getDeviceInfoAndSaveToModel " + deviceInfo.getModel());
                    deviceModel.setModel(deviceInfo.getModel());
                    return deviceModel;
                });
    }
}
