/*
 * Lists the fixed Yandex DNS filtering profiles, each tied to a wire code and a string resource
 * for its label. As in the AdGuard enum, profileName is always empty and haveName always false, so
 * a label can only come from nameResId.
 */
package com.beldebex.knext.models.router.internetSafety.service.profile

import androidx.annotation.StringRes
import com.beldebex.knext.R
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType

enum class YandexDnsProfileType(override val code: String,
                                @StringRes override val nameResId: Int): IInternetSafetyProfileType {
    DEFAULT("default", R.string.internet_safety_yandex_type_default),
    BASE("base", R.string.internet_safety_yandex_type_base),
    SAFE("safe", R.string.internet_safety_yandex_type_safe),
    FAMILY("family", R.string.internet_safety_yandex_type_family);

    override val profileName: String
        get() = ""

    override fun haveName(): Boolean {
        return false
    }
}
