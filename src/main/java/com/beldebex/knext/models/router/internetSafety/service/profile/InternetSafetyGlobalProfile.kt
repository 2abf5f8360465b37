/*
 * Holds a profile known only by a numeric code, whose label arrives later as an already localised
 * string rather than a resource. nameResId stays -1 unless a caller assigns it, and haveName turns
 * true only after setLocalisedName stores a non-empty string.
 */
package com.beldebex.knext.models.router.internetSafety.service.profile

import com.beldebex.knext.models.router.internetSafety.base.IInternetSafetyProfileType

class InternetSafetyGlobalProfile(override val code: Int): IInternetSafetyProfileType {
    override var nameResId: Int = -1
    override var profileName = ""
        private set

    /** Локализованное название профиля */
    fun setLocalisedName(localisedName: String) {
        this.profileName = localisedName
    }

    override fun haveName() = profileName.isNotEmpty()

    override fun toString(): String {
        return "InternetSafetyGlobalProfile{" +
                "code=" + code +
                ", nameResId=" + nameResId +
                ", localisedName='" + profileName + '\''.toString() +
                '}'.toString()
    }
}
