/*
 * Shows the editor for one routing rule and passes user actions to RoutingEditorPresenter, which
 * drives the screen back through the IRoutingEditorScreen methods. Clicks on source address,
 * interface and delete, and the status switch, go to the presenter. The presenter answers by
 * toggling fields, filling values with showData, opening picker or confirm sheets and setting
 * gateway checks. Choices made in those sheets return through presenter method references.
 * saveData hands the current texts and validity flags back for saving.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityRoutingEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.deviceControl.OneInterfaceNetworkPart
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import javax.inject.Inject
import javax.inject.Provider
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.presenter.ProvidePresenterTag

class RoutingEditorActivity: BaseActivityWithSaveLogic<ActivityRoutingEditorBinding>(), IRoutingEditorScreen {
    /**
     * Filled by dependencyGraph().inject in onCreate; providePresenter dereferences it with !!, so
     * it must be set before Moxy asks for a presenter.
     */
    @Inject @JvmField var presenterProvider: Provider<RoutingEditorPresenter>? = null
    @InjectPresenter @JvmField var presenter: RoutingEditorPresenter? = null
    /**
     * Each newly created presenter is handed the intent that opened this screen through setData,
     * so its starting data comes from that intent.
     */
    @ProvidePresenter fun providePresenter(): RoutingEditorPresenter {
        return presenterProvider!!.get().apply {
            this.setData(intent)
        }
    }
    /**
     * Moxy keys stored presenters by this tag, which is the intent's hash code as text, or "0"
     * when there is no intent, so intents with different hash codes get separate presenters.
     */
    @ProvidePresenterTag(presenterClass = RoutingEditorPresenter::class)
    fun provideRepositoryPresenterTag(): String = intent?.hashCode()?.toString() ?: 0.toString()

    override fun getViewBinding() = ActivityRoutingEditorBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is already set if the
        // presenter is created during the base class's onCreate.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)

        binding.tvSourceAddress.setOnClickListener {
            presenter!!.onSourceAddressClick()
        }

        binding.tvIFace.setOnClickListener {
            presenter!!.onIfaceClick()
        }

        binding.ibDelete.setOnClickListener {
            presenter!!.onRemoveClick()
        }

        // CompoundButton also fires this listener when showData changes isChecked in code, so
        // filling the form can report an auto change to the presenter.
        binding.swStatus.setOnCheckedChangeListener { _, isChecked ->
            presenter?.onIsAutoChanged(isChecked)
        }
    }

    override fun setRemoveRuleBtnVisibility(visible: Boolean) {
        binding.ibDelete.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showRemoveRuleAlert() {
        // Yes confirms removal through presenter.removeConfirm; no listener is passed for No.
        ConfirmBottomSheetDialog.show(
            supportFragmentManager,
            title = getString(R.string.activity_routing_editor_removeRuleDialog_title),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter!!::removeConfirm,
            negativeButtonText = getString(R.string.no)
        )
    }

    override fun setGatewayValidation(rules: Int) {
        binding.etGateway.setFlags(rules)
    }

    /**
     * Gives the gateway field a single address and mask to check against;
     * setGatewayIpInNetsValidation supplies a whole list of interface networks instead.
     */
    override fun setGatewayIpInNetValidation(address: String, mask: String) {
        binding.etGateway.setAddress(address)
        binding.etGateway.setMask(mask)
    }

    override fun setGatewayIpInNetsValidation(list: ArrayList<OneInterfaceNetworkPart>) {
        binding.etGateway.setList(list)
    }

    /**
     * Each of host, network, gateway and mask is sent as its isValid result followed by its text,
     * description as text only, then the status and exclusive switch states.
     */
    override fun saveData() {
        presenter!!.save(
            binding.etDescription.text,
            binding.etHost.isValid(),
            binding.etHost.text,
            binding.etNetwork.isValid(),
            binding.etNetwork.text,
            binding.etGateway.isValid(),
            binding.etGateway.text,
            binding.etMask.isValid(),
            binding.etMask.text,
            binding.swStatus.isChecked,
            binding.swExclusive.isChecked
        )
    }

    override fun showData(
        etDescription: String,
        etHost: String,
        etNetwork: String,
        etGateway: String,
        etMask: String,
        swStatus: Boolean
    ) {
        binding.etDescription.text = etDescription

        binding.etHost.text = etHost

        binding.etNetwork.text = etNetwork

        binding.etGateway.text = etGateway

        binding.etMask.text = etMask

        binding.swStatus.isChecked = swStatus

        // The exclusive switch is shown only when status is on; for example swStatus false both
        // unchecks status and hides exclusive.
        binding.swExclusive.isVisible = swStatus
    }

    override fun setVisibilityHost(visible: Boolean) {
        binding.etHost.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityGateway(visible: Boolean) {
        binding.etGateway.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityNetwork(visible: Boolean) {
        binding.etNetwork.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityMask(visible: Boolean) {
        binding.etMask.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityAuto(visible: Boolean) {
        binding.swStatus.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setVisibilityExclusive(visible: Boolean) {
        binding.swExclusive.setVisible(visible)
    }

    override fun setExclusive(checked: Boolean) {
        binding.swExclusive.isChecked = checked
    }

    /**
     * Opens a bottom sheet listing the interface names with the given index preselected; the
     * user's pick is reported to presenter.onIFaceChange.
     */
    override fun setIFaceListNames(iFaceNames: ArrayList<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            tag = "ifaceListSelect",
            title = getString(R.string.activity_routing_editor_title_iface),
            list = iFaceNames,
            selectedItem = selected,
            selectListener = presenter!!::onIFaceChange
        )
    }

    override fun showSelectedIFace(name: String) {
        binding.tvIFace.setBottomTextInfo(name)
    }

    /**
     * Same picker as for interfaces but for source addresses, under its own tag; the pick goes to
     * presenter.onSourceAddressChange.
     */
    override fun setSourceAddressNames(names: ArrayList<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = supportFragmentManager,
            tag = "sourceAddressSelect",
            title = getString(R.string.activity_routing_editor_title_rType),
            list = names,
            selectedItem = selected,
            selectListener = presenter!!::onSourceAddressChange
        )
    }

    override fun showSelectedSourceAddressName(name: String) {
        binding.tvSourceAddress.setBottomTextInfo(name)
    }

    /**
     * Each showError method turns on the field's error state and shows the string for the given
     * resource id; clearErrors turns the state off for all four fields.
     */
    override fun showErrorHost(resId: Int) {
        binding.etHost.isErrorEnabled = true
        binding.etHost.error = getString(resId)
    }

    override fun showErrorNetwork(resId: Int) {
        binding.etNetwork.isErrorEnabled = true
        binding.etNetwork.error = getString(resId)
    }

    override fun showErrorMask(resId: Int) {
        binding.etMask.isErrorEnabled = true
        binding.etMask.error = getString(resId)
    }

    override fun showErrorGateway(resId: Int) {
        binding.etGateway.isErrorEnabled = true
        binding.etGateway.error = getString(resId)
    }

    override fun clearErrors() {
        binding.etHost.isErrorEnabled = false
        binding.etNetwork.isErrorEnabled = false
        binding.etMask.isErrorEnabled = false
        binding.etGateway.isErrorEnabled = false
    }

    /**
     * Registers the source picker, the five text fields and both switches with
     * DataChangedListenerHelper, each tied to this activity.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper.apply {
            addListenerToChange(this@RoutingEditorActivity, binding.tvSourceAddress)
            addListenerToChange(this@RoutingEditorActivity, binding.etDescription)
            addListenerToChange(this@RoutingEditorActivity, binding.etHost)
            addListenerToChange(this@RoutingEditorActivity, binding.etGateway)
            addListenerToChange(this@RoutingEditorActivity, binding.etNetwork)
            addListenerToChange(this@RoutingEditorActivity, binding.etMask)
            addListenerToChange(this@RoutingEditorActivity, binding.swStatus)
            addListenerToChange(this@RoutingEditorActivity, binding.swExclusive)
        }
    }
}
