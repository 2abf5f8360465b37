/*
 * Defines a Dagger scope annotation, retained at runtime, used by EventsComponent.
 */
package com.beldebex.knext.dependencyInjection.events

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EventsScope
