/*
 * Declares the user editor view methods, which the state class records as commands and replays to
 * attached views.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.deviceControl.RouterUserTagInfo
import com.beldebex.knext.ui.base.IScreen

/**
 * Methods declared here take this class-level AddToEndSingleStrategy. That matches their commands
 * in the state class, which keep only the latest call of each.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IUserEditorScreen: IScreen {
    fun setTags(usersInfoArrayList: ArrayList<RouterUserTagInfo>)
    fun setTitleText(resId: Int)
    fun setUserName(name: String)
    fun showErrorName(resId: Int)
    fun showErrorPsw(resId: Int)
    fun clearErrorName()
    fun clearErrorPsw()
    fun onDataSaved()
    fun onDataChanged()
    fun setUnchangedDataStatus()
    fun updateTagByPosition(position: Int)
}
