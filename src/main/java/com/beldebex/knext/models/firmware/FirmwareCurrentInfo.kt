/*
 * Models a device's installed firmware and an available update: version strings, sandbox names,
 * titles, and component and feature lists that callers fill in through setters and public fields.
 * Version strings are normalised or compared through DeviceVersionHelper. updateStatus, canUpdate
 * and haveUpdateForCurrentDeviceSandbox derive their answers from whether updateVersion is set and
 * how it relates to the current version or title. The class is Serializable, so the whole object,
 * lists included, can be passed as a serialized value.
 */
package com.beldebex.knext.models.firmware

import com.beldebex.knext.helpers.DeviceVersionHelper
import java.io.Serializable

open class FirmwareCurrentInfo : Serializable {
    private var currentVersion: String? = null
    private var updateVersion: String? = null
    var sandbox: String? = null
    var localSandbox: String? = null
    var updateDescription: String? = null
    var components = ArrayList<String>()
    var features = ArrayList<String>()
    private var currentVersionTitle: String? = null
    var updateVersionTitle: String? = null
    var region: String? = null
    var isExtenderOnly: Boolean? = null

    constructor(currentVersion: String?) {
        this.currentVersion = currentVersion
    }

    /**
     * Copy constructor; takes the version, sandbox, description, title and region values from the
     * source object.
     */
    constructor(firmwareCurrentInfo: FirmwareCurrentInfo) {
        currentVersion = firmwareCurrentInfo.currentVersion
        updateVersion = firmwareCurrentInfo.updateVersion
        sandbox = firmwareCurrentInfo.sandbox
        updateDescription = firmwareCurrentInfo.updateDescription
        currentVersionTitle = firmwareCurrentInfo.currentVersionTitle
        updateVersionTitle = firmwareCurrentInfo.updateVersionTitle
        region = firmwareCurrentInfo.region
    }

    /**
     * Returns the installed version in DeviceVersionHelper's canonical form; a null or empty
     * stored value yields an empty string, so the parser never receives empty input.
     */
    fun getCurrentVersion(): String =
        currentVersion?.let {
            if (it.isNotEmpty())
                DeviceVersionHelper.parseVersionFromString(it).toCanonicalString()
            else ""
        }.orEmpty()

    /**
     * True only when an update version string is present and non-empty.
     */
    private fun haveUpdate(): Boolean =
        updateVersion?.let { it.isNotEmpty() } ?: false

    /**
     * Both sandbox names must be set and equal, and both versions present, before any parsing
     * happens; then it reports whether the current version orders before the update. For example,
     * localSandbox "beta" with sandbox "stable" returns false without parsing.
     */
    fun haveUpdateForCurrentDeviceSandbox(): Boolean =
        localSandbox != null &&
                localSandbox!!.equals(sandbox) &&
                currentVersion != null &&
                updateVersion != null &&
                DeviceVersionHelper.parseVersionFromString(currentVersion!!)
                    .compareTo(
                        DeviceVersionHelper.parseVersionFromString(
                            updateVersion!!
                        )
                    ) < 0


    fun setUpdateVersion(updateVersion: String?) {
        this.updateVersion = updateVersion
    }

    val sandboxType: SandboxType
        get() = SandboxType.getTypeByString(sandbox)

    override fun toString(): String =
        "FirmwareCurrentInfo{" +
                "currentVersion='" + currentVersion + '\'' +
                ", updateVersion='" + updateVersion + '\'' +
                ", sandbox='" + sandbox + '\'' +
                ", localSandbox='" + localSandbox + '\'' +
                ", updateDescription='" + updateDescription + '\'' +
                ", components=" + components +
                ", features=" + features +
                ", currentVersionTitle=" + currentVersionTitle +
                ", updateVersionTitle=" + updateVersionTitle +
                ", region=" + region +
                ", isExtenderOnly=" + isExtenderOnly +
                '}'

    fun setCurrentVersionTitle(currentVersionTitle: String?) {
        this.currentVersionTitle = currentVersionTitle
    }

    /**
     * Falls back to the canonical current version when the stored title is null or empty.
     */
    fun getCurrentVersionTitle(): String =
        currentVersionTitle?.let { if (it.isNotEmpty()) it else getCurrentVersion() } ?: getCurrentVersion()

    /**
     * A missing update version reports a failed check first, so canUpdate is only consulted here
     * when an update version exists.
     */
    val updateStatus: UpdateStatus get() {
        return if (!haveUpdate()) {
            UpdateStatus.CHECK_UPDATE_FAILED
        } else if (canUpdate()) {
            UpdateStatus.UPDATE_AVAILABLE
        } else {
            UpdateStatus.UPDATE_UNAVAILABLE
        }
    }

    /**
     * Branch order matters: with no update version the result is true only if the current version
     * is also null. Otherwise it compares the stored title fields, not the fallback from
     * getCurrentVersionTitle, so titles "2.1" and "2.2" give true and equal titles give false.
     */
    fun canUpdate(): Boolean {
        return when {
            currentVersion == null && !haveUpdate() -> true
            !haveUpdate() -> false
            else -> currentVersionTitle != updateVersionTitle
        }
    }

    /**
     * Exact, case-sensitive match against the names in components.
     */
    fun haveComponentByName(componentName: String): Boolean {
        return components.contains(componentName)
    }

    @Deprecated(replaceWith = ReplaceWith("DeviceModelExtensions.hasComponent()"), message = "Move to DeviceModelExtensions.kt")
    fun havePppoe() = haveComponentByName("pppoe")

    @Deprecated(replaceWith = ReplaceWith("DeviceModelExtensions.hasComponent()"), message = "Move to DeviceModelExtensions.kt")
    fun havePptp() = haveComponentByName("pptp")

    @Deprecated(replaceWith = ReplaceWith("DeviceModelExtensions.hasComponent()"), message = "Move to DeviceModelExtensions.kt")
    fun haveL2tp() = haveComponentByName("l2tp")

    @Deprecated(replaceWith = ReplaceWith("DeviceModelExtensions.hasComponent()"), message = "Move to DeviceModelExtensions.kt")
    fun haveOpenVpn() = haveComponentByName("openvpn")
}
