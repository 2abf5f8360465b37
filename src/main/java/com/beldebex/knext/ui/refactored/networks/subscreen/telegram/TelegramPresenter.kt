/*
 * Loads the Telegram code and the user together when the first view attaches, shows loading until
 * that finishes, and pushes formatted strings to the view. The loaded code and the matched client
 * are kept in fields; the step-one tap reads the code to build a register command, while the other
 * taps open the bot URL.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.telegram

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.account.NotificationsManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.models.userAccount.ClientDeviceModel
import com.beldebex.knext.models.userAccount.UserModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter
import io.reactivex.Observable
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class TelegramPresenter @Inject constructor(
    private val authorizedFlowRouter: AuthorizedFlowRouter,
    private val androidStringManager: AndroidStringManager,
    private val notificationsManager: NotificationsManager,
    private val userManager: UserManager
): BasePresenter<ITelegramScreen>() {

    /**
     * Holds the latest code from getTelegramCode; onTelegramStepOneClick copies it as "/register
     * <code>".
     */
    private var generatedTGCode: String = ""
    private var telegramClient: ClientDeviceModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        updateData()
    }

    fun updateData() {
        // zip pairs the first code with the first user, the second with the second, and so on; the
        // combiner runs only once both sides have emitted.
        val observable = Observable.zip(
            notificationsManager.getTelegramCode(),
            userManager.getUser()
        ) { tgCode: String, user: UserModel ->
            telegramClient = user.clients.find { it.telegram?.isExists() == true }
            generatedTGCode = tgCode
            telegramClient?.let {
                viewState.setTelegramClientData(
                    androidStringManager.getString(
                        R.string.fragment_telegram_already_connected,
                        it.telegram?.bot,
                        "@(\\w+)".toRegex().find(it.model)?.value
                    )
                )
            }
            viewState.showTelegramCode(makeTgCodeString(generatedTGCode))

        }.composeBase().doFinally {
                // doFinally hides loading on success, on error and on disposal alike.
                viewState.hideLoading()
            }.doOnError {
                it.printStackTrace()
                handleThrowable(it)
            }
        // singleOrError fails if no item or more than one item arrives; those errors bypass
        // doOnError and reach only the empty error consumer.
        addOnDestroyDisposable(observable.singleOrError().subscribe({}, {}))
    }

    fun onBackPress(){
        authorizedFlowRouter.goBack()
    }

    private fun makeTgCodeString(telegramCode: String): String {
        return androidStringManager.getString(R.string.fragment_telegram_step_one, telegramCode)
    }

    fun onTelegramStepOneClick() {
        viewState.copyToClipboard(
            androidStringManager.getString(R.string.activity_notifications_event_clipboard_title_telegram),
            "/register $generatedTGCode",
            R.string.activity_notifications_event_clipboard_toast_telegram
        )
    }

    /**
     * The step-two tap and alreadyConnectedOnClick open the same bot URL string.
     */
    fun onTelegramStepTwoClick() {
        viewState.openUrl(androidStringManager.getString(R.string.activity_notifications_event_telegram_bot_url))
    }

    fun alreadyConnectedOnClick() {
        viewState.openUrl(androidStringManager.getString(R.string.activity_notifications_event_telegram_bot_url))
    }

}
