/*
 * Shows and edits OpenConnect server settings using Moxy's MVP split: the fragment renders values
 * through the IOpenConnectScreen setters and forwards clicks to OpenConnectPresenter, which holds
 * the logic. Dagger injects a lazy presenter factory in onCreate, and Moxy then obtains the
 * presenter through providePresenter. Edits are tracked through DataChangedListenerHelper once the
 * presenter calls setListeners, and isDataChanged decides whether leaving shows an unsaved-data
 * alert or closes. Saving reads every field at once and hands the raw values to the presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.openConnect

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
import com.beldebex.knext.databinding.FragmentAppOpenConnectBinding
import com.beldebex.knext.databinding.FragmentAppOpenConnectUserBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.saveFragment.NewBaseFragmentWithSaveButton
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensProvider
import com.beldebex.knext.ui.refactored.applications.subscreens.openConnect.model.OCUser
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.getTextBottomSheetDialog.GetTextBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import dagger.Lazy
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OpenConnectFragment: NewBaseFragmentWithSaveButton(), IOpenConnectScreen,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        fun create(): OpenConnectFragment {
            return OpenConnectFragment()
        }
    }

    private var _binding: FragmentAppOpenConnectBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so view callbacks from the
     * presenter must only arrive while the view exists.
     */
    private val binding get() = _binding!!

    // Takes the DI component from the nearest parent fragment that provides it, otherwise from the host context
    val component: ApplicationsSubscreensComponent by lazy {
        val parents = mutableListOf<Fragment>()
        var provider: ApplicationsSubscreensProvider? = null
        var parent: Fragment = this
        // Climbs the parent chain and stops at the first provider. Parents that are not providers
        // are collected only to name them in the exception. With no parent provider, the host
        // context is tried.
        while (parent.parentFragment != null) {
            parent = parent.requireParentFragment()
            if (parent is ApplicationsSubscreensProvider) {
                provider = parent
                break
            }
            parents.add(parent)
        }
        (provider ?: context as? ApplicationsSubscreensProvider)?.provide()
            ?: throw IllegalStateException(
                "Host ($parents or $context) must implement ${ApplicationsSubscreensProvider::class.java}!"
            )
    }

    @Inject
    lateinit var daggerPresenter: Lazy<OpenConnectPresenter>
    @InjectPresenter
    lateinit var presenter: OpenConnectPresenter

    /**
     * Moxy calls this when it needs a new presenter, so daggerPresenter must already be injected
     * by then.
     */
    @ProvidePresenter
    fun providePresenter(): OpenConnectPresenter {
        return daggerPresenter.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is set before the base
        // class can ask for the presenter.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppOpenConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no references to destroyed views.
        _binding = null
    }

    /**
     * Finishes the whole host activity rather than popping only this fragment.
     */
    override fun close() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar comes from the inflated layout by id and becomes the activity's support
        // action bar, titled with the OpenConnect string.
        with(binding.root.findViewById<Toolbar>(R.id.toolbar)) {
            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(this@with)
                title = getString(R.string.fragment_app_openconnect_title)
            }

            setNavigationOnClickListener {
                if (isDataChanged)
                    showDataNotSavedAlert()
                else presenter.close()
            }

            // Registered with the fragment as lifecycle owner, so the callback is removed with it.
            // The toolbar's up button and the system back press share the same unsaved-data check.
            requireActivity().onBackPressedDispatcher.addCallback(this@OpenConnectFragment) {
                if (isDataChanged)
                    showDataNotSavedAlert()
                else presenter.close()
            }
        }

        binding.apply {
            knavServerAddress.setOnClickListener { presenter.onServerAddressClick() }
            knavSegmentAccess.setOnClickListener { presenter.onSegmentAccessClick() }
            // Multi-login toggles reach the presenter immediately, and its state is also read
            // again in saveData.
            knswMultiLogin.setOnCheckedChangeListener { _, isChecked -> presenter.onMultiLoginChange(isChecked) }
            btnManageUsers.setOnClickListener { presenter.onManageUsersClick() }
        }

    }

    /**
     * Cancelling from the save bar closes without saving anything.
     */
    override fun onSaveCancel() {
        presenter.close()
    }

    override fun saveData() {
        with(binding) {
            // Both pool fields must pass their own validation. Otherwise save is skipped silently
            // here, with no message from this method.
            if (knetPoolStart.isValid() && knetPoolSize.isValid()) {
                // The pool values go over as raw text, so any parsing into numbers or addresses is
                // up to the presenter.
                presenter.save(
                    knetPoolStart.text,
                    knetPoolSize.text,
                    knswMultiLogin.isChecked,
                    knswNat.isChecked,
                    knswCamouflageMode.isChecked
                )
            }
        }
    }

    override fun setServerAddress(serverAddress: String) {
        binding.knavServerAddress.setBottomInfoText(serverAddress)
    }

    override fun setServerAddressVisibility(visible: Boolean) {
        binding.knavServerAddress.setVisible(visible)
    }

    override fun setSegmentAccess(segment: String) {
        binding.knavSegmentAccess.setBottomInfoText(segment)
    }

    /**
     * The selected index marks the current choice, and the picked item is delivered to
     * presenter::onSegmentAccessSelect.
     */
    override fun showSegmentAccessDialog(items: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "showSegmentAccessDialog",
            title = getString(R.string.fragment_app_openconnect_segmentAccess),
            list = items,
            selectedItem = selected,
            selectListener = presenter::onSegmentAccessSelect
        )
    }

    override fun setPoolStart(poolStart: String) {
        binding.knetPoolStart.setText(poolStart)
    }

    override fun setPoolSize(poolSize: String) {
        binding.knetPoolSize.setText(poolSize)
    }

    override fun setMultiLogin(enabled: Boolean) {
        binding.knswMultiLogin.isChecked = enabled
    }

    override fun setNat(enabled: Boolean) {
        binding.knswNat.isChecked = enabled
    }

    override fun setCamouflageMode(enabled: Boolean) {
        binding.knswCamouflageMode.isChecked = enabled
    }

    /**
     * The device model travels under the key "DEVICE_MODEL", so the receiving activity must read
     * the same key.
     */
    override fun startUsersActivity(deviceModel: DeviceModel) {
        Intent(requireContext(), UsersListActivity::class.java).apply {
            putExtra("DEVICE_MODEL", deviceModel)
            startActivity(this)
        }
    }

    override fun setUsers(users: List<OCUser>, showStaticIpField: Boolean) {
        // Clearing first makes each call replace the list: calling with 3 users after 5 leaves
        // exactly 3 rows.
        binding.llUsersContainer.removeAllViews()
        for (user in users) {
            FragmentAppOpenConnectUserBinding.inflate(layoutInflater, binding.llUsersContainer, false).apply {
                root.apply {
                    setNameText(user.name)
                    setBottomInfoText(user.address)
                    // The static IP line is shown or hidden for all rows together, not per user.
                    setBottomInfoIsVisible(showStaticIpField)
                    // Only the name is passed, so the presenter identifies users by name.
                    setOnClickListener { presenter.onUserClick(user.name) }
                }
                binding.llUsersContainer.addView(root)
            }
        }
    }

    override fun setUsersVisibility(isVisible: Boolean) {
        binding.llUsersContainer.setVisible(isVisible)
    }

    override fun showUserEditDialog(
        userName: String,
        access: Boolean,
        ipAddress: String,
        busyIpList: List<String>
    ) {
        // Prefilled with the user's current address. On confirm, the entered text goes to
        // updateUserIpAddress, and entries found in busyIpList are flagged with the already-in-use
        // error.
        GetTextBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            title = userName,
            text = ipAddress,
            onPositiveButtonClickListener = { presenter.updateUserIpAddress(userName, it) },
            busyIpList = busyIpList,
            busyIpListError = R.string.fragment_app_open_connect_user_staticIp_error_alreadyInUse,
            nextTextInputLayoutFlags = 258
        )
    }

    override fun setManageUsersVisibility(isVisible: Boolean) {
        binding.btnManageUsers.setVisible(isVisible)
    }

    /**
     * Registers the five editable fields, with this fragment as the change listener. Fields set by
     * the presenter before this call are not registered yet.
     */
    override fun setListeners() {
        with(binding) {
            DataChangedListenerHelper.addListenerToChange(this@OpenConnectFragment, knetPoolStart)
            DataChangedListenerHelper.addListenerToChange(this@OpenConnectFragment, knetPoolSize)
            DataChangedListenerHelper.addListenerToChange(this@OpenConnectFragment, knswMultiLogin)
            DataChangedListenerHelper.addListenerToChange(this@OpenConnectFragment, knswNat)
            DataChangedListenerHelper.addListenerToChange(this@OpenConnectFragment, knswCamouflageMode)
        }
    }

}
