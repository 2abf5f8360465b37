/*
 * Lets a host such as ContentFilterActivity hand out a ContentFilterComponent.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di

interface ContentFilterComponentProvider {
    fun provide(): ContentFilterComponent
}
