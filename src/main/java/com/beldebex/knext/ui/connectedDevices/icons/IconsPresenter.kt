/*
 * Turns a chosen icon into a returnIcon call on the view state, which delivers it to the attached
 * screen.
 */
package com.beldebex.knext.ui.connectedDevices.icons

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.helpers.deviceicon.Icon
import com.beldebex.knext.ui.base.BasePresenter

@InjectViewState
class IconsPresenter : BasePresenter<IconsScreen>() {

    fun onIconSelected(icon: Icon) {
        viewState.returnIcon(icon)
    }

}
