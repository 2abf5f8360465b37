/*
 * Keeps the MvpViewState for the IPeerMismatchAlert view.
 */
package com.beldebex.knext.ui.widgets.peerMismatchAlert

import com.arellomobile.mvp.viewstate.MvpViewState

open class `IPeerMismatchAlert$$State` : MvpViewState<IPeerMismatchAlert>(), IPeerMismatchAlert
