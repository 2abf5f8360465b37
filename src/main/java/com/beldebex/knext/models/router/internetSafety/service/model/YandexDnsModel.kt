/*
 * Yandex DNS model that takes its profiles from the YandexDnsProfileType enum and starts with SAFE
 * as its default.
 */
package com.beldebex.knext.models.router.internetSafety.service.model

import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType
import com.beldebex.knext.models.router.internetSafety.service.profile.YandexDnsProfileType

class YandexDnsModel : BaseInternetSafetyModel(InternetSafetyType.YANDEXDNS, YandexDnsProfileType.SAFE) {

    /**
     * Each read rebuilds the array from the enum entries, so the positions used by
     * setDefaultProfile and getDefaultProfilePosition follow enum declaration order.
     */
    @Suppress("UNCHECKED_CAST")
    override var profiles: Array<IInternetSafetyProfileType>
        get() = YandexDnsProfileType.entries.toTypedArray() as Array<IInternetSafetyProfileType>
        set(profiles) {
            super.profiles = profiles
        }
}
