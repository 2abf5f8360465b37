package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

// Adapted reference: close(Boolean) is called with its default argument
internal val DslPresenter.showDataNotSavedAlert_1: (() -> Unit) get() = this::close
