/*
 * Supplies the content filter edit presenter with a new IContentFilterEditScreen$$State instance
 * each time a view state is requested.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.fragment

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContentFilterEditPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IContentFilterEditScreen$$State`()
}
