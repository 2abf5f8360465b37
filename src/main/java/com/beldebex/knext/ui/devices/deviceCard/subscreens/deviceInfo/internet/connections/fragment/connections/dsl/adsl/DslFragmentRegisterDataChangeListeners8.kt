/*
 * Invoking the returned value calls onDataChanged on the fragment the property was read from.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_7: (() -> Unit) get() = this::onDataChanged
