/*
 * Fills one internet-connection row from a ConnectionItem. DisplayStringHelper supplies the name
 * and type text. The state the item reports against the schedule map drives the status icon, the
 * message and its colour, and the item supplies the addresses line. Row taps and switch releases
 * go back through the two constructor callbacks, keyed by interface name. The switch, the message
 * and the addresses line are shown or hidden for each item, and the row's minimum height follows
 * whether any address is present.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.adapter.viewHolder

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.R
import com.beldebex.knext.databinding.ItemInternetConnectionBinding
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.ktExtensions.requireContext
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.schedule.ShowScheduleModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.presentation.InternetItem

class InternetConnectionViewHolder(
    private val binding: ItemInternetConnectionBinding,
    private val interfacesList: InterfacesList,
    private val routerInAdditionalModeWithoutMws: Boolean,
    private val displayStringHelper: DisplayStringHelper,
    private val androidStringManager: AndroidStringManager,
    private val showScheduleMap: Map<String, ShowScheduleModel>,
    private val onConnectionClick: (String) -> Unit,
    private val onEnableConnectionClick: (String, Boolean, SwitchCompat) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun setData(headerItem: InternetItem.ConnectionItem) = with(binding) {
        headerItem.oneInterface.let { connection ->
            tvDesc.text = displayStringHelper.getConnectionNameForShow(connection, routerInAdditionalModeWithoutMws, headerItem.inetIface)
            tvType.text = displayStringHelper.getTypeString(connection, headerItem.viaIFace)
            tvType.setVisible(true)

            val interfaceState = headerItem.getIFaceState(showScheduleMap)
            // A DOWN state never shows a message even when it has one; other states show theirs
            // only when hasSateMessage is true.
            val showStatusMessageView = interfaceState.hasSateMessage() && (interfaceState != OneInterfaceStatus.DOWN)
            if (showStatusMessageView) {
                tvErrorMessage.text = interfaceState.getMessageForInterface(
                    connection,
                    displayStringHelper,
                    androidStringManager,
                    interfacesList
                )
            }
            // Visibility and colour are set on every bind, so a recycled row never keeps the
            // previous item's message visible; the text is rewritten only when the message is
            // shown.
            tvErrorMessage.setVisible(showStatusMessageView)
            tvErrorMessage.setTextColor(ContextCompat.getColor(requireContext(), interfaceState.statusMessageColorResId))

            ivStatus.setImageResource(interfaceState.statusDrawableResId)
            ivStatus.setVisible(true)
            clRoot.setOnClickListener { onConnectionClick(connection.interfaceName) }

            swIsActive.isChecked = headerItem.isEnabled
            // Returning true below swallows the touch, so the switch never flips itself. On
            // release the callback gets the opposite of the current state (checked true sends
            // false) plus the switch view.
            swIsActive.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    onEnableConnectionClick(connection.interfaceName, !(v as SwitchCompat).isChecked ,v)
                }
                true
            }
            // Hidden when the item says its status cannot change, and also when the shown message
            // belongs to DOWN_ON_SCHEDULE.
            swIsActive.setVisible(headerItem.canStatusChange() && !(showStatusMessageView && interfaceState == OneInterfaceStatus.DOWN_ON_SCHEDULE))

            tvIpAddresses.let { tv ->
                tv.setVisible(headerItem.hasIpv4Address() || headerItem.hasIpv6Address())
                tv.text = headerItem.getAddresses()
            }

            // With at least one IPv4 or IPv6 address the row reserves three-row height, otherwise
            // two-row, matching the tvIpAddresses visibility set above.
            clRoot.minHeight = clRoot.context.resources.getDimensionPixelSize(
                if (headerItem.hasIpv4Address() || headerItem.hasIpv6Address()) R.dimen.itemHeight_three_row
                else R.dimen.itemHeight_two_row
            )
        }
    }
}
