/*
 * Renders the firmware header row: current and available versions, the update button, sandbox, the
 * auto-update switch with its schedule, and the fail-safe and update-not-allowed notices. Click
 * listeners are attached once in init and only call back to the owner; setData, called on each
 * bind, stores the HeaderItem in info and refreshes every view from it. The two release-info rows
 * read info at click time, so they do nothing before the first setData and fire only when the
 * bound item has the matching release link. The auto-update switch listener is detached and
 * reattached on every bind.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityFirmwareListItemHeaderBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.firmware.UpdateStatus
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.HeaderItem

import kotlin.reflect.KFunction1

//[FIRMWARE_UPDATE] Header в инфа о обновлении
internal class HeaderHolder(
    private val onSandBoxClickListener: () -> Unit,
    private val onUpdateClickListener: () -> Unit,
    private val onScheduleClickListener: () -> Unit,
    private val onCurrentReleaseInfoClickListener: () -> Unit,
    private val onUpdateReleaseInfoClickListener: () -> Unit,
    private val onComponentsClickListener: () -> Unit,
    private val binding: ActivityFirmwareListItemHeaderBinding,
    private val onAutoUpdateChangeListener: KFunction1<Boolean, Unit>,
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Null until the first setData, then replaced on each bind, so the checks in the init
     * listeners see the latest bound item.
     */
    private var info: HeaderItem? = null

    init {
        binding.avSandbox.setOnClickListener {
            onSandBoxClickListener()
        }

        binding.btnUpdate.setOnClickListener {
            onUpdateClickListener()
        }

        binding.avSchedule.setOnClickListener {
            onScheduleClickListener()
        }

        binding.avCurrentVersion.setOnClickListener {
            info?.let {
                if (it.isHasCurrentVersionReleaseLink) {
                    onCurrentReleaseInfoClickListener()
                }
            }
        }

        binding.avCurrentUpdate.setOnClickListener {
            info?.let {
                if (it.isHasUpdateVersionReleaseLink) {
                    onUpdateReleaseInfoClickListener()
                }
            }
        }

        binding.btnComponents.setOnClickListener {
            onComponentsClickListener()
        }
    }

    fun setData(
        info: HeaderItem
    ) {
        this.info = info

        // The button shows only when the titles differ ignoring case; "2.15" against "2.15" hides
        // it, "2.16" against "2.15" shows it.
        binding.btnUpdate.setVisible(
            !info.updateVersionTitle.equals(info.getCurrentVersionTitle(), ignoreCase = true)
        )

        binding.avCurrentVersion.apply {
            setBottomInfoText(info.getCurrentVersionTitle())
            setEndArrowVisibility(info.isHasCurrentVersionReleaseLink)
            setEndIconVisibility(info.isHasCurrentVersionReleaseLink)
            // Clickability follows the same flag the init listener checks, so a row without a link
            // neither reacts nor shows an arrow.
            setRootClickable(info.isHasCurrentVersionReleaseLink)
        }

        binding.avCurrentUpdate.apply {
            // Matching versions show the status text; differing versions show the new title,
            // unless the check failed, in which case the failure status is shown; a null title
            // becomes an empty string.
            val statusText = if (info.updateVersionTitle.equals(info.getCurrentVersionTitle(), ignoreCase = true)) {
                info.updateStatus.status
            } else {
                if(info.updateStatus == UpdateStatus.CHECK_UPDATE_FAILED) {
                    info.updateStatus.status
                } else {
                    info.updateVersionTitle ?: ""
                }
            }
            setBottomInfoText(statusText)

            setEndArrowVisibility(info.isHasUpdateVersionReleaseLink)
            setEndIconVisibility(info.isHasUpdateVersionReleaseLink)
            setRootClickable(info.isHasUpdateVersionReleaseLink)
        }

        binding.avSandbox.setBottomInfoText(
            info.sandbox?.takeIf { it.isNotEmpty() }
                ?.run {
                    // Runs only for a non-empty sandbox, and getSelectedSandboxPosition must be a
                    // valid index into sandboxNamesList or this throws.
                    info.sandboxNamesList[info.getSelectedSandboxPosition()]
                } ?: ""
        )

        // Clearing the listener first keeps setChecked from calling onAutoUpdateChangeListener on
        // every bind; only user toggles reach the callback.
        binding.swAutoUpdate.setOnCheckedChangeListener(null)
        binding.swAutoUpdate.setChecked(info.isAutoUpdateEnabled)
        binding.swAutoUpdate.setOnCheckedChangeListener { _, isChecked ->
            onAutoUpdateChangeListener.invoke(isChecked)
            // A user toggle shows or hides the schedule row at once, before any new HeaderItem
            // arrives.
            binding.avSchedule.setVisible(isChecked)
        }

        binding.avSchedule.setBottomInfoText(info.scheduleName)

        binding.avSchedule.setVisible(info.isAutoUpdateEnabled)

        // Without update permission the auto-update label, switch and sandbox row hide and the
        // not-allowed notice shows; the schedule row still follows isAutoUpdateEnabled alone.
        binding.tvAutoUpdate.setVisible(info.isUpdateAllowed)
        binding.swAutoUpdate.setVisible(info.isUpdateAllowed)

        binding.avSandbox.setVisible(info.isUpdateAllowed)
        binding.kiUpdateNotAllowed.setVisible(!info.isUpdateAllowed)

        // Both branches set all three views, so a recycled holder never keeps the previous item's
        // fail-safe state.
        if (info.isFailSafeEnabled) {
            binding.btnComponents.isEnabled = false
            binding.avSandbox.isEnabled = false
            binding.kiFailSafeEnabled.visibility = View.VISIBLE
        } else {
            binding.btnComponents.isEnabled = true
            binding.avSandbox.isEnabled = true
            binding.kiFailSafeEnabled.visibility = View.GONE
        }
    }
}
