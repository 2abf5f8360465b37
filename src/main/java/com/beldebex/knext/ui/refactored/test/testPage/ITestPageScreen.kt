/*
 * Declares the calls the test page screen accepts: visibility of the settings, environment and
 * region selectors, the selected region, the item list, the environment choice, navigation, and
 * permission and AdbLog file requests.
 */
package com.beldebex.knext.ui.refactored.test.testPage

import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.test.testPage.adapter.TestPageItemsWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each method declared here keeps only its newest call for replay to a view that attaches later.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ITestPageScreen : IScreen {
    fun setSettingsVisibility(visible: Boolean)
    fun setEnvSelectorVisibility(visible: Boolean)
    fun setRegionSelectorVisibility(visible: Boolean)
    fun setCurrentSelectedRegion(region: String)
    fun setTestModels(testModels: List<TestPageItemsWrapper>)
    fun updateTestView(testPosition: Int)
    fun setDevEnvChecked()
    fun setProdEnvChecked()
    fun goToCloudEnterScreen()
    fun requestPermission(permission: String)
    fun requestCreateFileForAdbLog(fileName: String)
}
