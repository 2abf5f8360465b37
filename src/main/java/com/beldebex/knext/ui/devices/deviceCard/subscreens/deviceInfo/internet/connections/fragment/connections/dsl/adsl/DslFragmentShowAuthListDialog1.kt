package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * A bound reference that forwards an Int to the presenter's onAuthChange.
 */
internal val DslPresenter.showAuthListDialog: ((Int) -> Unit) get() = this::onAuthChange
