/*
 * Binds one firmware component row. The root view gets the localized description, the enabled
 * flag, the queued check state and one status message chosen from the component's flags. Help
 * clicks and check toggles go to the constructor callbacks as the holder's adapter position, so
 * the owner has to map positions back to items. Status precedence is delete, then install, then
 * update available, then installed or not installed. A conflict turns the delete, update and
 * installed messages into a conflict error.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.holder

import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentFirmwareComponentsItemComponentBinding
import com.beldebex.knext.helpers.ktExtensions.getColor
import com.beldebex.knext.ui.designItems.KNSwitch
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper

/**
 * input callback method to be called when clicking on some item
 */
class ComponentHolder constructor(
        private val binding: FragmentFirmwareComponentsItemComponentBinding,
        private val onComponentClick: (position: Int) -> Unit,
        private val onComponentCheck: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * initialisation
     */
    init {
        // adapterPosition is read when the click happens, not at bind time, so it follows later
        // moves. It can be RecyclerView.NO_POSITION while the item is being removed.
        binding.root.setOnHelpClickListener {
            onComponentClick.invoke(adapterPosition)
        }
    }

    /**
     * method for setting data
     */
    fun bindData(item: ComponentsWrapper.CompItem) {
        with(item.component.componentInfo) {
            binding.root.apply {
                setText(descriptionByLocale.orEmpty())
                isEnabled = item.component.isEnabled
                // A fresh listener is passed on every bind. It ignores both of its arguments and
                // reports only the current adapter position.
                setChecked(queued) { _, _ ->
                    onComponentCheck.invoke(adapterPosition)
                }
                when {
                    // Checked before every other flag: isForDelete with isConflicted gives the
                    // conflicted error even when isForInstall is also true.
                    isForDelete ->
                        setError(
                                if (isConflicted)
                                    R.string.activity_firmware_list_item_will_be_conflicted
                                else
                                    R.string.activity_firmware_list_item_will_be_deleted
                        )
                    isForInstall -> setSuccess(R.string.activity_firmware_list_item_for_install)
                    // For example, an update with no conflict calls setInfo with the
                    // update-available text, while a conflicted update calls setError with the
                    // conflicted text.
                    isUpdateAvailable -> {
                        val text =
                                if (isConflicted)
                                    R.string.activity_firmware_list_item_will_be_conflicted
                                else
                                    R.string.activity_firmware_list_item_update_available
                        if (isConflicted) setError(text) else setInfo(text)
                    }
                    else -> {
                        val text = when {
                            // Order matters here because the conflicted case would otherwise be
                            // swallowed by the plain isInstalled branch. A component that is not
                            // installed never shows a conflict.
                            isInstalled && isConflicted ->
                                R.string.activity_firmware_list_item_will_be_conflicted
                            isInstalled -> R.string.activity_firmware_list_item_installed
                            else -> R.string.activity_firmware_list_item_not_installed
                        }
                        if (isInstalled && isConflicted) setError(text) else {
                            getColor(R.color.base_gray_medium)
                            setInfo(text)
                        }
                    }
                }
            }
        }
    }
}
