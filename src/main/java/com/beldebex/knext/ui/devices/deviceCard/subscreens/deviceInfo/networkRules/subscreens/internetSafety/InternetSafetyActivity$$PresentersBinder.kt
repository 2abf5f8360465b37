/*
 * Declares the single presenter field of InternetSafetyActivity for the Moxy presenter library.
 * The field is named "presenter" and uses the GLOBAL presenter type. It asks the activity to
 * create the presenter and to supply its tag, then writes the resulting presenter back into the
 * activity.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `InternetSafetyActivity$$PresentersBinder` : PresenterBinder<InternetSafetyActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<InternetSafetyActivity>> {
        return mutableListOf(
                presenterBinder()
        )
    }

    inner class presenterBinder : PresenterField<InternetSafetyActivity>("presenter", PresenterType.GLOBAL, null, InternetSafetyPresenter::class.java) {
        override fun bind(target: InternetSafetyActivity, presenter: MvpPresenter<*>) {
            // The cast cannot fail for presenters made by this field, because providePresenter on
            // the activity always returns an InternetSafetyPresenter.
            target.presenter = presenter  as InternetSafetyPresenter
        }

        override fun providePresenter(target: InternetSafetyActivity) = target.providePresenter()

        /**
         * The tag chooses which stored GLOBAL presenter is reused, so this field and the
         * activity's tag method must agree.
         */
        override fun getTag(target: InternetSafetyActivity) = target.provideRepositoryPresenterTag()
    }

}
