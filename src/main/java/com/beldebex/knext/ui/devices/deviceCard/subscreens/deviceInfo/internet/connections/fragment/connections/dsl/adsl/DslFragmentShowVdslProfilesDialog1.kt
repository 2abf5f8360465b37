/*
 * Unlike its siblings, it takes a whole List<Int> and passes that list as is to
 * onVdslProfilesChange.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslFragmentShowVdslProfilesDialog1(private val receiver: DslPresenter) : (List<Int>) -> Unit {
    override fun invoke(value: List<Int>) =
        receiver.onVdslProfilesChange(value)
}
