/*
 * Declares five runtime-retained javax.inject qualifier annotations named RootFlow, Flow, SubFlow,
 * Activity and Screen, used to tell apart bindings of the same type.
 */
package com.beldebex.knext.core.di

import javax.inject.Qualifier

interface Navigation {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RootFlow

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Flow

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SubFlow

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Activity

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Screen
}
