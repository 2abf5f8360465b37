/*
 * Connects Moxy to ComponentsFragment's presenter field. It lists one PresenterField whose bind
 * stores the presenter Moxy supplies into the fragment. Its providePresenter delegates to the
 * fragment, so Dagger builds the instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ComponentsFragment$$PresentersBinder`() :
    moxy.PresenterBinder<ComponentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ComponentsFragment>> {
        return mutableListOf<PresenterField<in ComponentsFragment>>().apply {
            add(PresenterBinder())
        }
    }

    /**
     * The "presenter" tag matches the fragment field name.
     */
    inner class PresenterBinder() :
        PresenterField<ComponentsFragment>(
            "presenter",
            null,
            ComponentsPresenter::class.java
        ) {

        override fun bind(target: ComponentsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always yields a ComponentsPresenter.
            target.presenter = presenter as ComponentsPresenter
        }

        override fun providePresenter(delegateTag: ComponentsFragment): MvpPresenter<*> {
            return delegateTag.providePresenter()
        }
    }
}
