/*
 * Connects DnsConfigurationFragment's presenter field to Moxy. The single PresenterField names the
 * field "presenter" with a null tag. It creates instances through the fragment's providePresenter
 * and assigns them back with a cast.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DnsConfigurationFragment$$PresentersBinder` : moxy.PresenterBinder<DnsConfigurationFragment>() {
	override fun getPresenterFields(): MutableList<PresenterField<in DnsConfigurationFragment>> {
		return mutableListOf(PresenterBinder())
	}

	inner class PresenterBinder : PresenterField<DnsConfigurationFragment>(
		"presenter",
		null,
		DnsConfigurationPresenter::class.java
	) {
		override fun bind(target: DnsConfigurationFragment, presenter: MvpPresenter<*>) {
			// The cast throws if Moxy passes a presenter of any other type.
			target.presenter = presenter as DnsConfigurationPresenter
		}

		override fun providePresenter(delegateTag: DnsConfigurationFragment): MvpPresenter<*>
			= delegateTag.providePresenter()
	}
}
