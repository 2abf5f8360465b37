/*
 * Backs the support screen: the first time a view attaches, it builds a TechnicalSupportConfig
 * once, pushes it to the view and keeps it in config. Each link handler then reads one URL from
 * that stored config and passes it to viewState.openUrl. Back and diagnostics go through the
 * router instead. Clicks before the first attach find config null and do nothing.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport

import com.beldebex.knext.BuildConfig
import com.beldebex.knext.TechnicalSupportConfigProvider
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class TechnicalSupportPresenter @Inject constructor(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val regionsManager: RegionsManager
) : BasePresenter<ITechnicalSupportScreen>() {

    private var config: TechnicalSupportConfig? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only builds with the BuildConfig brand flag set look up the region helpdesk. Other
        // builds hand the provider a null helpData.
        val helpData = if (BuildConfig.IS_KEENETIC_BRAND) {
            RegionsManager.HelpData.getHelpFromString(regionsManager.getRegionHelpdesk())
        } else {
            null
        }

        config = TechnicalSupportConfigProvider.getConfig(helpData)
        // The !! cannot throw here, because config was assigned on the line above.
        viewState.applySupportConfig(config!!)
    }

    fun onBackPress() {
        authorizedFlowRouter.goBack()
    }

    fun onKnowledgeBaseClick() {
        // A null config, or a null URL inside it, turns the click into a no-op rather than an
        // error.
        config?.knowledgeBaseUrl?.let { viewState.openUrl(it) }
    }

    /**
     * Reads the same forumUrl as onForumClick, so both buttons open the same address.
     */
    fun onForumInKnowledgeClick() {
        config?.forumUrl?.let { viewState.openUrl(it) }
    }

    fun onCreateSupportRequestClick() {
        config?.supportFormUrl?.let { viewState.openUrl(it) }
    }

    fun onTelegramBotClick() {
        config?.telegramBotUrl?.let { viewState.openUrl(it) }
    }

    fun onEmailClick() {
        config?.emailMailto?.let { viewState.openUrl(it) }
    }

    fun onForumClick() {
        config?.forumUrl?.let { viewState.openUrl(it) }
    }

    fun onCommunityTelegramClick() {
        config?.communityTelegramUrl?.let { viewState.openUrl(it) }
    }

    fun onBetaTelegramClick() {
        config?.betaTelegramUrl?.let { viewState.openUrl(it) }
    }

    fun onAndroidBetaClick() {
        config?.androidBetaUrl?.let { viewState.openUrl(it) }
    }

    fun onRunDiagnosticsClick() {
        authorizedFlowRouter.openTestPage()
    }
}
