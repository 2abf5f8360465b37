/*
 * Edits the delivery channels of one notification event: email, push and Telegram switches plus a
 * webhook address. The event arrives as a Serializable argument and fills the widgets when the
 * view is created. On save, the current widget values go to the listener together with the event's
 * name. The hosting activity sets that listener and calls finish and showWebhookError on this
 * fragment.
 */
package com.beldebex.knext.ui.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.ui.base.BaseFragmentWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.helpers.StringHelper
import com.beldebex.knext.ui.notifications.helper.NotificationsHelper
import com.beldebex.knext.ui.notifications.model.NotificationsEventModel
import com.beldebex.knext.ui.widgets.NextTextInputLayout

class NotificationsEditorFragment: BaseFragmentWithSaveLogic(), DataChangedListenerHelper.OnDataChangeListener {
    @BindView(R.id.my_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.swEmail)
    lateinit var swEmail: Switch

    @BindView(R.id.swPush)
    lateinit var swPush: Switch

    @BindView(R.id.swTelegram)
    lateinit var swTelegram: Switch

    @BindView(R.id.etWebhook)
    lateinit var etWebhook: TextInputEditText

    @BindView(R.id.ntilWebhook)
    lateinit var ntilWebhook: NextTextInputLayout

    /**
     * Set by the hosting activity when the fragment attaches. While it is null, saving sends
     * nothing.
     */
    var listener: INotificationsEditorListener? = null

    /**
     * Read lazily from the arguments under the same key that getInstance writes, so it is
     * available again after re-creation. It throws if the fragment was created without that
     * argument.
     */
    private val event: NotificationsEventModel by lazy { arguments!!.getSerializable("event") as NotificationsEventModel }

    companion object {
        fun getInstance(event: NotificationsEventModel): NotificationsEditorFragment {
            val fragment = NotificationsEditorFragment()
            val bundle = Bundle()
            bundle.putSerializable("event", event)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notifications_editor, container, false)
        ButterKnife.bind(this, view)
        initToolbar()
        setValues()
        // Listeners are attached only after setValues, so the initial filling from the event runs
        // before any of them are in place.
        DataChangedListenerHelper.addListenerToChange(this, swEmail)
        DataChangedListenerHelper.addListenerToChange(this, swPush)
        DataChangedListenerHelper.addListenerToChange(this, swTelegram)
        DataChangedListenerHelper.addListenerToChange(this, etWebhook)
        return view
    }

    /**
     * Reached through the base class's save logic. The result is handed to the listener rather
     * than kept here.
     */
    override fun saveData() = sendResult()

    private fun initToolbar() {
        toolBarSetup(toolbar)
        // The title uses the same event naming as the list rows, through a helper built here from
        // the application's dependency graph instead of being injected.
        toolbar.title = NotificationsHelper(KNextApplication.dependencyGraph.androidStringManager, StringHelper()).getEventName(event)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun setValues() {
        swEmail.isChecked = event.isEmail
        swPush.isChecked = event.isPush
        swTelegram.isChecked = event.isTelegram
        etWebhook.setText(event.webhook)
    }

    private fun sendResult() {
        // The webhook is sent as whatever text the field holds, which may be empty; no check is
        // made here.
        listener?.setChannels(event.eventName, swEmail.isChecked, swPush.isChecked, swTelegram.isChecked, etWebhook.text.toString())
    }

    fun finish() {
        // Pops the top back stack entry, which is this editor when it was opened through
        // showEventEditor.
        requireFragmentManager().popBackStack()
    }

    fun showWebhookError(errorMsg: String) {
        // Error display is enabled on the layout before the message is set on it.
        ntilWebhook.isErrorEnabled = true
        ntilWebhook.error = errorMsg
    }
}
