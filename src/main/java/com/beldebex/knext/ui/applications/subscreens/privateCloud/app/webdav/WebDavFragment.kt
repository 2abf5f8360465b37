/*
 * Shows and edits the WebDAV server settings as a passive view driven by WebDavPresenter. The
 * presenter pushes state through the IWebDavScreen setters, and clicks, switch changes and dialog
 * results go back to it as calls. The presenter is built from a Dagger component that is found by
 * walking up the parent fragments to a PrivateCloudProvider, with the host context as the
 * fallback. Moxy receives that presenter through providePresenter. The view binding exists only
 * between onCreateView and onDestroyView, so the setters work only while the view is alive.
 */
package com.beldebex.knext.ui.applications.subscreens.privateCloud.app.webdav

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
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentApplicationWebdavBinding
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
import java.io.Serializable
import javax.inject.Inject

class WebDavFragment : NewBaseFragment(), IWebDavScreen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create() = WebDavFragment()
    }

    /**
     * Backing field for binding: it is non-null only between onCreateView and onDestroyView, and
     * reading binding outside that window throws a NullPointerException.
     */
    private var _binding: FragmentApplicationWebdavBinding? = null
    private val binding get() = _binding!!

    /**
     * Wrapped in dagger.Lazy so the presenter is created on the first get() inside
     * providePresenter, not when injection happens.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<WebDavPresenter>

    /**
     * Assigned by the presenters binder with the instance that providePresenter returns.
     */
    @InjectPresenter
    lateinit var presenter: WebDavPresenter

    @ProvidePresenter
    fun providePresenter(): WebDavPresenter = daggerPresenter.get()

    override val layoutRes = -1

    // Takes the component from the nearest parent fragment implementing the provider, otherwise from the host context
    val component: PrivateCloudComponent by lazy {
        // Ancestors that do not provide the component are collected only so the exception message
        // can name them.
        val parents = mutableListOf<Fragment>()
        var current: Fragment = this
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is PrivateCloudProvider) {
                return@lazy current.provide()
            }
            parents.add(current)
        }
        // Reached only when no ancestor fragment provides the component. For example, with parents
        // A and B and neither a provider, parents is [A, B] and the context must be the provider.
        val host = context
        // A null context, as before attach, also fails this check and throws.
        if (host !is PrivateCloudProvider) {
            throw IllegalStateException("Host ($parents or $context) must implement ${PrivateCloudProvider::class.java}!")
        }
        host.provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set when the base
        // class's onCreate runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApplicationWebdavBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).run {
            // The activity's action bar is replaced by this fragment's toolbar, so the title set
            // next appears on it.
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_application_webdav_title)
        }
        // Toolbar navigation and system back both go to presenter.close instead of popping the
        // fragment directly.
        toolbar.setNavigationOnClickListener { presenter.close() }

        // The callback is bound to this fragment's lifecycle and is removed once the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            presenter.close()
        }
    }

    override fun setIgnoreAccessControlVisibility(isVisible: Boolean) {
        binding.swIgnAccessControl.setVisible(isVisible)
    }

    /**
     * Checked-change listeners also fire on programmatic isChecked changes that alter the state,
     * so setActive, setAllowAccessFromInternet and setIgnoreAccess call back into the presenter
     * once these listeners are attached.
     */
    override fun setListeners() {
        // The row and its button open the same home directory picker.
        binding.llHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.btnSelectHomeDir.setOnClickListener { presenter.onHomeDirClick() }
        binding.llPort.setOnClickListener { presenter.onPortClick() }
        binding.llPort.setOnClickListener { presenter.onPortClick() }
        binding.ivCopyPublic.setOnClickListener { presenter.onUrlCopyClick() }
        binding.ibClearHomeCatalog.setOnClickListener { presenter.clearHomeCatalog() }
        binding.swActive.setOnCheckedChangeListener { _, isChecked ->
            presenter.setActive(isChecked)
        }
        binding.swAccessFromInternet.setOnCheckedChangeListener { _, isChecked ->
            presenter.setAccessFromInternet(isChecked)
        }
        binding.swIgnAccessControl.setOnCheckedChangeListener { _, isChecked ->
            presenter.setIgnAccessControl(isChecked)
        }
        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // The list is rebuilt from scratch on every call, so an empty list leaves the container
        // empty.
        binding.llUsersContainer.removeAllViews()
        users.forEach { user ->
            val userItem: FragmentApplicationWebdavUserBinding =
                FragmentApplicationWebdavUserBinding.inflate(
                    layoutInflater,
                    binding.llUsersContainer,
                    false
                )
            val homeDir = user.homeDir
            // A user whose homeDir is null or empty gets the default label and no delete button,
            // since there is no directory to clear.
            userItem.ibDelete.setVisible(!homeDir.isNullOrEmpty())
            userItem.tvDir.text = if (homeDir.isNullOrEmpty()) {
                getString(R.string.fragment_application_webdav_homeDirDefault)
            } else {
                homeDir
            }
            userItem.tvUser.text = user.name
            // Each row's handlers capture their own user, so the presenter knows which entry was
            // tapped.
            userItem.ibDelete.setOnClickListener { presenter.clearUserHomeDir(user) }
            userItem.llRoot.setOnClickListener { presenter.changeUserHomeDirClick(user) }

            binding.llUsersContainer.addView(userItem.root)
        }
    }

    override fun showHomeCatalogSelector(deviceModel: DeviceModel) {
        // The picker sends the chosen path or an error straight to the presenter and is shown in
        // the parent fragment manager.
        SelectTorrentStorageDialog
            .newInstance(presenter::changeHomeCatalog, presenter::changeHomeCatalogError, deviceModel)
            .show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun showHomeCatalogSelectorForUser(deviceModel: DeviceModel, user: RouterUserInfo) {
        // The success lambda binds the user, so the presenter receives both the user and the
        // picked path.
        SelectTorrentStorageDialog
            .newInstance(
                { presenter.changeUserHomeDir(user, it) },
                presenter::changeUserHomeDirError,
                deviceModel
            )
            .show(parentFragmentManager, SelectTorrentStorageDialog.TAG)
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // The cast throws ClassCastException if the DeviceModel instance is not Serializable.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    override fun showPortDialog(port: String) {
        // The edited text goes to presenter.onPortChanged. Unlike the directory pickers, this
        // dialog lives in the child fragment manager.
        GetTextDialogFragment.newInstance(
            requireContext(),
            getString(R.string.fragment_application_webdav_webDavPort),
            port,
            presenter::onPortChanged
        ).show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun setActive(isActive: Boolean) {
        binding.swActive.isChecked = isActive
    }

    override fun setAllowAccessFromInternet(isActive: Boolean) {
        binding.swAccessFromInternet.isChecked = isActive
    }

    override fun setUrl(url: String) {
        binding.tvAddress.text = url
    }

    override fun setPort(port: String) {
        binding.tvPort.text = port
    }

    override fun setHomeCatalog(path: String) {
        binding.tvHomeDir.text = path
    }

    override fun setUrlCpyVisible(isVisible: Boolean) {
        binding.ivCopyPublic.setVisible(isVisible)
    }

    override fun setIgnoreAccess(isActive: Boolean) {
        binding.swIgnAccessControl.isChecked = isActive
    }

    /**
     * Finishes the whole hosting activity, not only this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onDataChanged() {

    }

}
