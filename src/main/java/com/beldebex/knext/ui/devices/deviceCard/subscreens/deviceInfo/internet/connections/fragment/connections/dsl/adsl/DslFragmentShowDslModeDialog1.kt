package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Invoking it with an Int calls onDslModeChange on the receiving presenter.
 */
internal val DslPresenter.showDslModeDialog: ((Int) -> Unit) get() = this::onDslModeChange
