/*
 * Scope annotation: bindings marked with it live as long as one SegmentsComponent.
 */
package com.beldebex.knext.dependencyInjection.segmentlist

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SegmentsScope
