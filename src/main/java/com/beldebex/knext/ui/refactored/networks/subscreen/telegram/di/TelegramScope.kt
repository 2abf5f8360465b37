/*
 * Runtime-retained Dagger scope annotation that binds scoped objects to one TelegramComponent
 * instance.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class TelegramScope
