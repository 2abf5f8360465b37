/*
 * Binds one connection row. DisplayStringHelper supplies the name and type text, and the interface
 * state, derived with the schedule map, picks the status icon, the message colour and whether the
 * message shows. Tapping the row reports the interface name. The switch never toggles itself; it
 * reports the opposite of its current checked state together with the Switch itself, so the caller
 * can decide what it shows.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import android.view.MotionEvent
import android.view.View
import android.widget.Switch

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.core.extensions.requireContext
import com.beldebex.knext.databinding.ItemInternetConnectionBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

class InternetConnectionViewHolder(
    private val binding: ItemInternetConnectionBinding,
    private val interfacesList: InterfacesList,
    private val routerInAdditionalModeWithoutMws: Boolean,
    private val displayStringHelper: DisplayStringHelper,
    private val androidStringManager: AndroidStringManager,
    private val showScheduleMap: Map<String, ShowScheduleModel>,
    private val onConnectionClick: (interfaceName: String) -> Unit,
    private val onEnableConnectionClick: (interfaceName: String, enable: Boolean, switch: Switch) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(headerItem: InternetItem.ConnectionItem) {
        val oneInterface = headerItem.oneInterface
        // A non-empty via is looked up by name in interfacesList and passed to getTypeString. A
        // null or empty via passes null.
        val via = oneInterface.via
        with(binding) {
            tvDesc.text = displayStringHelper.getConnectionNameForShow(
                oneInterface, routerInAdditionalModeWithoutMws
            )
            tvType.apply {
                text = displayStringHelper.getTypeString(
                    oneInterface,
                    via?.takeIf { it.isNotEmpty() }?.let(interfacesList::getInterfaceByName)
                )
                visibility = View.VISIBLE
            }

            // The state depends on showScheduleMap, so the same interface can show a different
            // status depending on its schedule.
            val fIfaceState = headerItem.getIFaceState(showScheduleMap)
            // A DOWN state never shows a message, even if it has one.
            val hasFatStateMessage =
                fIfaceState.hasSateMessage() && fIfaceState != OneInterfaceStatus.DOWN
            // When no message shows, the old text from a recycled row stays in place. It is hidden
            // by the isInvisible line below.
            if (hasFatStateMessage)
                tvErrorMessage.text = fIfaceState.getMessageForInterface(
                    oneInterface, displayStringHelper, androidStringManager, interfacesList
                )

            // With a message showing, only DOWN_ON_SCHEDULE hides the switch. For example,
            // DOWN_ON_SCHEDULE hides it, while plain DOWN falls to the else branch and keeps it
            // visible.
            swIsActive.isVisible = when (hasFatStateMessage) {
                true -> fIfaceState != OneInterfaceStatus.DOWN_ON_SCHEDULE
                else -> true
            }

            // isInvisible keeps the message's layout space even while it is hidden, so rows with
            // and without a message keep the same layout.
            tvErrorMessage.isInvisible = !hasFatStateMessage
            tvErrorMessage.setTextColor(
                ContextCompat.getColor(requireContext(), fIfaceState.statusMessageColorResId)
            )
            ivStatus.apply {
                setImageResource(fIfaceState.statusDrawableResId)
                visibility = View.VISIBLE
            }
            clRoot.setOnClickListener { onConnectionClick(oneInterface.interfaceName) }

            swIsActive.apply {
                isChecked = oneInterface.isActive
                // The touch is consumed so the switch doesn't toggle itself; the requested state is reported on release
                setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // If the switch is checked, this asks for enable = false, and the reverse
                        // when it is unchecked.
                        val swt = (view as Switch)
                        onEnableConnectionClick(
                            oneInterface.interfaceName, !swt.isChecked, swt
                        )
                    }
                    true
                }
                // This runs after the isVisible assignment above, so whatever setVisible applies
                // is the switch's final visibility.
                setVisible(headerItem.canStatusChange())
            }
        }
    }
}
