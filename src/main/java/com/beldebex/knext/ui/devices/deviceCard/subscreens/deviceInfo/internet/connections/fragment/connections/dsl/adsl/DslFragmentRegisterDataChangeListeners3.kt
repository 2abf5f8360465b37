/*
 * Returns onDataChanged bound to the receiving fragment, with the same behaviour as the unsuffixed
 * property.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_2: (() -> Unit) get() = this::onDataChanged
