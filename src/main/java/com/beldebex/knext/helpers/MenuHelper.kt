/*
 * Tints one menu item's icon with a color through a source-atop filter and writes the filtered
 * drawable back to that item.
 */
package com.beldebex.knext.helpers

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Menu

object MenuHelper {
    fun changeMenuIconColor(menu: Menu, itemId: Int, color: Int) {
        val tintIcon = menu.findItem(itemId).icon
        tintIcon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        menu.findItem(itemId).icon = tintIcon
    }
}
