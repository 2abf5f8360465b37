/*
 * Edits one IPoE connection profile: the presenter fills the bound Ethernet fields through
 * setEthernetData, and saveData checks every field before handing the values back to
 * presenter.save. The presenter is injected in onCreate, attached in onResume and detached in
 * onPause. When it reports success through onDataSaved, the base class's own save step runs and
 * then dataSaved. Two switches control the layout: while automatic IP or automatic DNS is on, the
 * matching block of fields is hidden and saveData sends null for that group instead of reading it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.LayoutHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.ValidationHelper
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.widgets.selectSwitch.CheckableSwitch
import com.beldebex.knext.ui.widgets.selectSwitch.OnSelectSwitchListener
import com.beldebex.knext.ui.widgets.selectSwitch.SelectSwitchDialog

import javax.inject.Inject

/**
 * Implements IIpoeEditorScreen, the callbacks the presenter uses. The description field and the
 * active and internet switches come from the base class and are nullable, so they are used with !!
 * throughout.
 */
class IpoeEditorActivity : BaseWithEthernetSettingsActivity(), IIpoeEditorScreen {

    @BindView(R.id.etEthernetIpaddress)
    lateinit var etEthernetIpAddress: EditText
    @BindView(R.id.etEthernetMask)
    lateinit var etEthernetMask: EditText
    @BindView(R.id.etEthernetGateway)
    lateinit var etEthernetGateway: EditText
    @BindView(R.id.etEthernetMac)
    lateinit var etEthernetMac: EditText
    @BindView(R.id.etEthernetMtu)
    lateinit var etEthernetMtu: EditText
    @BindView(R.id.etEthernetDns1)
    lateinit var etEthernetDns1: EditText
    @BindView(R.id.etEthernetDns2)
    lateinit var etEthernetDns2: EditText
    @BindView(R.id.etEthernetDns3)
    lateinit var etEthernetDns3: EditText
    @BindView(R.id.llEthernetPart)
    lateinit var llEthernetPart: LinearLayout
    @BindView(R.id.swEthernetIsAutoDns)
    lateinit var swEthernetIsAutoDns: Switch
    @BindView(R.id.swEthernetIpIsAutoSettings)
    lateinit var swEthernetIpIsAutoSettings: Switch
    /**
     * Holds the IP, mask and gateway fields; it is hidden while swEthernetIpIsAutoSettings is
     * checked.
     */
    @BindView(R.id.llEthernetManualPart)
    lateinit var llEthernetManualPart: LinearLayout
    /**
     * Holds the three DNS fields; it is hidden while swEthernetIsAutoDns is checked.
     */
    @BindView(R.id.llEthernetDNSPart)
    lateinit var llEthernetDNSPart: LinearLayout
    /**
     * Shows the profile's port, or a default label, and opens the switch selection dialog when
     * tapped.
     */
    @BindView(R.id.tvSwitch)
    lateinit var tvSwitch: TextView
    /**
     * Hidden entirely for the ISP profile of a new device (see updatePortInfo).
     */
    @BindView(R.id.llSwitch)
    lateinit var llSwitch: LinearLayout
    @BindView(R.id.cbEthernetNoDecrementTtl)
    lateinit var cbEthernetNoDecrementTtl: CheckBox

    /**
     * Asks for confirmation first. Only the Yes button calls deleteInterface; No has a null
     * listener and just closes the dialog.
     */
    @OnClick(R.id.btnEthernetDelete)
    fun delete() {
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.deleteInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Raises the interface priority through the same confirm-then-call pattern as delete.
     */
    @OnClick(R.id.btnEthernetIncreasePriority)
    fun increasePriority() {
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.increasePriorityInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ipoe_editor)
        showTitle(getString(R.string.activity_ipoe_editor))
        // The presenter is injected only here, so nothing may use it before onCreate has reached
        // this line.
        dependencyGraph().inject(this)

        // The visibility listeners are registered before any profile data arrives. Any later
        // change to the switches, including those made by setEthernetData, then shows or hides the
        // matching block.
        swEthernetIsAutoDns.setOnCheckedChangeListener { _, isChecked ->
            llEthernetDNSPart.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        swEthernetIpIsAutoSettings.setOnCheckedChangeListener { _, isChecked ->
            llEthernetManualPart.visibility = if (isChecked) View.GONE else View.VISIBLE
        }

        // Gives the description visual focus feedback: blue text while it is focused, medium gray
        // otherwise.
        etInterfaceDescription!!.setOnFocusChangeListener { _, hasFocus ->
            etInterfaceDescription!!.setTextColor(resources.getColor(if (hasFocus) R.color.base_blue else R.color.base_gray_medium))
        }
        cbEthernetNoDecrementTtl.visibility = View.GONE
        // Prepares the ping-check controls from the base class, whose pingCheck values saveData
        // later passes to the presenter.
        setupPingCheck()
    }

    @Inject
    lateinit var presenter: IpoeEditorPresenter
    /**
     * Starts as false for each new instance, so a recreated activity reloads the profile from its
     * intent on its first resume.
     */
    private var isProfileLoaded = false

    override fun onResume() {
        super.onResume()
        // Attach and detach pair with every resume and pause, so attachView can run many times on
        // one instance. Only the first loads the profile from the intent; later ones keep the
        // user's edits.
        if (isProfileLoaded) presenter.attachView(this) else presenter.attachView(this, routerInfoContainer, intent)
        isProfileLoaded = true
    }

    override fun onPause() {
        super.onPause()
        presenter.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources after the base class has finished its own
        // teardown.
        presenter.onDestroy()
    }

    override fun saveData() {
        LogHelper.d("saveData")

        // Starts from the presenter's own verdict. Each check below can only clear valid, never
        // set it, and every field is checked even after one fails, so all error icons are updated
        // in a single pass.
        var valid = presenter.validateProfileData()

        val description = etInterfaceDescription!!.text.toString()
        val mac = etEthernetMac.text.toString()
        val isSwitchActive = swIsActive!!.isChecked
        val isSwitchUsed = swIsUsedForInternet!!.isChecked

        // MTU is optional. For example, "1500" parses to 1500, empty text gives null with valid
        // unchanged, and text rejected by isPositiveInteger shows the error icon and gives null.
        val mtu: Int? = when {
            etEthernetMtu.text.toString().isNotEmpty() && !ValidationHelper.isPositiveInteger(etEthernetMtu.text.toString()) -> {
                LayoutHelper.showErrorIcon(etEthernetMtu)
                valid = false
                null
            }
            else -> {
                LayoutHelper.hideErrorIcon(etEthernetMtu)
                // Empty text gives no MTU. Other text that passes the positive-integer check is
                // still parsed, and a null parse result marks the field invalid just like a failed check.
                if (etEthernetMtu.text.toString().isEmpty()) null else NumberParseHelper.getIntFromString(etEthernetMtu.text.toString(), null) ?: run {
                    LayoutHelper.showErrorIcon(etEthernetMtu)
                    valid = false
                    null
                }

            }
        }

        // MAC is optional: empty text passes, and only non-empty text must satisfy
        // isMacAddressValid.
        if (mac.isNotEmpty() && !ValidationHelper.isMacAddressValid(mac)) {
            LayoutHelper.showErrorIcon(etEthernetMac)
            valid = false
        } else {
            LayoutHelper.hideErrorIcon(etEthernetMac)
        }

        // With manual DNS, dns1 has no empty-text exemption, so it must always pass
        // isIpAddressValid.
        val dns1: String? = if (!swEthernetIsAutoDns.isChecked) {

            etEthernetDns1.text.toString().let {
                if (!ValidationHelper.isIpAddressValid(it)) {
                    LayoutHelper.showErrorIcon(etEthernetDns1)
                    valid = false
                } else {
                    LayoutHelper.hideErrorIcon(etEthernetDns1)
                }
                it
            }

        } else {
            null
        }


        // dns2 and dns3 are optional. Empty text passes and is sent as an empty string, not null,
        // while manual DNS is on.
        val dns2: String? = if (!swEthernetIsAutoDns.isChecked) {
            etEthernetDns2.text.toString().let {
                if (it.isNotEmpty() && !ValidationHelper.isIpAddressValid(it)) {
                    LayoutHelper.showErrorIcon(etEthernetDns2)
                    valid = false
                } else {
                    LayoutHelper.hideErrorIcon(etEthernetDns2)
                }
                it
            }
        } else {
            null
        }

        val dns3: String? = if (!swEthernetIsAutoDns.isChecked) {
            etEthernetDns3.text.toString().let {
                if (it.isNotEmpty() && !ValidationHelper.isIpAddressValid(it)) {
                    LayoutHelper.showErrorIcon(etEthernetDns3)
                    valid = false
                } else {
                    LayoutHelper.hideErrorIcon(etEthernetDns3)
                }
                it
            }
        } else {
            null
        }

        // With manual addressing, the IP, mask and gateway are each required, and each must pass
        // the same isIpAddressValid rule, mask included.
        val ethernetIp: String? = if (!swEthernetIpIsAutoSettings.isChecked) {
            etEthernetIpAddress.text.toString().let {
                if (!ValidationHelper.isIpAddressValid(it)) {
                    LayoutHelper.showErrorIcon(etEthernetIpAddress)
                    valid = false
                } else {
                    LayoutHelper.hideErrorIcon(etEthernetIpAddress)
                }
                it
            }
        } else {
            null
        }

        val ethernetMask: String? = if (!swEthernetIpIsAutoSettings.isChecked) {
            etEthernetMask.text.toString().let {
                if (!ValidationHelper.isIpAddressValid(it)) {
                    LayoutHelper.showErrorIcon(etEthernetMask)
                    valid = false
                } else {
                    LayoutHelper.hideErrorIcon(etEthernetMask)
                }
                it
            }
        } else {
            null
        }
        val ethernetGateway: String? = if (!swEthernetIpIsAutoSettings.isChecked) {
            etEthernetGateway.text.toString().let {
                if (!ValidationHelper.isIpAddressValid(it)) {
                    LayoutHelper.showErrorIcon(etEthernetGateway)
                    valid = false
                } else {
                    LayoutHelper.hideErrorIcon(etEthernetGateway)
                }
                it
            }
        } else {
            null
        }

        // The parsed values are built even when invalid, but only a fully valid form reaches the
        // presenter. Otherwise a toast is shown and nothing is saved.
        if (valid) {
            // The arguments are positional, so their order must match presenter.save's parameters.
            // The last five come from the base class's ping-check state.
            presenter.save(
                    dns1,
                    dns2,
                    dns3,
                    ethernetIp,
                    ethernetMask,
                    ethernetGateway,
                    mtu,
                    description,
                    mac,
                    isSwitchActive,
                    isSwitchUsed,
                    pingCheckPosition,
                    pingCheckInterval,
                    pingCheckFails,
                    pingCheckHost,
                    pingCheckPort

            )
        } else {
            Toast.makeText(this, R.string.wrong_manual_network_data, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onDataSaved() {
        // Calls the base class's saveData explicitly. Calling this class's override instead would
        // re-run validation and call presenter.save again.
        super<BaseWithEthernetSettingsActivity>.saveData()
        dataSaved()
    }

    override fun setEthernetData(ethernetProfile: EthernetManagerProfile) {
        LogHelper.d("setEthernetData, ethernetProfile:$ethernetProfile")
        updatePortInfo(ethernetProfile)

        etInterfaceDescription!!.setText(ethernetProfile.description)
        // Throws if the profile's isActive is null.
        swIsActive!!.isChecked = ethernetProfile.isActive!!
        swIsUsedForInternet!!.isChecked = ethernetProfile.isUsedForInternet

        // A non-empty IP switches to manual mode and fills the mask and gateway with it. A null or
        // empty IP leaves the switch and fields as they are.
        ethernetProfile.ip?.let { ip ->
            if (ip.isNotEmpty()){
                swEthernetIpIsAutoSettings.isChecked = false
                etEthernetIpAddress.setText(ethernetProfile.ip)
                etEthernetMask.setText(ethernetProfile.mask)
                etEthernetGateway.setText(ethernetProfile.gateway)
            }
        }


        ethernetProfile.run {
            // Any non-empty DNS server switches to manual DNS. Null servers leave their fields
            // untouched, while empty ones are written as empty text.
            if ((dns1?.isNotEmpty() == true) || (dns2?.isNotEmpty() == true) || (dns3?.isNotEmpty() == true)) {
                swEthernetIsAutoDns.isChecked = false
                ethernetProfile.dns1?.let { etEthernetDns1.setText(it) }
                ethernetProfile.dns2?.let { etEthernetDns2.setText(it) }
                ethernetProfile.dns3?.let { etEthernetDns3.setText(it) }
            }
            // Clears the MAC field when mac is null or empty, so no earlier text survives a
            // reload.
            mac?.let { if (it.isNotEmpty()) etEthernetMac.setText(it) else etEthernetMac.setText("") } ?: run { etEthernetMac.setText("") }
            // A null MTU leaves the field unchanged.
            mtu?.let { etEthernetMtu.setText(it.toString()) }
        }

        swIsActive!!.isChecked = ethernetProfile.isActive!!
        swIsUsedForInternet!!.isChecked = ethernetProfile.isUsedForInternet

        // Throws a ClassCastException if the profile is not also an InternetManagerProfile.
        initInfoPart(ethernetProfile as InternetManagerProfile)

        // Fills the ping-check section when the profile has one, and hides it otherwise.
        ethernetProfile.pingCheck?.let { setPingCheckInfo(it) } ?: hidePingCheck()
    }

    override fun showSelectSwitchesDialog(switches: List<CheckableSwitch>) {
        // Passes the user's checked switches to presenter.checkedSwitches. The fragment is shown
        // with an empty tag.
        SelectSwitchDialog
                .newInstance(switches, object : OnSelectSwitchListener {
                    override fun onSelect(checkableSwitches: List<CheckableSwitch>) {
                        presenter.checkedSwitches(checkableSwitches)
                    }
                })
                .show(supportFragmentManager, "")
    }

    override fun setDataChangeListeners() {
        // Only forwards to addOnChangeListeners.
        addOnChangeListeners()
    }

    override fun updatePortInfo(ethernetProfile: EthernetManagerProfile) {
        // isNewDevice == true treats null as false. Example: a new device with the profile name
        // "ISP" hides llSwitch and leaves tvSwitch unchanged. Any other case shows the port, or
        // the default label when the port is null.
        if (routerInfoContainer!!.deviceModel.isNewDevice == true && ethernetProfile.name == "ISP") {
            llSwitch.visibility = View.GONE
        } else if (!(routerInfoContainer!!.deviceModel.isNewDevice == true && ethernetProfile.name != null && ethernetProfile.name == "ISP")) {
            tvSwitch.text = ethernetProfile.port
                    ?: getString(R.string.activity_manual_settings_ethernet_switch)
        }
    }

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)
    }

    @OnClick(R.id.tvSwitch)
    fun selectSwitch() {
        // Only asks the presenter; the dialog itself is opened through showSelectSwitchesDialog.
        presenter.showCheckSwitchesDialog()
    }

    override fun addOnChangeListeners() {
        // Registers the base class's listeners first, then adds the Ethernet fields. tvSwitch is
        // included so that a new switch selection also counts as a change.
        super.addOnChangeListeners()
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, tvSwitch)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, swEthernetIpIsAutoSettings)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetIpAddress)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetMask)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetGateway)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, swEthernetIsAutoDns)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetDns1)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetDns2)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetDns3)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetMac)
        DataChangedListenerHelper.addListenerToChange(this@IpoeEditorActivity, etEthernetMtu)
    }
}
