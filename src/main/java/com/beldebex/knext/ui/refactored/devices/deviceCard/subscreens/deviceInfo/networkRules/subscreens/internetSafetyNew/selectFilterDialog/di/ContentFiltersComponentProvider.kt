/*
 * Lets a host hand out a ContentFiltersComponent without callers knowing how it was built.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di

interface ContentFiltersComponentProvider {
    fun provide(): ContentFiltersComponent
}
