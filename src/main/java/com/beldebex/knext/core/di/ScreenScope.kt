/*
 * A runtime-retained javax.inject scope annotation named ScreenScope.
 */
package com.beldebex.knext.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
