/*
 * Sets a first password on a device whose password is empty, identifies the device and adds it to
 * the user's account. onConfirm checks the two entries, then accepts the EULA and sets the
 * password on an io thread. loadInternetStatus then fills in the device model name and asks for
 * the internet status. Depending on the result, it sends the user to the no-internet alert, offers
 * login, or calls startAddFoundDevice, which adds the device and routes by the returned adding
 * status. The same DeviceModel from attachView is mutated along this chain, so attachView must run
 * before onConfirm. While attached, the network manager is switched to Wi-Fi-only mode when needed
 * and switched back on detach.
 */
package com.beldebex.knext.ui.devices.search.searchDevices.emptyPassword

import android.content.Intent
import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Экран старых роутеров с пустым паролем, который необходимо установить
 * Шаги в прогрессе
 * 1. Принятие условий
 * 2. Установка пароля
 * 3. Получение данных об устройстве (имя и тд)
 */
@InjectViewState
class EmptyPasswordPresenter(
    private val oldRoutersManager: OldRoutersManager,
    private val authenticationManager: AuthenticationManager,
    private val deviceControlManager: DeviceControlManager,
    private val deviceManager: DeviceManager,
    private val sessionStorage: SessionStorage,
    private val multipleNetworkManager: MultipleNetworkManager,
    private val devicesManager: DevicesManager,
    private val deviceRepository: DeviceRepository
) : BasePresenter<IEmptyPasswordScreen>() {
    /** Выбранное устройство */
    private var deviceModel: DeviceModel? = null
    /** Поступили из списка сетей */
    private var addFromNetworksList = false

    fun attachView(view: IEmptyPasswordScreen, deviceModel: DeviceModel?, intent: Intent?) {
        super.attachView(view)
        this.deviceModel = deviceModel
        multipleNetworkManager.setModeWifiNetworkOnlyIfNeeded()
        // Only the presence of the key matters, not its value. This flag later selects which
        // addDevice overload is used.
        addFromNetworksList = (intent != null && intent.hasExtra("EXTRA_ADD_FROM_NETWORKS_LIST"))
    }

    override fun detachView(view: IEmptyPasswordScreen) {
        super.detachView(view)
        multipleNetworkManager.setModeAllNetworksIfNeeded()
    }

    /**
     * Example: "abc"/"abc" passes, "" or null fails as empty, and "abc"/"abd" fails as a mismatch;
     * every failure shows the same mismatch message.
     */
    fun onConfirm(password: String?, confirmPassword: String?) {
        // Если что-то не так с паролями
        if (password.isNullOrEmpty() || confirmPassword.isNullOrEmpty() || password != confirmPassword) {
            viewState.showPasswordsMismatch()
            return
        }

        viewState.showLoading()

        val dev = deviceModel!!
        // Before the EULA and password calls, the model carries login "admin" and an empty
        // password. It receives the new password only after setUserPassword succeeds.
        deviceModel!!.login = "admin"
        deviceModel!!.password = ""

        // flatMap makes setUserPassword start only after acceptEula emits. Work runs on io and
        // results are delivered on the main thread.
        addDisposable(oldRoutersManager.acceptEula(dev)
            .flatMap { oldRoutersManager.setUserPassword(deviceModel!!, password) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                deviceModel!!.password = password
                loadInternetStatus(deviceModel!!)
            }, {
                // Failure to read data from the router gets its own message; any other error is
                // shown as is.
                if (it is OldRoutersManager.CantGetDataException) {
                    viewState.hideLoading()
                    viewState.showError(R.string.cant_get_data_from_router_network_error)
                    return@subscribe
                }

                LogHelper.e("Error then set user password: ${it.localizedMessage}")
                viewState.hideLoading()
                viewState.showError(it)
            }))
    }

    fun startLogIn() {
        viewState.startLogIn()
    }

    private fun loadInternetStatus(deviceModel: DeviceModel) {
        addDisposable(getDeviceInfoAndSaveToModel(deviceModel)
            .flatMap { deviceControlManager.getInternetStatus(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ internetStatus ->
                if (!internetStatus.haveInternet() && deviceModel.deviceType == DeviceType.ROUTER) {
                    // Only a router without internet goes to the alert. A non-router device
                    // without internet continues to the login check.
                    viewState.hideLoading()
                    viewState.showRouterWithoutInternetAlertActivity(deviceModel)
                } else {
                    // Adding needs a logged-in account; otherwise the dialog offers to log in.
                    if (authenticationManager.isLoggedIn())
                        startAddFoundDevice(deviceModel)
                    else {
                        viewState.hideLoading()
                        viewState.showHaveInternetNoAccAlert()
                    }
                }
            }, { err ->
                LogHelper.e("Check connection error: ${err.localizedMessage}")
                // On a peer public key mismatch, the stored session for this cid and the cached
                // peer key are dropped. The device is logged in again, and the whole status check
                // reruns with the returned model.
                if (err is PeerPublicKeyMismatchException) {
                    // Удаляем сессию к КН
                    sessionStorage.removeStoredSession(deviceModel.cid)
                    // Сбрасываем публичный ключ пира
                    deviceModel.peerPublicKey = null
                    addDisposable(deviceManager.login(deviceModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { model -> loadInternetStatus(model) },
                            {
                                it.printStackTrace()
                                viewState.hideLoading()
                                viewState.showError(it)
                            }))
                } else {
                    viewState.hideLoading()
                    viewState.showError(err)
                }
            }))
    }

    /**
     * The model name reported by the device is written into the same DeviceModel instance, which
     * is emitted downstream.
     */
    private fun getDeviceInfoAndSaveToModel(deviceModel: DeviceModel): Observable<DeviceModel> {
        LogHelper.d("getDeviceInfoAndSaveToModel")
        return deviceControlManager.getDeviceInfo(deviceModel)
            .map { deviceInfo ->
                LogHelper.d("getDeviceInfoAndSaveToModel " + deviceInfo.model)
                deviceModel.model = deviceInfo.model
                return@map deviceModel
            }
    }

    /**
     * The model name set in getDeviceInfoAndSaveToModel becomes the device name in addDevice.
     */
    private fun startAddFoundDevice(deviceMode: DeviceModel) {
        addDisposable(Observable.just(deviceMode.model)
            .flatMap { addDevice(it, deviceMode) }
            .subscribe({ addingStatus ->
                viewState.hideLoading()
                // The device is saved locally on every adding status, including ones the when
                // below does not handle.
                deviceRepository.save(deviceMode, true)
                LogHelper.d("Device added, status: $addingStatus")
                // Statuses not listed here only hide loading and save the device.
                when (addingStatus) {
                    DevicesManager.DeviceAddingStatus.ADDED_AND_CREATE_NEW_NETWORK -> {
                        // Создали новую сеть, возвращаемся к экрану, с которого начали добавление
                        viewState.close()
                        viewState.returnToActivityWhatStartsAdding()
                    }
                    DevicesManager.DeviceAddingStatus.ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER -> {
                        // Добавили в сеть роутера, переходим в сеть
                        viewState.openDeviceNetwork(deviceMode.network)
                    }
                    DevicesManager.DeviceAddingStatus.ADDED_TO_CURRENT_NETWORK -> {
                        // Добавили в текущую сеть, просто выйдем
                        viewState.close()
                        viewState.returnToActivityWhatStartsAdding()
                    }
                    else -> {
                    }
                }
            }, { throwable ->
                throwable.printStackTrace()
                // If the base class does not handle the error, its message is shown, or an empty
                // string when the message is null.
                if (!handleThrowable(throwable))
                    viewState.showError(throwable.message ?: "")
                viewState.hideLoading()
            }))
    }

    private fun addDevice(
        name: String?,
        deviceModel: DeviceModel
    ): Observable<DevicesManager.DeviceAddingStatus> {
        // The name must already be set, since the non-null assertion throws when it is null.
        deviceModel.name = name!!
        deviceModel.preAdded = false
        // When the screen was reached from the networks list, the overload with an explicit null
        // second argument is called.
        return if (addFromNetworksList) {
            devicesManager.addDevice(deviceModel, null)
        } else {
            devicesManager.addDevice(deviceModel)
        }
    }
}
