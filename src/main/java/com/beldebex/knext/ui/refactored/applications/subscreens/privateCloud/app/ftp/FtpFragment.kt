/*
 * Shows and edits a router's FTP service settings: on/off, internet access, ignoring access
 * control, port, home directory and per-user home directories. The fragment is a passive Moxy
 * view. Clicks and switch changes go to FtpPresenter, which calls back through the IFtpScreen
 * setters to update widgets or open dialogs. Dependencies come from a PrivateCloudComponent found
 * up the fragment tree or on the host context. They must be injected in onCreate before the
 * presenter is requested. Dialog results return to the presenter through method references or
 * lambdas.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.ftp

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
import com.beldebex.knext.databinding.FragmentApplicationFtpBinding
import com.beldebex.knext.databinding.FragmentApplicationWebdavUserBinding
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog

import dagger.Lazy

import java.io.Serializable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FtpFragment: NewBaseFragment(), IFtpScreen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create() = FtpFragment()
    }

    private var _binding: FragmentApplicationFtpBinding? = null
    /**
     * Non-null view of _binding; throws NullPointerException if read before onCreateView has
     * assigned it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var daggerPresenter: Lazy<FtpPresenter>

    @InjectPresenter
    lateinit var presenter: FtpPresenter

    override val layoutRes = -1

    /**
     * Called by the generated presenter binder when Moxy needs a presenter; Lazy.get creates the
     * Dagger presenter on first call and returns the same instance afterwards.
     */
    @ProvidePresenter
    fun providePresenter(): FtpPresenter = daggerPresenter.get()

    // Takes the component from the nearest parent fragment implementing PrivateCloudProvider, else from the host context
    val component: PrivateCloudComponent by lazy {
        // Parent fragments that are not providers are collected only so the exception message can
        // list what was searched.
        val hierarchy = arrayListOf<Fragment>()
        var holder: Fragment = this
        while (holder.parentFragment != null) {
            holder = holder.requireParentFragment()
            if (holder is PrivateCloudProvider) {
                return@lazy holder.provide()
            }
            hierarchy.add(holder)
        }
        val hostContext = context
        if (hostContext !is PrivateCloudProvider) {
            throw IllegalStateException("Host ($hierarchy or $hostContext) must implement ${PrivateCloudProvider::class.java}!")
        }
        hostContext.provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, since providePresenter reads the lateinit
        // daggerPresenter and would throw if the presenter were requested before injection.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentApplicationFtpBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_application_ftp_title)
            toolbar.setNavigationOnClickListener {
                presenter.close()
            }
            // The callback is tied to this fragment's lifecycle, so the dispatcher drops it when
            // the fragment is destroyed.
            onBackPressedDispatcher.addCallback(this@FtpFragment, false) {
                presenter.close()
            }
        }
    }

    override fun setListeners() {
        with(binding) {
            llHomeDir.setOnClickListener {
                presenter.onHomeDirClick()
            }
            btnSelectHomeDir.setOnClickListener {
                presenter.onHomeDirClick()
            }
            llPort.setOnClickListener {
                presenter.onPortClick()
            }
            tvPortDefault.setOnTextClickListener {
                presenter.onDefaultPortClick()
            }
            // The end icon clears the home directory instead of opening the selector like the row
            // click does.
            llHomeDir.setEndIconOnClickListener {
                presenter.clearHomeCatalog()
            }
            swActive.setOnCheckedChangeListener { _, isChecked ->
                presenter.setActive(isChecked)
            }
            swAccessFromInternet.setOnCheckedChangeListener { _, isChecked ->
                presenter.setAccessFromInternet(isChecked)
            }
            swIgnAccessControl.setOnCheckedChangeListener { _, isChecked ->
                presenter.setIgnAccessControl(isChecked)
            }
            btnManageUsers.setOnClickListener {
                presenter.onManageUsersClick()
            }
        }
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        // The storage dialog reports a picked directory to changeHomeCatalog and failures to
        // changeHomeCatalogError.
        SelectTorrentStorageDialog.newInstance(
            presenter::changeHomeCatalog,
            presenter::changeHomeCatalogError,
            deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun showPortDialog(port: String, serviceModelList: List<ServiceModel>) {
        // The busy-port list is passed so the dialog can check the entered port against services
        // already in use; the accepted value goes to onPortChanged.
        GetTextBottomSheetDialog.show(
            childFragmentManager,
            null,
            getString(R.string.fragment_application_ftp_port),
            port,
            presenter::onPortChanged,
            null,
            2,
            65544,
            busyPortList = serviceModelList
        )
    }

    override fun setActive(isActive: Boolean) {
        binding.swActive.setChecked(isActive)
    }

    override fun setAllowAccessFromInternet(isActive: Boolean) {
        binding.swAccessFromInternet.setChecked(isActive)
    }

    override fun setPort(port: String) {
        binding.llPort.setNameText(port)
    }

    override fun setDefaultPort(port: String) {
        binding.tvPortDefault.text = port
    }

    override fun setHomeCatalog(path: String?) {
        // A null path is shown as empty text.
        binding.llHomeDir.setNameText(path ?: "")
    }

    override fun setIgnoreAccess(isActive: Boolean) {
        binding.swIgnAccessControl.setChecked(isActive)
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // Rows are rebuilt from scratch on every call, so repeated calls never duplicate users and
        // an empty list leaves the container empty.
        binding.llUsersContainer.removeAllViews()
        users.forEach { userModel ->
            FragmentApplicationWebdavUserBinding.inflate(layoutInflater, binding.llUsersContainer, false).run {
                root.apply {
                    val homeDir = userModel.homeDir
                    // For example, a null or empty homeDir hides the clear icon and shows the
                    // default home-directory string; a set path shows the path with the clear
                    // icon.
                    llRoot.setEndIconVisibility(!homeDir.isNullOrEmpty())
                    llRoot.setNameText(homeDir.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.fragment_application_ftp_homeDirDefault))
                    llRoot.setBottomInfoText(userModel.name)
                    llRoot.setEndIconOnClickListener {
                        presenter.clearUserHomeDir(userModel)
                    }
                    llRoot.setOnClickListener {
                        presenter.changeUserHomeDirClick(userModel)
                    }

                    // Inside apply, this is the row's root view, not the binding.
                    binding.llUsersContainer.addView(this)
                }
            }
        }
    }

    override fun showHomeCatalogSelectorForUser(
        deviceModel: DeviceModel,
        user: RouterUserInfo
    ) {
        // The lambda captures user so the chosen directory is applied to the row that was tapped.
        SelectTorrentStorageDialog.newInstance(
            { newHomeCatalog ->
                presenter.changeUserHomeDir(user, newHomeCatalog)
            },
            presenter::changeUserHomeDirError,
            deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        startActivity(Intent(requireContext(), UsersListActivity::class.java).apply {
            // The cast throws ClassCastException at runtime if DeviceModel does not implement
            // Serializable.
            putExtra("DEVICE_MODEL", deviceModel as Serializable)
        })
    }

    override fun showActiveError(errorResourceToShown: Int) {
        binding.swActive.setError(errorResourceToShown)
    }

    override fun onDataChanged() {
    }
}
