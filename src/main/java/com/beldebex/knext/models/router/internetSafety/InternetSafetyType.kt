/*
 * Lists the internet-safety DNS choices, each carrying the identifiers, link and optional profile
 * list exposed through IInternetSafetyType. Positional arguments fill componentName, serviceName
 * and assignProp in that order, and any field left out falls back to an empty string or an empty
 * profile array.
 */
package com.beldebex.knext.models.router.internetSafety

import androidx.annotation.StringRes
import com.beldebex.knext.R
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyType
import com.beldebex.knext.models.router.internetSafety.service.profile.AdGuardDnsModelProfileType
import com.beldebex.knext.models.router.internetSafety.service.profile.YandexDnsProfileType

enum class InternetSafetyType(
    override val componentName: String = "",
    override val serviceName: String = "",
    override val assignProp: String = "",
    override val serviceLink: String = "",
    override val profiles: Array<IInternetSafetyProfileType> = arrayOf(),
    @StringRes override val nameResId: Int
) : IInternetSafetyType {

    /**
     * Every default applies, so this entry has empty identifiers and no profiles.
     */
    NOSECURITY(nameResId = R.string.activity_internet_safety_type_noSecurity_title),

    /**
     * toTypedArray yields a YandexDnsProfileType array, so the cast depends on array covariance at
     * runtime.
     */
    YANDEXDNS("ydns", "yandexdns", "type",
        nameResId = R.string.activity_internet_safety_type_yandex_title,
        profiles = YandexDnsProfileType.entries.toTypedArray() as Array<IInternetSafetyProfileType>
    ),

    NORTONDNS("nortondns", "nortondns", "type", nameResId = R.string.activity_internet_safety_type_norton_title),

    /**
     * SKYDNS and SAFEDNS are the only entries with a serviceLink, and both use "token" as
     * assignProp.
     */
    SKYDNS("skydns", "skydns", "token",
        serviceLink = "https://www.skydns.ru/trial", nameResId = R.string.activity_internet_safety_type_sky_title),

    SAFEDNS("safedns", "safedns", "token",
        serviceLink = "https://www.safedns.com/trial", nameResId = R.string.activity_internet_safety_type_safe_title),

    ADGUARD_DNS(
        "adguard-dns", "adguard-dns", "type",
        nameResId = R.string.activity_internet_safety_type_adguard_title,
        profiles = AdGuardDnsModelProfileType.entries.toTypedArray() as Array<IInternetSafetyProfileType>
    );
}
