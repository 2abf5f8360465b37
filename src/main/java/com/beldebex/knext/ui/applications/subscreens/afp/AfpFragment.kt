/*
 * Runs the AFP server settings screen: AfpPresenter pushes state in through the IAfpScreen
 * methods, and the fragment sends switch changes, edits and button clicks back to it. In onCreate
 * Dagger injects a lazy presenter provider, and the MVP framework gets the presenter from it
 * through the @ProvidePresenter hook. The view binding exists only between onCreateView and
 * onDestroyView, so every binding access must fall in that window. Toolbar navigation and system
 * back both check isDataChanged and show a save prompt before presenter.close when there are
 * pending edits.
 */
package com.beldebex.knext.ui.applications.subscreens.afp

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
import com.beldebex.knext.databinding.FragmentAfpBinding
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

/**
 * Страница настройки AFP
 * */
@Suppress("MoveVariableDeclarationIntoWhen")
class AfpFragment : NewBaseFragmentWithSaveButton(), IAfpScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create(): AfpFragment = AfpFragment()
    }

    /**
     * Nullable backing for the view binding; it is cleared in onDestroyView so the fragment does
     * not hold on to a destroyed view hierarchy.
     */
    private var _binding: FragmentAfpBinding? = null

    /**
     * Lazy, so the presenter is only built when providePresenter is called, not at injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<AfpPresenter>

    @InjectPresenter
    lateinit var presenter: AfpPresenter

    /**
     * The MVP framework calls this to build the presenter; it depends on component.inject having
     * already filled daggerPresenter.
     */
    @ProvidePresenter
    fun providePresenter(): AfpPresenter = daggerPresenter.get()

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // Looks for the component provider among the parent fragments first, then in the host context
    val component: ApplicationsSubscreensComponent by lazy {
        val fragments = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        // Walks up one parent at a time; ancestors that are not providers are collected only for
        // the error message.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ApplicationsSubscreensProvider) {
                return@lazy currentFragment.provide()
            }
            fragments.add(currentFragment)
        }
        // No ancestor fragment provides the component, so the attached context must provide it
        // instead.
        val host = context
        check(host is ApplicationsSubscreensProvider) {
            "Host ($fragments or $host) must implement ${ApplicationsSubscreensProvider::class.java}!"
        }
        host.provide()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so daggerPresenter is already set if presenter creation
        // happens during that call.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentAfpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.fragment_afp_title)
        }
        toolbar.setNavigationOnClickListener {
            // Same guard as the back callback below: with pending edits the user is asked to save
            // instead of leaving at once.
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }


        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }

        binding.btnSharedAccess.setOnClickListener {
            presenter.onAddSharesClick()
        }

        binding.swAnonymousAccess.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAnonymousAccessChange(isChecked)
        }
    }

    private fun showDataNotSavedAlert(){
        // Yes runs saveData, which sends nothing if the server name is invalid; No closes without
        // saving.
        val positiveClick : (() -> Unit) = {
            saveData()
        }
        val negativeClick : (() -> Unit) = {
            presenter.close()
        }

        ConfirmDialog.newInstance(
            positiveClick,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            negativeClick = negativeClick
        ).also {
            it.show(childFragmentManager, null)
        }
    }

    override fun saveData() {
        // Only a valid server name is sent; otherwise the call does nothing.
        if (binding.tilServerName.isValid) {
            presenter.save(
                binding.swActive.isChecked,
                binding.swAutoMount.isChecked,
                binding.etServerName.text.toString(),
                binding.swAnonymousAccess.isChecked
            )
        }
    }

    override fun setUsers(users: List<RouterUserInfo>) {
        // Clears the container on each call, so repeated calls replace rows instead of duplicating
        // them.
        binding.llUsersContainer.removeAllViews()
        users.forEach {
            // Reuses the IPsec user row layout, hiding the address line and turning off clicks so
            // each row is a plain name label.
            val user = FragmentVpnIpsecUserBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            )
            user.tvUser.text = it.name
            user.tvAddress.hide()
            user.llRoot.isClickable = false
            binding.llUsersContainer.addView(user.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        Intent(requireContext(), UsersListActivity::class.java).also {
            it.putExtra("DEVICE_MODEL", deviceModel)
            startActivity(it)
        }
    }

    /**
     * Only these four controls are registered for change tracking; share card edits go straight to
     * the presenter instead.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etServerName)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAutoMount)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAnonymousAccess)
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    override fun setAutoMountEnabled(enabled: Boolean) {
        binding.swAutoMount.isChecked = enabled
    }

    /**
     * Setting isChecked in code also fires the checked listener set in onViewCreated when the
     * state changes, so loading this value calls presenter.onAnonymousAccessChange.
     */
    override fun setAnonymousAccessEnabled(enabled: Boolean) {
        binding.swAnonymousAccess.isChecked = enabled
    }

    override fun setServerName(name: String) {
        binding.etServerName.setText(name)
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        binding.llUsersContainer.setVisible(isVisible)
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        binding.btnManageUsers.setVisible(isVisible)
    }

    /**
     * Reuses the torrent storage picker: a chosen path goes to presenter.addStorageFolder, and
     * picker errors go to presenter.showStorageDialogError.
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
        ).show(
           parentFragmentManager,
            SelectTorrentStorageDialog.TAG + "STORAGE"
        )
    }

    /**
     * Rebuilds every share card on each call; each card sends its own edits to the presenter at
     * once, keyed by share.mount, rather than waiting for the save button.
     */
    override fun showShares(list: List<ShareModel>, ls: LsModel) {
        binding.llSharedAccessContainer.removeAllViews()
        list.forEach { share ->
            val shareCard = FragmentCifsShareBinding
                .inflate(layoutInflater, binding.llUsersContainer, false)
            shareCard.tvName.text = share.mount

            shareCard.etResName.setText(share.label)

            // A null timemachine flag shows as off, and the listener is attached after this
            // assignment so the initial state does not call the presenter.
            shareCard.swTimeMachine.isChecked = share.timemachine ?: false
            shareCard.swTimeMachine.setOnCheckedChangeListener { _, isChecked ->
                presenter.changeShareTimeMachine(share.mount, isChecked)
            }

            shareCard.ibDelete.setOnClickListener {
                presenter.deleteShare(share.mount)
            }

            // Only the last of the three callbacks does anything; a label that fails tilResName
            // validation is not sent.
            shareCard.etResName.textChangeListener(
                {},
                {},
                {
                    if (shareCard.tilResName.isValid){
                        presenter.changeShareLabel(share.mount, it)
                    }
                }
            )

            val error = shareCard.tvError
            // Shares whose volume the LsModel does not report as mounted get a not-found warning;
            // the others have it hidden.
            if (ls.isMounted(share.volume).not()) {
                error.text = getString(R.string.fragment_afp_shares_notFound)
                error.show()
            } else {
                error.hide()
            }

            binding.llSharedAccessContainer.addView(shareCard.root)
        }
    }

    override fun setResourcesNotSelectedInfoVisibility(isVisible: Boolean) {
        binding.tvResourcesNotSelected.setVisible(isVisible)
    }
}
