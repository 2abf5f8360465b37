/*
 * Adapts a DslPresenter to a List<Int> callback, passing the same list instance on to
 * onVdslProfilesChange without copying.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl

internal class DslVdslProfilesChange(
    private val receiver: DslPresenter
) : Function1<List<Int>, Unit> {

    override fun invoke(profiles: List<Int>) {
        receiver.onVdslProfilesChange(profiles)
    }
}
