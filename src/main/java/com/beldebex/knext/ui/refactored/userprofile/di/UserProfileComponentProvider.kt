/*
 * Lets a host object supply the profile screen's Dagger subcomponent.
 */
package com.beldebex.knext.ui.refactored.userprofile.di

interface UserProfileComponentProvider {
    fun provideUserProfileComponent(): UserProfileComponent
}
