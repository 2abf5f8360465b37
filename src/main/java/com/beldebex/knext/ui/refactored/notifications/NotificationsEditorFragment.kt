/*
 * Edits the delivery channels of one notification event, which it receives as a serialized
 * argument. Three switches and a webhook field are filled from the event and watched for changes,
 * and a save sends their current values to the host through listener.setChannels. Back presses and
 * the toolbar navigation icon both go through onClose, which shows the unsaved-data alert while
 * changes are pending and otherwise pops the fragment. The host reports webhook errors through
 * showWebhookError and closes the editor through finish.
 */
package com.beldebex.knext.ui.refactored.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.beldebex.knext.databinding.FragmentNotificationsEditorBinding
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.notifications.model.NotificationsEventModel

class NotificationsEditorFragment: NewBaseFragmentWithSaveButton(),
    DataChangedListenerHelper.OnDataChangeListener
{

    // The host sets this in onAttachFragment; while it is null, saves and disable-all are not
    // reported anywhere.
    var listener: INotificationsEditorListener? = null
    private var _binding: FragmentNotificationsEditorBinding? = null
    private var closeAfterSave = false

    // Throws when read while _binding is null, so it is usable only after onCreateView has
    // inflated the layout.
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsEditorBinding.inflate(inflater, container, false)

        initToolbar()
        // Fields are filled from the event before the change listeners are attached below.
        setValues()

        DataChangedListenerHelper.addListenerToChange(this, binding.swEmail)
        DataChangedListenerHelper.addListenerToChange(this, binding.swPush)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTelegram)
        DataChangedListenerHelper.addListenerToChange(this, binding.etWebhook)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable-all reports to the host, updates the local event copy, refreshes the switches
        // from it, then clears the change state so the refreshed values are not treated as pending
        // edits.
        binding.btnDisableAll.setOnClickListener {
            listener?.disableAllEvents(event.id)
            event.disableAll()
            setValues()
            resetDataChangeState()
        }

    }

    override fun onSaveCancel() {
        finish()
    }

    override fun saveData() {
        sendResult()
    }

    private fun initToolbar(){
        toolBarSetup(binding.toolbar.myToolbar)
        binding.toolbar.myToolbar.title = event.name
        // Registered with this fragment as the lifecycle owner, so the callback handles Back only
        // while the fragment is active and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this){
            onClose()
        }
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar.myToolbar)
        }
        binding.toolbar.myToolbar.setNavigationOnClickListener {
            onClose()
        }
    }

    private fun onClose() {
        // closeAfterSave is set before the alert is shown; when nothing changed, the editor closes
        // at once.
        if (isDataChanged()){
            closeAfterSave = true
            showDataNotSavedAlert()
        }else
            finish()
    }

    private fun setValues(){
        binding.swEmail.isChecked = event.isEmail
        binding.swPush.isChecked = event.isPush
        binding.swTelegram.isChecked = event.isTelegram
        binding.etWebhook.setText(event.webhook)
    }

    private fun sendResult(){
        listener?.setChannels(
            event.id,
            event.name,
            binding.swEmail.isChecked,
            binding.swPush.isChecked,
            binding.swTelegram.isChecked,
            binding.etWebhook.text.toString()
        )
    }

    fun finish(){
        // Pops the top back stack entry, which is the one pushed by the activity's
        // showEventEditor.
        requireFragmentManager().popBackStack()
    }

    // Read lazily on first use in onCreateView; it throws if the fragment was created without
    // arguments, so it must be built through getInstance.
    private val event: NotificationsEventModel by lazy {
        arguments!!.getSerializable("event") as NotificationsEventModel
    }

    // Turns on the error state of the webhook input layout and shows the host's message under the
    // field.
    fun showWebhookError(errorMsg: String){
        binding.ntilWebhook.apply {
            isErrorEnabled = true
            error = errorMsg
        }
    }

    companion object{
        /**
         * Stores the event under the "event" key that the lazy event property reads; arguments
         * survive fragment recreation, while listener has to be set again by the host.
         */
        fun getInstance(event: NotificationsEventModel): NotificationsEditorFragment{
            return NotificationsEditorFragment().apply {
                val args = Bundle()
                args.putSerializable("event", event)
                arguments = args
            }
        }
    }

}
