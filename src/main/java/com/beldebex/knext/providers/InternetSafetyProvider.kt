/*
 * Builds the list of internet safety options for a device. A no-security entry always comes first,
 * followed by each DNS filtering service whose component the device reports as installed, in a
 * fixed order.
 */
package com.beldebex.knext.providers

import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.internetSafety.service.model.AdGuardDnsModel
import com.beldebex.knext.models.router.internetSafety.service.model.NoSecurityModel
import com.beldebex.knext.models.router.internetSafety.service.model.SafeDnsModel
import com.beldebex.knext.models.router.internetSafety.service.model.SkyDnsModel
import com.beldebex.knext.models.router.internetSafety.service.model.YandexDnsModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

import java.util.ArrayList

class InternetSafetyProvider() : IInternetSafetyServicesProvider {

    override fun provide(deviceModel: DeviceModel): ArrayList<BaseInternetSafetyModel> {
        val supportedList = arrayListOf<BaseInternetSafetyModel>().apply {
            this.add(YandexDnsModel())
            this.add(SkyDnsModel())
            this.add(AdGuardDnsModel())
            this.add(SafeDnsModel())
        }
        return arrayListOf<BaseInternetSafetyModel>().apply {
            this.add(NoSecurityModel())
            supportedList.forEach {
                if (deviceModel.isComponentInstalled(it.type.componentName))
                    this.add(it)
            }
        }
    }
}
