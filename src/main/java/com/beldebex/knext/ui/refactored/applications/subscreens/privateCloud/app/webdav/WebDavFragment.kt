/*
 * Shows and edits WebDAV server settings as a passive view for WebDavPresenter. Clicks and switch
 * changes go to the presenter, and the presenter calls back through IWebDavScreen to update
 * switches, text rows, the per-user home directory list, dialogs and navigation. The Dagger
 * component is found lazily and must inject this fragment before super.onCreate, so that
 * providePresenter can return the presenter. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.app.webdav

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
import com.beldebex.knext.databinding.FragmentApplicationWebdavBinding
import com.beldebex.knext.databinding.FragmentApplicationWebdavUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WebDavFragment : NewBaseFragment(), IWebDavScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    /**
     * The layout is inflated through view binding in onCreateView rather than from this resource
     * id.
     */
    override val layoutRes = -1

    private var _binding: FragmentApplicationWebdavBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so view
     * methods must only run while the view exists.
     */
    private val binding: FragmentApplicationWebdavBinding
        get() = _binding!!

    // Taken from the nearest parent fragment implementing the provider, otherwise from the host context
    val component: PrivateCloudComponent by lazy {
        val checkedParents = ArrayList<Fragment>()
        var current: Fragment = this
        var parentProvider: PrivateCloudProvider? = null
        // Walks up the parent chain and stops at the first provider; every non-provider passed on
        // the way goes into checkedParents for the error message. For example, if this sits inside
        // A inside B and only B is a provider, checkedParents ends as [A].
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is PrivateCloudProvider) {
                parentProvider = current
                break
            }
            checkedParents.add(current)
        }
        val hostContext = context
        // The host context is used only if no parent fragment is a provider; it is null when the
        // fragment is not attached, which also leads to the exception.
        val provider = parentProvider ?: hostContext as? PrivateCloudProvider
            ?: throw IllegalStateException(
                "Host ($checkedParents or $hostContext) must implement ${PrivateCloudProvider::class.java}!"
            )
        provider.provide()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<WebDavPresenter>

    @InjectPresenter
    lateinit var presenter: WebDavPresenter

    @ProvidePresenter
    fun providePresenter(): WebDavPresenter {
        // Lazy defers building the presenter until the presenter library asks for it, instead of
        // at injection time.
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so daggerPresenter is set before the presenter is requested;
        // reading the lateinit field earlier throws UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentApplicationWebdavBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_application_webdav_title)
        }
        // The presenter decides whether to leave; leaving happens through close().
        toolbar.setNavigationOnClickListener {
            presenter.close()
        }

        // Registered disabled and bound to this fragment's lifecycle, so back presses go to other
        // handlers until the callback is enabled.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            presenter.close()
        }
    }

    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        binding.swIgnAccessControl.setVisible(isVisible)
    }

    /**
     * Called by the presenter through IWebDavScreen. Tapping the home directory row or its button
     * opens the selector, while the row's end icon clears the directory instead.
     */
    override fun setListeners() {
        binding.llHomeDir.setOnClickListener {
            presenter.onHomeDirClick()
        }
        binding.btnSelectHomeDir.setOnClickListener {
            presenter.onHomeDirClick()
        }
        binding.llAddress.setEndIconOnClickListener {
            presenter.onUrlCopyClick()
        }
        binding.llHomeDir.setEndIconOnClickListener {
            presenter.clearHomeCatalog()
        }
        binding.swActive.setOnCheckedChangeListener { _, isChecked ->
            presenter.setActive(isChecked)
        }
        binding.swAccessFromInternet.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAccessFromInternet(isChecked)
        }
        binding.swIgnAccessControl.setOnCheckedChangeListener { _, isChecked ->
            presenter.setIgnAccessControl(isChecked)
        }
        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }
    }

    override fun close() {
        // Finishing the host activity also removes this fragment.
        requireActivity().finish()
    }

    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        // The dialog reports the chosen path or an error back to the presenter through these
        // function references.
        SelectTorrentStorageDialog.newInstance(
            presenter::changeHomeCatalog, presenter::changeHomeCatalogError,
            deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun setActive(isActive: Boolean) {
        binding.swActive.setChecked(isActive)
    }

    override fun setAllowAccessFromInternet(isActive: Boolean) {
        binding.swAccessFromInternet.setChecked(isActive)
    }

    override fun setUrl(url: String) {
        binding.llAddress.setNameText(url)
    }

    override fun setPort(port: String) {
        binding.llPort.setNameText(port)
    }

    override fun setHomeCatalog(path: String) {
        binding.llHomeDir.setNameText(path)
    }

    override fun setIgnoreAccess(isActive: Boolean) {
        binding.swIgnAccessControl.setChecked(isActive)
    }

    override fun setUrlCpyVisible(isVisible: Boolean) {
        binding.llAddress.setEndIconVisibility(isVisible)
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // Clears the old rows first so repeated calls replace the list rather than append to it.
        binding.llUsersContainer.removeAllViews()

        users.forEach { user ->
            FragmentApplicationWebdavUserBinding.inflate(
                layoutInflater, binding.llUsersContainer,
                false
            ).apply {
                val homeDir = user.homeDir
                // The end icon clears a custom home directory, so it appears only when one is set.
                // With homeDir null or "" the row shows the default text and no icon; with
                // "/media" it shows that path and the icon.
                llRoot.setEndIconVisibility(homeDir.isNullOrEmpty().not())
                llRoot.setNameText(
                    if (homeDir.isNullOrEmpty()) {
                        getString(R.string.fragment_application_ftp_homeDirDefault)
                    } else {
                        homeDir
                    }
                )
                llRoot.setBottomInfoText(user.name)
                llRoot.setEndIconOnClickListener {
                    presenter.clearUserHomeDir(user)
                }
                llRoot.setOnClickListener {
                    presenter.changeUserHomeDirClick(user)
                }
            }.let {
                // Inflated with attachToRoot false, so the row is added to the container here.
                binding.llUsersContainer.addView(it.root)
            }
        }
    }

    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        // The lambda captures user so the chosen path is applied to that user.
        SelectTorrentStorageDialog.newInstance(
            { presenter.changeUserHomeDir(user, it) }, presenter::changeUserHomeDirError,
            deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        startActivity(Intent(requireContext(), UsersListActivity::class.java).apply {
            // UsersListActivity must read the device from this same key; putExtra with DeviceModel
            // compiles only because it is Parcelable or Serializable.
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }

    override fun showActiveError(errorResourceToShown: Int) {
        // Takes a string resource id, not text.
        binding.swActive.setError(errorResourceToShown)
    }

    override fun onDataChanged() {
    }

    companion object {
        fun create(): WebDavFragment {
            return WebDavFragment()
        }
    }

}
