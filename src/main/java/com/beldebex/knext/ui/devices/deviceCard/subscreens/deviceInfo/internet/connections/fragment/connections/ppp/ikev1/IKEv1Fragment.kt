/*
 * Shows and edits one IKEv1 connection's settings and acts as the Moxy view for IKEv1Presenter. In
 * onCreate, Dagger injects a lazy presenter source, using a component found by walking up parent
 * fragments to one implementing IKEv1Provider, or else from the host context. Moxy then gets the
 * presenter through providePresenter. The screen setters write values into the form, and toolbar,
 * back, schedule, delete and dialog actions are sent to the presenter. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.beldebex.knext.R
import com.beldebex.knext.core.moxy.AddToEndSingleTagStrategy
import com.beldebex.knext.databinding.FragmentConnectionIkev1Binding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Component
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.di.IKEv1Provider
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import dagger.Lazy
import javax.inject.Inject

class IKEv1Fragment : NewBaseFragmentWithSaveButton(),
    IIKEv1Screen,
    DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Wrapped in Lazy, so injection creates no presenter; one is built only when providePresenter
     * calls get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev1.IKEv1Presenter>


    @InjectPresenter
    lateinit var presenter: IKEv1Presenter

    /**
     * Tagged so Moxy's view state groups this hide command with others under the same tag; the
     * body only runs the interface's default implementation.
     */
    @StateStrategyType(value = AddToEndSingleTagStrategy::class, tag = "DeleteInterfaceAlert")
    override fun hideDeleteInterfaceAlert() {
        super<IIKEv1Screen>.hideDeleteInterfaceAlert()
    }

    /**
     * Reads daggerPresenter, so component.inject must already have run; onCreate does this before
     * super.onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): IKEv1Presenter {
        return daggerPresenter.get()
    }

    private var _binding: FragmentConnectionIkev1Binding? = null

    companion object {
        fun create(): IKEv1Fragment {
            return IKEv1Fragment()
        }
    }

    // The component comes from the nearest parent fragment implementing IKEv1Provider, otherwise from the host context
    val component: IKEv1Component by lazy {
        val hierarchy = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        // Walks up one level per step, for example this → parent → grandparent, and returns the
        // first ancestor that implements IKEv1Provider.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is IKEv1Provider) {
                return@lazy currentFragment.provideIKEv1Component()
            }
            // Ancestors that are not providers are collected only for the error message below.
            hierarchy.add(currentFragment)
        }
        val hostContext = context
        // If no ancestor and not the context provides the component, check throws
        // IllegalStateException listing the fragments it visited.
        check(hostContext is IKEv1Provider) {
            "Host ($hierarchy or $hostContext) must implement ${IKEv1Provider::class.java}!"
        }
        hostContext.provideIKEv1Component()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so daggerPresenter is set before any base lifecycle code
        // can reach providePresenter; reading the lateinit field earlier throws.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentConnectionIkev1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept; any later use of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up by id in the inflated layout and becomes the activity's support
        // action bar.
        binding.root.findViewById<Toolbar>(R.id.toolbar).apply {
            (requireActivity() as AppCompatActivity).let {
                it.setSupportActionBar(this)
                it.title = it.getString(R.string.fragment_connection_ikev1_title)
            }
            setNavigationOnClickListener {
                presenter.close(isDataChanged())
            }
        }

        // Owned by this fragment's lifecycle, and it takes over back presses. Passing
        // isDataChanged() lets the presenter choose between warning about unsaved data and
        // closing.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close(isDataChanged())
        }

        binding.llSchedule.setOnClickListener {
            presenter.onScheduleClick()
        }

        binding.incDelete.btnDelete.setOnClickListener {
            presenter.onDeleteInterfaceClick()
        }
    }

    /**
     * Finishes the whole host activity, not only this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    /**
     * Yes runs saveData, which does nothing if the form is invalid; No calls close without the
     * changed flag.
     */
    override fun showDataNotSavedAlert() {
        ConfirmDialog.newInstance(
            success = { saveData() },
            message = getString(R.string.dialog_save_settings),
            successText = getString(R.string.yes),
            negativeText = getString(R.string.no),
            cancel = { presenter.close() }
        ).show(childFragmentManager, null)
    }

    fun isValid(): Boolean {
        // Each isValid is on the left of &&, so every field is still checked after a failure. For
        // example, if the name is invalid, result becomes false but tilAddress.isValid is still
        // evaluated.
        var result = binding.tilConnectionName.isValid
        result = binding.tilAddress.isValid && result
        result = binding.tilUserName.isValid && result
        result = binding.tilPassword.isValid && result
        result = binding.tilSecretKey.isValid && result
        return result
    }

    override fun saveData() {
        // Invalid input stops the save silently; the fields show their own validation state.
        if (!isValid()) return
        // Arguments are positional, so this order must match presenter.save's parameter order.
        presenter.save(
            binding.swActive.isChecked,
            binding.swUseForInternet.isChecked,
            binding.etConnectionName.text.toString(),
            binding.etAddress.text.toString(),
            binding.etUserName.text.toString(),
            binding.etPassword.text.toString(),
            binding.etSecretKey.text.toString(),
            binding.swTcpMss.isChecked
        )
    }

    /**
     * selected is the index of the highlighted schedule. A pick sends its index to
     * onScheduleChange, and the neutral button opens schedule editing.
     */
    override fun showScheduleDialog(schedules: List<String>, selected: Int) {
        SelectElementDialog.newInstance(
            list = schedules,
            elementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onScheduleChange(selectedElementPosition)
                }
            },
            selected = selected,
            neutralText = R.string.activity_schedule_element_edit,
            listener = object : SelectElementDialog.OnNeutralButtonClick {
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

    override fun setSecretKey(secretKey: String) {
        binding.etSecretKey.setText(secretKey)
    }

    override fun setTcpMssSate(enabled: Boolean) {
        binding.swTcpMss.isChecked = enabled
    }

    override fun setSchedule(schedule: String) {
        binding.tvSchedule.text = schedule
    }

    override fun openScheduleEditor(deviceModel: DeviceModel, currentSchedule: String) {
        // Passes the current schedule id and the device model as extras under plain string keys.
        startActivity(
            Intent(requireContext(), SchedulesListActivity::class.java)
                .putExtra("EXTRA_CURRENT_SCHEDULE_ID", currentSchedule)
                .putExtra("DEVICE_MODEL", deviceModel)
        )
    }

    /**
     * Only these eight inputs mark the form as changed; a schedule choice is not among them.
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
    }

    override fun showDeleteInterfaceAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.manual_interface_settings_delete_title)
            .setMessage(R.string.manual_interface_settings_delete_message)
            .setPositiveButton(R.string.yes) { _, _ -> presenter.onDeleteInterfaceConfirm() }
            .setNegativeButton(R.string.no) { _, _ -> presenter.onCancelDeleteInterfaceAlert() }
            .setOnCancelListener { presenter.onCancelDeleteInterfaceAlert() }
            .show()
    }

    override fun setDeleteInterfaceBtnVisibility(visible: Boolean) {
        // Hidden or shown through the project's setVisible extension.
        binding.incDelete.btnDelete.setVisible(visible)
    }

    override fun setStatVisibility(visible: Boolean) {
        binding.llStat.setVisible(visible)
    }

    override fun setStat(rx: String, tx: String) {
        binding.tvRX.text = rx
        binding.tvTX.text = tx
    }

    /**
     * The non-null assertion throws if the binding is used outside the view's lifetime.
     */
    private val binding get() = _binding!!

}
