/*
 * Dagger scope: bindings marked with it exist once per ApplicationStatComponent instance.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationStatScope
