/*
 * Defines the Dagger scope that ties a binding to one PrivateCloudComponent instance, with runtime
 * retention so the annotation stays readable by reflection.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PrivateCloudScope
