/*
 * Another property giving the same bound onDataChanged reference on the fragment receiver.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.registerDataChangeListeners_1: (() -> Unit) get() = this::onDataChanged
