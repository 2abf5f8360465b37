/*
 * Lets a holder supply the networks list subcomponent for a given show-profile flag.
 */
package com.beldebex.knext.ui.refactored.networks.di

interface NetworksListComponentProvider {
    fun provideNetworksComponent(isNeedShowProfileAtStart: Boolean): NetworksListComponent
}
