/*
 * Fragment that shows and edits IPsec L2TP server settings as a Moxy view. The presenter pushes
 * values in through the set* and show* methods. The fragment sends clicks, list choices and the
 * save request back to the presenter. It finds its Dagger component by walking up its parent
 * fragments and injects itself before the presenter is provided. Edits are tracked only after
 * setListeners runs. From then on, back and toolbar navigation offer to save unsaved changes
 * before closing.
 */
package com.beldebex.knext.ui.applications.subscreens.ipsecL2tp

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
import com.beldebex.knext.databinding.FragmentVpnIpsecL2tpBinding
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.setVisibleOrInvisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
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
import java.util.ArrayList
import javax.inject.Inject

class IpsecL2tpFragment : NewBaseFragmentWithSaveButton(), IIpsecL2tpScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {

        fun create() = IpsecL2tpFragment()

    }

    /**
     * Wrapped in Lazy so the presenter is built only when Moxy calls providePresenter, not at
     * injection time.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<IpsecL2tpPresenter>

    @InjectPresenter
    lateinit var presenter: IpsecL2tpPresenter

    @ProvidePresenter
    fun providePresenter(): IpsecL2tpPresenter =
        daggerPresenter.get()

    /**
     * Holds the view binding, which is set in onCreateView. The binding getter throws a
     * NullPointerException if used before that.
     */
    private var _binding: FragmentVpnIpsecL2tpBinding? = null
    private val binding: FragmentVpnIpsecL2tpBinding
        get() = _binding!!

    /**
     * Resolved once, on first access. Example: if the parent is A (not a provider) and A's parent
     * B is a provider, then checkedParents is [A] and B provides the component. If no parent
     * qualifies, the host context is tried. If that fails too, an IllegalStateException names
     * every parent checked and the context.
     */
    val component: ApplicationsSubscreensComponent by lazy {
        // Look for the provider among the parent fragments first, then fall back to the host context
        val checkedParents = ArrayList<Fragment>()
        var current: Fragment = this
        var provider: ApplicationsSubscreensProvider? = null
        // Stops at the first provider found or at a top-level fragment.
        while (provider == null && current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ApplicationsSubscreensProvider) {
                provider = current
            } else {
                checkedParents.add(current)
            }
        }
        (provider ?: context as? ApplicationsSubscreensProvider
            ?: throw IllegalStateException("Host ($checkedParents or $context) must implement ${ApplicationsSubscreensProvider::class.java}!"))
            .provide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate so daggerPresenter is set if the base class binds
        // presenters through providePresenter there.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVpnIpsecL2tpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Closing finishes the whole host activity, not just this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)

        activity.title = getString(R.string.fragment_vpn_ipsec_l2tp_title)

        // Toolbar navigation and the back button follow the same rule: unsaved edits open the save
        // prompt, otherwise the presenter closes.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment's lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        binding.btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        binding.llOptimization.setOnClickListener { presenter.onOptimizationClick() }
        binding.llIFace.setOnClickListener { presenter.onIFaceClick() }
    }

    /**
     * Yes runs saveData; No closes without saving.
     */
    private fun showDataNotSavedAlert() {
        ConfirmDialog.newInstance(
            ok = { saveData() },
            message = getString(R.string.dialog_save_settings),
            yesText = getString(R.string.yes),
            noText = getString(R.string.no),
            no = { presenter.close() }
        ).show(childFragmentManager, null)
    }

    /**
     * Each isValid result is stored before the check, so every field is validated even when an
     * earlier one fails. Only when all three pass are the raw texts sent to the presenter;
     * otherwise nothing is saved.
     */
    override fun saveData() {
        val skdValid = binding.tilIpsecKey.isValid()
        val poolStartValid = binding.tilPoolStart.isValid()
        val poolSizeValid = binding.tilPoolSize.isValid()

        if (skdValid && poolStartValid && poolSizeValid) {
            presenter.save(
                active = binding.swActive.isChecked,
                psk = binding.etIpsecKey.text.toString(),
                multiLoginEnabled = binding.swMultiLogin.isChecked,
                nat = binding.swNat.isChecked,
                poolStart = binding.etPoolStart.text.toString(),
                poolSize = binding.etPoolSize.text.toString()
            )
        }
    }

    /**
     * Clears and rebuilds every row on each call, so repeated calls never duplicate users. Tapping
     * a row asks the presenter to change that user's address.
     */
    override fun setUsers(users: List<UserModel>, addressVisible: Boolean) {
        binding.llUsersContainer.removeAllViews()

        users.forEach { user ->
            val binding = FragmentVpnIpsecUserBinding.inflate(layoutInflater, this.binding.llUsersContainer, false)

            binding.tvAddress.text = user.address
            binding.tvUser.text = user.user.name
            binding.tvAddress.setVisibleOrInvisible(addressVisible)

            binding.llRoot.setOnClickListener { presenter.changeUserAddress(user) }

            this.binding.llUsersContainer.addView(binding.root)
        }
    }

    /**
     * The receiving activity must read the device under the same "DEVICE_MODEL" key.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        intent.putExtra("DEVICE_MODEL", deviceModel)
        startActivity(intent)
    }

    /**
     * Change tracking starts here. Values set through the setters before this call are not counted
     * as user edits.
     */
    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.etIpsecKey)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)

        binding.swMultiLogin.setOnCheckedChangeListener { _, enabled -> presenter.onMultiLoginChange(enabled) }
        // Each PSK edit is also reported to the presenter, which can answer with showPskError.
        binding.etIpsecKey.textChangeListener(environmentHandler = presenter::pskChange)
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    override fun setPsk(psk: String) {
        binding.etIpsecKey.setText(psk)
    }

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

    /**
     * Prefilled with the user's current address. Input is limited to digits and dots. The new text
     * goes to the presenter together with the same user.
     */
    override fun editUserAddress(user: UserModel) {
        GetTextDialogFragment.newInstance(
            requireContext(),
            getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            user.address,
            { presenter.onUserAddressChanged(it, user) },
            inputTypeFlags = InputType.TYPE_NUMBER_FLAG_DECIMAL,
            inputType = InputType.TYPE_CLASS_NUMBER,
            localFilter = "0123456789.",
            isLocalFilterEnabled = true
        ).show(childFragmentManager, GetTextDialogFragment.TAG)
    }

    /**
     * selectedItem is an index into items. The chosen position, not its text, is passed back to
     * the presenter.
     */
    override fun showSelectIFaceDialog(items: List<String>, selectedItem: Int) {
        SelectElementDialog.newInstance(
            elementList = items,
            selectedPos = selectedItem,
            onElementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onIFaceSelect(selectedElementPosition)
                }
            }
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    /**
     * Works the same as the interface dialog, but the chosen position goes to the presenter's
     * optimization handler.
     */
    override fun showOptimizationDialog(items: List<String>, selectedItem: Int) {
        SelectElementDialog.newInstance(
            elementList = items,
            selectedPos = selectedItem,
            onElementSelectedListener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onOptimizationSelect(selectedElementPosition)
                }
            }
        ).show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setSelectIFace(value: String) {
        binding.tvIFace.text = value
    }

    override fun setSelectOptimization(value: String) {
        binding.tvOptimization.text = value
    }

    /**
     * The presenter decides whether the optimization row is shown at all.
     */
    override fun setOptimizationVisibility(visible: Boolean) {
        binding.llOptimization.setVisible(visible)
    }

    /**
     * The error text comes from a string resource id supplied by the presenter.
     */
    override fun showPskError(resId: Int) {
        binding.tilIpsecKey.error = getString(resId)
    }

    /**
     * Controls whether the switch can be toggled. Its checked state is set separately by
     * setActive.
     */
    override fun setActiveEnabled(enabled: Boolean) {
        binding.swActive.isEnabled = enabled
    }
}
