/*
 * Scope annotation: a binding marked with it is created once per WarrantyComponent instance, and
 * the annotation is kept at runtime.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WarrantyScope
