/*
 * Lets a host hand out a content filter component.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.di

interface ContentFilterComponentProvider {
    fun provide(): ContentFilterComponent
}
