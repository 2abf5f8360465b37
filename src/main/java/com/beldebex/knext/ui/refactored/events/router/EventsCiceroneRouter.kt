package com.beldebex.knext.ui.refactored.events.router

import com.beldebex.knext.core.navigation.Screens
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import ru.terrakok.cicerone.Router

class EventsCiceroneRouter(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val router: Router
) : EventsRouter {
    override fun openNotificationSettings() {
        // Uses this screen's own Cicerone router rather than the authorized flow router, pushing
        // settings onto the local stack.
        router.navigateTo(Screens.AuthorizedFlow.NotificationsSettingsScreen())
    }
}
