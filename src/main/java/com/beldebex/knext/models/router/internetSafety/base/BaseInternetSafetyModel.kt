/*
 * Shared state for one internet safety service: its type, active and available flags, covered
 * devices, profile list and chosen default profile. Subclasses override isWithAccount,
 * isDynamicProfiles and profiles. Account-based ones get a lazily created auth object from
 * getAuthData, while haveAuthData only reports whether one exists yet.
 */
package com.beldebex.knext.models.router.internetSafety.base

import java.io.Serializable
import java.util.Arrays

abstract class BaseInternetSafetyModel @JvmOverloads protected constructor(
    val type: IInternetSafetyType,
    defaultProfile: IInternetSafetyProfileType? = null
) : Serializable {

    var isActive = false
    var devices: ArrayList<IInternetSafetyModelDevice> = arrayListOf()
        protected set

    var defaultProfile: IInternetSafetyProfileType? = defaultProfile
        private set

    private var authData: BaseInternetSafetyAuth? = null
    open var profiles: Array<IInternetSafetyProfileType> = arrayOf()
    var isAvailable: Boolean = false

    fun haveAuthData(): Boolean = isWithAccount() && authData != null

    fun getAuthData(): BaseInternetSafetyAuth? {
        // Creates the auth object on the first call for account-based services and reuses it after
        // that; for other services it stays null.
        if (isWithAccount() && authData == null) authData = BaseInternetSafetyAuth()
        return authData
    }

    open fun isWithAccount() = false

    fun setDefaultProfile(p: Int) {
        // Indexes out of range are ignored: with two profiles, 3 or -1 leaves the default
        // unchanged.
        if (p >= 0 && p < profiles.size) {
            defaultProfile = profiles[p]
        }
    }

    open val isDynamicProfiles get() = false

    fun getDefaultProfilePosition(): Int {
        // Matches by code rather than by identity, and returns -1 when no default is set or it is
        // not in profiles.
        for (i in profiles.indices) defaultProfile?.let {
            if (profiles[i]?.code == it.code) return i
        }
        return -1
    }

    fun getProfilePositionByCode(code: Any): Int {
        for (i in profiles.indices)
            if (profiles[i]?.code == code) return i
        return -1
    }

    val isService get() = type.serviceName.isNotEmpty()

    val serviceUrl: String get() {
        return type.serviceLink
    }

    override fun toString() = "BaseInternetSafetyModel{" +
            "type=" + type +
            ", isActive=" + isActive +
            ", devices=" + devices +
            ", defaultProfile=" + defaultProfile +
            ", haveAuthData=" + haveAuthData() +
            ", authData=" + authData +
            ", isAvailable=" + isAvailable +
            ", profiles=" + Arrays.toString(profiles) +
            ", getProfiles=" + profiles.contentToString() +
            '}'

}
