/*
 * Tells Moxy that L2TPIPSECFragment has one presenter field, presenter. Its instance comes from
 * the fragment's providePresenter and is then assigned back into that field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `L2TPIPSECFragment$$PresentersBinder` : moxy.PresenterBinder<L2TPIPSECFragment>() {

	override fun getPresenterFields(): List<PresenterField<in L2TPIPSECFragment>> {
		val fields = ArrayList<PresenterField<in L2TPIPSECFragment>>(1)
		fields.add(PresenterBinder())
		return fields
	}

	inner class PresenterBinder : PresenterField<L2TPIPSECFragment>("presenter", null, L2TPIPSECPresenter::class.java) {
		override fun bind(target: L2TPIPSECFragment, presenter: MvpPresenter<*>) {
			// The cast holds because providePresenter returns an L2TPIPSECPresenter for this same
			// field.
			target.presenter = presenter as L2TPIPSECPresenter
		}

		override fun providePresenter(target: L2TPIPSECFragment): MvpPresenter<*> {
			return target.providePresenter()
		}
	}
}
