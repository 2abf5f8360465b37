/*
 * Tells the Moxy library how to fill the fragment's presenter field. Its single entry, named
 * presenter, is local with no tag. It creates the presenter through the fragment's
 * providePresenter and assigns it back with a cast.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

@Suppress("RedundantSamConstructor")
class `UnregisteredDevicePolicyEditorFragment$$PresentersBinder` : PresenterBinder<UnregisteredDevicePolicyEditorFragment>() {
    inner class presenterBinder : PresenterField<UnregisteredDevicePolicyEditorFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        UnregisteredDevicePolicyEditorPresenter::class.java
    ) {
        override fun bind(reflector: UnregisteredDevicePolicyEditorFragment, presenter: MvpPresenter<*>) {
            reflector.presenter = presenter as UnregisteredDevicePolicyEditorPresenter
        }

        /**
         * Delegating to providePresenter makes the instance come from the fragment's Dagger Lazy.
         */
        override fun providePresenter(delegated: UnregisteredDevicePolicyEditorFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }

    /**
     * There is one entry per presenter field, so the list is sized for one.
     */
    override fun getPresenterFields(): MutableList<PresenterField<UnregisteredDevicePolicyEditorFragment>> {
        val presenters = ArrayList<PresenterField<UnregisteredDevicePolicyEditorFragment>>(1)
        presenters += presenterBinder()
        return presenters
    }
}
