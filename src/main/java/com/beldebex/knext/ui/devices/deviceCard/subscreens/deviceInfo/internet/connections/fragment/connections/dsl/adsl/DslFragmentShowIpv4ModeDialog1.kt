package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Forwards the given Int to onIpv4ModeChange on the receiving presenter.
 */
internal val DslPresenter.showIpv4ModeDialog: ((Int) -> Unit) get() = this::onIpv4ModeChange
