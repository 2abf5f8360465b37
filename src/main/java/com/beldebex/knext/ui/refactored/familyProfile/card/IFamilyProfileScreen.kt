/*
 * Declares what a presenter can ask the family profile card screen to do, and tags each call with
 * a Moxy state strategy that decides whether the call is remembered for views that attach later.
 * AddToEndSingleStrategy keeps just the latest call per tag and replays it. Because of that, the
 * profile content, avatar, traffic stats and safety profile name come back when a view is
 * recreated. OneExecutionStateStrategy delivers a call once, holding it only until a view is
 * present, and is used for dialogs, popups and launching other screens. SkipStrategy reaches only
 * a view attached at call time.
 */
package com.beldebex.knext.ui.refactored.familyProfile.card

import android.net.Uri
import com.beldebex.knext.managers.StatisticManager
import com.beldebex.knext.models.FamilyProfile
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.statistic.RxTxData
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.IScreen
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.io.File

interface IFamilyProfileScreen : IScreen {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun show(familyProfile: FamilyProfile, internetSafetyInstalled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showAvatar(avatarFile: File)

    /**
     * A call made while no view is attached is lost, and a view that attaches afterwards never
     * gets the blocked flag from this call.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun setBlocked(blocked: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setTrafficStatsData(trafficDeviceData: List<RxTxData>, intervalOfData: StatisticManager.Companion.Period)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSchedulesList(schedules: List<Schedule>, selectedId: String)

    /**
     * As with the other one-shot calls, an editor opened this way is not reopened when the view is
     * recreated after delivery.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showScheduleEditor(schedules: List<Schedule>, schedule: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showRouterUnavailable()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTryLater()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showChangeNamePopup(currentName: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInternetSafetyProfileSelector(service: BaseInternetSafetyModel)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showInternetSafetyProfileActivity(deviceModel: DeviceModel)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setInternetSafetyProfileName(profileName: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun initContentFilterComponent(deviceModel: DeviceModel, fpUid: String, engine: String, profileOrPreset: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSelectContentFilterDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun startSelectAvatarImageFile()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showDeleteConfirmDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showCropActivity(uri: Uri)
}
