package com.beldebex.knext.ui.refactored.events.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Scope for [EventsComponent]
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
internal annotation class EventsScope
