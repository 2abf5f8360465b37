/*
 * Lets a user replace rejected login credentials for one device, or delete that device. attachView
 * stores the device in a field that both actions read, so it must run first with a non-null
 * device; otherwise the !! reads throw. Each action shows loading, then hides it and either closes
 * the screen or shows an error.
 */
package com.beldebex.knext.ui.devices.list.wrongLoginOrPassword

import com.arellomobile.mvp.InjectViewState
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class WrongLoginOrPasswordPresenter(
    private val deviceManager: DeviceManager,
    private val devicesManager: DevicesManager,
    private val deviceRepository: DeviceRepository
) : BasePresenter<IWrongLoginOrPasswordScreen>() {
    private var device: DeviceModel? = null

    fun attachView(view: IWrongLoginOrPasswordScreen, deviceModel: DeviceModel?) {
        super.attachView(view)
        device = deviceModel
    }

    fun onConfirm(login: String, password: String) {
        viewState.showLoading()
        device!!.login = login
        device!!.password = password

        // Saved before login is attempted, so the new credentials are stored even if the login
        // then fails.
        deviceRepository.save(device!!, false)
        // Account credentials are updated only after a successful login. A login failure shows the
        // fixed wrong-credentials message, not the Throwable.
        deviceManager.login(device)
            .subscribe ({ it ->
                devicesManager.updateDeviceAuthorizedUserCredentials(device!!, login, password)
                    .subscribe({
                        LogHelper.e("updateDeviceAuthorizedUserCredentials all is ok")
                        viewState.hideLoading()
                        viewState.close()
                    }, {
                        LogHelper.e("updateDeviceAuthorizedUserCredentials error: $it")
                        viewState.hideLoading()
                        viewState.showError(it)
                    })
            }, {
                LogHelper.e("updateDeviceAuthorizedUserCredentials error: $it")
                viewState.hideLoading()
                viewState.showError(R.string.activity_login_device_error_wrong_login_or_psw)
            })
    }

    fun onDeleteRouter() {
        viewState.showLoading()
        devicesManager.deleteDevice(device!!)
            .subscribe({
                viewState.hideLoading()
                viewState.close()
            }, {
                LogHelper.e("onDeleteRouter error: $it")
                viewState.hideLoading()
                viewState.showError(it)
            })
    }
}
