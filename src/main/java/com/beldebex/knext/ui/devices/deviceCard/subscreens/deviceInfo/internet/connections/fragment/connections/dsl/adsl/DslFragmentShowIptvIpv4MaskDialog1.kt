package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * A bound callback that forwards its Int to the presenter's onIptvIpv4MaskChange.
 */
internal val DslPresenter.showIptvIpv4MaskDialog: ((Int) -> Unit) get() = this::onIptvIpv4MaskChange
