package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

/**
 * Returns the presenter's onAdslEncapsulationChange bound to it, as a function that takes one Int
 * and returns Unit.
 */
internal val DslPresenter.showAdslEncapsulationDialog: ((Int) -> Unit) get() = this::onAdslEncapsulationChange
