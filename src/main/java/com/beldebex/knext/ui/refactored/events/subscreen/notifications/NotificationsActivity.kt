/*
 * Shows the notification settings screen and hands every user action to NotificationsPresenter,
 * which calls back through INotificationsScreen. Each showEventList call rebuilds the container:
 * one row per event, then the disable-channels block, then the Telegram block. Those two blocks
 * are inflated once in onCreate and reattached on every redraw. Rows report their list index,
 * which the presenter uses to find the event.
 */
package com.beldebex.knext.ui.refactored.events.subscreen.notifications

import android.content.Intent
import android.os.Bundle
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityNotificationsBinding
import com.beldebex.knext.databinding.ActivityNotificationsItemBinding
import com.beldebex.knext.databinding.ActivityNotificationsItemDisableNotificationsBinding
import com.beldebex.knext.databinding.ActivityNotificationsItemTelegramBinding
import com.beldebex.knext.ui.base.MvpActivity
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.edit.EditNotificationEventBottomSheet
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.refactored.networks.subscreen.telegram.TelegramDummyActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NotificationsActivity : MvpActivity<ActivityNotificationsBinding>(), INotificationsScreen {

    /**
     * Lazy, so the presenter is built only when providePresenter asks for it.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<NotificationsPresenter>
    /**
     * Filled through the presenter binder, which takes the instance from providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: NotificationsPresenter
    @ProvidePresenter
    fun providePresenter(): NotificationsPresenter = daggerPresenter.get()

    @Inject lateinit var notificationsHelper: NotificationsHelper

    private lateinit var disableNotificationsBinding: ActivityNotificationsItemDisableNotificationsBinding
    private lateinit var telegramBotViewBinding: ActivityNotificationsItemTelegramBinding

    override fun getViewBinding(): ActivityNotificationsBinding = ActivityNotificationsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter and notificationsHelper
        // are set if the presenter or a redraw is requested during it.
        dependencyGraph().inject(this@NotificationsActivity)
        super.onCreate(savedInstanceState)
        setToolbar()
        showTitle(getString(R.string.activity_notifications_title))

        binding.srlData.setColorSchemeResources(
                R.color.base_blue,
                R.color.base_green,
                R.color.base_yellow,
                R.color.base_red
        )
        // A pull only asks the presenter to reload. The spinner is stopped in showEventList.
        binding.srlData.setOnRefreshListener {
            presenter.updateData()
        }

        // Inflated without attaching, since showEventList adds it at the end of each redraw. The
        // one instance is reused every time.
        telegramBotViewBinding = ActivityNotificationsItemTelegramBinding.inflate(layoutInflater, binding.llContainer, false )
        telegramBotViewBinding.btnTg.setOnClickListener {
            presenter.onTgClick()
        }

        // Same single-instance, attached-on-redraw pattern as the Telegram block.
        disableNotificationsBinding = ActivityNotificationsItemDisableNotificationsBinding.inflate(layoutInflater, binding.llContainer, false )

        disableNotificationsBinding.btnDisableEmail.setOnClickListener { presenter.onDisableEmailClick() }
        disableNotificationsBinding.btnDisablePush.setOnClickListener { presenter.onDisablePushClick() }
        disableNotificationsBinding.btnDisableTelegram.setOnClickListener { presenter.onDisableTelegramClick() }
    }

    override fun showEventList(events: List<NotificationsEventModel>) {
        binding.srlData.isRefreshing = false

        // This also detaches the two footer blocks. A view may have only one parent, so adding
        // them again without this step would throw.
        binding.llContainer.removeAllViews()
        events.forEachIndexed { index, eventModel ->
            val notificationBinding = ActivityNotificationsItemBinding.inflate(layoutInflater, binding.llContainer, false )
            notificationBinding.root.setNameText(eventModel.name)
            // The lower line of the row is the helper's summary of the event's channels.
            notificationBinding.root.setBottomInfoText(notificationsHelper.getEventChannels(eventModel))
            // The index equals the event's position in the list passed in. The presenter looks it
            // up in its own model, so the list shown must be the model's list; for example, the
            // third row sends 2.
            notificationBinding.root.setOnClickListener { presenter.onEventClick(index) }
            binding.llContainer.addView(notificationBinding.root)
        }

        // The footers always follow the events, with the disable block first.
        binding.llContainer.addView(disableNotificationsBinding.root)
        binding.llContainer.addView(telegramBotViewBinding.root)
    }

    override fun showEventEditor(event: NotificationsEventModel) {
        // The first callback receives the four channel values and saves them under this event's id
        // and name. The second switches the event off entirely.
        EditNotificationEventBottomSheet.create(
            event,
            { email, push, tg, webhook ->
                presenter.setChannels(event.id, event.name, email, push, tg, webhook)
            },
            {
                presenter.disableAllEvents(event.id)
            }
        ).show(supportFragmentManager, null)
    }

    override fun showTgFragment() {
        // Despite the method name, this starts TelegramDummyActivity as a new activity.
        startActivity(Intent(this, TelegramDummyActivity::class.java))
    }

}
