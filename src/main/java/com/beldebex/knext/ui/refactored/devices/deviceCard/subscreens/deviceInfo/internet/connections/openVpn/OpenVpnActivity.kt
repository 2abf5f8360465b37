/*
 * Edits an OpenVPN connection profile on a router. The activity shows the field values that the
 * presenter pushes in and sends user taps and selections back to it. The presenter comes from an
 * injected provider and is seeded with the router container and the intent from the launching
 * Intent. Change tracking is attached to each editable field. saveData checks the config,
 * description and MTU before it passes the seven values to presenter.save. The dialogs for via,
 * schedule, deletion and DHCP reload all return their answers through presenter method references.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn

import android.os.Bundle
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityOpenVpnEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.RouterInfoContainer
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.model.ConnectionParameter
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

class OpenVpnActivity : BaseActivityWithSaveLogic<ActivityOpenVpnEditorBinding>(), OpenVpnScreen {

    @InjectPresenter
    lateinit var presenter: OpenVpnPresenter

    @Inject
    lateinit var presenterProvider: Provider<OpenVpnPresenter>

    /**
     * Moxy calls this to create the presenter. The serializable extra must be present and must be
     * a RouterInfoContainer, because a null or other type fails the non-null cast and throws. The
     * whole intent is also passed, so the presenter can read any other extras.
     */
    @ProvidePresenter
    fun providePresenter(): OpenVpnPresenter {
        return presenterProvider.get().apply {
            setData(
                intent.getSerializableExtra("EXTRA_ROUTER_INFO_CONTAINER") as RouterInfoContainer,
                intent
            )
        }
    }

    /**
     * With the one-execution strategy the command reaches the view once and is not replayed when
     * the view reattaches after recreation.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    override fun setPriorityVisibility(visible: Boolean) = super.setPriorityVisibility(visible)

    override fun setStat(list: List<ConnectionParameter>) = super.setStat(list)

    override fun onCreate(savedInstanceState: Bundle?) {
        // providePresenter reads presenterProvider, so injection runs before super.onCreate to
        // make sure the lateinit provider is set before any presenter creation the base onCreate
        // may trigger.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        showTitle(getString(R.string.activity_open_vpn_editor))

        // Deleting needs confirmation: only the yes button of the dialog calls
        // presenter.deleteInterface.
        binding.btnDelete.setOnClickListener {
            ConfirmBottomSheetDialog.show(supportFragmentManager, null,
                getString(R.string.manual_interface_settings_delete_title),
                getString(R.string.manual_interface_settings_delete_message),
                getString(R.string.yes),
                presenter::deleteInterface,
                getString(R.string.no))
        }

        binding.btnReloadDhcp.setOnClickListener { presenter.onReloadDhcpClick() }

        binding.knavVia.setOnClickListener { presenter.onViaClick() }
        binding.llSchedule.setOnClickListener { presenter.onScheduleClick() }
    }

    override fun setVia(via: String) {
        binding.knavVia.setBottomTextInfo(via)
    }

    override fun setSchedule(scheduleName: String) {
        binding.llSchedule.setBottomTextInfo(scheduleName)
    }

    /**
     * selected is passed as the dialog's preselected item, and the user's pick comes back through
     * presenter.onViaSelected.
     */
    override fun showViaSelectDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_manual_settings_via_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onViaSelected)
    }

    override fun showScheduleSelectDialog(list: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            title = getString(R.string.activity_manual_settings_schedule_title),
            list = list,
            selectedItem = selected,
            selectListener = presenter::onScheduleSelected)
    }

    /**
     * This confirmation has no title, only the warning text from the presenter. Yes calls
     * presenter.onReloadDhcpConfirm.
     */
    override fun dhcpReloadConfirmDialog(warningText: String) {
        ConfirmBottomSheetDialog.show(supportFragmentManager,
            null,
            null,
            warningText,
            getString(R.string.yes),
            presenter::onReloadDhcpConfirm,
            getString(R.string.no))
    }

    override fun setDhcpReloadBtnVisibility(visible: Boolean) {
        binding.btnReloadDhcp.setVisible(visible)
    }

    override fun setDeleteBtnVisibility(visible: Boolean) {
        binding.btnDelete.setVisible(visible)
    }

    /**
     * Registers the seven editable widgets with DataChangedListenerHelper against this activity. A
     * widget added to the layout but not listed here is not tracked.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, binding.etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, binding.swIsUsedForInternet)
        DataChangedListenerHelper.addListenerToChange(this, binding.etConfig)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAcceptRoutes)
        DataChangedListenerHelper.addListenerToChange(this, binding.swAutoTCPMSS)
        DataChangedListenerHelper.addListenerToChange(this, binding.etMtu)
    }

    override fun saveData() {
        // All three isValid calls run before the combined check, so each field is checked even
        // when an earlier one fails, which inline && would skip. presenter.save is called only
        // when all three pass; otherwise nothing is sent.
        val isConfigValid = binding.etConfig.isValid()
        var isDescriptionValid = binding.etInterfaceDescription.isValid()
        val isMtuValid = binding.etMtu.isValid()

        if (isDescriptionValid && isMtuValid && isConfigValid) {
            presenter.save(
                binding.etInterfaceDescription.text,
                binding.swIsActive.isChecked,
                binding.swIsUsedForInternet.isChecked,
                binding.swAcceptRoutes.isChecked,
                binding.etConfig.text,
                binding.swAutoTCPMSS.isChecked,
                binding.etMtu.text
            )
        }
    }

    override fun getViewBinding() = ActivityOpenVpnEditorBinding.inflate(layoutInflater)

    /**
     * profile.isActive must be non-null, or !! throws. A null description shows as empty text. MTU
     * is not filled here; setMtu fills it separately.
     */
    override fun setPppoeData(profile: OpenVpnManagerProfile) {
        binding.etInterfaceDescription.setText(profile.description ?: "")
        binding.swIsActive.setChecked(profile.isActive!!)
        binding.swIsUsedForInternet.setChecked(profile.isUsedForInternet)
        binding.swAcceptRoutes.setChecked(profile.isAcceptRoutes)
        binding.etConfig.setText(profile.config)
        binding.swAutoTCPMSS.setChecked(profile.autoTcpmss)
    }

    override fun showDescriptionError(resId: Int) {
        binding.etInterfaceDescription.error = getString(resId)
    }

    override fun showConfigError(resId: Int) {
        binding.etConfig.error = getString(resId)
    }

    override fun onDataSaved() {
        dataSaved()
    }

    /**
     * A null MTU shows as an empty field.
     */
    override fun setMtu(mtu: String?) {
        binding.etMtu.setText(mtu ?: "")
    }
}
