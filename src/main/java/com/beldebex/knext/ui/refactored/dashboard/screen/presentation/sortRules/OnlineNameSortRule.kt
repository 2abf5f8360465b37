/*
 * Orders connected devices with active ones first, then by visible name compared
 * case-insensitively in the default locale; devices without a name sort before named ones.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.presentation.sortRules

import com.beldebex.knext.models.connectedDevice.ConnectedDevice
import java.util.Locale

class OnlineNameSortRule : SortRule {
    override fun compare(o1: ConnectedDevice, o2: ConnectedDevice): Int {
        // The arguments are swapped so that an active device sorts before an inactive one.
        val onlineResult = o2.isActive.compareTo(o1.isActive)

        if (onlineResult != 0)
            return onlineResult

        return when {
            o1.visibleName == null ->
                if (o2.visibleName == null) 0 else -1
            o2.visibleName == null ->
                1
            else ->
                o1.visibleName!!.lowercase(Locale.getDefault()).compareTo(o2.visibleName!!.lowercase(Locale.getDefault()))
        }
    }
}
