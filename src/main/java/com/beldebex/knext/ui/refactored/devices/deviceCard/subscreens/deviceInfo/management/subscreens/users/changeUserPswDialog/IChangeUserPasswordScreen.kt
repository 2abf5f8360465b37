/*
 * Declares the view contract for the dialog that changes a user's password, with Moxy annotations
 * choosing how each call is kept for views that attach later.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog

import com.beldebex.knext.models.deviceControl.PasswordLength
import com.beldebex.knext.models.deviceControl.PasswordLowStateReason
import com.beldebex.knext.ui.base.IScreen

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The default keeps only the latest call of each kind and replays it when a view attaches again,
 * so clearPasswordValidationErrors, which has no annotation of its own, is reapplied after a
 * recreation.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IChangeUserPasswordScreen : IScreen{
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordValidationError(length: PasswordLength?, reason: PasswordLowStateReason?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPasswordRequirements(requiredLength : Int, recommendedLength : Int)

    fun clearPasswordValidationErrors()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPasswordSaveButtonEnabled(isEnabled: Boolean)
}
