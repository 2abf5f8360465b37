/*
 * Declares what a presenter can ask the users-list view to do: show the list of router users,
 * confirm a deletion, open user creation or editing for a device, and show an access editor
 * dialog. The base calls come from IScreen. The class-level strategy keeps only the latest call of
 * each method for replay to a reattached view. Methods marked OneExecutionStateStrategy run once
 * and are then dropped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list

import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface IUsersListScreen : IScreen {
    /**
     * Uses the class-level AddToEndSingleStrategy, so a newer list replaces any pending older one
     * instead of being added after it.
     */
    fun showUsers(usersInfoArrayList: ArrayList<RouterUserInfo>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDeleteUserAlert(listener: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun editUser(deviceModel: DeviceModel, userInfo: RouterUserInfo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createUser(deviceModel: DeviceModel)

    /**
     * All sixteen arguments travel together in one command, so a dialog shown late gets exactly
     * the values passed at call time.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAccessEditorDialog(
            httpPortList: List<String>,
            httpPortSelection: Int,
            httpsPortVisible: Boolean,
            httpsPortList: List<String>,
            httpsPortSelection: Int,
            telnetPort: Int,
            sshPort: Int?,
            securityLevelSelection: Int,
            viaTelnet: Boolean?,
            viaSsh: Boolean?,
            viaHttp: Boolean?,
            httpPortDefault: Int,
            httpsPortDefault: Int,
            telnetPortDefault: Int,
            sshPortDefault: Int,
            urlDnsAddress: String)
}
