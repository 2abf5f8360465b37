/*
 * Provides the receiver fragment's onDataChanged as a plain () -> Unit value.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_6: (() -> Unit) get() = this::onDataChanged
