/*
 * Tells Moxy how to create the presenter for TestPageActivity and where to store it.
 */
package com.beldebex.knext.ui.refactored.test.testPage

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Binds the presenter field of [TestPageActivity] for Moxy.
 */
public class `TestPageActivity$$PresentersBinder` : moxy.PresenterBinder<TestPageActivity>() {
  /**
   * One binder, for the single presenter field.
   */
  override fun getPresenterFields(): List<PresenterField<in TestPageActivity>> =
      mutableListOf(PresenterBinder())

  public inner class PresenterBinder : PresenterField<TestPageActivity>("presenter", null,
      TestPagePresenter::class.java) {
    override fun bind(target: TestPageActivity, presenter: MvpPresenter<*>) {
      // The cast assumes Moxy passes the instance created by providePresenter.
      target.presenter = presenter as TestPagePresenter
    }

    // Creation is delegated to the activity's injected provider.
    override fun providePresenter(target: TestPageActivity): MvpPresenter<*> =
        target.providePresenter()
  }
}
