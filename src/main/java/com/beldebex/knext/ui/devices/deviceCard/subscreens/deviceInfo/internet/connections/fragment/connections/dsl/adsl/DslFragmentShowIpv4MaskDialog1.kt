package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Returns onIpv4MaskChange bound to the presenter, as a function that takes one Int.
 */
internal val DslPresenter.showIpv4MaskDialog: ((Int) -> Unit) get() = this::onIpv4MaskChange
