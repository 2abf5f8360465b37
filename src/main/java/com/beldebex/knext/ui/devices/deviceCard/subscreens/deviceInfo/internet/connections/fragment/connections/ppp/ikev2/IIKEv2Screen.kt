/*
 * Declares the commands a presenter can send to the IKEv2 connection screen. They cover filling
 * the form fields, opening the permission request and file pickers, the certificate error text,
 * the schedule dialog and editor, the delete-interface alert and traffic stats. The annotations
 * choose the Moxy strategy that the view-state class uses to store each command, and that strategy
 * decides whether a command is kept for views that attach later.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.INewBaseFragmentWithSaveButtonScreen

/**
 * Sets the default for every method here that has no annotation of its own. Plain field setters
 * such as setMtu or setPassword are therefore delivered once and not kept.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface IIKEv2Screen : INewBaseFragmentWithSaveButtonScreen {

    fun setActiveState(active: Boolean)

    fun startPermissionRequest()
    fun startSelectConfigFile()
    fun startSelectCertFile()

    fun setForInternetState(enabled: Boolean)

    fun setConnectionName(connectionName: String)

    fun setServerAddress(address: String)

    fun setUsername(username: String)

    fun setPassword(password: String)

    /**
     * Overrides the default with the project's tag strategy. The state class passes the method
     * name as the tag, so this command is keyed under "setSchedule".
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setSchedule(schedule: String)

    fun setTcpMssSate(enabled: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setCertificate(cert: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showCertificateError(msg: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun hideCertificateError()

    fun setMtu(mtu: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteCertificateFileVisibility(visible: Boolean)

    fun showScheduleDialog(schedules: List<String>, selected: Int)

    fun openScheduleEditor(deviceModel: DeviceModel?, currentSchedule: String?)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun registerDataChangeListeners()

    /**
     * Shares the tag "DeleteInterfaceAlert" with hideDeleteInterfaceAlert, so the tag strategy
     * handles the show and hide commands under one key instead of two.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun showDeleteInterfaceAlert()

    /**
     * The empty default body means a view that does not override this still receives the command
     * but does nothing with it.
     */
    @StateStrategyType(tag = "DeleteInterfaceAlert", value = AddToEndSingleTagStrategy::class)
    fun hideDeleteInterfaceAlert() {}

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setDeleteInterfaceBtnVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStatVisibility(visible: Boolean)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun setStat(rx: String, tx: String)

    @StateStrategyType(AddToEndSingleTagStrategy::class)
    fun showDataNotSavedAlert()
}
