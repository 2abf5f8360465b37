/*
 * Defines the view contract of the user editor screen, which a presenter drives through a Moxy
 * view state. The interface-level AddToEndSingleStrategy makes each call replace the previous call
 * of the same method in the replay queue, so a view that reattaches receives only the latest value
 * for each method.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.designItems.KNButtonView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IUserEditorScreen: IScreen {
    fun setTags(usersInfoArrayList: ArrayList<RouterUserTagInfo>)
    fun setTitleText(resId: Int)
    fun setUserName(name: String)
    fun showErrorName(resId: Int)
    fun clearErrorName()
    fun onDataSaved()
    fun onDataChanged()
    fun setUnchangedDataStatus()
    fun updateTagByPosition(position: Int)
    /**
     * OneExecutionStateStrategy overrides the default here, so the dialog is delivered once and is
     * not shown again when a view is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChangePasswordDialog(user: String, isNewUser: Boolean, currentPsw: String)
    fun setChangePasswordBtnText(text: String)
    fun setChangePasswordBtnStyle(style: KNButtonView.Style)
    /**
     * This is also delivered once: a recreated view does not repeat the warning.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAdminPasswordChangeWarningAndSaveIfConfirm()
}
