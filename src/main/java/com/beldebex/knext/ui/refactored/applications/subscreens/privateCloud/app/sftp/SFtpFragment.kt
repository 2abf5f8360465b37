/*
 * Shows and edits the settings of a private cloud SFTP service: the on/off switch, internet
 * access, ignore-access-control, port, home directory and per-user home directories. Every
 * listener set in setListeners forwards the user action to the Moxy presenter. The presenter
 * pushes state back through the ISFtpScreen setters and asks for dialogs or navigation through the
 * show* and start* methods. The Dagger component is found lazily by walking up the fragment tree,
 * and it must inject this fragment in onCreate before the presenter is requested, since
 * providePresenter reads daggerPresenter. The view binding is created in onCreateView, and every
 * setter reads it through binding.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.sftp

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
import com.beldebex.knext.databinding.FragmentApplicationSftpBinding
import com.beldebex.knext.databinding.FragmentApplicationWebdavUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog

import dagger.Lazy

import java.io.Serializable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SFtpFragment : NewBaseFragment(), ISFtpScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    private var _binding: FragmentApplicationSftpBinding? = null
    override val layoutRes = -1

    /**
     * Non-null accessor over _binding; it throws NullPointerException if read before onCreateView
     * has run.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var daggerPresenter: Lazy<SFtpPresenter>

    @InjectPresenter
    lateinit var presenter: SFtpPresenter

    @ProvidePresenter
    fun providePresenter(): SFtpPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is already set when the
        // presenter is requested through providePresenter; resolving component here needs the
        // fragment to be attached.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentApplicationSftpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is looked up by id inside the inflated root rather than through a binding
        // field.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_application_sftp_title)
            toolbar.setNavigationOnClickListener { presenter.close() }
            // Registered with this fragment as lifecycle owner, so the callback is active only
            // while the fragment is started and is removed when it is destroyed; both the toolbar
            // navigation and system back end in presenter.close().
            requireActivity().onBackPressedDispatcher.addCallback(this@SFtpFragment) {
                presenter.close()
            }
        }
    }

    // Walks up the parent fragments, then falls back to the host context, to find the component provider
    val component: PrivateCloudComponent by lazy {
        // Used only to list the fragments that were checked in the exception message.
        val checkedHosts = mutableListOf<Fragment>()
        var host: Fragment = this
        // Starts at the parent, so this fragment itself is never checked, and the nearest ancestor
        // implementing PrivateCloudProvider wins; with the chain A(provider) > B > this, B is
        // recorded and A.provide() is returned.
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is PrivateCloudProvider) return@lazy host.provide()
            checkedHosts.add(host)
        }
        // context is null when the fragment is not attached, which also fails the check and
        // throws.
        val hostContext = context
        if (hostContext !is PrivateCloudProvider) {
            throw IllegalStateException("Host ($checkedHosts or $hostContext) must implement ${PrivateCloudProvider::class.java}!")
        }
        hostContext.provide()
    }

    /**
     * Data-change notifications are ignored; nothing is refreshed here.
     */
    override fun onDataChanged() {}

    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        binding.swIgnAccessControl.setVisible(isVisible)
    }

    /**
     * Both the home directory row and its button open the same selector, while the row's end icon
     * clears the home directory instead.
     */
    override fun setListeners() {
        binding.llHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.btnSelectHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.llPort.setOnClickListener { presenter.onPortClick() }
        binding.tvPortDefault.setOnTextClickListener { presenter.onDefaultPortClick() }
        binding.llHomeDir.setEndIconOnClickListener { presenter.clearHomeCatalog() }
        binding.swActive.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.setActive(isChecked)
        }
        binding.swAccessFromInternet.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.accessFromInternetChange(isChecked)
        }
        binding.swIgnAccessControl.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.setIgnAccessControl(isChecked)
        }
        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        // Shown on the parent fragment manager, unlike the bottom sheets below, which use
        // childFragmentManager; a chosen path goes to changeHomeCatalog and a failure goes to
        // changeHomeCatalogError.
        SelectTorrentStorageDialog.newInstance(
            onSelectDirectory = presenter::changeHomeCatalog,
            onErrorThenGetDirectory = presenter::changeHomeCatalogError,
            deviceModel = deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun showPortDialog(port: String, serviceModelList: MutableList<ServiceModel>) {
        // The entered text goes to onPortChanged, and the service list is passed through unchanged
        // as busyPortList.
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = getString(R.string.fragment_application_sftp_port),
            text = port,
            onPositiveButtonClickListener = presenter::onPortChanged,
            inputType = 2,
            nextTextInputLayoutFlags = 65544,
            busyPortList = serviceModelList
        )
    }

    override fun showAllowAccessFromInternetAlert(msg: String) {
        // OK routes to allowAccessFromInternetConfirm and Cancel to allowAccessFromInternetCancel;
        // this method never changes swAccessFromInternet itself.
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = msg,
            positiveButtonText = getString(R.string.ok),
            onPositiveButtonClickListener = presenter::allowAccessFromInternetConfirm,
            negativeButtonText = getString(R.string.cancel),
            onNegativeButtonClickListener = presenter::allowAccessFromInternetCancel
        )
    }

    override fun showActiveError(errorResourceToShown: Int) {
        // Takes a string resource id, not text.
        binding.swActive.setError(errorResourceToShown)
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

    override fun setHomeCatalog(path: String) {
        binding.llHomeDir.setNameText(path)
    }

    override fun setIgnoreAccess(isActive: Boolean) {
        binding.swIgnAccessControl.setChecked(isActive)
    }

    /**
     * Rebuilds the rows from scratch on each call, so repeated calls never duplicate users; an
     * empty list leaves the container empty.
     */
    override fun setUsers(users: MutableList<RouterUserInfo>) {
        binding.llUsersContainer.removeAllViews()
        users.forEach { user ->
            FragmentApplicationWebdavUserBinding.inflate(layoutInflater, binding.llUsersContainer, false).run {
                var homeDir = user.homeDir
                // With a null or empty homeDir the clear icon is hidden and the default home
                // directory string is shown; with homeDir "/media/a" that path is shown along with
                // the clear icon.
                llRoot.setEndIconVisibility(!homeDir.isNullOrEmpty())
                if (homeDir.isNullOrEmpty()) homeDir = getString(R.string.fragment_application_ftp_homeDirDefault)
                llRoot.setNameText(homeDir)
                llRoot.setBottomInfoText(user.name)
                // Both handlers capture this row's user, so the presenter receives the same
                // RouterUserInfo object that was passed into setUsers.
                llRoot.setEndIconOnClickListener { presenter.clearUserHomeDir(user) }
                llRoot.setOnClickListener { presenter.changeUserHomeDirClick(user) }
                binding.llUsersContainer.addView(root)
            }
        }
    }

    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        // Unlike showHomeCatalogSelector, the selected path is bound to the given user through a
        // lambda.
        SelectTorrentStorageDialog.newInstance(
            onSelectDirectory = { presenter.changeUserHomeDir(user, it) },
            onErrorThenGetDirectory = presenter::changeUserHomeDirError,
            deviceModel = deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // The cast throws ClassCastException if the DeviceModel instance is not Serializable, and
        // the "DEVICE_MODEL" key has to match what UsersListActivity reads.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    companion object {
        fun create(): SFtpFragment = SFtpFragment()
    }

}
