/*
 * Editor screen for a single routing rule, acting as the Moxy view of one GLOBAL
 * RoutingEditorPresenter. The presenter drives the screen through the IRoutingEditorScreen
 * methods: it fills the fields, shows or hides rows, sets gateway validation and shows or clears
 * per-field errors. User actions go the other way. Clicks, picker selections and the remove
 * confirmation become presenter calls. saveData sends each field's text together with its layout's
 * validity flag to presenter.save. Field values live in the views, and the presenter receives them
 * only through saveData.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arellomobile.mvp.presenter.ProvidePresenterTag
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.R
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.ui.base.BaseActivityWithSaveLogic
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.widgets.NextTextInputLayout

import javax.inject.Inject
import javax.inject.Provider

class RoutingEditorActivity : BaseActivityWithSaveLogic(), IRoutingEditorScreen {

    @BindView(R.id.etHost)
    lateinit var etHost: TextInputEditText
    @BindView(R.id.etNetwork)
    lateinit var etNetwork: TextInputEditText
    @BindView(R.id.etGateway)
    lateinit var etGateway: TextInputEditText
    @BindView(R.id.etMask)
    lateinit var etMask: TextInputEditText
    /**
     * These two rows are plain text that open a picker when clicked, and their text changes only
     * through showSelectedIFace and showSelectedSourceAddressName.
     */
    @BindView(com.keenetic.kn.R.id.tvSourceAddress)
    lateinit var tvSourceAddress: AppCompatTextView
    @BindView(com.keenetic.kn.R.id.tvIFace)
    lateinit var tvIFace: AppCompatTextView
    @BindView(com.keenetic.kn.R.id.swStatus)
    lateinit var swStatus: SwitchCompat
    @BindView(com.keenetic.kn.R.id.ibDelete)
    lateinit var ibDelete: ImageButton

    @BindView(R.id.tilHost)
    lateinit var tilHost: NextTextInputLayout
    @BindView(R.id.tilNetwork)
    lateinit var tilNetwork: NextTextInputLayout
    @BindView(R.id.tilMask)
    lateinit var tilMask: NextTextInputLayout
    @BindView(R.id.tilGateway)
    lateinit var tilGateway: NextTextInputLayout

    /**
     * Used only by providePresenter, which Moxy calls when no presenter exists yet for the current
     * tag.
     */
    @Inject
    lateinit var presenterProvider: Provider<RoutingEditorPresenter>

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var presenter: RoutingEditorPresenter

    /**
     * setData(intent) runs only on a newly created presenter, so a presenter reused under the same
     * tag keeps its state and does not read the intent again.
     */
    @ProvidePresenter(type = PresenterType.GLOBAL)
    fun providePresenter() = presenterProvider.get().apply {
        setData(intent)
    }

    /**
     * Intent does not override hashCode, so the tag follows the identity of the Intent object;
     * with a null intent every editor shares the tag "0" and therefore one presenter.
     */
    @ProvidePresenterTag(presenterClass = RoutingEditorPresenter::class, type = PresenterType.GLOBAL)
    fun provideRepositoryPresenterTag() = intent?.hashCode()?.toString() ?: "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so presenterProvider is already set if the
        // presenter is requested there; reading it earlier would throw
        // UninitializedPropertyAccessException.
        dependencyGraph().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_routing_editor)
    }

    /**
     * One handler serves three views, and the when matches on the view id; an id not listed here
     * does nothing.
     */
    @OnClick(com.keenetic.kn.R.id.ibDelete, com.keenetic.kn.R.id.tvIFace, com.keenetic.kn.R.id.tvSourceAddress)
    fun onClickListener(v: View) {
        when (v.id) {
            com.keenetic.kn.R.id.ibDelete -> {
                presenter.onRemoveClick()
            }
            com.keenetic.kn.R.id.tvIFace -> {
                presenter.onIfaceClick()
            }
            com.keenetic.kn.R.id.tvSourceAddress -> {
                presenter.onSourceAddressClick()
            }
        }
    }

    /**
     * run returns Unit, which lets the visibility assignment serve as an expression body. GONE
     * also removes the button from the layout.
     */
    override fun setRemoveRuleBtnVisibility(visible: Boolean) =
            run { ibDelete.visibility = if (visible) View.VISIBLE else View.GONE }

    /**
     * Only the Yes button calls removeConfirm; No or dismissing the dialog leaves the rule
     * untouched.
     */
    override fun showRemoveRuleAlert() {
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_routing_editor_removeRuleDialog_title)
                .setPositiveButton(R.string.yes) { _, _ ->
                    presenter.removeConfirm()
                }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    override fun setGatewayValidation(rules: Int) {
        tilGateway.setFlags(rules)
    }

    /**
     * Gateway validation checks the address against this network. A missing address or mask comes
     * as an empty string.
     */
    override fun setGatewayIpInNetValidation(address: String, mask: String) {
        tilGateway.setAddress(address)
        tilGateway.setMask(mask)
    }

    override fun setGatewayIpInNetsValidation(list: ArrayList<OneInterface>) {
        tilGateway.setList(list)
    }

    override fun showTitle(title: String) {
        super.showTitle(title)
    }

    /**
     * Values go in host, network, gateway, mask order, each preceded by its layout's isValid, with
     * the status switch last. The presenter therefore gets both the raw text and the validation
     * result, and empty fields arrive as empty strings.
     */
    override fun saveData() {
        presenter.save(
                tilHost.isValid,
                getEditTextStringOrEmpty(etHost),
                tilNetwork.isValid,
                getEditTextStringOrEmpty(etNetwork),
                tilGateway.isValid,
                getEditTextStringOrEmpty(etGateway),
                tilMask.isValid,
                getEditTextStringOrEmpty(etMask),
                swStatus.isChecked
        )
    }

    /**
     * The parameters share the names of the view fields, so this. is needed to reach the views;
     * without it each assignment would target the String parameter.
     */
    override fun showData(etHost: String, etNetwork: String, etGateway: String, etMask: String, swStatus: Boolean) {
        this.etHost.setText(etHost)
        this.etNetwork.setText(etNetwork)
        this.etGateway.setText(etGateway)
        this.etMask.setText(etMask)
        this.swStatus.isChecked = swStatus
    }

    override fun setVisibilityHost(visible: Boolean) =
            run { tilHost.visibility = if (visible) View.VISIBLE else View.GONE }

    override fun setVisibilityGateway(visible: Boolean) =
            run { tilGateway.visibility = if (visible) View.VISIBLE else View.GONE }

    override fun setVisibilityNetwork(visible: Boolean) =
            run { tilNetwork.visibility = if (visible) View.VISIBLE else View.GONE }

    override fun setVisibilityMask(visible: Boolean) =
            run { tilMask.visibility = if (visible) View.VISIBLE else View.GONE }

    /**
     * "Auto" here controls the status switch, which is also the value passed last to
     * presenter.save.
     */
    override fun setVisibilityAuto(visible: Boolean) =
            run { swStatus.visibility = if (visible) View.VISIBLE else View.GONE }

    /**
     * The dialog reports a position in iFaceNames, and that index goes straight to
     * presenter.onIFaceChange. selected marks the preselected entry.
     */
    override fun setIFaceListNames(iFaceNames: ArrayList<String>, selected: Int) {
        SelectElementDialog
                .newInstance(
                        null,
                        null,
                        iFaceNames,
                        object : SelectElementDialog.OnElementSelectedListener {
                            override fun onElementSelected(selectedElementPosition: Int) {
                                presenter.onIFaceChange(selectedElementPosition)
                            }
                        },
                        selected,
                        null,
                        null
                ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showSelectedIFace(name: String) {
        tvIFace.text = name
    }

    /**
     * Same flow as the interface picker, but the chosen index goes to
     * presenter.onSourceAddressChange.
     */
    override fun setSourceAddressNames(names: ArrayList<String>, selected: Int) {
        SelectElementDialog
                .newInstance(
                        null,
                        null,
                        names,
                        object : SelectElementDialog.OnElementSelectedListener {
                            override fun onElementSelected(selectedElementPosition: Int) {
                                presenter.onSourceAddressChange(selectedElementPosition)
                            }
                        },
                        selected,
                        null,
                        null
                ).show(supportFragmentManager, SelectElementDialog.TAG)
    }

    override fun showSelectedSourceAddressName(name: String) {
        tvSourceAddress.text = name
    }

    /**
     * Error text comes from a string resource chosen by the presenter. The four showError methods
     * differ only in which layout they target.
     */
    override fun showErrorHost(resId: Int) {
        tilHost.isErrorEnabled = true
        tilHost.error = getString(resId)
    }

    override fun showErrorNetwork(resId: Int) {
        tilNetwork.isErrorEnabled = true
        tilNetwork.error = getString(resId)
    }

    override fun showErrorMask(resId: Int) {
        tilMask.isErrorEnabled = true
        tilMask.error = getString(resId)
    }

    override fun showErrorGateway(resId: Int) {
        tilGateway.isErrorEnabled = true
        tilGateway.error = getString(resId)
    }

    /**
     * Turning the error state off also hides any message shown earlier, so a later save attempt
     * starts from a clean state.
     */
    override fun clearErrors() {
        tilHost.isErrorEnabled = false
        tilNetwork.isErrorEnabled = false
        tilMask.isErrorEnabled = false
        tilGateway.isErrorEnabled = false
    }

    /**
     * Change tracking covers the source address, host, gateway, network, mask and status views,
     * but not the interface row tvIFace.
     */
    override fun setDataChangeListeners() {
        DataChangedListenerHelper
                .addListenerToChange(this, tvSourceAddress)
        DataChangedListenerHelper
                .addListenerToChange(this, etHost)
        DataChangedListenerHelper
                .addListenerToChange(this, etGateway)
        DataChangedListenerHelper
                .addListenerToChange(this, etNetwork)
        DataChangedListenerHelper
                .addListenerToChange(this, etMask)
        DataChangedListenerHelper
                .addListenerToChange(this, swStatus)
    }
}
