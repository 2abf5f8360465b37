/*
 * Declares the calls a presenter makes on the users-list screen, each with a Moxy strategy that
 * decides whether the call is kept and replayed to a view that attaches later. The class-level
 * AddToEndSingleStrategy applies to showUsers. User editing, user creation and the access editor
 * dialog are one-shot.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import android.content.DialogInterface
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface IUsersListScreen : IScreen {
    fun showUsers(usersInfoArrayList: ArrayList<RouterUserInfo>)

    /**
     * Show and hide carry the same tag, DeleteUserAlert, which is used in place of the method name
     * as the command tag.
     */
    @StateStrategyType(tag = "DeleteUserAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteUserAlert(listener: DialogInterface.OnClickListener)

    @StateStrategyType(tag = "DeleteUserAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteUserAlert()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun editUser(deviceModel: DeviceModel, userInfo: RouterUserInfo)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun createUser(deviceModel: DeviceModel)

    /**
     * The sshPort and the three via flags may be null, while the three defaults may not.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAccessEditorDialog(
        httpPortList: List<String>,
        httpPortSelection: Int,
        telnetPort: Int,
        sshPort: Int?,
        securityLevelSelection: Int,
        viaTelnet: Boolean?,
        viaSsh: Boolean?,
        viaHttp: Boolean?,
        httpPortDefault: Int,
        telnetPortDefault: Int,
        sshPortDefault: Int
    )
}
