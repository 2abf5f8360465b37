/*
 * Polls whether a device is online. The stream emits a tick at once and then one every five
 * seconds, and each tick asks DeviceManager for the device's status.
 */
package com.beldebex.knext.helpers

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object RouterHelper {
    private const val UPDATE_DEVISE_ONLINE_STATUS_INTERVAL = 5

    @JvmStatic
    fun updateDeviceOnlineStatus (deviceManager: DeviceManager, deviceModel: DeviceModel) : Observable<Boolean> {
        // The interval never completes, so polling stops only when the subscriber disposes.
        // flatMap lets checks overlap, so results arrive in the order the checks finish.
        return Observable.interval(0, UPDATE_DEVISE_ONLINE_STATUS_INTERVAL.toLong(), TimeUnit.SECONDS)
                .doOnNext { LogHelper.d("RouterHelper, tick:$it") }
                .flatMap { deviceManager.checkIsDeviceOnline(deviceModel) }
    }
}
