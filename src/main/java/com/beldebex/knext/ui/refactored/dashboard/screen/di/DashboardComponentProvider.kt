/*
 * Lets callers obtain the dashboard subcomponent without knowing who owns it.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di

interface DashboardComponentProvider {
    fun provideDashboardComponent(): DashboardComponent
}
