/*
 * Declares what the internet-safety screen can be told to show: service and profile choices,
 * account fields, DNS, DoT and DoH lists with their editors, errors, and the result to return.
 * Methods without their own annotation use the class-level AddToEndSingleStrategy, so the latest
 * call of each is kept and replayed to a view that attaches later. Methods marked
 * OneExecutionStateStrategy are delivered once and then dropped.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety

import android.content.Intent

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.router.ip.NameServerModel
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DohModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.models.DotModel

import java.util.ArrayList

@StateStrategyType(AddToEndSingleStrategy::class)
interface InternetSafetyScreen: IScreen {
    fun setServiceName(serviceName: String)
    /**
     * Selectors and editors are one-shot because a replay after the view is recreated would open
     * again a dialog the user has already dealt with.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showServiceSelector(serviceNames: ArrayList<String>, selection: Int)
    fun setProfileName(profileName: String)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showProfileSelector(profileNames: ArrayList<String>, selection: Int)
    fun setAuthDataVisibility(visible: Boolean)
    fun setProfilesVisibility(visible: Boolean)
    fun setServiceUrlButtonVisibility(visible: Boolean)
    fun setDnsList(dnsList: ArrayList<NameServerModel>)
    @StateStrategyType(OneExecutionStateStrategy::class)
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
     * The default for text is declared here; an overriding implementation inherits it and cannot
     * declare its own.
     */
    fun showAvailabilityError(visible: Boolean, text: String = "")
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDnsEditor(param: NameServerModel, iFaceNames: ArrayList<String>, selection: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDotEditor(param: DotModel, iFaceNames: ArrayList<String>, selection: Int)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDohEditor(
        param: DohModel,
        iFaceNames: ArrayList<String>,
        iFaceNamesSelection: Int,
        formatNames: ArrayList<String>,
        formatNamesSelection: Int
    )
    fun setDataToReturn(extra: Intent)
    /**
     * One-shot, so a recreated view does not react to the same save twice.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onDataSaved()
}
