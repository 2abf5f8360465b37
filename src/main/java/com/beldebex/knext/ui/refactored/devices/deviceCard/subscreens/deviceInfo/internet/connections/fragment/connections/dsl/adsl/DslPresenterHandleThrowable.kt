/*
 * Turns a DslPresenter into a Throwable callback, so every error passed in is handed to its
 * handleThrowable method.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslPresenterHandleThrowable(
    private val receiver: DslPresenter
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        receiver.handleThrowable(throwable)
    }
}
