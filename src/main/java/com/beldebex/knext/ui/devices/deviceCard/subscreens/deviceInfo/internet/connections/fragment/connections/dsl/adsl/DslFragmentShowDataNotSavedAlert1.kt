package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Exposes the fragment's saveData as a no-argument callback bound to that fragment.
 */
internal val DslFragment.showDataNotSavedAlert: (() -> Unit) get() = this::saveData
