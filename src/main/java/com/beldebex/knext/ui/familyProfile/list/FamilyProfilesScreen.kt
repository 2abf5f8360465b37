/*
 * Declares what the presenter can ask the family profile list view to do, on top of the shared
 * IScreen calls; the strategy annotations set how Moxy queues each call.
 */
package com.beldebex.knext.ui.familyProfile.list

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.familyProfile.list.adapter.FamilyProfileWrapper

/**
 * Each method below overrides this class-level default so that it runs only once.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FamilyProfilesScreen: IScreen {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFamilyProfiles(familyProfiles: List<FamilyProfileWrapper>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFamilyProfile(familyProfile: FamilyProfile)
}
