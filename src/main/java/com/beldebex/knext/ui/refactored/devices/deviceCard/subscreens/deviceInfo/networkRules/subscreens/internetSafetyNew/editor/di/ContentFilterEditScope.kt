/*
 * A Dagger scope: bindings marked with it are single instances within each ContentFilterComponent.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentFilterEditScope
