/*
 * Lets a holder hand out the main subcomponent and later release it.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di

interface MainComponentProvider {
    fun provideMainComponent(): MainComponent
    fun releaseMainComponent()
}
