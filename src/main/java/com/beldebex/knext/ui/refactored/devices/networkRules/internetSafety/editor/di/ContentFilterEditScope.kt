/*
 * Scope annotation for the content filter subcomponent, kept at runtime.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ContentFilterEditScope
