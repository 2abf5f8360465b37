/*
 * Looks up an internet-safety service by matching its serviceName against the InternetSafetyType
 * entries, then looks up a profile by matching its code within that service's profiles. The string
 * overload chains the two lookups, and a miss at either step yields null.
 */
package com.beldebex.knext.helpers.parsing

import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyType

class ContentFilterParser {
    fun getService(serviceName: String?): IInternetSafetyType? {
        for (type in InternetSafetyType.entries) {
            // The first entry whose serviceName equals the argument wins, so a null name matches
            // only an entry whose serviceName is null.
            if (type.serviceName == serviceName) return type
        }
        return null
    }

    fun getProfile(internetSafetyType: IInternetSafetyType?, profileCode: Any?): IInternetSafetyProfileType? {
        if (internetSafetyType == null) return null
        for (type in internetSafetyType.profiles) {
            if (type?.code == profileCode) return type
        }
        return null
    }

    fun getProfile(serviceName: String?, profileCode: Any?): IInternetSafetyProfileType? {
        return getProfile(getService(serviceName), profileCode)
    }
}
