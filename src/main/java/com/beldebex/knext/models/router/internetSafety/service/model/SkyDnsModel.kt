/*
 * SkyDNS model that needs an account, so getAuthData creates credentials on demand, and it reports
 * its profiles as dynamic.
 */
package com.beldebex.knext.models.router.internetSafety.service.model

import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel

class SkyDnsModel : BaseInternetSafetyModel(InternetSafetyType.SKYDNS) {

    override fun isWithAccount() = true
    override val isDynamicProfiles get() = true

}
