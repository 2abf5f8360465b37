/*
 * Returns the fragment's onDataChanged as a bound callback that takes no arguments.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.setFragments: (() -> Unit) get() = this::onDataChanged
