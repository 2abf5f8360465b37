/*
 * Gives callers a KeyCloakComponent through an interface alone.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.di

interface KeyCloakComponentProvider {
    fun provideKeyCloakComponent(): KeyCloakComponent
}
