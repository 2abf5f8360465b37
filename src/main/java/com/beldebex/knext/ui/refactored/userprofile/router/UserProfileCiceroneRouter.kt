/*
 * Routes the user profile screen's navigation through AuthorizedFlowRouter. Account management
 * opens the address supplied by ServicesUrlProvider, and the two legal pages open fixed URLs. All
 * three browser calls pass the provider's country value alongside the URL.
 */
package com.beldebex.knext.ui.refactored.userprofile.router

import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter

class UserProfileCiceroneRouter(
    private val servicesUrlProvider: ServicesUrlProvider,
    private val authorizedFlowRouter: AuthorizedFlowRouter
) : UserProfileRouter {

    companion object {
        const val PRIVACY_POLICY_URL = "https://vendor.example/en/legal#dpn"
        const val TOS_URL = "https://vendor.example/en/legal"
    }

    override fun openAccountManagement() {
        authorizedFlowRouter.openBrowser(
            servicesUrlProvider.getKeyCloakMainAddress(),
            servicesUrlProvider.getKeyCloakCountry())
    }

    override fun openTermsAndConditions() {
        authorizedFlowRouter.openBrowser(TOS_URL, servicesUrlProvider.getKeyCloakCountry())
    }

    override fun openPrivacyPolicy() {
        authorizedFlowRouter.openBrowser(PRIVACY_POLICY_URL, servicesUrlProvider.getKeyCloakCountry())
    }

    /**
     * Delegated as is, with no URL or country lookup.
     */
    override fun openTestPage() {
        authorizedFlowRouter.openTestPage()
    }
}
