/*
 * Navigation contract for the events screen, kept free of Cicerone types.
 */
package com.beldebex.knext.ui.refactored.events.router

interface EventsRouter {
    fun openNotificationSettings()
}
