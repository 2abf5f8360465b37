/*
 * Declares the calls a presenter can make on the select-country screen; the class-level
 * add-to-end-single strategy keeps the latest country list for replay.
 */
package com.beldebex.knext.ui.authentication.selectCountry

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.ui.authentication.selectCountry.model.CountryModelForShown
import com.beldebex.knext.ui.base.IScreen

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelectCountryView : IScreen {

    fun showCountryList(countryList: List<CountryModelForShown>)

    /**
     * One-execution overrides the interface default, so navigation is not replayed when the screen
     * re-attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToRegionLegals()

}
