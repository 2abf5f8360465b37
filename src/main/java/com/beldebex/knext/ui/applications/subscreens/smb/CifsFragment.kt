/*
 * Hosts the CIFS settings screen. User actions go to CifsPresenter, and the presenter sends state
 * back through the ICifsScreen setters. Dagger injection runs in onCreate. The presenter itself is
 * built on request from the injected provider through providePresenter. Toolbar navigation and
 * system back both check isDataChanged and then either ask to save or close. The user and share
 * lists are rebuilt on every update: the container is cleared and one row is inflated per item.
 */
package com.beldebex.knext.ui.applications.subscreens.smb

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
import com.beldebex.knext.databinding.FragmentCifsBinding
import com.beldebex.knext.databinding.FragmentCifsShareBinding
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.deviceControl.RouterUserInfo
import com.beldebex.knext.models.router.LsModel
import com.beldebex.knext.models.show.ShareModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.applications.subscreens.torrents.settings.SelectTorrentStorageDialog
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.widgets.ConfirmDialog
import dagger.Lazy
import javax.inject.Inject

class CifsFragment : NewBaseFragmentWithSaveButton(), ICifsScreen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create() = CifsFragment()
    }

    /**
     * Non-null only between onCreateView and view teardown. Reading binding outside that window
     * throws.
     */
    private var _binding: FragmentCifsBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so the presenter is only built when providePresenter is called, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<CifsPresenter>
    /**
     * Not set by Dagger. CifsFragment$$PresentersBinder assigns it from the instance returned by
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: CifsPresenter

    /**
     * Resolved once, on first access. onCreate touches it first, so a missing provider fails when
     * the fragment is created.
     */
    val component: ApplicationsSubscreensComponent by lazy { findComponent() }

    // Looks for a component provider among the parent fragments first, then in the host context
    private fun findComponent(): ApplicationsSubscreensComponent {
        var parent: Fragment = this
        val skippedParents = mutableListOf<Fragment>()
        // Moves up one level per pass, and the nearest provider wins. Parents without a provider
        // are collected only for the exception message.
        while (parent.parentFragment != null) {
            parent = parent.requireParentFragment()
            if (parent is ApplicationsSubscreensProvider) return parent.provide()
            skippedParents.add(parent)
        }

        return if (context is ApplicationsSubscreensProvider)
            (context as ApplicationsSubscreensProvider).provide()
        else
            throw IllegalStateException(
                "Host ($skippedParents or $context) must implement ${ApplicationsSubscreensProvider::class.java}!"
            )
    }

    @ProvidePresenter
    fun providePresenter(): CifsPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so daggerPresenter is already set if presenter
        // creation happens during the base class's onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentCifsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //set toolbar
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).title = (requireActivity() as AppCompatActivity).getString(R.string.fragment_cifs_title)
        // Navigation and back press follow the same rule. Unsaved edits open the save prompt;
        // otherwise presenter.close is called.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else
                presenter.close()
        }
        // Registered with this fragment as lifecycle owner, so the callback goes away when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else
                presenter.close()
        }

        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        binding.btnSharedAccess.setOnClickListener { presenter.onAddSharesClick() }
        // Unlike the other switches, anonymous access goes to the presenter at once rather than on
        // save. It also fires when setAnonymousAccessEnabled changes the switch from code.
        binding.swAnonymousAccess.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAnonymousAccessChange(isChecked)
        }
    }

    private fun showDataNotSavedAlert() {
        // Yes saves through saveData; No discards edits through presenter.close. The dialog is
        // shown in childFragmentManager, so it belongs to this fragment.
        ConfirmDialog.newInstance(
            ::saveData,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            negativeClickListener = presenter::close
        ).show(childFragmentManager, null)
    }

    override fun saveData() {
        // Both results are computed before the check, so the second field is validated even when
        // the first one fails.
        val isValidServerName = binding.tilServerName.isValid()
        val isValidGroupName = binding.tilWorkingGroup.isValid()
        // If either field is invalid, nothing is sent and the screen stays open.
        if (isValidServerName && isValidGroupName) {
            presenter.save(
                isEnabled = binding.swActive.isChecked,
                isAutoMountEnabled = binding.swAutoMount.isChecked,
                mountName = binding.etServerName.text.toString(),
                workgroup = binding.etWorkingGroup.text.toString(),
                isAnonymousAccessEnabled = binding.swAnonymousAccess.isChecked
            )
        }
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // Old rows are removed first, so repeated calls replace rather than append. For example, a
        // call with two users followed by one with three leaves three rows.
        binding.llUsersContainer.removeAllViews()
        users.forEach {
            val inflatedBinding = FragmentVpnIpsecUserBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            )
            inflatedBinding.tvUser.text = it.name
            // The row only shows the user name, so the address line is hidden and the row is not
            // clickable.
            inflatedBinding.tvAddress.hide()
            inflatedBinding.llRoot.isClickable = false
            binding.llUsersContainer.addView(inflatedBinding.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        startActivity(
            Intent(requireContext(), UsersListActivity::class.java).apply {
                // The key must match what UsersListActivity reads. This putExtra overload needs
                // DeviceModel to be Parcelable or Serializable.
                putExtra("DEVICE_MODEL", deviceModel)
            }
        )
    }

    /**
     * Only these five controls feed isDataChanged. Share rows send their changes to the presenter
     * directly and are not tracked.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etServerName)
        DataChangedListenerHelper.addListenerToChange(this, binding.etWorkingGroup)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAutoMount)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAnonymousAccess)
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    override fun setAutoMountEnabled(enabled: Boolean) {
        binding.swAutoMount.isChecked = enabled
    }

    override fun setAnonymousAccessEnabled(enabled: Boolean) {
        binding.swAnonymousAccess.isChecked = enabled
    }

    override fun setServerName(name: String) {
        binding.etServerName.setText(name)
    }

    override fun setWorkingGroupName(name: String) {
        binding.etWorkingGroup.setText(name)
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        binding.llUsersContainer.setVisible(isVisible)
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        binding.btnManageUsers.setVisible(isVisible)
    }

    override fun showStorageDialog(deviceModel: DeviceModel) {
        // A chosen folder path goes to presenter.addStorageFolder, and a directory loading error
        // goes to showStorageDialogError. The dialog is shown in parentFragmentManager under the
        // dialog tag plus "STORAGE".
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
        // Rebuilds the list the same way as setUsers. Each row's callbacks capture that row's
        // model.mount, so edits and deletes target the right share.
        binding.llSharedAccessContainer.removeAllViews()
        list.forEach { model ->
            val inflatedBinding = FragmentCifsShareBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            )

            inflatedBinding.tvName.text = model.mount
            inflatedBinding.etResName.setText(model.label)
            // The comparison with true leaves the switch off unless the value is exactly true.
            inflatedBinding.swTimeMachine.isChecked = model.timemachine == true
            // The listener is attached after the initial isChecked, so filling the row does not
            // send a change to the presenter.
            inflatedBinding.swTimeMachine.setOnCheckedChangeListener { _, isChecked ->
                presenter.changeShareTimeMachine(model.mount, isChecked)
            }
            inflatedBinding.ibDelete.setOnClickListener { presenter.deleteShare(model.mount) }
            // Only the last of the three callbacks does any work. A label is sent only while
            // tilResName passes validation, so invalid text never reaches the presenter.
            inflatedBinding.etResName.textChangeListener({ },{ }, {
                if (inflatedBinding.tilResName.isValid()) {
                    presenter.changeShareLabel(model.mount, it)
                }
            })

            // A share whose volume LsModel does not report as mounted is still listed, but with
            // the not-found message shown.
            if (!ls.isMounted(model.volume)) {
                inflatedBinding.tvError.text =
                    getString(R.string.fragment_cifs_shares_notFound)
                inflatedBinding.tvError.show()
            } else inflatedBinding.tvError.hide()
            binding.llSharedAccessContainer.addView(inflatedBinding.root)
        }
    }

    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        binding.tvResourcesNotSelected.setVisible(isVisible)
    }
}
