/*
 * Shows a device's firmware components in a list and passes each user action to
 * ComponentsPresenter, which drives the screen back through the IComponentsScreen methods. Dagger
 * injection runs in onCreate before super, so daggerPresenter is already set when providePresenter
 * is asked for the presenter. During an update the presenter pushes status calls that share one
 * HorizontalProgressDialogFragment. That dialog is created on first use and dropped on close,
 * pause or cancel. The fragment also hands the update-alert sheet its Dagger component, looked up
 * by tag in the application's component manager.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentFirmwareComponentsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.typeCastParent
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponentProvider
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.Adapter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponentProvider
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.FirmwareComponentInfoDialog
import com.beldebex.knext.ui.widgets.HorizontalProgressDialogFragment
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ComponentsFragment : NewBaseFragment(), IComponentsScreen,
    FirmwareUpdateAlertComponentProvider {

    /**
     * The view is inflated through view binding in onCreateView, so no layout id is given here.
     */
    override val layoutRes: Int = -1

    /**
     * Wrapping the presenter in dagger.Lazy means Dagger builds it only when providePresenter
     * calls get().
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<ComponentsPresenter>

    /**
     * Moxy fills this field through the presenters binder, and it must be set before the adapter's
     * lazy block first runs, since that block captures it.
     */
    @InjectPresenter
    lateinit var presenter: ComponentsPresenter

    @ProvidePresenter
    fun providePresenter(): ComponentsPresenter = daggerPresenter.get()

    /**
     * Resolved on first read, which is the inject call in onCreate, so the
     * ComponentsComponentProvider that typeCastParent finds must already be in place then.
     */
    val component: ComponentsComponent by lazy {
        typeCastParent<ComponentsComponentProvider>().provide()
    }

    /**
     * Built on first use in onViewCreated; the method references are bound to the presenter
     * instance at that moment.
     */
    private val adapter by lazy {
        Adapter(
            presenter::onComponentClick,
            presenter::onComponentCheck,
            presenter::onReloadComponentsClick
        )
    }

    private var _binding: FragmentFirmwareComponentsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Null means no progress dialog is open; createProgressDialogIfNeeded and closeUpdateProgress
     * keep this field in step with the dialog.
     */
    private var progressDialogFragment: HorizontalProgressDialogFragment? = null

    companion object {
        fun create() = ComponentsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so daggerPresenter is set before any presenter creation
        // triggered there.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFirmwareComponentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Finishes the whole host activity rather than popping just this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as  AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as  AppCompatActivity).title = getString(R.string.fragment_components_title)
        // Both the toolbar arrow and the system back key go to onBackClick, so the presenter
        // chooses between closing and showExitSaveAlert.
        toolbar.setNavigationOnClickListener { presenter.onBackClick() }
        // Passing this as the owner keeps the callback active only while the fragment is started
        // and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.onBackClick()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@ComponentsFragment.adapter
            // With no animator, notifyItemChanged after a check redraws the row at once instead of
            // cross-fading it.
            itemAnimator = null
        }
        binding.btnUpdate.setOnClickListener {
            presenter.onUpdateClick()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen drops the progress dialog; a status call after resume opens a fresh
        // one.
        closeUpdateProgress()
    }

    override fun showItems(items: List<ComponentsWrapper>) {
        adapter.setData(items)
    }

    override fun notifyItemChanged(position: Int) {
        // The position indexes the list last passed to showItems.
        adapter.notifyItemChanged(position)
    }

    override fun showComponentInfo(componentInfo: ComponentInfo) {
        // Uses parentFragmentManager under tag "component", unlike the other dialogs here, which
        // go through childFragmentManager.
        FirmwareComponentInfoDialog.newInstance(componentInfo)
            .show(parentFragmentManager, "component")
    }

    override fun setUpdateBtnVisibility(visible: Boolean) {
        binding.btnUpdate.apply {
            setVisible(visible)
        }
    }

    override fun setUpdateBtnEnableState(enabled: Boolean) {
        binding.btnUpdate.apply {
            isEnabled = enabled
        }
    }

    override fun showUpdateAlert() {
        val context = requireContext()
        // Only the OK button has a listener, which calls presenter.updateConfirmed.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = context.getString(R.string.activity_firmware_version_update_alert_title),
            message = context.getString(R.string.activity_firmware_version_update_alert_body),
            positiveButtonText = context.getString(R.string.ok),
            onPositiveButtonClickListener = presenter::updateConfirmed,
            negativeButtonText = context.getString(R.string.no),
        )
    }

    override fun showUpdateAlertSheet() {
        // Shown in childFragmentManager with no tag.
        FirmwareUpdateAlertBottomSheet.create().show(childFragmentManager, null)
    }

    override fun closeScope() {
        super.closeScope()
        // After the base scope closes, the presenter releases the update-alert component that
        // provide() looks up.
        presenter.releaseFirmwareUpdateAlertComponent()
    }

    /**
     * The cast throws if the tag lookup does not return a FirmwareUpdateAlertComponent, so the
     * component has to be registered under that tag before the sheet asks for it.
     */
    override fun provide(): FirmwareUpdateAlertComponent {
        return KNextApplication.componentManager
            .getComponentByTag("ComponentsPresenterFirmwareUpdateAlertComponent") as FirmwareUpdateAlertComponent
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Firmware update
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun updateStatusShowInstallingIndeterminateProgress() {
        // Each status call opens the dialog only if none is open. For example, progress 40
        // followed by 55 updates the same dialog.
        createProgressDialogIfNeeded()
        progressDialogFragment?.setIndeterminateProgress()
    }

    override fun updateStatusShowInstallingProgressTitle(text: String) {
        createProgressDialogIfNeeded()
        progressDialogFragment?.setTitle(text)
    }

    override fun updateStatusShowInstallingInfo(info: String) {
        createProgressDialogIfNeeded()
        progressDialogFragment?.setProgressInfo(info)
    }

    override fun updateStatusShowInstallingProgress(progress: Int) {
        createProgressDialogIfNeeded()
        progressDialogFragment?.setProgress(progress)
    }

    override fun updateStatusShowUpdateComplete() {
        val context = requireContext()
        // The only button is OK, which sends the user to the dashboard through the presenter; no
        // negative button text or listener is passed.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            "ConfirmBottomSheetDialog",
            message = context.getString(R.string.activity_firmware_update_firmware_alert_reboot),
            positiveButtonText = context.getString(R.string.dialog_ok),
            onPositiveButtonClickListener = {
                presenter.openDashboard()
            },
            negativeButtonText = null,
            onNegativeButtonClickListener = null,
        )
    }

    override fun closeUpdateProgress() {
        // Does nothing if no dialog is open; clearing the field lets the next status call build a
        // new one.
        progressDialogFragment?.dismiss()
        progressDialogFragment = null
    }

    private fun createProgressDialogIfNeeded() {
        // This guard keeps at most one progress dialog tied to the field at a time.
        if (progressDialogFragment != null) {
            return
        }
        progressDialogFragment = HorizontalProgressDialogFragment.newInstance()
            .apply {
                isCancelable = true
                // A dialog the user cancels is dropped, so the next status update shows a new one.
                setOnCancelListener { this@ComponentsFragment.progressDialogFragment = null }
                // The info text is set before show, so the dialog opens with it.
                setInfoText(this@ComponentsFragment.getString(R.string.activity_firmware_installing_info))
                show(this@ComponentsFragment.childFragmentManager, "firmwareLoading")
            }
    }

    override fun openDashboard() {
        // Starts MainActivity with its default intent; this activity is not finished here.
        startActivity(
            MainActivity.Companion.StartAction.Default.genIntent(
                requireContext()
            )
        )
    }

    override fun showExitSaveAlert() {
        val context = requireContext()
        // Yes starts the update via updateConfirmedFromSaveAlert, and No closes the screen through
        // presenter.close.
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            title = null,
            message = context.getString(R.string.dialog_save_settings),
            positiveButtonText = context.getString(R.string.yes),
            onPositiveButtonClickListener = presenter::updateConfirmedFromSaveAlert,
            negativeButtonText = context.getString(R.string.no),
            onNegativeButtonClickListener = presenter::close
        )
    }
}
