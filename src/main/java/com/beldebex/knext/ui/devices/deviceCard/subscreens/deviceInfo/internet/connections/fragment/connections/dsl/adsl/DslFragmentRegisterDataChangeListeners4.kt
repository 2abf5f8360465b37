/*
 * Yields a no-argument callback that runs onDataChanged on the given fragment.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_3: (() -> Unit) get() = this::onDataChanged
