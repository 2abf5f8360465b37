/*
 * Dagger scope: bindings marked with it exist once per subcomponent instance.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationsSubscreensScope
