/*
 * Exposes the presenter's error-handling method as a Function1 object; each call hands its
 * Throwable on to the presenter.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card

internal class ConnectedDeviceCardPresenterOnRegisteredChanged2ErrorHandler(
        private val presenter: ConnectedDeviceCardPresenter
) : Function1<Throwable, Unit> {
   override fun invoke(error: Throwable) {
       presenter.keeneticErrorHandler(error)
   }
}
