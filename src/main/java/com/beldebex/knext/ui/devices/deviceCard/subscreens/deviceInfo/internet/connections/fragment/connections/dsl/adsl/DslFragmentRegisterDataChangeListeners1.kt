/*
 * Exposes the fragment's onDataChanged as a bound function value that takes no arguments.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners: (() -> Unit) get() = this::onDataChanged
