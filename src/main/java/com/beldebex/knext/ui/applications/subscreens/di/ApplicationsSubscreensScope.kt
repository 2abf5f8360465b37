/*
 * Dagger scope: its bindings live once per subscreens component instance.
 */
package com.beldebex.knext.ui.applications.subscreens.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationsSubscreensScope
