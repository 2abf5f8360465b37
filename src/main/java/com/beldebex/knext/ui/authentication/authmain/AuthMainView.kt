/*
 * Declares the commands the authentication main screen takes from a Moxy presenter; those declared
 * here without their own annotation run once through the one-execution strategy.
 */
package com.beldebex.knext.ui.authentication.authmain

import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface AuthMainView: IScreen {
    /**
     * Latest value wins, so a recreated view gets back the banner's last requested visibility.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNCBannerVisibility(visible: Boolean)
    fun navigateToTestPage()
    fun navigateToInternetWithoutLoginChecker()
    fun onBackPress()
    fun navigateToRegionLegals(data: Bundle)
    fun startActivityForResult(authIntent: Intent, requestCode: Int)
    fun showServiceUpdateDialog(title: String, msg: String, btnText: String)
}
