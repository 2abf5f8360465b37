package com.beldebex.knext.ui.refactored.events.router

import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import ru.terrakok.cicerone.Router

class EventsCiceroneRouter(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val router: Router
) : EventsRouter {
    override fun openNotificationSettings() {
        // Goes through the authorized flow router, whose Cicerone has the app's navigator set.
        authorizedFlowRouter.openNotificationSettings()
    }
}
