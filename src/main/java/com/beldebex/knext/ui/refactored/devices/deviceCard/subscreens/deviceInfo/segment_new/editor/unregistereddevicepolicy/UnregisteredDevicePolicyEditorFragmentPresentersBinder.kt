/*
 * Tells Moxy how to fill the fragment's presenter property. It returns a list with one field entry
 * that names that property and asks the fragment's providePresenter for a new instance. It then
 * assigns the presenter Moxy hands back onto the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.unregistereddevicepolicy

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `UnregisteredDevicePolicyEditorFragment$$PresentersBinder` : moxy.PresenterBinder<UnregisteredDevicePolicyEditorFragment>() {

    override fun getPresenterFields(): kotlin.collections.MutableList<PresenterField<in UnregisteredDevicePolicyEditorFragment>> {
        val presenterBinder = PresenterBinder()
        // Capacity 1 matches the single presenter field.
        return kotlin.collections.ArrayList<PresenterField<in UnregisteredDevicePolicyEditorFragment>>(1).apply { add(presenterBinder) }
    }

    inner class PresenterBinder : PresenterField<UnregisteredDevicePolicyEditorFragment>(
            "presenter",
            null,
            UnregisteredDevicePolicyEditorPresenter::class.java
        ) {
            override fun bind(target: UnregisteredDevicePolicyEditorFragment, presenter: MvpPresenter<*>) {
                // The cast expects the object Moxy supplies for this field to be the presenter
                // class declared in the constructor.
                target.presenter = presenter as UnregisteredDevicePolicyEditorPresenter
            }

            override fun providePresenter(delegateTarget: UnregisteredDevicePolicyEditorFragment): MvpPresenter<*> {
                return delegateTarget.providePresenter()
            }
        }
}
