/*
 * Shows and edits the afp settings: active, auto-mount and anonymous-access switches, a server
 * name, a read-only user list and a list of shared folders. The fragment only displays what the
 * presenter pushes through its setters and show methods, and it forwards clicks, edits and saves
 * back to the presenter. The Dagger component is found lazily and injected in onCreate, before
 * anything asks for the presenter. Unsaved-change tracking starts only once the presenter calls
 * setListeners.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp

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
import com.beldebex.knext.databinding.FragmentAfpBinding
import com.beldebex.knext.databinding.FragmentCifsShareBinding
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import dagger.Lazy
import javax.inject.Inject
import kotlin.lazy
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class AfpFragment : NewBaseFragmentWithSaveButton(), IAfpScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    /**
     * Dagger fills this field, and Lazy delays building the presenter until providePresenter calls
     * get().
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AfpPresenter>

    /**
     * The presenter binder assigns this field with the result of providePresenter; reading it
     * before that throws because it is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: AfpPresenter

    // Walks up the parent fragments, then the host context, until a component provider is found
    val component: ApplicationsSubscreensComponent by lazy {
        // These fragments are collected only to name them in the error message.
        val checkedFragments = mutableListOf<Fragment>()
        var current: Fragment = this
        var provider: ApplicationsSubscreensProvider? = null
        // The nearest parent is checked first, so the closest provider wins; if no parent matches,
        // the context is tried next.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ApplicationsSubscreensProvider) {
                provider = current
                break
            }
            checkedFragments.add(current)
        }
        val host = provider
            ?: (context as? ApplicationsSubscreensProvider)
            ?: throw IllegalStateException(
                "Host ($checkedFragments or $context) must implement ${ApplicationsSubscreensProvider::class.java}!"
            )
        host.provide()
    }

    @ProvidePresenter
    fun providePresenter(): AfpPresenter =
        daggerPresenter.get()

    private var _binding: FragmentAfpBinding? = null
    /**
     * This is valid only between onCreateView and the destruction of the view; the getter throws
     * NullPointerException while the binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is already set if the base
        // class asks for the presenter there; the lateinit field would throw otherwise.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentAfpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Closing finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = binding.root.findViewById(R.id.toolbar)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_afp_title)
        }
        // If there are unsaved edits, an alert is shown instead of closing; otherwise the
        // presenter decides how to close.
        toolbar.setNavigationOnClickListener { _ ->
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }
        // Passing this as the owner ties the callback to the fragment's lifecycle, so it stops
        // handling back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        binding.btnManageUsers.setOnClickListener { _ ->
            presenter.onManageUsersClick()
        }

        binding.btnSharedAccess.setOnClickListener { _ ->
            presenter.onAddSharesClick()
        }

        // This fires on every toggle, apart from the change tracking that setListeners wires up.
        binding.swAnonymousAccess.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAnonymousAccessChange(isChecked)
        }
    }

    override fun onSaveCancel() {
        presenter.close()
    }

    override fun saveData() {
        // When the server name fails validation, nothing is sent to the presenter and the screen
        // stays open.
        if (binding.knetServerName.isValid()) {
            presenter.save(
                binding.swActive.checked,
                binding.swAutoMount.checked,
                binding.knetServerName.text,
                binding.swAnonymousAccess.checked
            )
        }
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // The container is cleared first, so each call rebuilds the list instead of adding
        // duplicate rows.
        binding.llUsersContainer.removeAllViews()
        users.forEach { userInfo ->
            val userBinding = FragmentVpnIpsecUserBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            )
            userBinding.avUser.setNameText(userInfo.name)
            // Each row shows only the user name, with no bottom text, click handling, arrow or
            // icon.
            userBinding.avUser.setBottomInfoText(null)
            userBinding.avUser.setRootClickable(false)
            userBinding.avUser.setEndArrowVisibility(false)
            userBinding.avUser.setEndIconVisibility(false)
            binding.llUsersContainer.addView(userBinding.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        Intent(requireContext(), UsersListActivity::class.java).apply {
            // UsersListActivity has to read the model under this same key.
            putExtra("DEVICE_MODEL", deviceModel)
        }.let {
            startActivity(it)
        }
    }

    /**
     * Listeners attach only when this runs, so values set earlier through setActive and the other
     * setters do not mark the data as changed.
     */
    override fun setListeners() {
        binding.swActive.onDataChangeListener { onDataChanged() }
        binding.knetServerName.onDataChangeListener { onDataChanged() }
        binding.swAutoMount.onDataChangeListener { onDataChanged() }
        binding.swAnonymousAccess.onDataChangeListener { onDataChanged() }
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.setChecked(enabled)
    }

    override fun setAutoMountEnabled(enabled: Boolean) {
        binding.swAutoMount.setChecked(enabled)
    }

    override fun setAnonymousAccessEnabled(enabled: Boolean) {
        binding.swAnonymousAccess.setChecked(enabled)
    }

    override fun setServerName(name: String) {
        binding.knetServerName.setText(name)
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        binding.llUsersContainer.setVisible(isVisible)
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        binding.btnManageUsers.setVisible(isVisible)
    }

    override fun showStorageDialog(deviceModel: DeviceModel) {
        SelectTorrentStorageDialog.newInstance(
            object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
                    // The chosen path goes straight to the presenter, and dialog errors are passed
                    // on to it as text.
                    presenter.addStorageFolder(path)
                }
            },
            object : SelectTorrentStorageDialog.OnErrorThenGetDirectory {
                override fun onError(error: String) {
                    presenter.showStorageDialogError(error)
                }
            },
            deviceModel
        ).show(parentFragmentManager, SelectTorrentStorageDialog.TAG + "STORAGE")
    }

    override fun showShares(
        list: List<ShareModel>,
        ls: LsModel,
    ) {
        // The share list is rebuilt from scratch on each call.
        binding.llSharedAccessContainer.removeAllViews()
        list.forEach { share ->
            val shareBinding = FragmentCifsShareBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            )

            // For example, mount "usb1:/films/new" splits into "usb1:" and "films/new"; a volume
            // matches by key "usb1:", by label "usb1:" or by label "usb1", and the path then shows
            // as its label plus "/films/new". A mount without "/" yields one part, so only the
            // label is shown. With no matching volume, the raw mount is shown.
            val pathParts = share.mount?.split("/", limit = 2)
            val matchedVolume = pathParts?.let { parts ->
                ls.entry?.entries?.firstOrNull {
                    it.key == parts[0] ||
                            it.value.label == parts[0] ||
                            it.value.label == parts[0].replace(":", "")
                }?.value
            }

            val displayPath = matchedVolume?.let {
                val subPath = pathParts?.getOrNull(1)
                if (!subPath.isNullOrEmpty()) {
                    "${it.label}/$subPath"
                } else {
                    it.label
                }
            } ?: share.mount

            shareBinding.tvName.setNameText(displayPath ?: "")
            shareBinding.knetResName.setText(share.label ?: "")
            shareBinding.swTimeMachine.setChecked(share.timemachine ?: false)
            // Toggles, deletes and label edits all name the share by share.mount, so the presenter
            // identifies shares by their mount path.
            shareBinding.swTimeMachine.setOnCheckedChangeListener { _, isChecked ->
                presenter.changeShareTimeMachine(share.mount, isChecked)
            }
            shareBinding.tvName.setEndIconOnClickListener {
                presenter.deleteShare(share.mount)
            }
            // Only the third callback is used; a new label reaches the presenter only if the field
            // passes validation.
            shareBinding.knetResName.textChangeListener(
                {},
                {},
                {
                    if (shareBinding.knetResName.isValid()) {
                        presenter.changeShareLabel(share.mount, it)
                    }
                }
            )
            // A share whose volume is not mounted stays in the list but gets an error line under
            // its name.
            if (!ls.isMounted(share.getVolume())) {
                shareBinding.tvName.setBottomErrorText(getString(R.string.fragment_afp_shares_notFound))
            }
            binding.llSharedAccessContainer.addView(shareBinding.root)
        }
    }

    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        binding.tvResourcesNotSelected.setVisible(isVisible)
    }

    override fun showActiveError(errorResourceToShown: Int) {
        // The argument is a string resource id, not display text.
        binding.swActive.setError(errorResourceToShown)
    }

    companion object {
        fun create(): AfpFragment {
            // No arguments are passed, because all screen state comes from the presenter.
            return AfpFragment()
        }
    }
}
