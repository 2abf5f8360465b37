/*
 * Scope annotation: bindings marked with it live as long as one SegmentEditorComponent.
 */
package com.beldebex.knext.dependencyInjection.segmenteditor

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SegmentEditorScope
