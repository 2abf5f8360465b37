/*
 * Lets a DslPresenter serve as an Int callback; each call passes the index unchanged to
 * onPingCheckChange.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslPingCheckChange(
    private val receiver: DslPresenter
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        receiver.onPingCheckChange(index)
    }

}
