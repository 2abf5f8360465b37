/*
 * Runs the router's FTP settings screen as the view half of an MVP pair. User taps and switch
 * changes go to FtpPresenter, and the presenter pushes state back through the IFtpScreen setters
 * that fill switches, port texts, the home directory and per-user rows. The presenter comes from a
 * Dagger component found by walking up parent fragments. That is why injection must finish before
 * the presenter is requested. Port and directory dialogs deliver their results straight into
 * presenter method references, and close() finishes the host activity.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.ftp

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
import com.beldebex.knext.databinding.FragmentApplicationFtpBinding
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
import com.beldebex.knext.ui.widgets.GetTextDialogFragment
import dagger.Lazy
import java.io.Serializable
import javax.inject.Inject

class FtpFragment: NewBaseFragment(), IFtpScreen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create() = FtpFragment()
    }

    /**
     * Lazy defers building the presenter until the MVP layer asks for it through providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<FtpPresenter>

    /**
     * Assigned by FtpFragmentPresentersBinder with the instance that providePresenter returned.
     */
    @InjectPresenter
    lateinit var presenter: FtpPresenter

    @ProvidePresenter
    fun providePresenter(): FtpPresenter {
        return daggerPresenter.get()
    }

    private var _binding: FragmentApplicationFtpBinding? = null
    /**
     * Valid only after onCreateView has set _binding; reading it earlier throws because of the
     * non-null assertion.
     */
    private val binding get() = _binding!!
    override val layoutRes: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so daggerPresenter is set before the base class
        // lifecycle can reach providePresenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    // The nearest parent fragment implementing PrivateCloudProvider wins, otherwise the host context is used
    val component: PrivateCloudComponent by lazy {
        // Visited parents are kept only to name them in the exception message.
        val checkedFragments = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        // For example, if this fragment sits in A inside B and only B provides, A is checked and
        // recorded, then B's component is returned. If no parent provides, control falls through
        // to the host context.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is PrivateCloudProvider) {
                return@lazy currentFragment.provide()
            }
            checkedFragments.add(currentFragment)
        }

        (context as? PrivateCloudProvider)?.provide() ?: throw IllegalStateException("Host ($checkedFragments or $context) must implement ${PrivateCloudProvider::class.java}!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentApplicationFtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        // The inflated layout must contain R.id.toolbar, or assigning the result to a non-null
        // Toolbar throws.
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        activity.title = activity.getString(R.string.fragment_application_ftp_title)
        toolbar.setNavigationOnClickListener { presenter.close() }
        // Registered with this fragment as lifecycle owner, so back presses go to presenter.close
        // only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }
    }

    override fun setListeners() {
        // The row and its button start the same home-directory flow.
        binding.llHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.btnSelectHomeDir.setOnClickListener { presenter.onHomeDirClick() }

        binding.llPort.setOnClickListener { presenter.onPortClick() }
        binding.tvPortDefault.setOnClickListener { presenter.onDefaultPortClick() }
        binding.ibClearHomeCatalog.setOnClickListener { presenter.clearHomeCatalog() }

        // These listeners also fire when the setters below change isChecked from code, so the
        // presenter receives its own pushed values back.
        binding.swActive.setOnCheckedChangeListener { _, b -> presenter.setActive(b) }
        binding.swAccessFromInternet.setOnCheckedChangeListener { _, b ->  presenter.setAccessFromInternet(b) }
        binding.swIgnAccessControl.setOnCheckedChangeListener { _, b ->  presenter.setIgnAccessControl(b) }

        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        // The cast requires DeviceModel to be Serializable; the receiving activity reads it under
        // the "DEVICE_MODEL" key.
        startActivity(Intent(requireContext(), UsersListActivity::class.java)
                .apply { putExtra("DEVICE_MODEL", deviceModel as Serializable) })
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        // A chosen path goes to changeHomeCatalog and a failure to changeHomeCatalogError; the
        // dialog is shown on the parent manager, unlike the port dialog.
        SelectTorrentStorageDialog.newInstance(presenter::changeHomeCatalog, presenter::changeHomeCatalogError, deviceModel)
                .show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun showPortDialog(port: String) {
        // The numeric input type only limits the keyboard, and the entered text is handed
        // unvalidated to onPortChanged.
        GetTextDialogFragment.newInstance(requireContext(),
                getString(R.string.fragment_application_ftp_port),
                port,
                presenter::onPortChanged,
                inputType = InputType.TYPE_CLASS_NUMBER)
                .show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun setActive(isActive: Boolean) {
        binding.swActive.isChecked = isActive
    }

    override fun setAllowAccessFromInternet(isActive: Boolean) {
        binding.swAccessFromInternet.isChecked = isActive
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

    override fun setUsers(users: List<RouterUserInfo>) {
        // Rows are rebuilt from scratch on each call, so repeated calls don't duplicate entries,
        // and an empty list leaves the container empty.
        binding.llUsersContainer.removeAllViews()
        users.forEach { user ->
            FragmentApplicationWebdavUserBinding.inflate(layoutInflater, binding.llUsersContainer, false)
                    .apply {
                        // Example: homeDir null or "" hides delete and shows the default label,
                        // while homeDir "/media" shows delete and the path.
                        ibDelete.setVisible(!user.homeDir.isNullOrEmpty())
                        tvDir.text = if (user.homeDir.isNullOrEmpty()) getString(R.string.fragment_application_ftp_homeDirDefault) else user.homeDir
                        tvUser.text = user.name

                        ibDelete.setOnClickListener { presenter.clearUserHomeDir(user) }
                        llRoot.setOnClickListener { presenter.changeUserHomeDirClick(user) }
                    }
                    .let { binding.llUsersContainer.addView(it.root) }
        }
    }

    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        // The lambda captures user, so the picked path is applied to the row that opened the
        // dialog.
        SelectTorrentStorageDialog.newInstance({ presenter.changeUserHomeDir(user, it) }, presenter::changeUserHomeDirError, deviceModel)
                .show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    /**
     * Data-change notifications are accepted but ignored here.
     */
    override fun onDataChanged() {}
}
