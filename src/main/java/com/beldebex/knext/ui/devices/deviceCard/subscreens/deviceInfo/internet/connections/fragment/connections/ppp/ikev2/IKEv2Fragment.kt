/*
 * Edits one IKEv2 connection: the fragment shows the values the presenter pushes in through the
 * IIKEv2Screen setters, and sends every user action back to the presenter. These actions include
 * clicks, back navigation, document picks and the storage-permission result. The Dagger component
 * is found once, lazily, and injected in onCreate, which makes the presenter supplier ready before
 * the MVP library asks for it. Saving checks every input field first, then hands the raw texts and
 * switch states to the presenter. Leaving the screen passes isDataChanged() to presenter.close,
 * and the presenter may answer with showDataNotSavedAlert.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import android.Manifest
import android.app.AlertDialog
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
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionIkev2Binding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Component
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2.di.IKEv2Provider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import javax.inject.Inject

class IKEv2Fragment : NewBaseFragmentWithSaveButton(), IIKEv2Screen,
    DataChangedListenerHelper.OnDataChangeListener {
    private var _binding: FragmentConnectionIkev2Binding? = null

    /**
     * dagger.Lazy builds nothing at injection; the presenter is made only when providePresenter
     * calls get().
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<IKEv2Presenter>

    /**
     * IKEv2Fragment$$PresentersBinder.bind assigns this field with the presenter made by
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: IKEv2Presenter

    @ProvidePresenter
    fun providePresenter(): IKEv2Presenter = daggerPresenter.get()

    // The component provider is looked up among the parent fragments first, then in the host context
    val component: IKEv2Component by lazy {
        // These are the ancestors checked that were not providers, kept only for the error
        // message; for this -> A -> B, where only B is a provider, B's component is returned and
        // the list holds A.
        val parentDependencies = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        while (currentFragment.parentFragment != null) {
            // goto parent
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is IKEv2Provider) {
                return@lazy currentFragment.provideIKEv2Component()
            }
            parentDependencies.add(currentFragment)
        }
        // or host
        val host = context
        // When no ancestor is a provider, the context must be one, otherwise the
        // IllegalStateException names every visited parent and the context.
        if (host !is IKEv2Provider) {
            throw IllegalStateException("Host ($parentDependencies or $context) must implement ${IKEv2Provider::class.java}!")
        }
        host.provideIKEv2Component()
    }

    /**
     * Valid only from onCreateView on; any read before _binding is set throws NullPointerException
     * through !!.
     */
    private val binding: FragmentConnectionIkev2Binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is set before the superclass's
        // onCreate runs; providePresenter reads this lateinit, which throws if read first.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConnectionIkev2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Finishes the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolBar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(toolBar)
            it.title = it.getString(R.string.fragment_connection_ikev2_title)
        }

        // The toolbar arrow and the system back callback below take the same route, so the
        // presenter decides whether to close directly or warn about unsaved data.
        toolBar.setNavigationOnClickListener { presenter.close(isDataChanged()) }

        // The callback is bound to this fragment's lifecycle, so it stops catching back presses
        // once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged())
        }

        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }

        binding.btnConfig.setOnClickListener { presenter.onSelectConfigClick() }
        binding.btnCert.setOnClickListener { presenter.onSelectCertClick() }
        binding.ibDeleteCertSelectedFile.setOnClickListener { presenter.onClearSelectedCertClick() }

        binding.incDelete.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
    }

    override fun showDataNotSavedAlert() {
        // Yes tries to save and stays open if validation fails, because saveData returns early; No
        // calls presenter.close and drops the edits.
        ConfirmDialog.newInstance(
            onPositiveCallback = { saveData() },
            message = getString(R.string.dialog_save_settings),
            onNegativeCallback = presenter::close,
            positiveButtonText = getString(R.string.yes),
            negativeButtonText = getString(R.string.no)
        ).show(childFragmentManager, null)
    }

    fun isValid(): Boolean {
        // Every field is validated so that all errors are shown at once
        val connectionNameValid = binding.tilConnectionName.isValid()
        val addressValid = binding.tilAddress.isValid()
        val userNameValid = binding.tilUserName.isValid()
        val passwordValid = binding.tilPassword.isValid()
        val mtuValid = binding.tilMtu.isValid()
        // The results are kept in variables and joined only here, because && on the calls
        // themselves would stop at the first invalid field.
        return connectionNameValid &&
               addressValid &&
               userNameValid &&
               passwordValid &&
               mtuValid
    }

    override fun saveData() {
        // On invalid input nothing reaches the presenter; MTU and the other fields go as raw text,
        // and the presenter does any parsing.
        if (!isValid()) {
            return
        }
        presenter.save(
            active = binding.swActive.isChecked,
            forInternet = binding.swUseForInternet.isChecked,
            connectionName = binding.etConnectionName.text.toString(),
            serverAddress = binding.etAddress.text.toString(),
            username = binding.etUserName.text.toString(),
            password = binding.etPassword.text.toString(),
            mtu = binding.etMtu.text.toString(),
            turnOnTcpMssAdjust = binding.swTcpMss.isChecked
        )
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // selected is the position highlighted when the dialog opens; choosing an item reports
        // only its index, so the presenter must map it back into its own list.
        SelectElementDialog.newInstance(
            items = schedules,
            onElementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onScheduleChange(selectedElementPosition)
                }
            },
            selectedElementPosition = selected,
            neutralButtonText = R.string.activity_schedule_element_edit,
            neutralButtonCallback = object : SelectElementDialog.OnNeutralButtonClick {
                override fun onNeutralButtonClick() {
                    presenter.onScheduleEditSelected()
                }
            }
        ).show(childFragmentManager, SelectElementDialog.TAG)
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
        binding.tvSchedule.text = schedule
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The current schedule id and the device model are passed under these literal extra keys,
        // which the schedules activity must read with the same names.
        startActivity(Intent(requireContext(), SchedulesListActivity::class.java)
            .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
            .putExtra("DEVICE_MODEL", deviceModel))
    }

    override fun registerDataChangeListeners() {
        // These are the same eight inputs that saveData reads; each reports edits to this fragment
        // as the OnDataChangeListener, and the presenter decides when tracking starts by calling
        // this method.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)
    }

    /**
     * The launcher is registered as a property initialiser, which runs while the fragment is
     * constructed, early enough for registerForActivityResult; a cancelled pick delivers a null
     * uri, which goes to the presenter unchanged.
     */
    private val getConfigFileRequest = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        presenter.selectedConfigFile(uri)
    }

    override fun startSelectConfigFile() {
        getConfigFileRequest.launch(arrayOf("*/*"))
    }

    private val getCertFileRequest: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        presenter.selectedCertFile(uri)
    }

    override fun startSelectCertFile() {
        getCertFileRequest.launch(arrayOf("*/*"))
    }

    /**
     * The callback receives true when READ_EXTERNAL_STORAGE is granted and false when it is
     * denied.
     */
    private val requestPermission: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        presenter.readExStoragePermission(it)
    }

    override fun startPermissionRequest() {
        requestPermission.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    override fun setCertificate(cert: String) {
        // The certificate block is shown on demand, both for a chosen file and for an error.
        binding.llCertificate.show()
        binding.tvCertificateValue.text = cert
    }

    override fun showCertificateError(msg: String) {
        binding.llCertificate.show()
        binding.tvCertificateError.text = msg
        binding.tvCertificateError.show()
    }

    override fun hideCertificateError() {
        // Hides only the error text; the certificate block and its value stay visible.
        binding.tvCertificateError.hide()
    }

    override fun setDeleteCertificateFileVisibility(visible: Boolean) {
        binding.ibDeleteCertSelectedFile.setVisible(visible)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun showDeleteInterfaceAlert() {
        // The No button and cancelling the dialog, for example by back or an outside tap, both
        // call onCancelDeleteInterfaceAlert, so the presenter hears about every dismissal except
        // confirmation.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.manual_interface_settings_delete_title)
            .setMessage(R.string.manual_interface_settings_delete_message)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.onDeleteInterfaceConfirm() }
            .setNegativeButton(R.string.no) { _, _ -> presenter.onCancelDeleteInterfaceAlert() }
            .setOnCancelListener { presenter.onCancelDeleteInterfaceAlert() }
            .show()
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        binding.incDelete.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    override fun setStat(rx: String, tx: String) {
        // rx and tx arrive as ready strings; any formatting happens before this call.
        binding.tvRX.text = rx
        binding.tvTX.text = tx
    }

    companion object {
        /**
         * Creates the fragment with no arguments Bundle, so the screen gets its data only through
         * the injected presenter.
         */
        fun create() = IKEv2Fragment()
    }
}
