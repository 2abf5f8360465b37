/*
 * Dagger scope annotation: a binding marked with it is made once per PrivateCloudComponent.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PrivateCloudScope
