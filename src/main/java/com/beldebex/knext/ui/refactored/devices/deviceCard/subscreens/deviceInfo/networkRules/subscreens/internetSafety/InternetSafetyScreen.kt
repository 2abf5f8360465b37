/*
 * Declares the calls a presenter makes on the screen that edits DNS, DoT and DoH entries, profiles
 * and account data. Its StateStrategyType annotations decide how each call is queued for views
 * that attach later. The interface-level default keeps the newest call per method, while methods
 * marked OneExecutionState run on a view once and are then forgotten.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.Intent
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method without its own annotation inherits AddToEndSingle, so a newly added method becomes
 * lasting state unless it is annotated otherwise.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface InternetSafetyScreen: IScreen {
    fun setServiceName(serviceName: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showServiceSelector(serviceNames: ArrayList<String>, selection: Int)

    fun setProfileName(profileName: String)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showProfileSelector(profileNames: ArrayList<String>, selection: Int)

    fun setAuthDataVisibility(visible: Boolean)
    fun setProfilesVisibility(visible: Boolean)
    fun setServiceUrlButtonVisibility(visible: Boolean)
    fun setDnsList(dnsList: ArrayList<NameServerModel>)

    /**
     * Redeclaring openUrl here gives it a one-shot strategy on this screen.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    override fun openUrl(url: String)
    fun showLoginError(resId: Int)
    fun showPswError(resId: Int)
    fun showProfileLoadError(resId: Int)

    fun clearErrors()
    fun setAccountData(login: String, psw: String, tariff: String)
    fun setAuthorityLockState(isLocked: Boolean)

    fun onDataChanged()
    fun setUnchangedDataStatus()
    fun hideData()
    fun showData()

    fun setDotVisibility(visible: Boolean)
    fun setDotList(list: ArrayList<DotModel>)

    fun setDohVisibility(visible: Boolean)
    fun setDohList(list: ArrayList<DohModel>)

    /**
     * Callers may omit text, which then defaults to an empty string; implementing classes cannot
     * declare their own default.
     */
    fun showAvailabilityError(visible: Boolean, text: String = "")

    /**
     * Editor dialogs are one-shot, so they do not reopen when a view reattaches.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDnsEditor(param: NameServerModel?, iFaceNames: ArrayList<String>, selection: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDotEditor(param: DotModel?, iFaceNames: ArrayList<String>, selection: Int)
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDohEditor(param: DohModel?,
                      iFaceNames: ArrayList<String>, iFaceNamesSelection: Int,
                      formatNames: ArrayList<String>, formatNamesSelection: Int)

    fun setDataToReturn(extra: Intent)
    /**
     * onDataSaved is one-shot, while setDataToReturn above is kept and replayed.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onDataSaved()
}
