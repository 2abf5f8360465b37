/*
 * Shows and edits the settings of a VPN server, acting as the passive view for PptpPresenter. The
 * settings are switches for active, multi-login, NAT and encryption, an address pool start and
 * size, a selected interface, and a list of users with their addresses. Dependencies are injected
 * in onCreate from a component found up the fragment chain, and providePresenter hands the
 * Dagger-built presenter to the MVP layer. The presenter pushes state in through the set methods
 * and calls setListeners to wire change tracking. Back and toolbar navigation offer to save when
 * data changed, and saving validates the pool fields before handing raw values to presenter.save.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp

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
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.databinding.FragmentVpnPptpBinding
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.applications.subscreens.vpnIPsec.model.UserModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.widgets.ConfirmDialog
import com.beldebex.knext.ui.widgets.GetTextDialogFragment
import dagger.Lazy
import javax.inject.Inject

class PptpFragment : NewBaseFragmentWithSaveButton(), IPptpScreen,
    DataChangedListenerHelper.OnDataChangeListener {
    private var _binding: FragmentVpnPptpBinding? = null

    @Inject
    lateinit var daggerPresenter: Lazy<PptpPresenter>

    @InjectPresenter
    lateinit var presenter: PptpPresenter

    @ProvidePresenter
    fun providePresenter(): PptpPresenter = daggerPresenter.get()

    // Looks for the DI provider among the parent fragments, falling back to the host context
    private val component: ApplicationsSubscreensComponent by lazy {
        // Used only in the exception message, to list every ancestor that was checked and did not
        // provide the component.
        val checkedParents = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        var provider: ApplicationsSubscreensProvider? = null
        // Climbs one parent at a time and stops at the nearest ancestor implementing the provider,
        // so a closer provider hides any higher one.
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ApplicationsSubscreensProvider) {
                provider = currentFragment
                break
            }
            checkedParents.add(currentFragment)
        }
        if (provider == null) {
            // With no provider among the ancestors, the host context is the last fallback; if it
            // fails too, the fragment cannot be injected and creation throws.
            if (context !is ApplicationsSubscreensProvider) {
                throw IllegalStateException("Host ($checkedParents or $context) must implement ${ApplicationsSubscreensProvider::class.java}!")
            }
            provider = context as ApplicationsSubscreensProvider
        }
        provider.provide()
    }

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    companion object {
        fun create() = PptpFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter is already set if the base
        // class asks for the presenter during its own onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVpnPptpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findViewById may return null, so the toolbar steps are skipped when the layout has no
        // toolbar.
        binding.root.findViewById<Toolbar>(R.id.toolbar)?.let {
            (requireActivity() as AppCompatActivity).setSupportActionBar(it)
        }

        (requireActivity() as AppCompatActivity).title =
            (requireActivity() as AppCompatActivity).getString(R.string.fragment_vpn_pptp_title)

        binding.root.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            if (isDataChanged()) showDataNotSavedAlert()
            else presenter.close()
        }

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is dropped when it is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                this
            ) {
                if (isDataChanged()) showDataNotSavedAlert()
                else presenter.close()
            }

        binding.btnManageUsers.setOnClickListener {
            presenter.onManageUsersClick()
        }

        binding.llIFace.setOnClickListener {
            presenter.onIFaceClick()
        }
    }

    private fun showDataNotSavedAlert() {
        // Passes saveData and presenter::close as the dialog's two actions, so the user either
        // saves the edits or leaves and discards them.
        ConfirmDialog.newInstance(
            ::saveData,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            null,
            presenter::close
        )
            .show(childFragmentManager, null)
    }

    override fun saveData() {
        // The non-short-circuit and evaluates isValid on both fields even when the first fails. If
        // either field is invalid, nothing is sent and the screen stays open.
        if (binding.tilPoolStart.isValid() and binding.tilPoolSize.isValid()) {
            presenter.save(
                binding.swActive.isChecked,
                binding.swMultiLogin.isChecked,
                binding.swNat.isChecked,
                binding.swEncrypt.isChecked,
                binding.etPoolStart.text.toString(),
                binding.etPoolSize.text.toString()
            )
        }
    }

    override fun setUsers(users: List<UserModel>, addressVisible: Boolean) {
        // Clears the container first, so each call rebuilds the rows from scratch instead of
        // appending duplicates. An empty list leaves the container empty.
        binding.llUsersContainer.removeAllViews()

        users.forEach { user ->
            val rowBinding =
                FragmentVpnIpsecUserBinding.inflate(layoutInflater, binding.llUsersContainer, false)
            rowBinding.tvAddress.text = user.address
            rowBinding.tvUser.text = user.user.name
            rowBinding.tvAddress.setVisibleOrInvisible(addressVisible)

            // Each row captures its own user, so a click asks the presenter to edit exactly that
            // user's address.
            rowBinding.llRoot.setOnClickListener {
                presenter.changeUserAddress(user)
            }

            binding.llUsersContainer.addView(rowBinding.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        // The device travels to the users screen as an extra under the key DEVICE_MODEL.
        startActivity(Intent(requireContext(), UsersListActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
        })
    }

    override fun setListeners() {
        // Registers each editable control with this fragment as its change listener.
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.swEncrypt)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)

        // Forwards every multi-login toggle to the presenter, including changes made through
        // setMultiLoginEnabled once this listener is set and the state actually flips.
        binding.swMultiLogin.setOnCheckedChangeListener { buttonView, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        binding.swMultiLogin.isChecked = enabled
    }

    override fun setEncryptEnabled(enabled: Boolean) {
        binding.swEncrypt.isChecked = enabled
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        binding.swNat.isChecked = enabled
    }

    override fun setPoolStartIp(address: String) {
        binding.etPoolStart.setText(address)
    }

    override fun setPoolSize(size: String) {
        binding.etPoolSize.setText(size)
    }

    override fun editUserAddress(user: UserModel) {
        // The dialog opens prefilled with the user's current address and restricts input to digits
        // and dots. The entered text is returned together with the same user object.
        GetTextDialogFragment.newInstance(
            requireContext(),
            getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            user.address,
            {
                presenter.onUserAddressChanged(it, user)
            },
            null,
            null,
            null,
            InputType.TYPE_NUMBER_FLAG_DECIMAL,
            InputType.TYPE_CLASS_NUMBER,
            "0123456789.",
            true
        ).show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        // Only the chosen position goes back to onIFaceSelect, not the string, so the presenter
        // must resolve it against the same order of items it passed in.
        SelectElementDialog.newInstance(
            null, null,
            items,
            object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onIFaceSelect(selectedElementPosition)
                }
            },
            selectedItem,
            null, null
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setSelectIFace(value: String) {
        binding.tvIFace.text = value
    }
}
