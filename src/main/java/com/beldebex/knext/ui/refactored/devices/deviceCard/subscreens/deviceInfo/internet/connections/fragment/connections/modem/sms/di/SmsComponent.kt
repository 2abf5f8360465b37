/*
 * Dagger subcomponent, scoped by SmsScore, that injects an SmsFragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.di

import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.modem.sms.SmsFragment
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
@SmsScore
interface SmsComponent {

    @Subcomponent.Factory
    interface Factory {
        /**
         * The ifaceName given here is bound as a String instance, so a String dependency in this
         * graph receives it.
         */
        fun create(
            @BindsInstance
            ifaceName: String
        ): SmsComponent
    }

    fun inject(target: SmsFragment)
}
