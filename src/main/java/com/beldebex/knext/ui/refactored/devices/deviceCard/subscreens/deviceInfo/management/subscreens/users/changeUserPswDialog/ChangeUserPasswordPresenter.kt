/*
 * Handles the dialog for changing a device user's password. attachView stores the user name and
 * the result receiver, and onSaveClick reads both, so it must come first; otherwise an empty user
 * name is validated and no result is sent. On save, a device that passes the
 * isHigherOrEr("4.3.B.4.0") check gets the password checked through deviceControlManager, with
 * loading shown and the save button disabled meanwhile. Older devices skip the check. A FAIR or
 * GOOD result sends the password back and closes the dialog; anything else shows the validation
 * error.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.PasswordLowStateReason
import com.beldebex.knext.models.deviceControl.PasswordStrength
import com.beldebex.knext.models.deviceControl.PasswordValidationResult
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordScope

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
@ChangeUserPasswordScope
class ChangeUserPasswordPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val deviceControlManager: DeviceControlManager
) : BasePresenter<IChangeUserPasswordScreen>() {

    /**
     * Stays null until attachView sets it; onSaveClick then sends "" as the user name.
     */
    private var userName: String? = null
    private var onSaveButtonClickReceiver : ResultReceiver? = null

    /**
     * Holds only the latest validation request, so one dispose call cancels whatever check is
     * still pending.
     */
    private var validateDisposable: Disposable? = null

    fun attachView(changeUserPasswordBottomSheet: ChangeUserPasswordBottomSheet, user: String?, onSaveButtonClickReceiver: ResultReceiver?) {
        super.attachView(changeUserPasswordBottomSheet as IChangeUserPasswordScreen)

        this.userName = user
        this.onSaveButtonClickReceiver = onSaveButtonClickReceiver
    }

    fun onSaveClick(newPassword: String) {
        if (deviceModel.isHigherOrEr("4.3.B.4.0")) {
            // Clears errors left by the previous attempt before the new result arrives.
            viewState.clearPasswordValidationErrors()
            // Drops any earlier request so its late reply cannot act on this attempt.
            validateDisposable?.dispose()
            deviceControlManager.validateUserPassword(deviceModel, userName?:"", newPassword)
                .composeBase()
                .doOnSubscribe {
                    viewState.showLoading()
                    viewState.setPasswordSaveButtonEnabled(false)
                }
                .doAfterTerminate {
                    // Runs after either the success or the error handler, so the button comes back
                    // in both cases.
                    viewState.hideLoading()
                    viewState.setPasswordSaveButtonEnabled(true)
                }
                .subscribe(
                    { response ->
                        handlePasswordValidation(response, newPassword, onSaveButtonClickReceiver)
                    },
                    {
                        it.printStackTrace()
                        LogHelper.e("Error validating password: ${it.message}")
                        // On a failed request the dialog stays open and nothing is sent.
                        viewState.showError()
                    }
                ).let {
                    validateDisposable = it
                }
        } else { // Более старые версии — без валидации
            sendPasswordAndClose(newPassword, onSaveButtonClickReceiver)
        }
    }

    private fun handlePasswordValidation(
        response: PasswordValidationResult,
        newPassword: String,
        onSaveButtonClickReceiver: ResultReceiver?
    ) {
        // Only FAIR and GOOD pass below; every other strength keeps the dialog open.
        val strength = PasswordStrength.fromString(response.strength)
        val reason = response.reason?.let { PasswordLowStateReason.fromString(it) }
        val length = response.length
        
        // Показываем требования к паролю
        length?.let {
            // The requirements are shown whenever length is present, even when the password then
            // passes and the dialog closes.
            viewState.showPasswordRequirements(it.required, it.recommended)
        }
        
        // Если пароль проходит валидацию (FAIR или GOOD)
        if (strength == PasswordStrength.FAIR || strength == PasswordStrength.GOOD) {
            sendPasswordAndClose(newPassword, onSaveButtonClickReceiver)
        } else {
            // Пароль не прошел валидацию
            viewState.showPasswordValidationError(response.length, reason)
        }
    }

    private fun sendPasswordAndClose(newPassword: String, onSaveButtonClickReceiver: ResultReceiver?) {
        // With no receiver, the dialog still closes but the new password goes nowhere.
        if (onSaveButtonClickReceiver != null) {
            val resultBundle = Bundle()
            // The receiver reads the new password under this key.
            resultBundle.putString("ARG_USER_NEW_PSW", newPassword)
            onSaveButtonClickReceiver.send(Activity.RESULT_OK, resultBundle)
        }
        viewState.close()
    }

    fun onCloseClick() {
        // Cancels a pending check so its reply cannot reach the closed dialog.
        validateDisposable?.dispose()
        viewState.close()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any check still running when the presenter is destroyed.
        validateDisposable?.dispose()
    }
}
