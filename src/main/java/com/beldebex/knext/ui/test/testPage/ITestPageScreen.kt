/*
 * Declares what a presenter can ask of the test page beyond IScreen: toggling visibility,
 * supplying and refreshing test items, marking an environment and navigating.
 */
package com.beldebex.knext.ui.test.testPage

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import java.util.ArrayList

/**
 * Declares AddToEndSingleStrategy as the interface's default state strategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ITestPageScreen : IScreen {
    fun setSettingsVisibility(visible: Boolean)
    fun setEnvSelectorVisibility(visible: Boolean)
    fun setTestModels(testModels: ArrayList<IOneTestModel>)
    fun updateTestView(testPosition: Int)
    fun setDevEnvChecked()
    fun setProdEnvChecked()
    fun goToCloudEnterScreen()
}
