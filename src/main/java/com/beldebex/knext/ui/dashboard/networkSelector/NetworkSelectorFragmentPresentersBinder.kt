/*
 * Tells the MVP layer how to attach a presenter to NetworkSelectorFragment. It declares one
 * presenter field, creates the instance through the fragment's providePresenter, and writes it
 * into the fragment's presenter property.
 */
package com.beldebex.knext.ui.dashboard.networkSelector

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `NetworkSelectorFragment$$PresentersBinder` : PresenterBinder<NetworkSelectorFragment> () {
    override fun getPresenterFields(): MutableList<PresenterField<NetworkSelectorFragment>> {
        // Capacity 1 matches the single presenter field.
        val arrayList = ArrayList<PresenterField<NetworkSelectorFragment>>(1)
        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * LOCAL with a null tag ties the presenter to this fragment instance rather than sharing it
     * under a tag.
     */
    inner class presenterBinder : PresenterField<NetworkSelectorFragment>("presenter", PresenterType.LOCAL, null as String?, NetworksSelectorPresenter::class.java) {
        override fun bind(`object`: NetworkSelectorFragment, presenter: MvpPresenter<*>) {
            `object`.presenter = presenter as NetworksSelectorPresenter
        }

        override fun providePresenter(delegateTarget: NetworkSelectorFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
