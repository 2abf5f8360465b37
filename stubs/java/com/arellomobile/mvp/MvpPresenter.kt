// Stand-in for old Moxy 1 (com.arellomobile.mvp, not served by any registry): hands on to Moxy 2 (moxy.*).
package com.arellomobile.mvp

/**
 * Moxy 1's presenter is Moxy 2's presenter under the old name, so the generated binders that take a
 * com.arellomobile.mvp.MvpPresenter bind the app's Moxy 2 presenters, and Moxy 2 creates them through
 * the view's $$PresentersBinder, gives them the view state from their $$ViewStateProvider (both found
 * by name) and attaches, detaches and destroys their views.
 */
typealias MvpPresenter<View> = moxy.MvpPresenter<View>
