/*
 * Chooses the technical-support links and section toggles for a region's help data, falling back
 * to the GLOBAL entry when none is given. Only the TR entry switches to the TR support form; every
 * other entry, GLOBAL included, gets the EU form. The knowledge-base link and mail address come
 * from the chosen entry, and the forum link is fixed. The Telegram bot, phone, community and beta
 * sections are all turned off.
 */
package com.beldebex.knext

import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport.TechnicalSupportConfig

object TechnicalSupportConfigProvider {
    fun getConfig(helpData: RegionsManager.HelpData?): TechnicalSupportConfig {

        val data = helpData ?: RegionsManager.HelpData.GLOBAL
        val isTurkey = data == RegionsManager.HelpData.TR

        val supportFormUrl = if (isTurkey) SUPPORT_FORM_KEENETIC_TR else SUPPORT_FORM_KEENETIC_EU

        val defaultTechnicalSupportConfig = TechnicalSupportConfig(
            knowledgeBaseUrl = data.link,
            supportFormUrl = supportFormUrl,
            telegramBotUrl = null,
            emailMailto = "mailto:" + data.email,
            forumUrl = "https://forum.vendor.example",
            communityTelegramUrl = null,
            betaTelegramUrl = null,
            androidBetaUrl = null,
            showForumInKnowledgeGroup = true,
            showTelegramBot = false,
            showPhoneBlock = false,
            showCommunitySection = false,
            showBetaSection = false
        )

        return defaultTechnicalSupportConfig
    }

    private const val SUPPORT_FORM_KEENETIC_EU = "https://vendor.example/en/company/support"
    private const val SUPPORT_FORM_KEENETIC_TR = "https://vendor-tr.example/tr/company/support"
}
