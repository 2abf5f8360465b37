package com.beldebex.knext.ui.refactored.devices.deviceCard

/**
 * Passes errors from the device online status update to the presenter's error handler.
 */
internal class DeviceCardPresenterHandleThrowable(private val deviceCardPresenter: DeviceCardPresenter) : (Throwable) -> Unit {
    /**
     * Errors go to the presenter's own handler, so they are handled like its other failures.
     */
    override fun invoke(error: Throwable) {
        deviceCardPresenter.handleThrowable(error)
    }
}
