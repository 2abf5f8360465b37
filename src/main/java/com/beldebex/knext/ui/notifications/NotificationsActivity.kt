/*
 * Shows the user's notification events as a pull-to-refresh list and hosts the editor for a single
 * event. The presenter drives the screen: a swipe asks it for fresh data, it answers through
 * showEventList, and row clicks report the row index back to it. The editor fragment is shown over
 * flContainer on the back stack. Its channel choices come back through setChannels and go straight
 * to the presenter, which can then send a webhook error or close the editor through this screen.
 */
package com.beldebex.knext.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.notifications.helper.NotificationsHelper
import com.beldebex.knext.ui.notifications.model.NotificationsEventModel
import javax.inject.Inject

class NotificationsActivity : MvpActivity(), INotificationsScreen, INotificationsEditorListener {

    @Inject
    lateinit var presenter: NotificationsPresenter

    @Inject
    lateinit var notificationsHelper: NotificationsHelper

    @BindView(R.id.srlData)
    lateinit var srlData: SwipeRefreshLayout

    @BindView(R.id.llContainer)
    lateinit var llContainer: LinearLayout

    /**
     * Inflated once in onCreate and reused. Each showEventList call detaches it with
     * removeAllViews and adds it back last, so its click listeners and the Telegram text and
     * visibility set on it stay in place across refreshes.
     */
    private lateinit var telegramBotView: View

    /**
     * Kept so webhook errors and close requests can reach the open editor. It is set both when the
     * editor is created here and when the fragment manager attaches one, for example an editor
     * restored after the activity is re-created.
     */
    private var notificationsEditorFragment: NotificationsEditorFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)
        setToolbar()
        showTitle(getString(R.string.activity_notifications_title))

        // presenter and notificationsHelper are lateinit and are read by the refresh and click
        // lambdas and by showEventList, so they must be injected before any of these run.
        dependencyGraph().inject(this)

        srlData.run {
            setColorSchemeResources(
                    R.color.base_blue,
                    R.color.base_green,
                    R.color.base_yellow,
                    R.color.base_red
            )

            setOnRefreshListener { presenter.updateData() }
        }

        val layoutInflater = LayoutInflater.from(this)
        // llContainer is passed only for layout params (attachToRoot is false). The view joins the
        // container only in showEventList.
        telegramBotView = layoutInflater.inflate(R.layout.activity_notifications_item_telegram, llContainer, false)

        // Connect and Reconnect both ask the presenter for a new Telegram code. The presenter
        // decides which of the two is visible through the visibility methods below.
        telegramBotView.findViewById<TextView>(R.id.tvConnect).setOnClickListener { presenter.generateTelegramCode() }
        telegramBotView.findViewById<TextView>(R.id.tvReconnect).setOnClickListener { presenter.generateTelegramCode() }
        telegramBotView.findViewById<TextView>(R.id.tvStepOne).setOnClickListener { presenter.onTelegramStepOneClick() }
        telegramBotView.findViewById<TextView>(R.id.tvStepTwo).setOnClickListener { presenter.onTelegramStepTwoClick() }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Setting the listener here, rather than only in showEventEditor, also wires up an editor
        // fragment that the fragment manager restores on its own.
        if (fragment is NotificationsEditorFragment) {
            fragment.listener = this
            notificationsEditorFragment = fragment
        }
    }

    override fun getPresenter(): BasePresenter<IScreen> {
        // This is an unchecked cast that relies on NotificationsPresenter being a BasePresenter.
        return presenter as BasePresenter<IScreen>
    }

    override fun setChannels(eventName: String, byEmail: Boolean, byPush: Boolean, byTelegram: Boolean, byWebhook: String) {
        presenter.setChannels(eventName, byEmail, byPush, byTelegram, byWebhook)
    }

    override fun showEventList(events: ArrayList<NotificationsEventModel>) {
        srlData.isRefreshing = false
        // removeAllViews also detaches telegramBotView. This has to happen before it is added
        // again, because a view that still has a parent cannot be added to another one.
        llContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        for (i in 0 until events.size) {
            val view = layoutInflater.inflate(R.layout.activity_notifications_item, llContainer, false)
            view.findViewById<TextView>(R.id.tvEventName).text = notificationsHelper.getEventName(events[i])
            view.findViewById<TextView>(R.id.tvChannels).text = notificationsHelper.getEventChannels(events[i])
            // The lambda captures i, so the presenter gets the position within the list passed
            // here. For example, tapping the third row reports 2.
            view.findViewById<ConstraintLayout>(R.id.clRoot).setOnClickListener { presenter.onEventClick(i) }
            llContainer.addView(view)
        }
        // The Telegram bot block always goes after the event items
        llContainer.addView(telegramBotView)
    }

    override fun showTelegramCode(telegramCode: String?) {
        telegramBotView.findViewById<TextView>(R.id.tvStepTwo).text = getString(R.string.activity_notifications_item_telegram_bot_step_two, telegramCode)
    }

    override fun setTelegramConnectVisibility(visible: Boolean) {
        telegramBotView.findViewById<TextView>(R.id.tvConnect).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTelegramReconnectVisibility(visible: Boolean) {
        telegramBotView.findViewById<TextView>(R.id.tvReconnect).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setTelegramCodeVisibility(visible: Boolean) {
        // A ConstraintLayout Group applies this visibility to every view it references, so all the
        // step views show or hide together.
        telegramBotView.findViewById<Group>(R.id.gSteps).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showEventEditor(event: NotificationsEventModel?) {
        // event must not be null, because the !! throws otherwise. Each call builds a new
        // fragment, replaces whatever is in flContainer and adds a back stack entry, so Back
        // returns to the list.
        notificationsEditorFragment = NotificationsEditorFragment.getInstance(event!!)
        supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, notificationsEditorFragment!!)
                .addToBackStack(null)
                .commit()
    }

    override fun onBackPressed() {
        // With no editor on the back stack the activity closes; otherwise the default handling
        // pops the editor entry.
        if (supportFragmentManager.backStackEntryCount == 0) finish()
        else super.onBackPressed()
    }

    override fun showWebhookError(errorMsg: String?) {
        // Does nothing when no editor has been shown or attached. A null message is passed on as
        // an empty string.
        notificationsEditorFragment?.showWebhookError(errorMsg.orEmpty())
    }

    override fun closeEventEditor() {
        // The fragment closes itself by popping the back stack.
        notificationsEditorFragment?.finish()
    }
}
