/*
 * Keeps the chosen region in storage under "NEW_REGION_DATA" and answers region-dependent
 * questions and server URLs from it. Each getter reads storage again through the region property;
 * when nothing is stored, it falls back to a default record built with "eu". Missing fields are
 * logged and then turned into an empty list or an empty string, or returned as null. The URL
 * getters check a system property first, then the dev/prod flag from urlManager, and the master
 * URL prefers a non-empty remote-config value. Country detection tries the SIM, then the network
 * operator, then the default locale.
 */
package com.beldebex.knext.managers.account

import android.content.Context
import android.telephony.TelephonyManager
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.managers.UrlManager
import com.beldebex.knext.models.regions.NewRegionData
import com.beldebex.knext.models.regions.RegionLegalOneLocalBaseModel
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import java.util.Locale
import javax.inject.Singleton

@Singleton
class RegionsManager(private val context: Context,
                     private val storage: IStorage,
                     private val remoteConfig: AppRemoteConfig,
                     private val urlManager: UrlManager) {

    /**
     * Support contacts for each region. The first three entries share the default link, and only
     * RU sets tg.
     */
    enum class HelpData(val stringValue: String,
                        val email: String,
                        val link: String = "https://help.vendor.example/hc/categories/360000051909",
                        val tg: String? = null) {
        EU("eu", "support@vendor-eu.example"),
        TR("tr", "destek@vendor-tr.example"),
        GLOBAL("global", "help@vendor.example"),
        RU(
            stringValue = "ru",
            email = "help@vendor-ru.example",
            link = "https://help.vendor-ru.example/hc/ru/categories/360000051909.html",
            tg = "https://t.me/vendor_support_bot"
        );

        companion object {
            /**
             * Matching against stringValue is exact and case-sensitive, so "eu" gives EU, while
             * "EU", null or an unknown code all give GLOBAL.
             */
            fun getHelpFromString(value: String?): HelpData {
                value ?: return GLOBAL
                HelpData.entries.forEach {
                    if (value == it.stringValue) {
                        return it
                    }
                }
                return GLOBAL
            }
        }
    }

    companion object {
        const val DEV_MASTER_URL = "https://dev.vendor-cloud.example:8082"
        const val DEV_ACCOUNT_URL = "https://account.dev-cloud.example/auth/realms/users/.well-known/openid-configuration"
    }

    /**
     * This is read once when the manager is created, and nothing here changes it, so a later
     * change of the device locale goes unseen.
     */
    private var currentLocale = Locale.getDefault()

    /**
     * There is no caching: each access reads storage again, so a saveRegion or
     * resetSavedRegionAndCountry call shows up on the next getter call.
     */
    private val region: NewRegionData
        get() = storage.get("NEW_REGION_DATA", NewRegionData::class.java)
            ?: NewRegionData(null, "eu", null, null, null, null)

    fun recognizeCurrentCountryCode(): String? {
        // A null service makes every safe call below yield null, and detection then falls through
        // to the locale.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        // получение на основании SIM-карты
        try {
            LogHelper.d("detectSIMCountry: ${telephonyManager?.simCountryIso}")
            // An empty ISO string counts as absent, so the next source is tried.
            if (telephonyManager?.simCountryIso.isNullOrEmpty().not()) {
                return telephonyManager?.simCountryIso
            }
        } catch (e: Exception) {
            LogHelper.e("Can't recognizeCurrentCountryCode detectSIMCountry $e ${e.message}")
            e.printStackTrace()
        }
        // получение на основании страны в mobile operator
        try {
            LogHelper.d("detectNetworkCountry: ${telephonyManager?.networkCountryIso}")
            if (telephonyManager?.networkCountryIso.isNullOrEmpty().not()) {
                return telephonyManager?.networkCountryIso
            }
        } catch (e: Exception) {
            LogHelper.e("Can't recognizeCurrentCountryCode detectNetworkCountry $e ${e.message}")
            e.printStackTrace()
        }
        // получение на основании системной локали
        LogHelper.d("Return country by locale: ${currentLocale.country}")
        // Locale.getCountry returns an empty string when the locale has no country, so this method
        // can return "".
        return currentLocale.country
    }

    /**
     * If a record is already stored, updateFrom is applied to that record and it is written back.
     * Otherwise the incoming model is stored as it is.
     */
    fun saveRegion(regionModel: NewRegionData) {
        LogHelper.d("saveRegion received: $regionModel")
        storage.get("NEW_REGION_DATA", NewRegionData::class.java)?.apply {
            this.updateFrom(regionModel)
            storage.putImmediately("NEW_REGION_DATA", this)
        } ?: storage.putImmediately("NEW_REGION_DATA", regionModel)
    }

    fun resetSavedRegionAndCountry() {
        storage.remove("NEW_REGION_DATA")
    }

    fun getRegionLegalsList(): List<RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel> {
        // A null legal list becomes an empty list, so callers never receive null.
        return region.legal ?: run {
            LogHelper.w("Region legals list is null")
            listOf()
        }
    }

    fun getRegionLegalsText(): String? {
        return region.legalText ?: run {
            LogHelper.w("Region legals text is null")
            null
        }
    }

    /**
     * Unlike the other getters, a null code becomes "" rather than null.
     */
    fun getRegionCode(): String {
        return region.regionCode ?: run {
            LogHelper.w("Region code is null, wtf!")
            ""
        }
    }

    fun getRegionAccountUrl(): String {
        // A setting (system property) points the app at another identity server
        System.getProperty("knext.accountUrl")?.let { return it }
        // The override above wins over the environment check; otherwise the dev flag chooses
        // between the dev constant and the production configuration URL.
        return if (urlManager.isDevEnvironment) {
            DEV_ACCOUNT_URL
        } else {
            "https://account.vendor.example/auth/realms/users/.well-known/openid-configuration"
        }
    }

    fun getRegionHelpdesk(): String? {
        return region.helpdesk ?: run {
            LogHelper.w("Region helpdesk is null")
            null
        }
    }

    /**
     * The order is: system property, then the remote-config value if it is non-empty, then the
     * constant for the environment. For example, in dev with gumMasterUrl empty and no property
     * set, the result is DEV_MASTER_URL.
     */
    fun getRegionMasterUrl(): String {
        System.getProperty("knext.masterUrl")?.let { return it }
        return if (urlManager.isDevEnvironment) {
            LogHelper.d("getRegionMasterUrl dev environment, remoteConfig value is ${remoteConfig.gumMasterUrl}, DEV_MASTER_URL from const = $DEV_MASTER_URL")
            remoteConfig.gumMasterUrl.ifEmpty {
                DEV_MASTER_URL
            }
        } else {
            LogHelper.d("getRegionMasterUrl prod environment, remoteConfig value is ${remoteConfig.gumMasterUrl}, PROD_MASTER_URL from const = https://eu.master.vendor-cloud.example:8082")
            remoteConfig.gumMasterUrl.ifEmpty {
                "https://eu.master.vendor-cloud.example:8082"
            }
        }
    }

    /**
     * Like the helpdesk and legal-text getters, this logs a warning and returns null when the
     * field is missing.
     */
    fun getRegionCountry(): String? {
        return region.country ?: run {
            LogHelper.w("Region country is null")
            null
        }
    }
}
