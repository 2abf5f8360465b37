/*
 * Supplies a NetworkSettingsComponent built for a given network uid.
 */
package com.beldebex.knext.ui.refactored.networkSettings.di

interface NetworkSettingsProvider {
  fun  provideNetworkSettingsComponent(
      networkUid: String,
  ): NetworkSettingsComponent
}
