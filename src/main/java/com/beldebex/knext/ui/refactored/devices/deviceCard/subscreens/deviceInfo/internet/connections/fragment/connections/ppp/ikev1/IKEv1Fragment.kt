/*
 * Shows and edits the settings of one IKEv1 connection as a passive view: the presenter fills the
 * controls through the setter methods, and user actions (toolbar navigation, system back, schedule
 * row, delete button, save) are passed to the presenter. Dependencies come from a component found
 * by walking up the parent fragments and then the host context. That component must inject before
 * super.onCreate so the presenter can be built. The view binding exists only between onCreateView
 * and onDestroyView, so every method that touches binding must run in that window.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentConnectionIkev1Binding
import com.beldebex.knext.databinding.GlobalViewHolderStatStringStringBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Provider
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class IKEv1Fragment : NewBaseFragmentWithSaveButton(), IIKEv1Screen,
    DataChangedListenerHelper.OnDataChangeListener {

    private var _binding: FragmentConnectionIkev1Binding? = null
    /**
     * Non-null accessor that throws NullPointerException if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Wrapped in Lazy so the presenter is built only when providePresenter is called, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IKEv1Presenter>

    @InjectPresenter
    lateinit var presenter: IKEv1Presenter

    @ProvidePresenter
    fun providePresenter(): IKEv1Presenter = daggerPresenter.get()

    /**
     * Resolved once, on first access. Example: with parents A then B, where only B implements
     * IKEv1Provider, A is recorded and B's component is returned. If no parent matches and the
     * context does not either, the exception lists every parent that was checked.
     */
    private val component: IKEv1Component by lazy {
        // Looks for the provider among the parent fragments first, then falls back to the host context
        val checkedParents = ArrayList<Fragment>()
        var parent: Fragment = this
        while (parent.parentFragment != null) {
            parent = parent.requireParentFragment()
            if (parent is IKEv1Provider) {
                return@lazy parent.provideIKEv1Component()
            }
            checkedParents.add(parent)
        }
        // context is null when the fragment is not attached, and null fails the check below, so
        // the lazy throws.
        val hostContext: Context? = context
        if (hostContext !is IKEv1Provider) {
            throw IllegalStateException("Host ($checkedParents or $hostContext) must implement ${IKEv1Provider::class.java}!")
        }
        hostContext.provideIKEv1Component()
    }

    companion object {
        fun create(): IKEv1Fragment {
            return IKEv1Fragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because the base class may ask for the presenter
        // there, and providePresenter needs daggerPresenter set.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentConnectionIkev1Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws until the next onCreateView.
        _binding = null
    }

    /**
     * Closing finishes the whole host activity, not just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id and made the activity's support action bar, so the title set
        // below appears on it.
        with(binding.root.findViewById<Toolbar>(R.id.toolbar)) {
            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(this@with)
                title = getString(R.string.fragment_connection_ikev1_title)
            }
            setNavigationOnClickListener {
                presenter.close(isDataChanged)
            }
        }
        // The callback is tied to this fragment's lifecycle. System back and toolbar navigation
        // both pass the current changed flag to presenter.close.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged)
        }

        binding.llSchedule.setOnClickListener {
            presenter.onScheduleClick()
        }
        binding.btnDelete.setOnClickListener { presenter.onDeleteInterfaceClick() }
    }



    /**
     * Uses the no-argument close, unlike the back paths, which pass isDataChanged.
     */
    override fun onSaveCancel() {
        presenter.close()
    }



    override fun saveData() {
        with(binding) {
            // Collecting all results in a list first calls isValid on all six fields rather than
            // stopping at the first failure. Example: if the address and MTU are both invalid,
            // both are still checked; any false aborts the save.
            if (
                listOf(
                    etConnectionName.isValid(),
                    etAddress.isValid(),
                    etUserName.isValid(),
                    etPassword.isValid(),
                    etSecretKey.isValid(),
                    etMtu.isValid()
                ).any { it.not() }
            ) return

            // The arguments are positional and must follow save's parameter order: active,
            // for-internet, name, address, user, password, secret key, MTU, TCP MSS.
            presenter.save(
                swActive.isChecked,
                swUseForInternet.isChecked,
                etConnectionName.text,
                etAddress.text,
                etUserName.text,
                etPassword.text,
                etSecretKey.text,
                etMtu.text,
                swTcpMss.isChecked
            )
        }
    }

    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        // Picking an entry calls onScheduleChange, and the edit action calls
        // onScheduleEditSelected; the dialog lives in childFragmentManager.
        ListBottomSheetDialog.show(
            childFragmentManager,
            "scheduleSelect",
            getString(R.string.activity_wifi_network_schedule_title),
            schedules,
            selected,
            presenter::onScheduleChange,
            R.string.activity_schedule_element_edit,
            presenter::onScheduleEditSelected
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

    override fun setSecretKey(secretKey: String) {
        binding.etSecretKey.setText(secretKey)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        binding.swTcpMss.isChecked = enabled
    }

    override fun setSchedule(schedule: String) {
        binding.llSchedule.setBottomTextInfo(schedule)
    }

    override fun setMtu(mtu: String) {
        binding.etMtu.setText(mtu)
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // The DeviceModel is passed through a Serializable cast, which throws ClassCastException
        // if the model does not implement Serializable.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel as Serializable)
        )
    }

    /**
     * Each of the nine editable controls reports edits to this fragment. A control left out of
     * this list would not mark the screen as changed.
     */
    override fun registerDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swUseForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConnectionName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etAddress)
        DataChangedListenerHelper.addListenerToChange(this, binding.etUserName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPassword)
        DataChangedListenerHelper.addListenerToChange(this, binding.etSecretKey)
        DataChangedListenerHelper.addListenerToChange(this, binding.swTcpMss)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
    }

    override fun showDeleteInterfaceAlert() = with(binding) {
        // Yes goes to onDeleteInterfaceConfirm and No goes to onCancelDeleteInterfaceAlert.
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
        binding.tvRX.setParamValue(rx)
        binding.tvTX.setParamValue(tx)
    }

    override fun setStringStringStat(stat: Map<String, String>) = with(binding) {
        // Rows are rebuilt from scratch on every call, so repeated updates do not stack up. There
        // is one row per map entry, in the map's iteration order, and an empty map leaves the
        // container empty.
        llStatContainer.removeAllViews()
        stat.forEach { (name, value) ->
            GlobalViewHolderStatStringStringBinding.inflate(
                layoutInflater,
                llStatContainer,
                false
            ).apply {
                root.setText(name)
                root.setParamValue(value)
            }.also {
                // The row is inflated with attachToParent false, so it is added here explicitly.
                llStatContainer.addView(it.root)
            }
        }
        llStatContainer.invalidate()
    }
}
