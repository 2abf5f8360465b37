/*
 * Maps to the fragment's onDataChanged, bound to whichever fragment the property is read on.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal val DslFragment.setFragmentsNested: (() -> Unit) get() = this::onDataChanged
