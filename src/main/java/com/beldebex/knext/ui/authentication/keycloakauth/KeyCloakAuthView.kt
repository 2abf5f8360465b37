/*
 * Declares the calls this screen's view accepts: move to the network list, load a URL (optionally
 * forcing a clear), or show a web-view error.
 */
package com.beldebex.knext.ui.authentication.keycloakauth

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType( OneExecutionStateStrategy::class )
interface KeyCloakAuthView : IScreen {
    fun navigateToNetworkList()

    fun loadUrl(url: String, forceClear: Boolean = false)

    fun showWebViewError()
}
