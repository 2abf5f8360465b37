/*
 * Lets Moxy create the fragment's presenter and hand it back: getPresenterFields lists one field,
 * whose providePresenter asks the fragment for an instance and whose bind stores it in the
 * fragment's presenter property.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SelectDeviceForTorrentFragment$$PresentersBinder` : moxy.PresenterBinder<SelectDeviceForTorrentFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SelectDeviceForTorrentFragment>> {
        val presenters = ArrayList<PresenterField<in SelectDeviceForTorrentFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SelectDeviceForTorrentFragment>("presenter", null, SelectDeviceForTorrentPresenter::class.java) {

        override fun bind(target: SelectDeviceForTorrentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the field declares SelectDeviceForTorrentPresenter as its
            // presenter class.
            target.presenter = presenter as SelectDeviceForTorrentPresenter
        }

        override fun providePresenter(delegated: SelectDeviceForTorrentFragment): MvpPresenter<*> = delegated.providePresenter()
    }
}
