/*
 * Fills one firmware component row with its localized name, a queued switch and a colored status
 * line. The row click and the switch toggle both report only the holder's adapter position,
 * through the two callbacks the constructor receives, so the owner of those callbacks looks up and
 * changes the item. The status checks the delete flag first, then the install flag, and only then
 * update and installed state in updateComponentStatus.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.core.extensions.getColor
import com.beldebex.knext.core.extensions.getString
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemComponentBinding
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

class ComponentHolder(
    private val binding: FragmentFirmwareComponentsItemComponentBinding,
    private val onComponentClick: ((position: Int) -> Unit),
    private val onComponentCheck: ((position: Int) -> Unit)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The listener is set once per holder. It reads adapterPosition at click time, so a
        // recycled holder reports the row it shows now, not the row it was created for.
        binding.root.setOnClickListener { onComponentClick(adapterPosition) }
    }

    fun bindData(item: ComponentsWrapper.CompItem) {
        with(item.component.componentInfo) {
            binding.tvName.text = descriptionByLocale
            binding.swIsQueued.isEnabled = item.component.isEnabled()
            // The old listener is removed before isChecked is set. Without this, restoring the
            // queued state of a recycled row would fire onComponentCheck as though the user had
            // toggled it.
            binding.swIsQueued.setOnCheckedChangeListener(null)
            binding.swIsQueued.isChecked = queued
            // The new checked value is ignored and only the position is passed on. The switch
            // state shown next comes from queued on the next bind.
            binding.swIsQueued.setOnCheckedChangeListener { _, _ -> onComponentCheck(adapterPosition) }
            // Delete takes precedence over install. If both flags are set, the row is red and
            // reads "will be deleted", or "will be conflicted" when isConflicted is set.
            if (isForDelete) {
                binding.tvComponentStatus.run {
                    setTextColor(getColor(R.color.base_red))
                    text = getString(
                        if (isConflicted)
                            R.string.activity_firmware_list_item_will_be_conflicted
                        else
                            R.string.activity_firmware_list_item_will_be_deleted
                    )
                }
            } else if (isForInstall) {
                binding.tvComponentStatus.run {
                    setTextColor(getColor(R.color.base_green))
                    text = getString(R.string.activity_firmware_list_item_for_install)
                }
            } else {
                updateComponentStatus(binding.tvComponentStatus, this)
            }
        }
    }

    /**
     * Used only when the component is neither marked for delete nor for install. A pending update
     * is checked before installed state.
     */
    private fun updateComponentStatus(tvComponentStatus: TextView, componentInfo: ComponentInfo) {
        componentInfo.run {
            // A conflicted update shows red with the conflict text. Otherwise it shows green with
            // "update available".
            if (isUpdateAvailable) {
                tvComponentStatus.run {
                    setTextColor(getColor(if (isConflicted) R.color.base_red else R.color.base_green))
                    text =
                        getString(
                            if (isConflicted)
                                R.string.activity_firmware_list_item_will_be_conflicted
                            else
                                R.string.activity_firmware_list_item_update_available
                        )
                }
            } else {
                tvComponentStatus.run {
                    setTextColor(
                        getColor(
                            when {
                                // Red is used only when the component is both installed and
                                // conflicted. Any component that is not installed stays gray, even
                                // if it is conflicted.
                                isInstalled && isConflicted -> R.color.base_red
                                else -> R.color.base_gray_medium
                            }
                        )
                    )
                    text = getString(
                        when {
                            isInstalled && isConflicted -> R.string.activity_firmware_list_item_will_be_conflicted
                            isInstalled -> R.string.activity_firmware_list_item_installed
                            else -> R.string.activity_firmware_list_item_not_installed
                        }
                    )
                }
            }
        }
    }
}
