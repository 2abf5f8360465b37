/*
 * Abstraction through which a host supplies a ready content-filters component.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.di

interface ContentFiltersComponentProvider {
    fun provide(): ContentFiltersComponent
}
