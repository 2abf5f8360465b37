/*
 * Holds shared presenter logic for connection-editing screens. It keeps the RouterInfoContainer
 * passed to attachView, watches whether the device stays online, and offers delete and
 * raise-priority actions on the subclass's currentProfile. attachView must run first with a
 * non-null container, because updateDeviceOnlineStatus and the actions dereference it. Each Rx
 * action keeps its own Disposable, which is disposed before a new request replaces it and again in
 * onDestroy. The view is closed once the device goes offline or a delete completes.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.RouterHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen

import io.reactivex.disposables.Disposable

abstract class BaseInterfacePresenter<T : IBaseInterface> protected constructor (
    protected var deviceInterfacesControlManager: DeviceInterfacesControlManager,
    protected var deviceManager: DeviceManager
) : BasePresenter<T>() {
    /**
     * Each subscription is held so that a repeated request can cancel the one still running and
     * onDestroy can release all three.
     */
    private var deleteInterfaceDisposable: Disposable? = null
    private var setPriorityDisposable: Disposable? = null
    private var deviceOnlineStatusIntervalDisposable: Disposable? = null
    protected var routerInfoContainer: RouterInfoContainer? = null

    fun attachView(view: T, routerInfoContainer: RouterInfoContainer?) {
        super.attachView(view)
        this.routerInfoContainer = routerInfoContainer
        updateDeviceOnlineStatus()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (deleteInterfaceDisposable != null && !deleteInterfaceDisposable!!.isDisposed) {
            deleteInterfaceDisposable!!.dispose()
        }
        if (setPriorityDisposable != null && !setPriorityDisposable!!.isDisposed) {
            setPriorityDisposable!!.dispose()
        }
        if (deviceOnlineStatusIntervalDisposable != null && !deviceOnlineStatusIntervalDisposable!!.isDisposed) {
            deviceOnlineStatusIntervalDisposable!!.dispose()
        }
    }

    protected abstract val currentProfile: InternetManagerProfile
    /**
     * Asks InterfaceHelper for the next free index of the given type among the router's
     * interfaces; both the type and routerInfoContainer must be non-null.
     */
    protected fun getEmptyInterfaceIndex(interfaceType: InternetManagerProfile.InterfaceType?): Int {
        return InterfaceHelper.getNextInterfaceIndex(interfaceType!!, routerInfoContainer!!.interfaces)
    }

    fun deleteInterface() {
        viewState.logEvent(AppAnalytics.EVENT.keeneticConnectionEdit_delete)
        // A profile without an id does not exist on the router, so nothing is deleted, though the
        // analytics event above is still logged.
        if (currentProfile.id == null) return
        if (deleteInterfaceDisposable != null && !deleteInterfaceDisposable!!.isDisposed) {
            deleteInterfaceDisposable!!.dispose()
        }
        // The last argument tells the manager whether the profile is Ethernet; the view closes
        // when the call emits.
        deleteInterfaceDisposable = deviceInterfacesControlManager.deleteInterface(
            routerInfoContainer!!.deviceModel,
            currentProfile.id,
            currentProfile.interfaceType == InternetManagerProfile.InterfaceType.ETHERNET
        ).subscribe { viewState.close() }
    }

    fun increasePriorityInterface() {
        if (currentProfile.id == null || routerInfoContainer == null) return
        // The new priority is one above the highest among the profile and all interfaces, capped
        // at 65534; e.g. priorities 10, 40 and 25 give 41, while a maximum of 65534 stays 65534.
        var maxPriority: Int = currentProfile.priority ?: 0
        for (i in routerInfoContainer!!.interfaces) {
            maxPriority = Integer.max(i.nonnullPriority, maxPriority)
        }
        if (setPriorityDisposable != null && !setPriorityDisposable!!.isDisposed) {
            setPriorityDisposable!!.dispose()
        }
        maxPriority++
        if (maxPriority > 65534) {
            maxPriority = 65534
        }
        setPriorityDisposable = deviceInterfacesControlManager.setInterfacePriority(
            routerInfoContainer!!.deviceModel,
            currentProfile.id,
            maxPriority
        ).subscribe {
            // The profile's priority changes only after the router call emits, then the control's
            // visibility is recomputed against the interfaces list.
            maxPriority.run { currentProfile.priority = this }
            checkIncreasePriorityVisibility()
        }
    }

    fun updateDeviceOnlineStatus() {
        // Any earlier watcher is disposed before a new one starts, so repeated calls keep a single
        // subscription.
        if (deviceOnlineStatusIntervalDisposable != null) deviceOnlineStatusIntervalDisposable!!.dispose()
        deviceOnlineStatusIntervalDisposable =
            RouterHelper.updateDeviceOnlineStatus(deviceManager, routerInfoContainer!!.deviceModel)
                .subscribe { t -> deviceOnlineStatusChange(t) }
    }

    /**
     * Only false acts, closing the screen; true is ignored.
     */
    private fun deviceOnlineStatusChange(appear: Boolean) {
        if (!appear) {
            viewState.close()
        }
    }

    /**
     * The raise-priority control is visible only while some interface has a strictly higher
     * priority than the profile, a null profile priority counting as 0; equal priorities hide it.
     */
    protected fun checkIncreasePriorityVisibility() {
        var maxPriority: Int =
            (currentProfile.priority ?: 0)
        var visible = false
        for (i in routerInfoContainer!!.interfaces) {
            if (i.nonnullPriority > maxPriority) {
                visible = true
            }
        }
        viewState.setPriorityVisibility(visible)
    }

    protected fun showDataLoading() {
        viewState.showLoadingAnyway()
    }

    protected fun hideDataLoading() {
        viewState.hideLoading()
    }
}
