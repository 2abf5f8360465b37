/*
 * Turns server errors into app reactions through a registered OnErrorHandler. handleError logs
 * each CoAPException and may show a message for the calling screen. It then picks an action by
 * payload error code: navigation, a data wipe, a service restart, an alert or a log entry. Last,
 * it lets an optional callback run. Every private helper passes its work to the handler and
 * assumes one is set, so setOnErrorHandler must come before errors are handled.
 */
package com.beldebex.knext.helpers

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.ktExtensions.canShowErrorMessage
import com.beldebex.knext.helpers.ktExtensions.messageResId
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity

class ServerErrorHelper {
    /**
     * While this is null, handleError declines every error.
     */
    private var onErrorHandler: OnErrorHandler? = null

    fun setOnErrorHandler(onErrorHandler: OnErrorHandler?) {
        this.onErrorHandler = onErrorHandler
    }

    enum class ErrorHandleScreenName {
        DASHBOARD,
        DEVICE_SCREEN,
        DEVICE_MANAGEMENT,
        OTHER;

        companion object {
            /**
             * Builds a new list of the two device screens on each call.
             */
            fun deviceOfflineErrorHideScreenList() = listOf(DEVICE_SCREEN, DEVICE_MANAGEMENT)
        }
    }

    /**
     * JvmOverloads gives Java callers versions taking one, two or three arguments, with null and
     * OTHER filled in for the missing ones.
     */
    @JvmOverloads
    fun handleError(
        error: Throwable,
        actionsAfterErrorProceed: ActionsAfterErrorProceed? = null,
        errorHandleScreenName: ErrorHandleScreenName = ErrorHandleScreenName.OTHER
    ): Boolean {
        // Returning false tells the caller the error was left unhandled. Past this check, error is
        // smart-cast to CoAPException and onErrorHandler is non-null, which the non-null
        // assertions below rely on.
        if (error !is CoAPException || onErrorHandler == null) {
            LogHelper.d("handleError do not handle ${error.javaClass.name}, msg:${error.message ?: ""}")
            return false
        }

        val msg = error.message

        LogHelper.e("${error.javaClass.name}, msg:${msg ?: ""} " +
                (error.additionalInfo?.let { "Additional info: ${error.additionalInfo}" } ?: ""))

        // The message is shown before the code-specific action, so codes 3000 and 3001 can show
        // both this message and an alert for the same resource.
        if (error.canShowErrorMessage(errorHandleScreenName)) {
            showUiMessage(error.payloadError.messageResId)
        }

        // Codes in the first branch have an empty block but still count as handled and reach the
        // callback. A code matched by no branch returns false without the callback, even if the
        // message above was already shown.
        when (error.payloadError) {
            PayloadError.UNKNOWN,
            PayloadError.CODE_2001,
            PayloadError.CODE_2006,
            PayloadError.CODE_2007,
            PayloadError.CODE_2008,
            PayloadError.CODE_2011,
            PayloadError.CODE_2012,
            PayloadError.CODE_2013,
            PayloadError.CODE_2014,
            PayloadError.CODE_2015,
            PayloadError.CODE_2016,
            PayloadError.CODE_2017,
            PayloadError.CODE_2019,
            PayloadError.CODE_2021,
            PayloadError.CODE_2022,
            PayloadError.CODE_2030,
            PayloadError.CODE_2032 -> {}
            PayloadError.CODE_2005 -> {
                startNetworks()
            }
            PayloadError.CODE_2003,
            PayloadError.CODE_2009,
            PayloadError.CODE_2010,
            PayloadError.CODE_2020 -> {
                startDashboard()
            }
            PayloadError.CODE_2000 -> {
                onErrorHandler!!.wipeData()
            }
            PayloadError.CODE_2002,
            PayloadError.CODE_2004,
            PayloadError.CODE_1000 -> {
                // Passes only the exception message to the handler's log.
                sendLogglyLog(error)
            }
            PayloadError.CODE_2018 -> onErrorHandler!!.restartGumService()
            PayloadError.CODE_2023 -> startActivityWithFlags(FamilyProfilesActivity::class.java, FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
            PayloadError.CODE_3000 ->
                showAlertMessage(error.payloadError.messageResId)
            PayloadError.CODE_3001 ->
                showAlertMessage(error.payloadError.messageResId)
            else -> return false
        }

        // Runs only for codes matched above, after their action.
        actionsAfterErrorProceed?.actionsAfterErrorProceed(error.payloadError)

        return true
    }

    private fun startDashboard() {
        onErrorHandler!!.startDashboard()
    }

    private fun startNetworks() {
        onErrorHandler!!.startNetworks()
    }

    private fun showAlertMessage(msgResId: Int) {
        onErrorHandler!!.showAlertMessage(msgResId)
    }

    private fun showUiMessage(msgResId: Int) {
        onErrorHandler!!.showUiMessage(msgResId)
    }

    private fun sendLogglyLog(throwable: CoAPException) {
        onErrorHandler!!.logData(throwable.message)
    }

    private fun startActivityWithFlags(cls: Class<*>, flags: Int) {
        onErrorHandler!!.startActivityWithFlags(cls, flags)
    }

    /**
     * Implemented by the caller to carry out each reaction. The resource ids passed in come from
     * the payload error's messageResId.
     */
    interface OnErrorHandler {
        //возникает ошибка 2003, 2009, 2010 или 2020
        fun startDashboard()
        fun startNetworks()
        fun showAlertMessage(resId: Int)
        fun showUiMessage(resId: Int)
        fun showSnackBar(resId: Int)
        fun logData(msg: String?)
        fun restartGumService()
        fun wipeData()
        fun startActivityWithFlags(cls: Class<*>, flags: Int)
    }

    /**
     * Receives the payloadError of a handled error after its action has run.
     */
    interface ActionsAfterErrorProceed {
        fun actionsAfterErrorProceed(payloadError: PayloadError?)
    }
}
