/*
 * Declares the calls a presenter can make on the family-profiles list view, on top of IScreen, and
 * tells Moxy how long each call is kept for views that attach later.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list

import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.refactored.familyProfile.list.adapter.FamilyProfileWrapper
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy is the default for methods declared here without their own annotation,
 * but all three below choose one-shot delivery instead.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface FamilyProfilesScreen : IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFamilyProfiles(familyProfiles: List<FamilyProfileWrapper>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFamilyProfile(familyProfile: FamilyProfile?)
}
