/*
 * The same bound onDataChanged callback, reached under the _4 property name.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_4: (() -> Unit) get() = this::onDataChanged
