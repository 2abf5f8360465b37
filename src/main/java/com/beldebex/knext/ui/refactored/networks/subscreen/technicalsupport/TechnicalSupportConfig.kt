/*
 * Holds the support screen's link targets, of which five may be null, and the flags that decide
 * which optional buttons and sections the screen shows.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

data class TechnicalSupportConfig(
    val knowledgeBaseUrl: String,
    val supportFormUrl: String,
    val telegramBotUrl: String?,
    val emailMailto: String,
    val forumUrl: String?,
    val communityTelegramUrl: String?,
    val betaTelegramUrl: String?,
    val androidBetaUrl: String?,
    val showForumInKnowledgeGroup: Boolean,
    val showTelegramBot: Boolean,
    val showPhoneBlock: Boolean,
    val showCommunitySection: Boolean,
    val showBetaSection: Boolean,
)
