/*
 * Declares the calls a presenter makes on the family profile card view. Each method carries a Moxy
 * state strategy, and that strategy decides whether a call made while no view is attached is kept
 * for later. IFamilyProfileScreen$$State in this package implements the interface by recording
 * each call as a command before forwarding it to the attached views.
 */
package com.beldebex.knext.ui.familyProfile.card

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import java.io.File

/**
 * The interface-level AddToEndSingleStrategy is only a default. Every method declared below has
 * its own annotation, so this default governs none of them.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IFamilyProfileScreen: IScreen {
    /**
     * Under OneExecutionStateStrategy, a call made while no view is attached is kept, delivered
     * once to the next view that attaches, and then dropped.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun show(familyProfile: FamilyProfile, internetSafetyInstalled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvatar(avatarFile: File)

    /**
     * Under SkipStrategy the call is never stored. A view that attaches after this call does not
     * receive the blocked flag from it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setBlocked(blocked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSchedulesList(schedules: List<Schedule>, selectedId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showScheduleEditor(schedules: List<Schedule>, schedule: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRouterUnavailable()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTryLater()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showChangeNamePopup(currentName: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showInternetSafetyProfileActivity(deviceModel: DeviceModel)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setInternetSafetyProfileName(profileName: String)

    /**
     * All four values are delivered together in one call, so a replay hands the view the same
     * device, fpUid, engine and profileOrPreset it was first given.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initContentFilterComponent(deviceModel: DeviceModel, fpUid:String, engine: String, profileOrPreset: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSelectContentFilterDialog()

}
