/*
 * Runs the screen shown when a device rejects its login or password. The view either submits new
 * credentials or asks to delete the device, and the presenter reports progress and outcome through
 * viewState. attachView must run first with the device, because both actions use the model it
 * stores. Confirming takes three steps in order: it saves the credentials locally, then logs in to
 * the device, then updates the account-side credentials. Each step starts only after the one
 * before it succeeds.
 */
package com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class WrongLoginOrPasswordPresenter(private val deviceManager: DeviceManager,
                                    private val devicesManager: DevicesManager,
                                    private val deviceRepository: DeviceRepository) : BasePresenter<IWrongLoginOrPasswordScreen>() {

    /**
     * Only attachView sets this. Both actions dereference it with !!, so it must be non-null
     * before either action is called.
     */
    private var deviceModel: DeviceModel? = null

    fun attachView(view: IWrongLoginOrPasswordScreen, deviceModel: DeviceModel?){
        super.attachView(view)
        this.deviceModel = deviceModel
    }

    fun onConfirm(login: String, password: String){
        viewState.showLoading()
        deviceModel!!.login = login
        deviceModel!!.password = password
        // The credentials are saved before the login is tried, so they stay stored even when the
        // login below fails.
        deviceRepository.save(deviceModel!!, false)

        deviceManager.login(deviceModel)
                .subscribe({ response ->
                    devicesManager.updateDeviceAuthorizedUserCredentials(deviceModel!!, login, password)
                            .subscribe({ res ->
                                LogHelper.i("updateDeviceAuthorizedUserCredentials all is ok")
                                // Loading is hidden on each of the three outcomes, but only full
                                // success closes the screen.
                                viewState.hideLoading()
                                viewState.close()
                            }, { throwable ->
                                LogHelper.e("updateDeviceAuthorizedUserCredentials error: $throwable")
                                viewState.hideLoading()
                                handleThrowable(throwable)
                            })
                }, { throwable ->
                    LogHelper.e("updateDeviceAuthorizedUserCredentials error: $throwable")
                    viewState.hideLoading()
                    // Whatever the cause, a failed device login shows the wrong-login-or-password
                    // message. A failed credential update goes to handleThrowable instead.
                    viewState.showError(R.string.activity_login_device_error_wrong_login_or_psw)
                })
    }

    /**
     * The screen closes only after the deletion succeeds. On failure it stays open, and the error
     * goes to handleThrowable.
     */
    fun onDeleteRouter(){
        viewState.showLoading()
        devicesManager.deleteDevice(deviceModel!!)
                .subscribe({ response ->
                    viewState.hideLoading()
                    viewState.close()
                }, { throwable ->
                    LogHelper.e("onDeleteRouter error: $throwable")
                    viewState.hideLoading()
                    handleThrowable(throwable)
                })
    }
}
