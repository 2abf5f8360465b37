/*
 * Binds one header item of the firmware list: current and available version, update status,
 * sandbox name and the auto-update switch with its schedule. The click listeners are set once in
 * init. Each one forwards the clicked view and the holder's position to the adapter's callback, so
 * the receiver tells actions apart by view. setData reruns on every bind and only writes view
 * state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.databinding.ActivityFirmwareListItemHeaderBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.models.firmware.UpdateStatus
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models.HeaderItem

import kotlin.reflect.KFunction1

class HeaderHolder(
    private val binding: ActivityFirmwareListItemHeaderBinding,
    itemClickListener: (view: View, position: Int) -> Unit,
    private val onAutoUpdateChangeListener: KFunction1<Boolean, Unit>
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // adapterPosition is read at click time, so it tracks moves; it is NO_POSITION while the
        // item is being removed or is unbound.
        binding.llSandbox.setOnClickListener { itemClickListener.invoke(it, adapterPosition) }
        binding.btnUpdate.setOnClickListener { itemClickListener.invoke(it, adapterPosition) }
        binding.llSchedule.setOnClickListener { itemClickListener.invoke(it, adapterPosition) }
        binding.ivCurrentReleaseInfo.setOnClickListener {
            itemClickListener.invoke(
                it,
                adapterPosition
            )
        }
        binding.ivUpdateReleaseInfo.setOnClickListener {
            itemClickListener.invoke(
                it,
                adapterPosition
            )
        }
        binding.btnComponents.setOnClickListener {
            itemClickListener.invoke(
                it,
                adapterPosition
            )
        }
    }

    fun setData(info: HeaderItem) {
        binding.tvCurrentVersion.text = info.currentVersionTitle
        binding.tvUpdateStatus.text = info.updateStatus.status
        // The button is shown only when the two version titles differ ignoring case; for example,
        // "4.1" against "4.1" hides it.
        binding.btnUpdate.setVisible(!info.updateVersionTitle.equals(info.currentVersionTitle, true))
        binding.ivCurrentReleaseInfo.setVisibleOrInvisible(info.isHasCurrentVersionReleaseLink)
        binding.ivUpdateReleaseInfo.setVisibleOrInvisible(info.isHasUpdateVersionReleaseLink)
        // Equal versions show the status text. A different version shows its title, unless the
        // check failed, in which case the failure status is shown.
        binding.tvUpdateStatus.text = when {
            info.updateVersionTitle.equals(info.currentVersionTitle, true) -> info.updateStatus.status
            info.updateStatus != UpdateStatus.CHECK_UPDATE_FAILED -> info.updateVersionTitle
            else -> info.updateStatus.status
        }

        binding.tvSandbox.text = if (!info.sandbox.isNullOrEmpty())
            // Whenever sandbox is non-empty, selectedSandboxPosition must be a valid index into
            // sandboxNamesList, or this line throws.
            info.sandboxNamesList[info.selectedSandboxPosition]
        else
            ""

        // The old listener is dropped first so that setting isChecked from data is not reported
        // back as a user toggle.
        binding.swAutoUpdate.setOnCheckedChangeListener(null)
        binding.swAutoUpdate.isChecked = info.isAutoUpdateEnabled
        binding.swAutoUpdate.setOnCheckedChangeListener { _, value ->
            onAutoUpdateChangeListener.invoke(value)
        }
        binding.tvAutoUpdateSchedule.text = info.scheduleName

        // The label, switch and schedule row are shown or hidden together.
        val showAutoUpdate = info.isAutoUpdateVisible()
        binding.tvAutoUpdate.setVisible(showAutoUpdate)
        binding.swAutoUpdate.setVisible(showAutoUpdate)
        binding.llSchedule.setVisible(showAutoUpdate)
    }
}
