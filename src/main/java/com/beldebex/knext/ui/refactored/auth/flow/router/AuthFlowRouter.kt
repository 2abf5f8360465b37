/*
 * Navigation contract for the auth flow, kept apart from any specific navigation library.
 */
package com.beldebex.knext.ui.refactored.auth.flow.router

interface AuthFlowRouter {
    fun openMainAuthScreen()
    fun openKeyCloak()
    fun openTestPage()
    fun openConnectionSetupWizard()
    fun openAuthorizedFlow()
    fun goBack()
    fun exit()
}
