/*
 * Serves as the base presenter for screens that edit one router internet-interface profile.
 * Subclasses supply the current profile, and this class deletes it, raises its priority above the
 * other interfaces, watches the device's online state and validates ping-check input. attachView
 * must run first: it stores the RouterInfoContainer that most methods dereference, and it starts
 * the online-status subscription that closes the view when the device goes offline. Each device
 * call keeps its Disposable so that a repeat call replaces the earlier subscription, and onDestroy
 * disposes all three.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.beldebex.knext.R
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheckType
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.disposables.Disposable

abstract class BaseInterfacePresenter<T: IBaseInterface> protected constructor(
    protected var deviceControlManager: DeviceControlManager,
    protected var deviceManager: DeviceManager
) : BasePresenter<T>() {

    /**
     * Set by attachView. Only increasePriorityInterface checks it for null; the other methods that
     * read it expect it to be present.
     */
    protected var routerInfoContainer: RouterInfoContainer? = null

    private var deleteInterfaceDisposable: Disposable? = null
    private var setPriorityDisposable: Disposable? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null

    fun attachView(view: T, routerInfoContainer: RouterInfoContainer?) {
        super.attachView(view)
        this.routerInfoContainer = routerInfoContainer
        // Started only after the container is stored, because updateDeviceOnlineStatus reads its
        // deviceModel.
        updateDeviceOnlineStatus()
    }

    override fun onDestroy() {
        super.onDestroy()

        deleteInterfaceDisposable?.run {
            if (!this.isDisposed) this.dispose()
        }

        setPriorityDisposable?.run {
            if (!this.isDisposed) this.dispose()
        }

        deviceOnlineStatusIntervalDisposable?.run {
            if (!this.isDisposed) this.dispose()
        }
    }

    protected abstract fun getCurrentProfile(): InternetManagerProfile

    /**
     * Both the container and interfaceType must be non-null here; the next free index is computed
     * from the router's current interface list.
     */
    protected fun getEmptyInterfaceIndex(interfaceType: InternetManagerProfile.InterfaceType?): Int {
        val routerInfoContainer = routerInfoContainer!!
        return InterfaceHelper.getNextInterfaceIndex(interfaceType!!, routerInfoContainer.interfaces)
    }

    fun deleteInterface() {
        viewState.logEvent(AnalyticsHelper.EVENT.keeneticConnectionEdit_delete)

        // The analytics event is logged even when the profile has no id and nothing is deleted.
        if (getCurrentProfile().id == null) return
        deleteInterfaceDisposable?.run { if (!this.isDisposed) this.dispose() }

        // The last argument is true only for ETHERNET interfaces, and the view closes once the
        // delete call emits.
        deleteInterfaceDisposable = deviceControlManager
                .deleteInterface(routerInfoContainer!!.deviceModel,
                        getCurrentProfile().id,
                        getCurrentProfile().interfaceType == InternetManagerProfile.InterfaceType.ETHERNET)
                .subscribe { viewState.close() }
    }

    fun increasePriorityInterface(){
        if (getCurrentProfile().id == null || routerInfoContainer == null || routerInfoContainer!!.interfaces==null) return

        // The new priority is one above the highest of the current profile's priority (null counts
        // as 0) and every interface's priority, capped at 65534. For example, with current 10 and
        // others 5 and 20, the result is 21.
        var intValue = getCurrentProfile().priority?:0
        routerInfoContainer!!.interfaces.forEach {
            if (it.nonnullPriority > intValue) {
                intValue = it.nonnullPriority
            }
        }

        setPriorityDisposable?.run { if (!this.isDisposed) this.dispose() }
        if (++intValue > 65534) intValue = 65534

        // This copy is written into the profile only after the router accepts the new priority.
        val i = intValue
        setPriorityDisposable = deviceControlManager.setInterfacePriority(
                routerInfoContainer!!.deviceModel,
                getCurrentProfile().id,
                intValue)
                .subscribe {
                    getCurrentProfile().priority = i
                    // Rechecks whether any interface still outranks the new value, and hides the
                    // raise control otherwise.
                    checkIncreasePriorityVisibility()
                }
    }

    private fun updateDeviceOnlineStatus() {
        // Disposing first keeps a repeated attach from leaving two status subscriptions running.
        deviceOnlineStatusIntervalDisposable?.dispose()
        deviceOnlineStatusIntervalDisposable = RouterHelper
                .updateDeviceOnlineStatus(deviceManager, routerInfoContainer!!.deviceModel)
                .subscribe { deviceOnlineStatusChange(it!!) }
    }

    private fun deviceOnlineStatusChange(isOnline: Boolean) {
        // An online status changes nothing; only going offline closes the screen.
        if (!isOnline) viewState.close()
    }

    /**
     * The raise-priority control shows only when at least one interface has a higher priority than
     * the current profile, with null counting as 0.
     */
    protected fun checkIncreasePriorityVisibility(){
        val intValue=getCurrentProfile().priority?:0
        var show = false
        routerInfoContainer!!.interfaces.forEach {
            if (it.nonnullPriority > intValue) show = true
        }
        viewState.setPriorityVisibility(show)
    }

    protected fun showDataLoading() {
        viewState.setDataVisibility(false)
        viewState.showLoadingAnyway()
    }

    protected fun hideDataLoading() {
        viewState.hideLoading()
        viewState.setDataVisibility(true)
    }

    /**
     * Stores a PingCheck built from the raw field text on the profile, then reports every failing
     * field, not just the first. It returns false if any check fails. The values 0, 10 and 5 are
     * the defaults passed when parsing port, interval and fails.
     */
    protected fun setAndValidPingCheck(spPingCheck: Int,
                                       etPingCheckInterval: String,
                                       etPingCheckFails: String,
                                       etPingCheckHost: String,
                                       etPingCheckPort: String,
                                       profile: PingCheckSettings): Boolean {

        var result = true

        val pingCheck = PingCheck(getCurrentProfile().name,
                etPingCheckHost,
                NumberParseHelper.getIntFromString(etPingCheckPort, 0)!!,
                NumberParseHelper.getIntFromString(etPingCheckInterval, 10)!!,
                NumberParseHelper.getIntFromString(etPingCheckFails, 5)!!,
                PingCheckType.fromOrdinal(spPingCheck))

        // Assigned before validation, so the profile keeps the entered values even when this
        // returns false.
        profile.pingCheck = pingCheck

        // Ping-check types other than TCP and ICMP skip every check and count as valid.
        if (pingCheck.pingCheckType !== PingCheckType.TCP && pingCheck.pingCheckType !== PingCheckType.ICMP) return true

        // Emptiness is tested on the raw text, because an empty interval parses to the default 10,
        // which would pass the range check.
        if (etPingCheckInterval.isEmpty()) {
            viewState.showPingCheckIntervalError(R.string.activity_wisp_editor_error_empty)
            result = false
        } else if (pingCheck.updateInterval < 3 || pingCheck.updateInterval > 600) {
            viewState.showPingCheckIntervalError(R.string.activity_wisp_editor_error_pingcheck_interval)
            result = false
        }

        if (etPingCheckFails.isEmpty()) {
            viewState.showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_empty)
            result = false
        } else if (pingCheck.maxFails < 1 || pingCheck.maxFails > 10) {
            viewState.showPingCheckMaxFailsError(R.string.activity_wisp_editor_error_pingcheck_maxfails)
            result = false
        }

        if (pingCheck.pingCheckType === PingCheckType.TCP) {
            if (etPingCheckPort.isEmpty()) {
                viewState.showPingCheckPortError(R.string.activity_wisp_editor_error_empty)
                result = false
            } else if (pingCheck.port < 1 || pingCheck.port > 65535) {
                viewState.showPingCheckPortError(R.string.activity_wisp_editor_error_pingcheck_port)
                result = false
            }
        }

        // Host checks run in order (empty, first part, full address), and only the first failure
        // is shown.
        if (etPingCheckHost.isEmpty()) {
            viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_empty)
            result = false
        } else if (!ValidationHelper.isIpAddressFirstPartValid(etPingCheckHost)) {
            viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_ip_first)
            result = false
        } else if (!ValidationHelper.isIpAddressValid(etPingCheckHost)) {
            viewState.showPingCheckIpError(R.string.activity_wisp_editor_error_ip_invalid)
            result = false
        }

        return result
    }

}
