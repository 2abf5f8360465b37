/*
 * Dagger scope: a binding marked with it exists once per ApplicationStatComponent instance.
 */
package com.beldebex.knext.ui.applications.subscreens.statistic.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationStatScope
