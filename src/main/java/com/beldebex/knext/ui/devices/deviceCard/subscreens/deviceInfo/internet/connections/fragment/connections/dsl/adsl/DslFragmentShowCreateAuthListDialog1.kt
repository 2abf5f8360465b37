package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Forwards an Int argument to onCreateAuth on the presenter it was read from.
 */
internal val DslPresenter.showCreateAuthListDialog: ((Int) -> Unit) get() = this::onCreateAuth
