/*
 * Shows and edits one IKEv2 connection as the passive view of a Moxy presenter: IKEv2Presenter
 * pushes state in through the IIKEv2Screen setters, and clicks, back presses, file picks and saves
 * are forwarded back to it. The Dagger component comes from the nearest ancestor fragment or host
 * context implementing IKEv2Provider. Injection has to happen in onCreate before the presenter is
 * built from the injected Lazy. View access goes through a binding that exists from onCreateView
 * onward, and saving validates the text fields before handing the raw widget values to the
 * presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionIkev2Binding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Provider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IKEv2Fragment : NewBaseFragmentWithSaveButton(),
    IIKEv2Screen,
    DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Injected as a Lazy, so the presenter is built only when providePresenter calls get(), not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IKEv2Presenter>

    /**
     * Moxy assigns this from providePresenter and keeps the instance across recreation, so it is
     * never constructed here directly.
     */
    @InjectPresenter
    lateinit var presenter: IKEv2Presenter

    /**
     * Resolved on first access, which is the inject call in onCreate, by which point the parent
     * chain and context are attached.
     */
    val component: IKEv2Component by lazy {
        // The nearest parent fragment implementing IKEv2Provider is used, otherwise the host context.
        val checkedHosts = ArrayList<Fragment>()
        var host: Fragment = this
        // Example: with this fragment inside A, which sits inside provider B, the loop records A,
        // then reaches B and returns B's component; with no provider among the parents it falls
        // through to the context.
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is IKEv2Provider) {
                return@lazy host.provideIKEv2Component()
            }
            // Non-provider ancestors are collected only so the exception message can list them.
            checkedHosts.add(host)
        }
        // Throwing here aborts onCreate, since nothing can be injected without a component.
        val provider = context as? IKEv2Provider
            ?: throw IllegalStateException("Host ($checkedHosts or $context) must implement ${IKEv2Provider::class.java}!")
        provider.provideIKEv2Component()
    }

    @ProvidePresenter
    fun providePresenter(): IKEv2Presenter = daggerPresenter.get()

    private var _binding: FragmentConnectionIkev2Binding? = null
    /**
     * Non-null asserted accessor, so any use before onCreateView has set _binding throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Launchers are field initializers because the Activity Result API requires registration
     * before the fragment is created; OpenDocument yields a null Uri when the user cancels, and
     * that null is passed on unchanged.
     */
    private val getConfigFileRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            presenter.selectedConfigFile(uri)
        }

    private val getCertFileRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            presenter.selectedCertFile(uri)
        }

    /**
     * Delivers the user's grant or denial of a single permission as a Boolean.
     */
    private val requestPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isAllow ->
            presenter.readExStoragePermission(isAllow)
        }

    companion object {
        /**
         * Takes no arguments; every displayed value is pushed in later by the presenter through
         * the setters.
         */
        fun create() = IKEv2Fragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, because providePresenter reads the lateinit
        // daggerPresenter, which stays unset until injection runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConnectionIkev2Binding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ---------------------------------- Toolbar ----------------------------------------------
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)

        (requireActivity() as AppCompatActivity).apply {
            // The toolbar in this layout replaces the activity's action bar each time the view is
            // created.
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_connection_ikev2_title)
        }
        // Navigation and back press both pass isDataChanged, so the presenter can act on unsaved
        // edits before closing.
        toolbar.setNavigationOnClickListener { presenter.close(isDataChanged) }

        // Bound to the fragment's lifecycle: the callback is active only while the fragment is at
        // least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            presenter.close(isDataChanged)
        }
        // -----------------------------------------------------------------------------------------

        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }

        binding.btnConfig.setOnClickListener { presenter.onSelectConfigClick() }
        binding.btnCert.setOnClickListener { presenter.onSelectCertClick() }
        // The certificate row's end icon works as a clear button, and
        // setDeleteCertificateFileVisibility controls whether it is shown.
        binding.llCertificate.setEndIconOnClickListener { presenter.onClearSelectedCertClick() }
        binding.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
    }

    override fun onSaveCancel() {
        // Closes without passing isDataChanged, unlike the back and navigation paths.
        presenter.close()
    }

    fun isValid(): Boolean {
        // Every field is validated, without short-circuiting.
        return with(binding) {
            val connectionNameValid = etConnectionName.isValid()
            val addressValid = etAddress.isValid()
            val userNameValid = etUserName.isValid()
            val passwordValid = etPassword.isValid()
            val mtuValid = etMtu.isValid()
            // Example: if only etMtu fails, the result is false, yet the other four fields have
            // still run their own checks.
            connectionNameValid && addressValid && userNameValid && passwordValid && mtuValid
        }
    }

    override fun saveData() {
        // Invalid input ends the save here silently, and nothing reaches the presenter.
        if (!isValid()) return

        // Text fields pass their current text unconverted, MTU included, so the presenter receives
        // exactly what the user typed.
        presenter.save(
            isActive = binding.swActive.isChecked,
            useForInternet = binding.swUseForInternet.isChecked,
            connectionName = binding.etConnectionName.text,
            address = binding.etAddress.text,
            userName = binding.etUserName.text,
            password = binding.etPassword.text,
            mtu = binding.etMtu.text,
            tcpMss = binding.swTcpMss.isChecked
        )
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // selected is an index into schedules; picking a row calls onScheduleChange, and the
        // neutral edit button calls onScheduleEditSelected.
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = schedules,
            selectedItem = selected,
            selectListener = presenter::onScheduleChange,
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onScheduleEditSelected
        )
    }

    override fun setActiveState(active: Boolean) {
        binding.swActive.isChecked = active
    }

    override fun setForInternetState(enabled: Boolean) {
        binding.swUseForInternet.isChecked = enabled
    }

    override fun setConnectionName(connectionName: String) {
        binding.etConnectionName.setText(connectionName)
    }

    override fun setServerAddress(address: String) {
        binding.etAddress.setText(address)
    }

    override fun setUsername(username: String) {
        binding.etUserName.setText(username)
    }

    override fun setPassword(password: String) {
        binding.etPassword.setText(password)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        binding.swTcpMss.isChecked = enabled
    }

    override fun setSchedule(schedule: String) {
        // Shows the schedule as the row's secondary text; this row is not among the inputs watched
        // for data changes.
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // Opens the schedule list with the current schedule id and the device model passed as
        // extras under these literal keys.
        startActivity(
            Intent(
                requireContext(),
                SchedulesListActivity::class.java
            ).putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    override fun registerDataChangeListeners() {
        // Exactly these eight inputs report edits back to this fragment as its
        // OnDataChangeListener; the schedule and certificate rows are not watched.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)
    }

    override fun startSelectConfigFile() {
        getConfigFileRequest.launch(arrayOf("*/*"))
    }

    override fun startSelectCertFile() {
        getCertFileRequest.launch(arrayOf("*/*"))
    }

    override fun setCertificate(cert: String) {
        // The row is shown first because it may start hidden; both the value path and the error
        // path make it visible.
        binding.llCertificate.show()
        binding.llCertificate.setBottomTextInfo(cert)
    }

    override fun showCertificateError(msg: String) {
        binding.llCertificate.show()
        binding.llCertificate.setBottomErrorText(msg)
    }

    override fun hideCertificateError() {
        // Passing null clears the error text but leaves the row visible.
        binding.llCertificate.setBottomErrorText(null)
    }

    override fun setDeleteCertificateFileVisibility(visible: Boolean) {
        binding.llCertificate.setEndIconVisibility(visible)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun showDeleteInterfaceAlert() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.manual_interface_settings_delete_title),
            message = getString(R.string.manual_interface_settings_delete_message),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::onDeleteInterfaceConfirm,
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = presenter::onCancelDeleteInterfaceAlert
        )
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    override fun setStat(rx: String, tx: String) {
        binding.tvRX.textValue = rx
        binding.tvTX.textValue = tx
    }

    override fun setStringStringStat(stat: Map<String, String>) {
        val container = binding.llStatContainer

        // Clearing first makes each call replace the previous rows instead of appending; an empty
        // map leaves the container empty.
        container.removeAllViews()

        stat.forEach { (key, value) ->
            val view = GlobalViewHolderStatStringStringBinding.inflate(layoutInflater, container, false)
            view.root.textName = key
            view.root.textValue = value
            container.addView(view.root)
        }

        container.invalidate()
    }

    override fun close() {
        // Finishes the whole host activity instead of popping just this fragment.
        requireActivity().finish()
    }
}
