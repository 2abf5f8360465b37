/*
 * Shows and edits SMB/CIFS server settings as a Moxy view driven by CifsPresenter. The fragment
 * finds its Dagger component through its parent fragments or its host context, injects itself in
 * onCreate, and lets Moxy obtain the presenter through providePresenter. The presenter pushes
 * state in through the ICifsScreen setters, while switches, text fields, buttons and per-share
 * rows call back into it. Saving, cancelling and unsaved-change prompts go through the save-button
 * base class and the data-changed listener.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb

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
import com.beldebex.knext.databinding.FragmentCifsBinding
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

import java.io.Serializable

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CifsFragment : NewBaseFragmentWithSaveButton(), ICifsScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        fun create() = CifsFragment()
    }

    /**
     * dagger.Lazy defers building the presenter until providePresenter first calls get(), and
     * later get() calls return that same instance.
     */
    @Inject
    lateinit var daggerPresenter: dagger.Lazy<CifsPresenter>

    @InjectPresenter
    lateinit var presenter: CifsPresenter

    /**
     * Moxy calls this through the presenter binder. If it runs before component.inject, reading
     * the lateinit daggerPresenter throws.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    // Walks up the parent fragments, then the host context, looking for the component provider
    val component: ApplicationsSubscreensComponent by lazy {
        // The fragment itself is never checked. The loop returns the nearest ancestor that is a
        // provider, so an inner provider wins over an outer one. Ancestors that are not providers
        // are kept only for the error message.
        val checkedHosts = mutableListOf<Fragment>()
        var host: Fragment = this
        while (host.parentFragment != null) {
            host = host.requireParentFragment()
            if (host is ApplicationsSubscreensProvider) return@lazy host.provide()
            checkedHosts.add(host)
        }
        // This is reached only when no ancestor fragment is a provider. Here context is the
        // attached host, usually the activity; it is null if the fragment is detached, which also
        // ends in the exception.
        val hostContext = context
        if (hostContext !is ApplicationsSubscreensProvider) {
            throw IllegalStateException(
                "Host ($checkedHosts or $hostContext) must implement ${ApplicationsSubscreensProvider::class.java}!"
            )
        }
        hostContext.provide()
    }

    private var _binding: FragmentCifsBinding? = null
    /**
     * This is valid only between onCreateView and the end of the view's life. Any access while
     * _binding is null throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that daggerPresenter is set before anything
        // in the base class asks for the presenter. This is also the first access to component, so
        // its lookup runs here, while the fragment is attached.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCifsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        requireActivity().finish()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id inside the inflated layout, not through a binding field, and
        // is then installed as the activity's action bar.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val compatActivity = (requireActivity() as AppCompatActivity)
        compatActivity.apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_cifs_title)
        }
        // The navigation button and the back press follow the same rule: with unsaved edits the
        // user is asked first, otherwise the presenter decides how to close.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }
        // Passing the fragment as lifecycle owner ties the callback to this fragment, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }
        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        binding.btnSharedAccess.setOnClickListener { presenter.onAddSharesClick() }

        // This reports anonymous-access toggles to the presenter at once, separately from the
        // change tracking that setListeners attaches to the same switch.
        binding.swAnonymousAccess.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAnonymousAccessChange(isChecked)
        }
    }

    override fun onSaveCancel() {
        presenter.close()
    }

    override fun saveData() {
        // Both fields are validated before the check, so the second one is still validated when
        // the first fails. Nothing is sent to the presenter unless both pass.
        val validServerName = binding.knetServerName.isValid()
        val validWorkingGroup = binding.knetWorkingGroup.isValid()
        if (validServerName && validWorkingGroup) {
            presenter.save(
                isActive = binding.swActive.checked,
                autoMount = binding.swAutoMount.checked,
                serverName = binding.knetServerName.text,
                workingGroup = binding.knetWorkingGroup.text,
                anonymousAccess = binding.swAnonymousAccess.checked
            )
        }
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // The container is cleared first, so each call replaces the list rather than appending to
        // it. An empty list leaves it empty.
        binding.llUsersContainer.removeAllViews()
        users.forEach { user ->
            FragmentVpnIpsecUserBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            ).run {
                // Each row shows only the user's name, with no subtitle, click handling, arrow or
                // icon, so the list is read-only here.
                avUser.setNameText(user.name)
                avUser.setBottomInfoText(null)
                avUser.setClickable(false)
                avUser.setEndArrowVisibility(false)
                avUser.setEndIconVisibility(false)
                binding.llUsersContainer.addView(root)
            }
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        startActivity(Intent(requireContext(), UsersListActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra and fails at runtime if
            // DeviceModel does not implement Serializable.
            putExtra("DEVICE_MODEL", deviceModel as Serializable)
        })
    }

    /**
     * The presenter calls this through ICifsScreen, so it decides when edits in these five
     * controls start marking the screen as changed.
     */
    override fun setListeners() {
        binding.swActive.onDataChangeListener { onDataChanged() }
        binding.knetServerName.onDataChangeListener { onDataChanged() }
        binding.knetWorkingGroup.onDataChangeListener { onDataChanged() }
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

    override fun setWorkingGroupName(name: String) {
        binding.knetWorkingGroup.setText(name)
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        binding.llUsersContainer.setVisible(isVisible)
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        binding.btnManageUsers.setVisible(isVisible)
    }

    /**
     * A path chosen in the dialog is passed to addStorageFolder, and a dialog error goes to
     * showStorageDialogError. The tag suffix keeps this dialog's tag distinct from the plain
     * SelectTorrentStorageDialog tag.
     */
    override fun showStorageDialog(deviceModel: DeviceModel) {
        SelectTorrentStorageDialog.newInstance(
            object : SelectTorrentStorageDialog.OnSelectDirectory {
                override fun onSelect(path: String) {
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

    override fun showShares(list: List<ShareModel>, ls: LsModel) {
        // The rows are rebuilt from scratch on every call, so listeners from earlier rows are
        // discarded along with their views.
        binding.llSharedAccessContainer.removeAllViews()
        list.forEach { share ->
            FragmentCifsShareBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            ).run {
                // The mount splits at its first slash only. For example, "Disk1:/Music" gives
                // ["Disk1:", "Music"], and "Disk1:" gives ["Disk1:"]. A null mount gives null
                // parts and skips the volume lookup.
                val parts = share.mount?.split("/", limit = 2)
                // A volume matches when its key, its label, or its label compared with the
                // colon-stripped prefix equals the first part. With parts ["Disk1:", "Music"], a
                // volume labelled "Disk1" matches and the row shows "Disk1/Music". When no volume
                // matches, the raw mount is shown. When the mount is null, the row text is empty.
                val volumeLabel = ls.entry?.entries?.takeIf { parts != null }?.firstOrNull { volume ->
                    volume.key == parts!![0] ||
                            volume.value.label == parts[0] ||
                            volume.value.label == parts[0].replace(":", "")
                }?.value?.let { volume ->
                    val label = if (parts!!.size >= 2 && parts[1].isNotEmpty()) {
                        volume.label + "/" + parts[1]
                    } else volume.label
                    label ?: share.mount
                } ?: share.mount
                tvName.setNameText(volumeLabel ?: "")
                knetResName.setText(share.label ?: "")
                swTimeMachine.apply {
                    // The initial state is set before the listener is attached, so filling in the
                    // switch does not send a change to the presenter.
                    setChecked(share.timemachine ?: false)
                    setOnCheckedChangeListener { _, isChecked ->
                        presenter.changeShareTimeMachine(share.mount, isChecked)
                    }
                }
                tvName.setEndIconOnClickListener {
                    presenter.deleteShare(share.mount)
                }

                // Each edit that leaves the field valid sends the new label for this share's mount
                // at once. Invalid text is never sent.
                knetResName.textChangeListener(
                    beforeTextChanged = {},
                    onTextChanged = {},
                    afterTextChanged = {
                        if (knetResName.isValid()) {
                            presenter.changeShareLabel(share.mount, it)
                        }
                    }
                )

                // A share whose volume is not mounted, as reported by the ls model, stays listed
                // but is marked with a not-found error.
                if (ls.isMounted(share.getVolume()).not()) tvName.setBottomErrorText(getString(R.string.fragment_afp_shares_notFound))

                binding.llSharedAccessContainer.addView(root)
            }
        }

    }

    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        binding.tvResourcesNotSelected.setVisible(isVisible)
    }

    /**
     * The argument is a string resource id that the active switch displays as its error.
     */
    override fun showActiveError(errorResourceToShown: Int) {
        binding.swActive.setError(errorResourceToShown)
    }
}
