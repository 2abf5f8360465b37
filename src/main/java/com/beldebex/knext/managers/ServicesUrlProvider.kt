/*
 * Provides region-dependent server addresses, all taken from RegionsManager. The manager is
 * injected through a dagger Lazy and fetched with get() on every access, so it is not requested
 * until a property or method is first used. The master URL and account URL are logged when read.
 */
package com.beldebex.knext.managers

import com.beldebex.api.interfaces.MasterUrlServiceProvider
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.account.RegionsManager
import dagger.Lazy
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

class ServicesUrlProvider @Inject constructor(injectedRegionsManager: Lazy<RegionsManager>) : MasterUrlServiceProvider {

    /**
     * The field is mutable, so the Lazy given at construction can be swapped for another.
     */
    var regionsManager: Lazy<RegionsManager> = injectedRegionsManager

    override val masterServerUrl: String get() {
        val masterUrl = regionsManager.get().getRegionMasterUrl()
        LogHelper.d("master_url:$masterUrl")
        return masterUrl
    }

    override val regionCode: String get() {
        return regionsManager.get().getRegionCode()
    }

    fun getKeyCloakAuthUrl(): String? {
        val accountUrl = regionsManager.get().getRegionAccountUrl()
        LogHelper.d("account_url:$accountUrl")
        return accountUrl
    }

    fun getKeyCloakMainAddress(): String {
        try {
            val url = URL(regionsManager.get().getRegionAccountUrl())
            return url.protocol + "://" + url.authority
        } catch (e: MalformedURLException) {
            LogHelper.e("MalformedURLException getKeyCloakMainAddress " + e.message)
        }

        return ""
    }

    /**
     * Gives "" when the region has no country.
     */
    fun getKeyCloakCountry(): String {
        return regionsManager.get().getRegionCountry() ?: ""
    }
}
