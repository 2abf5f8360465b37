/*
 * Calling the value runs onDataChanged on the receiver fragment and takes no arguments.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.setFragments_1: (() -> Unit) get() = this::onDataChanged
