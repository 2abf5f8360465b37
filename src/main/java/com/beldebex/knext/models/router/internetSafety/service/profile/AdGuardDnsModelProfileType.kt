/*
 * Lists the fixed AdGuard DNS filtering profiles, each pairing a wire code with a string resource
 * for its label. These constants carry no localised name, so profileName is always empty and
 * haveName always false.
 */
package com.beldebex.knext.models.router.internetSafety.service.profile

import com.beldebex.knext.R
import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType

enum class AdGuardDnsModelProfileType(override val code: String,
                                      override val nameResId: Int): IInternetSafetyProfileType {
    DEFAULT("default", R.string.internet_safety_adguard_type_default),
    /**
     * SAFE sends the code "standard", not "safe".
     */
    SAFE("standard", R.string.internet_safety_adguard_type_standard),
    BASE("base", R.string.internet_safety_adguard_type_base),
    FAMILY("family", R.string.internet_safety_adguard_type_family);

    override val profileName: String
        get() = ""

    override fun haveName(): Boolean = false

}
