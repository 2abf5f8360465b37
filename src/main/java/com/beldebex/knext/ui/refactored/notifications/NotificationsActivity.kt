/*
 * Shows the notification events as a pull-to-refresh list followed by two fixed panels, one with
 * disable buttons and one for Telegram bot setup, and forwards every user action to the injected
 * presenter, which answers through the INotificationsScreen methods. onCreate builds both panels
 * once and keeps them in fields, and each showEventList call rebuilds the event rows and puts the
 * same panels back at the end. Tapping a row reports its index to the presenter, which can call
 * showEventEditor to push a NotificationsEditorFragment onto the back stack. Edits from that
 * fragment come back through INotificationsEditorListener and are passed on to the presenter,
 * whose webhook errors and close requests are sent back to the fragment.
 */
package com.beldebex.knext.ui.refactored.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityNotificationsBinding
import com.beldebex.knext.databinding.ActivityNotificationsItemDisableNotificationsBinding
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.notifications.helper.NotificationsHelper
import com.beldebex.knext.ui.refactored.notifications.model.NotificationsEventModel
import javax.inject.Inject

class NotificationsActivity:
    MvpActivity<ActivityNotificationsBinding>(),
    INotificationsScreen,
    INotificationsEditorListener
{

    // Inflated once in onCreate, so the Telegram setters below look up its children by id and need
    // onCreate to have run first.
    private lateinit var telegramBotView: View
    private lateinit var disableNotificationsBinding: ActivityNotificationsItemDisableNotificationsBinding
    // Stays null until an editor is created or attached, so showWebhookError and closeEventEditor
    // do nothing before that.
    private var notificationsEditorFragment: NotificationsEditorFragment? = null

    @Inject lateinit var presenter: NotificationsPresenter
    @Inject lateinit var notificationsHelper: NotificationsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbar()
        showTitle(getString(R.string.activity_notifications_title))
        // Injection must come before the first use of presenter or notificationsHelper; the click
        // lambdas below read presenter only when they fire.
        dependencyGraph().inject(this)

        binding.srlData.setColorSchemeResources(
            R.color.base_blue,
            R.color.base_green,
            R.color.base_yellow,
            R.color.base_red
        )
        // The spinner started by the swipe is stopped in showEventList when the presenter sends
        // the new list.
        binding.srlData.setOnRefreshListener { presenter.updateData() }


        // Inflated without attaching to the container, so showEventList can add it after the event
        // rows each time the list is rebuilt.
        telegramBotView = LayoutInflater.from(this)
            .inflate(R.layout.activity_notifications_item_telegram, binding.llContainer, false)

        // Connect and Reconnect both ask the presenter for a new code; the presenter picks which
        // of the two is visible through the visibility setters.
        telegramBotView
            .findViewById<TextView>(R.id.tvConnect)
            .setOnClickListener { presenter.generateTelegramCode() }
        telegramBotView
            .findViewById<TextView>(R.id.tvReconnect)
            .setOnClickListener { presenter.generateTelegramCode() }
        telegramBotView
            .findViewById<TextView>(R.id.tvStepOne)
            .setOnClickListener { presenter.onTelegramStepOneClick() }
        telegramBotView
            .findViewById<TextView>(R.id.tvStepTwo)
            .setOnClickListener { presenter.onTelegramStepTwoClick() }

        disableNotificationsBinding = ActivityNotificationsItemDisableNotificationsBinding
            .inflate(layoutInflater, binding.llContainer, false)
            .apply {
                btnDisableEmail.setOnClickListener { presenter.onDisableEmailClick() }
                btnDisablePush.setOnClickListener { presenter.onDisablePushClick() }
                btnDisableTelegram.setOnClickListener { presenter.onDisableTelegramClick() }
            }
    }

    override fun onAttachFragment(fragment: Fragment){
        super.onAttachFragment(fragment)
        // This also runs for an editor that the fragment manager recreates, so the plain listener
        // field, which is not kept in the arguments, is wired again.
        if (fragment is NotificationsEditorFragment){
            fragment.listener = this
            notificationsEditorFragment = fragment
        }
    }

    override fun getViewBinding(): ActivityNotificationsBinding =
        ActivityNotificationsBinding.inflate(layoutInflater)

    // Gives the MvpActivity base the injected presenter as its generic presenter type.
    @Suppress("UNCHECKED_CAST")
    override fun getPresenter(): BasePresenter<IScreen> =
        presenter as BasePresenter<IScreen>

    // Relays a save from the editor to the presenter, which validates it and then calls
    // closeEventEditor or showWebhookError.
    override fun setChannels(id: String, name: String, byEmail: Boolean, byPush: Boolean, byTelegram: Boolean, byWebhook: String) {
        presenter.setChannels(id, name, byEmail, byPush, byTelegram, byWebhook)
    }

    override fun disableAllEvents(id: String) {
        presenter.disableAllEvents(id)
    }

    override fun showEventList(events: List<NotificationsEventModel>) {
        binding.srlData.isRefreshing = false

        // Removing every child also detaches the two fixed panels, so they can be added again
        // below without still having a parent.
        binding.llContainer.removeAllViews()

        val inflater = LayoutInflater.from(this)
        for((index, event) in events.withIndex()){
            val container: View = inflater.inflate(R.layout.activity_notifications_item, binding.llContainer, false)
            container.findViewById<TextView>(R.id.tvEventName).text = event.name
            container.findViewById<TextView>(R.id.tvChannels).text = notificationsHelper.getEventChannels(event)
            // Each row captures its position, so the third event reports 2; the presenter has to
            // resolve it against the same list order it passed in.
            container.findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener { presenter.onEventClick(index) }
            binding.llContainer.addView(container)
        }

        // The panels always come after the event rows and are still shown when the list is empty.
        binding.llContainer.apply {
            addView(disableNotificationsBinding.root)
            addView(telegramBotView)
        }

    }

    override fun showTelegramCode(telegramCode: String) {
        // The code is put into the step-two text template, which is visible only while the gSteps
        // group is shown.
        telegramBotView.findViewById<TextView>(R.id.tvStepTwo).text = getString(R.string.activity_notifications_item_telegram_bot_step_two, telegramCode)
    }

    override fun setTelegramConnectVisibility(visible: Boolean) {
        telegramBotView.findViewById<TextView>(R.id.tvConnect).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTelegramReconnectVisibility(visible: Boolean) {
        telegramBotView.findViewById<TextView>(R.id.tvReconnect).visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun setTelegramCodeVisibility(visible: Boolean) {
        // gSteps is a ConstraintLayout Group, so its visibility applies to every view it
        // references.
        telegramBotView.findViewById<Group>(R.id.gSteps).visibility = if(visible) View.VISIBLE else View.GONE
    }

    override fun showEventEditor(event: NotificationsEventModel) {
        // Each call creates a fresh editor in flContainer, and the back stack entry lets Back or
        // finish return to the list.
        notificationsEditorFragment = NotificationsEditorFragment.getInstance(event)
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, notificationsEditorFragment!!)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        // With no editor open, Back closes the screen; otherwise super passes Back to the
        // dispatcher, where the editor's callback decides whether to warn about unsaved changes.
        if (supportFragmentManager.backStackEntryCount == 0)
            finish()
        else
            super.onBackPressed()
    }

    override fun showWebhookError(errorMsg: String) {
        notificationsEditorFragment?.showWebhookError(errorMsg)
    }

    override fun closeEventEditor() {
        // Pops the back stack entry added by showEventEditor.
        notificationsEditorFragment?.finish()
    }

}
