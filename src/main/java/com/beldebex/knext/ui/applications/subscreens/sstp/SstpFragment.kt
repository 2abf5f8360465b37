/*
 * Runs the SSTP settings screen as a passive view for SstpPresenter. The presenter fills the
 * screen through the ISstpScreen setters, and clicks, toggles and dialog results are passed back
 * to it. Dagger injection has to happen before super.onCreate, because providePresenter reads
 * daggerPresenter. Edits are tracked through DataChangedListenerHelper, and leaving with unsaved
 * changes offers to save first.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp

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
import com.beldebex.knext.databinding.FragmentVpnIpsecUserBinding
import com.beldebex.knext.databinding.FragmentVpnSstpBinding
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
import java.io.Serializable
import javax.inject.Inject

class SstpFragment : NewBaseFragmentWithSaveButton(), ISstpScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    private var _binding: FragmentVpnSstpBinding? = null
    /**
     * Non-null view of _binding. It throws if it is used before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    companion object {

        fun create(): SstpFragment = SstpFragment()
    }

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SstpPresenter>

    @InjectPresenter
    lateinit var presenter: SstpPresenter

    // Takes the component from the nearest parent fragment providing it, otherwise from the host context
    val component: ApplicationsSubscreensComponent by lazy {
        // Collected only so the exception message can show which ancestors were checked.
        val hierarchy = mutableListOf<Fragment>()
        var current: Fragment = this
        // Walks up one parent at a time. The first ancestor that implements the provider wins,
        // even if ancestors further up also implement it.
        while (current.parentFragment != null) {
            current = current.requireParentFragment()
            if (current is ApplicationsSubscreensProvider) {
                return@lazy (current as ApplicationsSubscreensProvider).provide()
            }
            hierarchy.add(current)
        }

        val host = context
        if (host !is ApplicationsSubscreensProvider) {
            throw IllegalStateException("Host ($hierarchy or $context) must implement ${ApplicationsSubscreensProvider::class.java}!")
        }
        host.provide()
    }

    @ProvidePresenter
    fun providePresenter(): SstpPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that daggerPresenter is already set if the base class
        // requests the presenter during its own onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentVpnSstpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up by id inside the root, not taken from the binding.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)

        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar = requireActivity() as AppCompatActivity
        actionBar.setTitle(actionBar.getString(R.string.fragment_vpn_sstp_title))

        // The toolbar's up arrow and the back callback below share the same rule: prompt when
        // something changed, otherwise let the presenter close the screen.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged()) {
                showDataNotSavedAlert()
            } else {
                presenter.close()
            }
        }

        // Passing the fragment as lifecycle owner ties this callback to the fragment's lifecycle,
        // so it stops intercepting back once the fragment is destroyed.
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

        binding.ivCopyPublic.setOnClickListener {
            presenter.onUrlCopyClick()
        }

        binding.llIFace.setOnClickListener {
            presenter.onIFaceClick()
        }
    }

    private fun showDataNotSavedAlert() {
        // The first callback saves the data; the presenter's close is passed as the last callback,
        // so the user can choose to leave without saving.
        val d = ConfirmDialog.newInstance(
            ::saveData,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            getString(R.string.no),
            null,
            presenter::close
        )
        d.show(childFragmentManager, null)
    }

    override fun saveData() {
        val poolStartValid: Boolean = binding.tilPoolStart.isValid
        val poolSizeValid: Boolean = binding.tilPoolSize.isValid
        // If either pool field fails validation, nothing is sent to the presenter and the screen
        // stays open. The pool values go through as raw text, so parsing them is left to the
        // presenter.
        if (poolStartValid && poolSizeValid) {
            presenter.save(
                binding.swActive.isChecked,
                binding.swMultiLogin.isChecked,
                binding.swNat.isChecked,
                binding.etPoolStart.text.toString(),
                binding.etPoolSize.text.toString()
            )
        }
    }

    override fun setUsers(users: List<UserModel>?, addressVisible: Boolean) {
        // Clears the old rows first, so each call rebuilds the list instead of appending to it.
        // Null users leaves the list empty.
        binding.llUsersContainer.removeAllViews()
        users?.forEach { model ->
            val item = FragmentVpnIpsecUserBinding.inflate(
                layoutInflater,
                binding.llUsersContainer,
                false
            )
            item.tvAddress.text = model.address
            item.tvUser.text = model.user.name
            // Only the address view depends on addressVisible; the user name is always shown.
            item.tvAddress.setVisibleOrInvisible(addressVisible)

            // Tapping a row hands that user model to the presenter, which can reply through
            // editUserAddress with the same model.
            item.llRoot.setOnClickListener { presenter.changeUserAddress(model) }

            binding.llUsersContainer.addView(item.root)
        }
    }

    override fun startUsersActivity(deviceModel: DeviceModel?) {
        val intent = Intent(requireContext(), UsersListActivity::class.java)
        // A null device is put as a null extra. The key must match the one UsersListActivity
        // reads.
        intent.putExtra("DEVICE_MODEL", deviceModel as Serializable?)
        startActivity(intent)
    }

    override fun setListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.swActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swMultiLogin)
        DataChangedListenerHelper.addListenerToChange(this, binding.swNat)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolStart)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPoolSize)

        // Besides change tracking, multi-login toggles are reported to the presenter right away.
        binding.swMultiLogin.setOnCheckedChangeListener { _, isChecked ->
            presenter.onMultiLoginChange(isChecked)
        }
    }

    override fun setActive(enabled: Boolean) {
        binding.swActive.isChecked = enabled
    }

    override fun setActiveEnabled(enabled: Boolean) {
        binding.swActive.isEnabled = enabled
    }

    override fun setMultiLoginEnabled(enabled: Boolean) {
        // Sets the checked state, not the enabled state. A change made after setListeners also
        // fires onMultiLoginChange.
        binding.swMultiLogin.isChecked = enabled
    }

    override fun setClientNatEnabled(enabled: Boolean) {
        // Sets the switch's checked state, not whether the switch can be used.
        binding.swNat.isChecked = enabled
    }

    override fun setPoolStartIp(address: String?) {
        binding.etPoolStart.setText(address)
    }

    override fun setPoolSize(size: String?) {
        binding.etPoolSize.setText(size)
    }

    override fun editUserAddress(user: UserModel) {
        GetTextDialogFragment.newInstance(
            requireContext(),
            getString(R.string.fragment_vpn_ipsec_ipsec_dialog_permanentIp),
            user.address,
            { presenter.onUserAddressChanged(it, user) },
            null,
            null,
            null,
            8192,
            2,
            "0123456789.",
            true
        ).apply {
            show(childFragmentManager, GetTextDialogFragment.TAG)
        }
    }

    override fun showSelectIFaceDialog(items: List<String>?, selectedItem: Int) {
        // Null items become an empty list. The index the user picks is passed to the presenter as
        // a position in items.
        val dialog = SelectElementDialog.newInstance(
            elementsStrings = items.orEmpty(),
            elementPositionInit = selectedItem,
            listener = object : SelectElementDialog.OnElementSelectedListener {
                override fun onElementSelected(selectedElementPosition: Int) {
                    presenter.onIFaceSelect(selectedElementPosition)
                }
            }
        )
        dialog.show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun setSelectIFace(value: String?) {
        binding.tvIFace.text = value
    }

    override fun setUrl(address: String?) {
        // The address row and copy icon are shown even when address is null. Nothing in this
        // fragment hides them again.
        binding.tvAddress.text = address
        binding.ivCopyPublic.show()
        binding.llAddress.show()
    }
}
