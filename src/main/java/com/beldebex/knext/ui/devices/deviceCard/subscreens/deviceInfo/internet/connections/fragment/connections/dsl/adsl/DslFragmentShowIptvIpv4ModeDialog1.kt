package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Calls onIptvIpv4ModeChange on the receiving presenter with the supplied Int.
 */
internal val DslPresenter.showIptvIpv4ModeDialog: ((Int) -> Unit) get() = this::onIptvIpv4ModeChange
