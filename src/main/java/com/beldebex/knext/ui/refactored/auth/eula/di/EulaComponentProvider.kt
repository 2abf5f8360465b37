/*
 * Exposes one method that hands out an EulaComponent to its callers.
 */
package com.beldebex.knext.ui.refactored.auth.eula.di

interface EulaComponentProvider {
    fun provideEulaComponent(): EulaComponent
}
