/*
 * Implements auth flow navigation with a Cicerone router for screens inside the flow. Leaving the
 * flow, either to the authorized flow or out entirely, is handed to the main router.
 */
package com.beldebex.knext.ui.refactored.auth.flow.router

import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter

import ru.terrakok.cicerone.Router

class AuthFlowCiceroneRouter(
    private val mainRouter: MainRouter,
    private val router: Router
) : AuthFlowRouter {
    /**
     * newRootScreen clears the flow's stack and makes the main auth screen its root.
     */
    override fun openMainAuthScreen() {
        router.newRootScreen(Screens.AuthFlow.AuthMainScreen)
    }

    override fun openKeyCloak() {
        router.navigateTo(Screens.AuthFlow.KeyCloakAuthScreen)
    }

    override fun openTestPage() {
        router.navigateTo(Screens.TestPageScreen)
    }

    override fun openConnectionSetupWizard() {
        router.navigateTo(Screens.AddKeeneticActivity)
    }

    override fun openAuthorizedFlow() = mainRouter.openAuthorizedFlow()

    override fun goBack() {
        router.exit()
    }

    override fun exit() {
        mainRouter.exit()
    }
}
