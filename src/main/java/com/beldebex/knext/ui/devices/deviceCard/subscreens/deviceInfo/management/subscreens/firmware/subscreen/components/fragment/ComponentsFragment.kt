/*
 * Shows a device's firmware components in a list, lets the user start an update, and reports
 * install progress and completion. The fragment first resolves its DI component by walking up its
 * parent fragments and then its host context. It injects a lazy presenter, which the MVP library
 * obtains through providePresenter. From then on the presenter drives the screen through the
 * IComponentsScreen callbacks. List callbacks feed the adapter, status callbacks create and update
 * a single progress dialog on demand, and closeUpdateProgress or onPause tears that dialog down.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentFirmwareComponentsBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.firmware.ComponentInfo
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponentProvider
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.Adapter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.recycler.ComponentsWrapper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.FirmwareUpdateAlertBottomSheet
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponentProvider
import com.beldebex.knext.ui.refactored.mainactivity.MainActivity
import com.beldebex.knext.ui.widgets.FirmwareComponentInfoDialog
import com.beldebex.knext.ui.widgets.HorizontalProgressDialogFragment
import dagger.Lazy
import javax.inject.Inject

class ComponentsFragment: NewBaseFragment(), IComponentsScreen,
    FirmwareUpdateAlertComponentProvider {
    companion object {
        fun create() = ComponentsFragment()
    }

    /**
     * The view is inflated through view binding in onCreateView rather than from a layout id.
     */
    override val layoutRes: Int = -1

    /**
     * Besides the base cleanup, asks the presenter to release the update alert component that
     * provide hands out.
     */
    override fun closeScope() {
        super.closeScope()
        presenter.releaseFirmwareUpdateAlertComponent()
    }

    /**
     * Looks the component up by a fixed tag; the cast throws if something of another type is
     * stored under that tag.
     */
    override fun provide(): FirmwareUpdateAlertComponent {
        return KNextApplication.componentManager.getComponentByTag("ComponentsPresenterFirmwareUpdateAlertComponent") as FirmwareUpdateAlertComponent
    }

    // Looks for the DI provider among the parent fragments first, then in the host context
    val component: ComponentsComponent by lazy {
        // Checked parents are collected only so the exception below can list them.
        val visitedParents = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        // The nearest ancestor that implements the provider wins; ancestors above it are never
        // inspected.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ComponentsComponentProvider) {
                return@lazy currentFragment.provide()
            }
            visitedParents.add(currentFragment)
        }
        // Reached only when no parent fragment provides the component, so the host context must do
        // so or the lazy init throws.
        val host = context as? ComponentsComponentProvider
            ?: throw IllegalStateException("Host ($visitedParents or $context) must implement ${ComponentsComponentProvider::class.java}!")
        host.provide()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<ComponentsPresenter>

    @InjectPresenter
    lateinit var presenter: ComponentsPresenter

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    private var _binding: FragmentFirmwareComponentsBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Holds only the completion dialog; the confirmation dialog from showUpdateAlert is not
     * stored, so onPause cannot dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * At most one progress dialog exists at a time; null means none is shown.
     */
    private var progressDialogFragment: HorizontalProgressDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so daggerPresenter is already set if the base
        // onCreate asks for the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFirmwareComponentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Closing finishes the whole activity, not just this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found inside the inflated layout and becomes the activity's support
        // action bar. Both its navigation icon and the back press defer to presenter.close.
        binding.root.findViewById<Toolbar>(R.id.toolbar).apply toolbar@{
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(this@toolbar)
                title = getString(R.string.fragment_components_title)
            }
            setNavigationOnClickListener { presenter.close() }
        }

        // Passing this fragment as the lifecycle owner means the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The first access here builds the lazy adapter from presenter method references, so
            // the presenter must already be bound.
            adapter = this@ComponentsFragment.adapter
            // Without an item animator, notifyItemChanged redraws a row in place without the
            // default change animation.
            itemAnimator = null
        }

        binding.btnUpdate.setOnClickListener { presenter.onUpdateClick() }
    }

    override fun onPause() {
        super.onPause()
        // Both dialogs are dropped on pause; they appear again only if the presenter calls the
        // matching methods.
        alertDialog?.dismiss()
        closeUpdateProgress()
    }

    override fun showItems(items: List<ComponentsWrapper>) {
        adapter.setData(items)
    }

    override fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showComponentInfo(componentInfo: ComponentInfo) {
        // Shown through the parent fragment manager under the tag "component".
        FirmwareComponentInfoDialog.newInstance(componentInfo).show(parentFragmentManager, "component")
    }

    override fun setUpdateBtnVisibility(visible: Boolean) {
        binding.btnUpdate.setVisible(visible)
    }

    override fun setUpdateBtnEnableState(enabled: Boolean) {
        binding.btnUpdate.isEnabled = enabled
    }

    override fun showUpdateAlert() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.activity_firmware_version_update_alert_title)
            setMessage(R.string.activity_firmware_version_update_alert_body)
            // Only the positive button reaches the presenter; the negative button just dismisses
            // the dialog.
            setPositiveButton(R.string.ok) { _, _ -> presenter.updateConfirmed() }
            setNegativeButton(R.string.no, null)
        }.show()
    }

    override fun showUpdateAlertSheet() {
        // Because it is shown in the child fragment manager, the sheet's lifecycle is tied to this
        // fragment.
        FirmwareUpdateAlertBottomSheet.create().show(childFragmentManager, null)
    }

    private val adapter by lazy {
        // The callbacks are, in order, component click, component check and reload.
        Adapter(
            presenter::onComponentClick,
            presenter::onComponentCheck,
            presenter::onReloadComponentsClick,
        )
    }

    override fun updateStatusShowInstallingIndeterminateProgress() {
        // Each status method creates the dialog first, so any of them can be the first call of an
        // install.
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
        // The dialog is not cancelable, so OK, which opens the dashboard, is its only exit. It is
        // kept so that onPause can dismiss it.
        alertDialog = AlertDialog.Builder(requireContext()).apply {
            setMessage(R.string.activity_firmware_update_firmware_alert_reboot)
            setCancelable(false)
            setPositiveButton(R.string.dialog_ok) { _, _ -> presenter.openDashboard() }
        }.show()
    }

    override fun closeUpdateProgress() {
        progressDialogFragment?.dismiss()
        // Clearing the field lets the next status update create a fresh dialog.
        progressDialogFragment = null
    }

    private fun createProgressDialogIfNeeded() {
        // For example, the first progress call finds null and creates and shows the dialog. Later
        // calls reuse it until it is closed or destroyed.
        if (progressDialogFragment == null) {
            progressDialogFragment = HorizontalProgressDialogFragment.newInstance().apply {
                setCancelable(true)
                setInfoText(this@ComponentsFragment.getString(R.string.activity_firmware_installing_info))
                // A dialog closed by the user is dropped here, so the next update shows a new one.
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY && this@ComponentsFragment.progressDialogFragment === this) {
                        // The identity check keeps an old dialog's late ON_DESTROY from clearing a
                        // newer dialog created after closeUpdateProgress.
                        this@ComponentsFragment.progressDialogFragment = null
                    }
                })
            }
            // Shown in the child fragment manager under the tag "firmwareLoading".
            progressDialogFragment?.show(childFragmentManager, "firmwareLoading")
        }
    }

    override fun openDashboard() {
        // Starts MainActivity with its default start action; this activity is not finished here.
        startActivity(MainActivity.Companion.StartAction.Default.genIntent(requireContext()))
    }
}
