/*
 * Declares a runtime-retained javax.inject scope annotation named AuthorizedScope.
 */
package com.beldebex.knext.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizedScope
