/*
 * Adds two Telegram calls to the shared screen contract, and its view state queues both.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import com.beldebex.knext.ui.base.IScreen

interface ITelegramScreen : IScreen {
    fun setTelegramClientData(telegramClientData: String)
    fun showTelegramCode(telegramCodeString: String)
}
