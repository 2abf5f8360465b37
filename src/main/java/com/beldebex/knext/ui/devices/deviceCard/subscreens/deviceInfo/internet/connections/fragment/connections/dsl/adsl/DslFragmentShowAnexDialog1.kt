package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Invoking it with an Int calls onAnnexChange on the receiving presenter.
 */
internal val DslPresenter.showAnexDialog: ((Int) -> Unit) get() = this::onAnnexChange
