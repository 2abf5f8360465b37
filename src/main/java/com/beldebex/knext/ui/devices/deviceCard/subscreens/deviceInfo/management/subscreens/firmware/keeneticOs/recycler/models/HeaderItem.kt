package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models

import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.SandboxType

class HeaderItem(
    firmwareCurrentInfo: FirmwareCurrentInfo,
    sandboxNameHelper: SandboxNameHelper,
    val isAutoUpdateEnabled: Boolean,
    val isHideSandbox: Boolean,
    var scheduleName: String
) : FirmwareCurrentInfo(firmwareCurrentInfo), FirmwareRecyclerItem {

    val sandboxTypesList = ArrayList<String>()
    val sandboxNamesList = ArrayList<String>()
    var isHasCurrentVersionReleaseLink = false
    var isHasUpdateVersionReleaseLink = false

    /**
     * Index of the current sandbox in sandboxTypesList (beta matches preview when beta is not
     * listed); null or unlisted sandboxes fall back to 0, the stable entry.
     */
    val selectedSandboxPosition: Int
        get() {
            for (position in sandboxTypesList.indices) {
                if (sandboxTypesList[position] == sandbox) {
                    return position
                }
            }
            if (SandboxType.BETA.type == sandbox && sandboxTypesList.contains(SandboxType.PREVIEW.type)) {
                return sandboxTypesList.indexOf(SandboxType.PREVIEW.type)
            }
            return 0
        }

    override fun getItemType(): Int {
        return FirmwareRecyclerItem.ITEM_HEADER
    }

    fun isAutoUpdateVisible(): Boolean {
        return true
    }

    /**
     * Runs after the list initializers above, so both lists exist and start empty.
     */
    init {

        val thisVersion = DeviceVersionHelper.parseVersionFromString(firmwareCurrentInfo.currentVersion)
        val minVersionForNewBeta = DeviceVersionHelper.parseVersionFromString("3.05.B.0.0-1")
        // True when the current version compares at or above 3.05.B.0.0-1 under
        // DeviceVersionHelper ordering.
        val isBetaAvailable = thisVersion.compareTo(minVersionForNewBeta) >= 0

        sandboxTypesList.add(SandboxType.STABLE.type)
        // Newer firmware (or a device already on preview) offers the preview channel instead of beta
        sandboxTypesList.add(
            if (!isBetaAvailable && SandboxType.PREVIEW.type != firmwareCurrentInfo.sandbox) {
                SandboxType.BETA.type
            } else {
                SandboxType.PREVIEW.type
            }
        )
        sandboxTypesList.add(SandboxType.DRAFT.type)
        // A non-empty sandbox not already listed is appended, so the list holds three or four
        // entries; on newer firmware beta is listed as preview, which is already there.
        firmwareCurrentInfo.sandbox?.let {
            if (it.isNotEmpty()) {
                if (!sandboxTypesList.contains(it) && !(isBetaAvailable && SandboxType.BETA.type == it)) {
                    sandboxTypesList.add(
                        if (isBetaAvailable && SandboxType.BETA.type == it) {
                            SandboxType.PREVIEW.type
                        } else {
                            it
                        }
                    )
                }
            }
        }

        // Names are added in the same order as types, so positions in both lists match.
        for (sandbox in sandboxTypesList) {
            sandboxNamesList.add(sandboxNameHelper.getSandboxName(sandbox))
        }
    }
}
