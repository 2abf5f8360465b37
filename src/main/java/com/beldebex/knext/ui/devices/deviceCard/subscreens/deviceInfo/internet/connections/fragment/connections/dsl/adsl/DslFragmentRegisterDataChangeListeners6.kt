/*
 * Each read produces a reference to onDataChanged that is bound to that fragment instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_5: (() -> Unit) get() = this::onDataChanged
