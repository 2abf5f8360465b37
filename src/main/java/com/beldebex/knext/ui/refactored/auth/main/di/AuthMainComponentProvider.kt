/*
 * Contract for any host object able to hand out an AuthMainComponent.
 */
package com.beldebex.knext.ui.refactored.auth.main.di

interface AuthMainComponentProvider {
    fun provideAuthMainComponent(): AuthMainComponent
}
