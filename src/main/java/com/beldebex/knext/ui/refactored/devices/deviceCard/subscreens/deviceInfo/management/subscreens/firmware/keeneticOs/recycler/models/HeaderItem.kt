package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models

import com.beldebex.knext.helpers.DeviceVersionHelper
import com.beldebex.knext.helpers.SandboxNameHelper
import com.beldebex.knext.models.firmware.FirmwareCurrentInfo
import com.beldebex.knext.models.firmware.SandboxType

class HeaderItem(
    firmwareCurrentInfo: FirmwareCurrentInfo,
    sandboxNameHelper: SandboxNameHelper,
    var isAutoUpdateEnabled: Boolean,
    var scheduleName: String,
    val isFailSafeEnabled: Boolean
) : FirmwareRecyclerItem, FirmwareCurrentInfo(
    firmwareCurrentInfo
) {
    val sandboxTypesList = ArrayList<String>()
    val sandboxNamesList = ArrayList<String>()
    var isHasCurrentVersionReleaseLink = false
    var isHasUpdateVersionReleaseLink = false
    var isUpdateAllowed = true

    init {
        val title = DeviceVersionHelper
            .parseVersionFromString(firmwareCurrentInfo.getCurrentVersion())
        val titleStable =
            DeviceVersionHelper.parseVersionFromString("3.05.B.0.0-1")

        // Versions at or above 3.05.B.0.0-1 list preview instead of beta.
        val isStableOrNewer = title >= titleStable
        val isPreviewSandbox = SandboxType.PREVIEW.type == firmwareCurrentInfo.sandbox

        // Order is fixed: stable, then beta or preview, then draft.
        sandboxTypesList.add(SandboxType.STABLE.type)
        sandboxTypesList.add(
            if (!isStableOrNewer && !isPreviewSandbox) {
                SandboxType.BETA.type
            } else {
                SandboxType.PREVIEW.type
            }
        )
        sandboxTypesList.add(SandboxType.DRAFT.type)

        // Appends the device's current sandbox when non-empty and not already listed, so it can
        // still be selected. On newer versions beta is listed as preview, which is already there.
        firmwareCurrentInfo.sandbox?.let {
            if (it.isNotEmpty() && !sandboxTypesList.contains(firmwareCurrentInfo.sandbox)
                && !(isStableOrNewer && SandboxType.BETA.type == firmwareCurrentInfo.sandbox))
                sandboxTypesList.add(it)
        }

        // Names stay index-aligned with sandboxTypesList.
        sandboxTypesList.forEach { name ->
            sandboxNamesList.add(sandboxNameHelper.getSandboxName(name))
        }
    }

    fun getSelectedSandboxPosition(): Int {
        // Falls back to position 0 (stable) when sandbox is null or not in the list. Beta matches
        // preview when only preview is listed.
        val selected = if (SandboxType.BETA.type == sandbox && !sandboxTypesList.contains(sandbox)) SandboxType.PREVIEW.type else sandbox
        return sandboxTypesList.indexOfFirst { it == selected }.takeIf { it != -1 } ?: 0
    }

    override val itemType: Int
        get() = FirmwareRecyclerItem.ITEM_HEADER
}
