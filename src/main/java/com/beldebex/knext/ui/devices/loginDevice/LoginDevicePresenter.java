/*
 * Drives the device login screen: it writes the entered credentials onto the device model, logs
 * in, fetches device info, then checks the device's internet status to choose the next screen. The
 * device must be set through attachView before onConnect runs, because the login, success and
 * error steps all read that shared field. Each subscription is registered with addDisposable.
 * Errors are split by type: a peer key mismatch shows an alert whose confirmation reruns onConnect
 * with the stored credentials, wrong credentials show a message, and anything else goes to
 * handleThrowable.
 */
package com.beldebex.knext.ui.devices.loginDevice;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException;
import com.beldebex.coala.exceptions.WrongAuthDataException;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;

@InjectViewState
public class LoginDevicePresenter extends BasePresenter<ILoginDeviceScreen> {

    private DeviceModel device;

    private DeviceManager deviceManager;
    private AuthenticationManager authenticationManager;
    private DeviceControlManager deviceControlManager;

    public LoginDevicePresenter(DeviceManager deviceManager, DeviceControlManager deviceControlManager, AuthenticationManager authenticationManager) {
        this.deviceManager = deviceManager;
        this.deviceControlManager = deviceControlManager;
        this.authenticationManager = authenticationManager;
    }

    /**
     * Fetches device info and copies only its model name onto the given model, then emits that
     * same instance so the next step sees the update.
     */
    private Observable<DeviceModel> getDeviceInfoAndSaveToModel(DeviceModel deviceModel) {
        LogHelper.d("getDeviceInfoAndSaveToModel");
        return deviceControlManager.getDeviceInfo(deviceModel)
                .map(deviceInfo -> {
                    LogHelper.d("getDeviceInfoAndSaveToModel " + deviceInfo.getModel());
                    deviceModel.setModel(deviceInfo.getModel());
                    return deviceModel;
                });
    }

    private void startAddFoundDevice(DeviceModel device) {
        getViewState().startAddFoundDevice(device);
    }

    /**
     * Stores the device this screen acts on; onConnect, connectSuccess and connectError
     * dereference it, so this must be called before any of them.
     */
    public void attachView(ILoginDeviceScreen view, DeviceModel device) {
        super.attachView(view);

        this.device = device;
    }

    /**
     * Clears any earlier error and shows loading first; loading is hidden later in connectSuccess
     * or connectError.
     */
    public void onConnect(LoginParams loginParams) {
        getViewState().hideError();
        getViewState().showLoading();

        addDisposable(Observable.just(loginParams)
                .flatMap(params -> {
                    // Credentials are written onto the shared device before login so that a
                    // key-mismatch retry can read them back.
                    device.setLogin(params.getUserName());
                    device.setPassword(params.getPassword());
                    return deviceManager.login(device);
                })
                .flatMap(
                        this::getDeviceInfoAndSaveToModel
                )
                .subscribe(
                        this::connectSuccess,
                        this::connectError)
        );
    }

    /**
     * The argument is not used; the internet check reads the stored device field instead.
     */
    private void connectSuccess(DeviceModel deviceModel) {
        addDisposable(deviceControlManager.getInternetStatus(device)
                .subscribe(
                        internetStatus -> {
                            getViewState().hideLoading();

                            // Missing internet is checked first; only with internet does the
                            // signed-in state choose between adding the device and closing, or
                            // showing the no-account alert.
                            if(!internetStatus.haveInternet()) {
                                getViewState().showRouterWithoutInternetAlertActivity(device);
                            } else if (authenticationManager.isLoggedIn()) {
                                startAddFoundDevice(device);
                                getViewState().close();
                            } else {
                                getViewState().showHaveInternetNoAccAlert();
                            }
                        },
                        throwable -> {
                            getViewState().hideLoading();
                            handleThrowable(throwable);
                            getViewState().showError();
                        }
                )
        );
    }

    private void connectError(Throwable throwable) {
        LogHelper.e("doOnError, throwable:" + throwable);

        if(throwable instanceof PeerPublicKeyMismatchException) {
            // Once the user accepts the new key, retry with the saved credentials
            getViewState().showPeerMismatchAlert(device, () -> {
                LogHelper.d("Key mismatch alert confirmed");
                onConnect(new LoginParams(device.getLogin(), device.getPassword()));
            });
        } else if(throwable instanceof WrongAuthDataException) {
            getViewState().setError(R.string.activity_login_device_error_wrong_login_or_psw);
        } else {
            handleThrowable(throwable);
        }

        // Runs after every branch, including the mismatch alert, so loading is already hidden
        // while the alert waits for confirmation.
        getViewState().hideLoading();
    }

    void startLogIn() {
        getViewState().startLogIn();
    }
}
