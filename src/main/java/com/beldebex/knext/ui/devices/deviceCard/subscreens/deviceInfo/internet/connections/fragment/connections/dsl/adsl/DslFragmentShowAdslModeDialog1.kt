package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * When invoked, passes its Int argument straight to the presenter's onAdslModeChange.
 */
internal val DslPresenter.showAdslModeDialog: ((Int) -> Unit) get() = this::onAdslModeChange
