/*
 * Runs the SFTP settings screen as a passive view: the presenter drives it through the ISFtpScreen
 * setters, which update switches, port and home-directory texts and rebuild the user list. Click
 * and switch listeners send every user action back to the presenter, and the home-catalog, port
 * and confirmation dialogs return their results through presenter method references. Dagger
 * injects a lazy presenter provider in onCreate before the MVP framework asks providePresenter for
 * the instance. The view binding exists only between onCreateView and onDestroyView.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.sftp

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentApplicationSftpBinding
import com.beldebex.knext.databinding.FragmentApplicationWebdavUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.applications.subscreens.privateCloud.di.PrivateCloudProvider
import com.beldebex.knext.ui.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.GetTextDialogFragment
import dagger.Lazy
import javax.inject.Inject

class SFtpFragment : NewBaseFragment(), ISFtpScreen, DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        fun create() = SFtpFragment()
    }

    override val layoutRes: Int = -1

    /**
     * Resolved on first access, which onCreate triggers. The fragment itself is never checked,
     * only its ancestors. If neither an ancestor nor the context provides the component, the
     * exception lists every ancestor that was checked.
     */
    val component: PrivateCloudComponent by lazy {
        // Looks for the component provider among parent fragments first, then in the host context
        val checkedFragments = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is PrivateCloudProvider) {
                return@lazy currentFragment.provide()
            }
            checkedFragments.add(currentFragment)
        }
        val hostContext = context
        // Before the fragment is attached, context is null and fails this check, so the component
        // can only be read after attachment.
        if (hostContext !is PrivateCloudProvider) {
            throw IllegalStateException("Host ($checkedFragments or $context) must implement ${PrivateCloudProvider::class.java}!")
        }
        hostContext.provide()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<SFtpPresenter>

    @InjectPresenter
    lateinit var presenter: SFtpPresenter

    @ProvidePresenter
    fun providePresenter(): SFtpPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because the presenter is obtained during that call
        // through providePresenter, which reads daggerPresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private var _binding: FragmentApplicationSftpBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws NullPointerException, because
     * the backing field is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentApplicationSftpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar becomes the activity's action bar. Both its navigation icon and the system
        // back button go to presenter.close instead of finishing directly, so the presenter
        // decides when close() is called.
        with(binding.root.findViewById<Toolbar>(R.id.toolbar)) {
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(this@with)
                title = getString(R.string.fragment_application_sftp_title)
            }
            setNavigationOnClickListener { presenter.close() }
            requireActivity().onBackPressedDispatcher
                .addCallback(this@SFtpFragment) { presenter.close() }
        }
    }

    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        binding.swIgnAccessControl.setVisible(isVisible)
    }

    /**
     * Switches also call these listeners when isChecked is set in code, so setActive,
     * setAllowAccessFromInternet and setIgnoreAccess called after this point also reach the
     * presenter.
     */
    override fun setListeners() {
        binding.llHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.btnSelectHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.llPort.setOnClickListener { presenter.onPortClick() }
        binding.tvPortDefault.setOnClickListener { presenter.onDefaultPortClick() }
        binding.ibClearHomeCatalog.setOnClickListener { presenter.clearHomeCatalog() }
        binding.swActive.setOnCheckedChangeListener { _, isChecked ->
            presenter.setActive(isChecked)
        }
        binding.swAccessFromInternet.setOnCheckedChangeListener { _, isChecked ->
            presenter.accessFromInternetChange(isChecked)
        }
        binding.swIgnAccessControl.setOnCheckedChangeListener { _, isChecked ->
            presenter.setIgnAccessControl(isChecked)
        }
        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        // The dialog is shown in the parent fragment manager. A chosen path goes to
        // changeHomeCatalog, and a failure goes to changeHomeCatalogError.
        SelectTorrentStorageDialog.newInstance(
            presenter::changeHomeCatalog,
            presenter::changeHomeCatalogError,
            deviceModel
        )
            .show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun showPortDialog(port: String) {
        // The dialog is prefilled with the current port and limited to numeric input. Its result
        // goes to onPortChanged.
        GetTextDialogFragment.newInstance(
            requireContext(),
            getString(R.string.fragment_application_sftp_port),
            port,
            presenter::onPortChanged,
            inputType = InputType.TYPE_CLASS_NUMBER
        )
            .show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun setActive(isActive: Boolean) {
        binding.swActive.isChecked = isActive
    }

    override fun setAllowAccessFromInternet(isActive: Boolean) {
        binding.swAccessFromInternet.isChecked = isActive
    }

    override fun showAllowAccessFromInternetAlert(
        msg: String
    ) {
        // OK calls allowAccessFromInternetConfirm and Cancel calls allowAccessFromInternetCancel,
        // so the presenter can apply the change or restore the switch.
        ConfirmDialog.newInstance(
            presenter::allowAccessFromInternetConfirm,
            msg,
            getString(R.string.ok),
            getString(R.string.cancel),
            onCancel = presenter::allowAccessFromInternetCancel
        )
            .show(childFragmentManager, "")
    }

    override fun setPort(port: String) {
        binding.tvPort.text = port
    }

    override fun setDefaultPort(port: String) {
        binding.tvPortDefault.text = port
    }

    override fun setHomeCatalog(path: String) {
        binding.tvHomeDir.text = path
    }

    override fun setIgnoreAccess(isActive: Boolean) {
        binding.swIgnAccessControl.isChecked = isActive
    }

    /**
     * Each call rebuilds the list from scratch: all rows are removed, then one row is inflated per
     * user. Given an empty list, the container is left empty.
     */
    override fun setUsers(users: List<RouterUserInfo>) {
        binding.llUsersContainer.removeAllViews()
        users.forEach { user ->
            FragmentApplicationWebdavUserBinding.inflate(layoutInflater, binding.llUsersContainer, false).apply {
                // A null or empty homeDir shows the default-directory text and hides the delete
                // button. For example, homeDir "" shows the default text with no delete button,
                // while a set path shows that path with delete visible.
                tvDir.text =
                    if (user.homeDir.isNullOrEmpty()) getString(R.string.fragment_application_sftp_homeDirDefault) else user.homeDir
                tvUser.text = user.name
                ibDelete.setVisible(!user.homeDir.isNullOrEmpty())

                // Delete asks the presenter to clear this user's directory, and tapping the row
                // asks it to pick a new one.
                ibDelete.setOnClickListener {
                    presenter.clearUserHomeDir(user)
                }
                llRoot.setOnClickListener {
                    presenter.changeUserHomeDirClick(user)
                }
            }.also {
                binding.llUsersContainer.addView(it.root)
            }
        }
    }

    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        // The lambda captures the user, so the path chosen in the dialog is applied to the user
        // whose row was tapped.
        SelectTorrentStorageDialog.newInstance(
            { path: String -> presenter.changeUserHomeDir(user, path) },
            presenter::changeUserHomeDirError,
            deviceModel
        )
            .show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        Intent(requireContext(), UsersListActivity::class.java).apply {
            // putExtra only compiles if DeviceModel matches one of its overloads, such as
            // Parcelable or Serializable.
            putExtra("DEVICE_MODEL", deviceModel)
        }.also { startActivity(it) }
    }

    override fun onDataChanged() {

    }
}
