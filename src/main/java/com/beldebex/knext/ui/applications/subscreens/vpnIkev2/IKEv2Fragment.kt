/*
 * Screen for IKEv2 VPN server settings, built as a passive view: IKEv2Presenter pushes state in
 * through the IIKEv2Screen setters, and the fragment reports clicks, edits and saves back to it.
 * The presenter comes from a Dagger component found by walking up the parent fragments to the
 * host. It is injected in onCreate and handed to Moxy through providePresenter. Setters rely on
 * the binding created in onCreateView. Edit tracking starts only when the presenter calls
 * setListeners, and leaving with pending changes asks whether to save first.
 */
package com.beldebex.knext.ui.applications.subscreens.vpnIkev2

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
import com.beldebex.knext.databinding.FragmentVpnIkev2Binding
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.helpers.ktExtensions.show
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
import java.io.Serializable
import javax.inject.Inject

class IKEv2Fragment : NewBaseFragmentWithSaveButton(),
    IIKEv2Screen, DataChangedListenerHelper.OnDataChangeListener {
    companion object {
        fun create() = IKEv2Fragment()
    }

    @InjectPresenter
    lateinit var presenter: IKEv2Presenter

    /**
     * Dagger-provided presenter, wrapped in Lazy so it is created only when Moxy asks for it
     * through providePresenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IKEv2Presenter>

    @ProvidePresenter
    fun providePresenter(): IKEv2Presenter = daggerPresenter.get()

    private var _binding: FragmentVpnIkev2Binding? = null
    /**
     * Throws if read before onCreateView has assigned _binding, so every view setter must run
     * after the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Searches upward from the direct parent and stops at the first ancestor implementing
     * ApplicationsSubscreensProvider. If there is none, it falls back to the host context. If the
     * context is not a provider either, it throws, and the message lists every parent fragment it
     * checked.
     */
    val component: ApplicationsSubscreensComponent by lazy {
        // The nearest parent fragment that provides the component wins, otherwise the host context
        val parents = mutableListOf<Fragment>()
        var currentFragment: Fragment = this
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is ApplicationsSubscreensProvider) {
                return@lazy currentFragment.provide()
            }
            parents.add(currentFragment)
        }
        val hostContext = context
        if (hostContext !is ApplicationsSubscreensProvider) {
            throw IllegalStateException(
                "Host ($parents or $context) must implement ${ApplicationsSubscreensProvider::class.java}!"
            )
        }
        hostContext.provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daggerPresenter is set by the time
        // providePresenter can be called; reading the lateinit field earlier would throw
        // UninitializedPropertyAccessException.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVpnIkev2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        // Finishes the whole host activity rather than popping this fragment.
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        (requireActivity() as AppCompatActivity).title =
            (requireActivity() as AppCompatActivity).getString(R.string.fragment_vpn_ikev2_title)
        // The toolbar arrow and the system back callback follow the same rule: with unsaved
        // changes the save prompt appears, otherwise the presenter closes the screen.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged())
                showDataNotSavedAlert()
            else
                presenter.close()
        }
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                if (isDataChanged())
                    showDataNotSavedAlert()
                else
                    presenter.close()
            }

        binding.apply {
            btnManageUsers.setOnClickListener {
                presenter.onManageUsersClick()
            }
            llOptimization.setOnClickListener {
                presenter.onOptimizationClick()
            }
            ivCopyPublic.setOnClickListener {
                presenter.onUrlCopyClick()
            }
        }
    }

    /**
     * Yes runs saveData; No closes through the presenter and discards the edits.
     */
    private fun showDataNotSavedAlert() =
        ConfirmDialog.newInstance(
            { saveData() },
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            onNegativeButtonClick = {
                presenter.close()
            }
        ).show(childFragmentManager, null)

    /**
     * Validates pool start, pool size and DNS server, despite the variable names. The presenter's
     * save runs only if all three pass; otherwise nothing is sent and the fields keep their state.
     */
    override fun saveData() = binding.run {
        val nameIsValid =
            tilPoolStart.isValid()
        val passwordIsValid =
            tilPoolSize.isValid()
        val passwordRepeatIsValid =
            tilDnsServer.isValid()
        if (nameIsValid &&
            passwordIsValid &&
            passwordRepeatIsValid
        )
            presenter.save(
                swActive.isChecked(),
                swMultiLogin.isChecked(),
                swNat.isChecked(),
                etPoolStart.text.toString(),
                etPoolSize.text.toString(),
                etDnsServer.text.toString(),
            )
    }

    /**
     * Rebuilds the list from scratch each call, so repeated calls replace rows instead of
     * appending. Each row's click passes back that row's own UserModel.
     */
    override fun setUsers(users: List<UserModel>, addressVisible: Boolean) {
        binding.llUsersContainer.removeAllViews()

        users.forEach { user ->
            val itemBinding =
                FragmentVpnIpsecUserBinding.inflate(layoutInflater, binding.llUsersContainer, false)
            itemBinding.tvAddress.text = user.address
            itemBinding.tvUser.text = user.user.name
            itemBinding.tvAddress.setVisibleOrInvisible(addressVisible)

            itemBinding.llRoot.setOnClickListener {
                presenter.changeUserAddress(user)
            }
            binding.llUsersContainer.addView(itemBinding.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // The cast throws ClassCastException if the DeviceModel instance is not Serializable.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable)
        startActivity(intent)
    }

    /**
     * Registers change tracking on all six inputs. The multi-login switch also forwards each
     * toggle to the presenter immediately, not only on save.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)
        DataChangedListenerHelper.addListenerToChange(this, binding.etDnsServer)

        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    /**
     * Changes whether the switch can be toggled; setActive changes its checked state.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        binding.swActive.isEnabled = enabled
    }

    /**
     * Sets the checked state of the switch, not its enabled state.
     */
    override fun setMultiLoginEnabled(enabled: Boolean) {
        binding.swMultiLogin.isChecked = enabled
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

    override fun setDnsServer(address: String) {
        binding.etDnsServer.setText(address)
    }

    /**
     * Prefills the dialog with the current address and restricts input to digits and dots. The
     * entered text goes to the presenter together with the same UserModel, so it knows which user
     * to update.
     */
    override fun editUserAddress(user: UserModel) {
        GetTextDialogFragment
            .newInstance(
                requireContext(),
                getString(R.string.fragment_vpn_ikev2_dialog_permanentIp),
                user.address,
                { presenter.onUserAddressChanged(it, user) },
                inputFlags = 8192,
                inputType = 2,
                allowedCharacters = "0123456789.",
                isSingleLine = true
            )
            .show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    override fun setSelectOptimization(value: String) {
        binding.tvOptimization.text = value
    }

    override fun setOptimizationVisibility(visible: Boolean) {
        binding.llOptimization.setVisible(visible)
    }

    /**
     * selectedItem is the index pre-selected in the dialog; the chosen position is passed back to
     * the presenter unchanged.
     */
    override fun showOptimizationDialog(
        items: List<String>,
        selectedItem: Int
    ) {
        SelectElementDialog.newInstance(
            items = items,
            elementSelectedListener = object :
                SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onOptimizationSelect(selectedElementPosition)
                }

            },
            selectedItem = selectedItem,
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    /**
     * Besides setting the text, this reveals the address row and its copy button.
     */
    override fun setUrl(address: String) = binding.run {
        tvAddress.text = address
        ivCopyPublic.show()
        llAddress.show()
    }
}
