/*
 * Defines the view contract for a screen that shows a list of name items, refreshes one row or the
 * whole list, and sets the text and enabled state of a positive button, on top of the shared
 * screen contract.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog.list.BookKeenDnsNameItem

interface IBookKeenDnsNameScreen : IScreen {
    fun showList(list: List<BookKeenDnsNameItem>)
    fun updateItem(position: Int)

    fun setPositiveButtonText(text: String)
    fun notifyDataSetChanged()
    fun setPositiveButtonEnabled(enabled: Boolean)
    fun updateKeenDnsFragmentData()
}
