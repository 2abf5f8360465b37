/*
 * Implements MainRouter by delegating to a Cicerone Router; the authorized flow becomes a new root
 * screen, and exit passes straight through.
 */
package com.beldebex.knext.ui.refactored.mainactivity.router

import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import ru.terrakok.cicerone.Router

class MainCiceroneRouter(private val router: Router) : MainRouter {

    override fun openAuthorizedFlow(startAction: MainActivity.Companion.StartAction) {
        // newRootScreen clears the back stack before showing the authorized flow, so back cannot
        // return to the screen that called this.
        router.newRootScreen(Screens.AuthorizedFlow(startAction))
    }

    override fun exit() {
        router.exit()
    }
}
