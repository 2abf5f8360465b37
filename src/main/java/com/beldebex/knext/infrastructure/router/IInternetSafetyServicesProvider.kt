/*
 * Contract that supplies the internet safety service models available for a given device.
 */
package com.beldebex.knext.infrastructure.router

import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

interface IInternetSafetyServicesProvider {
    fun provide(deviceModel: DeviceModel): ArrayList<BaseInternetSafetyModel>
}
