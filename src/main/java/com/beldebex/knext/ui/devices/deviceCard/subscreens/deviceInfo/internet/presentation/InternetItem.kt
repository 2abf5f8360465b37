/*
 * Models the rows of a device's internet-connection list as a sealed set: a section header with
 * its type and an add flag, one row per connection, or the data-less NoConnectionsItem.
 * ConnectionItem keeps no logic of its own. It hands off to OneInterface extensions and passes the
 * optional via-interface along when the displayed status is worked out.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.presentation

import com.beldebex.knext.helpers.ktExtensions.canChangeUp
import com.beldebex.knext.helpers.ktExtensions.getInterfaceState
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.schedule.ShowScheduleModel

sealed class InternetItem {

    data class HeaderItem(
            val title: String,
            val isAllowAdding: Boolean,
            val type: InternetHeaderType
    ) : InternetItem()

    data class ConnectionItem(
            val oneInterface: OneInterface,
            val viaIFace: OneInterface? = null
    ) : InternetItem() {

        fun canStatusChange(): Boolean = oneInterface.canChangeUp()

        fun getIFaceState(showScheduleMap: Map<String, ShowScheduleModel>): OneInterfaceStatus {
            return oneInterface.getInterfaceState(showScheduleMap, viaIFace)
        }
    }

    object NoConnectionsItem : InternetItem()
}
