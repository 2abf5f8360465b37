/*
 * Declares the four navigation actions the user profile screen can request.
 */
package com.beldebex.knext.ui.refactored.userprofile.router

interface UserProfileRouter {
    fun openAccountManagement()
    fun openTermsAndConditions()
    fun openPrivacyPolicy()
    fun openTestPage()
}
