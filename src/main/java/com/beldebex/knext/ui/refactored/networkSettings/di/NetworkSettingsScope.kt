/*
 * Runtime-retained Dagger scope that marks NetworkSettingsComponent and the bindings it scopes.
 */
package com.beldebex.knext.ui.refactored.networkSettings.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkSettingsScope
