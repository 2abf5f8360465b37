/*
 * Supplies the auth flow component and releases it when the scope closes.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di

interface AuthFlowComponentProvider {

    fun provideAuthFlowComponent(): AuthFlowComponent

    fun releaseAuthFlowComponent()
}
