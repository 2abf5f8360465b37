/*
 * Lets its owner obtain the authorized flow component and later release it.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di

interface AuthorizedFlowComponentProvider {

    fun provideAuthorizedFlowComponent() : AuthorizedFlowComponent

    fun releaseAuthorizedFlowComponent()
}
