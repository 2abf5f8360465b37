/*
 * Shows and edits one wireless uplink profile: network name, security type with either four WEP
 * keys or a password, channel and channel width, automatic or manual IP and DNS settings, ping
 * check, and WPS start and stop. An injected presenter pushes data and errors in through the
 * screen methods (setWispData, setWifiSecurityList, onWifiSecurityChanged, the show*Error methods,
 * the WPS setters). User actions go back to it: save, security choice, clearing, priority and WPS.
 * onCreate must bind the views, inject the presenter and wire the listeners before attachView, so
 * that data the presenter sends already drives field visibility. The network browser dialog and
 * the QR scanner both fill the network name and security back into the same form.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.integration.android.IntentIntegrator
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.QrCodeHelper
import com.beldebex.knext.infrastructure.views.PasswordInput
import com.beldebex.knext.models.connectionsInterface.AvailableWispNetwork
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.base.IScreen
import com.beldebex.knext.ui.base.WispNetworksWidget
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.others.VerticalScannerActivity

import javax.inject.Inject

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class WispEditorActivity : BaseWithEthernetSettingsActivity(), WispEditorScreen {

    /**
     * Injected in onCreate. Every presenter!! below relies on onCreate having run first.
     */
    @Inject
    @JvmField
    var presenter: WispEditorPresenter? = null

    @BindView(R.id.btnBrowseNetwork)
    @JvmField
    var btnBrowseNetwork: Button? = null

    @BindView(R.id.etSsid)
    @JvmField
    var etSsid: EditText? = null


    @BindView(R.id.spSecurityType)
    @JvmField
    var spSecurityType: Spinner? = null

    @BindView(R.id.llWepKeys)
    @JvmField
    var llWepKeys: LinearLayout? = null

    @BindView(R.id.tilKey1)
    @JvmField
    var tilKey1: TextInputLayout? = null

    @BindView(R.id.piKey1)
    @JvmField
    var piKey1: PasswordInput? = null

    @BindView(R.id.tilKey2)
    @JvmField
    var tilKey2: TextInputLayout? = null

    @BindView(R.id.piKey2)
    @JvmField
    var piKey2: PasswordInput? = null

    @BindView(R.id.tilKey3)
    @JvmField
    var tilKey3: TextInputLayout? = null

    @BindView(R.id.piKey3)
    @JvmField
    var piKey3: PasswordInput? = null

    @BindView(R.id.tilKey4)
    @JvmField
    var tilKey4: TextInputLayout? = null

    @BindView(R.id.piKey4)
    @JvmField
    var piKey4: PasswordInput? = null

    @BindView(R.id.etPassword)
    @JvmField
    var etPassword: EditText? = null

    @BindView(R.id.spChannelNumber)
    @JvmField
    var spChannelNumber: Spinner? = null

    @BindView(R.id.spChannelWidth)
    @JvmField
    var spChannelWidth: Spinner? = null

    @BindView(R.id.btnQrCodeScan)
    @JvmField
    var btnQrCodeScan: Button? = null

    @BindView(R.id.swIpIsAutoSettings)
    @JvmField
    var swIpIsAutoSettings: Switch? = null

    @BindView(R.id.llManualPart)
    @JvmField
    var llManualPart: LinearLayout? = null

    @BindView(R.id.etIpAddress)
    @JvmField
    var etIpaddress: EditText? = null

    @BindView(R.id.etMask)
    @JvmField
    var etMask: EditText? = null

    @BindView(R.id.etGateway)
    @JvmField
    var etGateway: EditText? = null

    @BindView(R.id.swIsAutoDns)
    @JvmField
    var swIsAutoDns: Switch? = null

    @BindView(R.id.llDNSPart)
    @JvmField
    var llDNSPart: LinearLayout? = null

    @BindView(R.id.etDns1)
    @JvmField
    var etDns1: EditText? = null

    @BindView(R.id.etDns2)
    @JvmField
    var etDns2: EditText? = null

    @BindView(R.id.etDns3)
    @JvmField
    var etDns3: EditText? = null

    @BindView(R.id.btnDelete)
    @JvmField
    var btnDelete: ImageButton? = null

    @BindView(R.id.llPassword)
    @JvmField
    var llPassword: ViewGroup? = null

    @BindView(R.id.vgIpPart)
    @JvmField
    var vgIpPart: ViewGroup? = null

    @BindView(R.id.vgDnsPart)
    @JvmField
    var vgDnsPart: ViewGroup? = null

    /**
     * Declared lateinit rather than nullable, so reading it before the view is bound throws
     * instead of yielding null.
     */
    @BindView(R.id.btnStopWps)
    lateinit var btnStopWps: Button

    @BindView(R.id.btnRunWps)
    @JvmField
    var btnRunWps: Button? = null

    @BindView(R.id.tvWpsTimeLeft)
    lateinit var tvWpsTimeLeft: TextView

    @BindView(R.id.pbWpsTimeLeft)
    lateinit var pbWpsTimeLeft: MaterialProgressBar

    /**
     * Index i holds the layout and input of key i + 1. showWepKeyError, clearErrors and
     * setWispData all rely on that order.
     */
    private val securityWepKeyViewPairs = ArrayList<Pair<TextInputLayout, PasswordInput>>()

    /**
     * Unchecked cast of the concrete presenter to the generic base type that the base activity
     * expects.
     */
    override fun getPresenter(): BasePresenter<IScreen>? {
        return presenter as BasePresenter<IScreen>?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wisp_editor)

        // Sets presenter. It must come before the listeners and attachView below, which
        // dereference it.
        dependencyGraph().inject(this)

        // These inherited controls are hidden, but setWispData still writes them and saveData
        // still reads swIsUsedForInternet, so their values round-trip unseen.
        etInterfaceDescription?.visibility = View.GONE
        swIsUsedForInternet?.visibility = View.GONE

        // Key numbers 1 to 4 map to indices 0 to 3. Changing this order would attach errors and
        // loaded keys to the wrong field.
        securityWepKeyViewPairs.add(Pair(tilKey1, piKey1))
        securityWepKeyViewPairs.add(Pair(tilKey2, piKey2))
        securityWepKeyViewPairs.add(Pair(tilKey3, piKey3))
        securityWepKeyViewPairs.add(Pair(tilKey4, piKey4))

        // A checked switch means automatic DNS, so the manual fields hide. The listener also runs
        // when setWispData sets isChecked from code.
        swIsAutoDns!!.setOnCheckedChangeListener { _, isChecked ->
            llDNSPart!!.visibility = (if (isChecked) View.GONE else View.VISIBLE)
        }

        // Same rule for addressing: the manual IP, mask and gateway block shows only while
        // automatic settings are off.
        swIpIsAutoSettings!!.setOnCheckedChangeListener { _, isChecked ->
            llManualPart!!.visibility = (if (isChecked) View.GONE else View.VISIBLE)
        }

        spSecurityType!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            // The presenter gets the raw spinner position, so the spinner list and the presenter's
            // security list must be in the same order.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter!!.onWifiSecurityChanged(position)
            }
        }

        setupPingCheck()

        // From API 23 on, the camera permission is requested at runtime with request code 1, and
        // onRequestPermissionsResult starts the scanner once it is granted. Older versions scan at
        // once.
        btnQrCodeScan!!.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                LogHelper.d("request CAMERA")
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            } else {
                startScanQrcodeActivity()
            }
        }

        // Runs last, after all listeners are set, so that state the presenter sends during attach
        // updates visibility correctly.
        presenter!!.attachView(this, routerInfoContainer!!, intent)
    }

    @OnClick(R.id.btnClearSettings)
    fun clearSettings() {
        // Only the Yes button reaches the presenter. No simply dismisses the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.activity_wisp_editor_clear_settings_dialog_title)
                .setMessage(R.string.activity_wisp_editor_clear_settings_dialog_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter!!.clearSettingsConfirm() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    @OnClick(R.id.btnIncreasePriority)
    fun increasePriority() {
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter!!.increasePriorityInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Detaches on every pause, and onResume notifies the presenter again. attachView itself is
     * only called from onCreate.
     */
    override fun onPause() {
        super.onPause()
        presenter!!.detachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    /**
     * Arguments are positional and must match the presenter's save signature exactly. The last
     * five come from the inherited ping check controls. The base save runs later, in onDataSaved.
     */
    override fun saveData() {
        presenter!!.save(
                swIsActive!!.isChecked,
                swIsUsedForInternet!!.isChecked,
                etSsid!!.text.toString(),
                spSecurityType!!.selectedItemPosition,
                piKey1!!.text.toString(),
                piKey2!!.text.toString(),
                piKey3!!.text.toString(),
                piKey4!!.text.toString(),
                etPassword!!.text.toString(),
                swIpIsAutoSettings!!.isChecked,
                etIpaddress!!.text.toString(),
                etMask!!.text.toString(),
                etGateway!!.text.toString(),
                swIsAutoDns!!.isChecked,
                etDns1!!.text.toString(),
                etDns2!!.text.toString(),
                etDns3!!.text.toString(),
                pingCheckPosition,
                pingCheckInterval,
                pingCheckFails,
                pingCheckHost,
                pingCheckPort
        )
    }

    /**
     * Called back once the presenter has saved, and only then are the base settings saved and the
     * screen marked as saved.
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }

    /**
     * If a network browser dialog already exists under the "wispNetworks" tag (for example after
     * recreation), its listener is replaced so that a selection uses the current channel data. If
     * there is none, nothing happens.
     */
    override fun updateListeners(wifiNetworkInfo: WifiNetworkInfo?) {
        (fragmentManager.findFragmentByTag("wispNetworks") as? WispNetworksWidget)
                ?.changeListener(object : WispNetworksWidget.OnWispNetworkSelectedListener {
                    override fun onWispNetworkSelect(wispNetwork: AvailableWispNetwork) {
                        onNetworkChange(wispNetwork, wifiNetworkInfo)
                    }
                })
    }

    /**
     * Copies a network picked in the browser into the form. The description is only filled when it
     * is empty, so a user-typed name survives.
     */
    internal fun onNetworkChange(wispNetwork: AvailableWispNetwork, networkInfo: WifiNetworkInfo?) {
        if (etInterfaceDescription!!.text.toString().isEmpty()) {
            etInterfaceDescription!!.setText(wispNetwork.ssid)
        }
        etSsid!!.setText(wispNetwork.ssid)
        // Spinner position 0 is the automatic entry, so a match at list index i selects position i
        // + 1. For example, channels [1, 6, 11] with network channel 6 select position 2, and no
        // match leaves 0.
        if (networkInfo?.channels != null) {
            var select = 0
            for (i in 0 until (networkInfo.channels.size)) {
                if (wispNetwork.channel != null && wispNetwork.channel!!.toInt() == networkInfo.channels[i].number) {
                    select = i + 1
                }
            }
            spChannelNumber!!.setSelection(select)
        }
        val security = wispNetwork.security
        if (security != null) {
            // Unlike the spinner listener, this passes the network's own security value rather
            // than a position.
            presenter!!.onWifiSecurityChanged(security)
        }
    }

    override fun setWispData(wispProfile: WispManagerProfile?, networkInfo: WifiNetworkInfo?, isRouterInAdditionalModeWithoutMws: Boolean?, isAdapterMode: Boolean) {
        val wifiType = presenter!!.wifiType
        // The width list starts as the band's label set, and setWidths replaces it later once a
        // channel is selected.
        spChannelWidth!!.adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                resources.getStringArray(
                        if (wifiType == WifiNetworkInfo.WifiType.Wifi5Network)
                            R.array.activity_wifi_network_5_width
                        else R.array.activity_wifi_network_2_width))

        // The title depends on the band and on additional mode. Here additional mode must be
        // non-null, and other band types leave the title unchanged.
        when (wifiType) {
            WifiNetworkInfo.WifiType.Wifi2Network -> {
                if (isRouterInAdditionalModeWithoutMws!!) {
                    val text = resources.getString(R.string.WiFi_additional_mode,
                            resources.getString(R.string.wifi_system_2_ghz))
                    showTitle(text)
                } else {
                    showTitle(resources.getString(R.string.connecton_type_wisp2))
                }

            }
            WifiNetworkInfo.WifiType.Wifi5Network ->{
                if (isRouterInAdditionalModeWithoutMws!!) {
                    val text = resources.getString(R.string.WiFi_additional_mode,
                            resources.getString(R.string.wifi_system_5_ghz))
                    showTitle(text)
                } else {
                    showTitle(resources.getString(R.string.connecton_type_wisp5))
                }

            }
            else -> {
            }
        }


        // Opens the browser under the same "wispNetworks" tag that updateListeners looks up. A
        // picked network goes to onNetworkChange with this call's channel data.
        btnBrowseNetwork!!.setOnClickListener {
            WispNetworksWidget.newInstance(wifiType, object : WispNetworksWidget.OnWispNetworkSelectedListener {
                override fun onWispNetworkSelect(wispNetwork: AvailableWispNetwork) {
                    onNetworkChange(wispNetwork, networkInfo)
                }
            }, routerInfoContainer!!.deviceModel).show(fragmentManager, "wispNetworks")
        }

        // Only as many keys as there are inputs are copied. For example, two stored keys fill key
        // 1 and key 2 and leave key 3 and key 4 untouched, and extra keys beyond four are ignored.
        val encryptionKeys = wispProfile!!.encryptionKeys
        val keyCount = Math.min(encryptionKeys.size, securityWepKeyViewPairs.size)
        for (i in 0 until keyCount) {
            securityWepKeyViewPairs[i].second!!.setText(encryptionKeys[i].hex)
        }

        if (wispProfile.pingCheck != null) {
            setPingCheckInfo(wispProfile.pingCheck!!)
        } else {
            hidePingCheck()
        }

        etInterfaceDescription!!.setText(wispProfile.description)
        swIsActive!!.isChecked = wispProfile.isActive!!
        swIsUsedForInternet!!.isChecked = wispProfile.isUsedForInternet
        if (wispProfile.ssid != null) {
            etSsid!!.setText(wispProfile.ssid)
        }
        // Uses the enum ordinal as the spinner position, which assumes the security list is in
        // enum order.
        spSecurityType!!.setSelection(wispProfile.security.ordinal)

        // Initial password visibility. onWifiSecurityChanged can later change it again, together
        // with the WEP block.
        when (wispProfile.security) {
            WifiNetworkInfo.WifiNetworkSecurity.OPEN -> {
                llPassword!!.visibility = View.GONE
            }
            else -> {
                llPassword!!.visibility = View.VISIBLE
            }
        }

        if (wispProfile.password != null) {
            etPassword!!.setText(wispProfile.password)
        }


        /**
         * Populate the list of channels
         */
        var channelSelect = 0
        // One extra slot for "auto" at index 0. For example, channels [36, 40, 44] with profile
        // channel 40 give ["auto", "36", "40", "44"] and channelSelect 2.
        val chList = arrayOfNulls<String>(networkInfo!!.channels.size + 1)
        chList[0] = resources.getString(R.string.activity_wifi_network_channel_auto)
        for (i in 0 until networkInfo.channels.size) {
            chList[i + 1] = networkInfo.channels[i].number.toString()
            if (wispProfile.channel != null && wispProfile.channel!!.toInt() == networkInfo.channels[i].number) {
                channelSelect = i + 1
            }
        }

        spChannelNumber!!.adapter = ArrayAdapter<Any>(this, android.R.layout.simple_spinner_dropdown_item, chList)
        // Position 0 asks for the default widths of the band and device. Any other position takes
        // the widths of channel position - 1 and stores that channel in the edited profile before
        // setWidths rebuilds the width list.
        spChannelNumber!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                LogHelper.v("On channel item selected: $position")
                val widths: List<WifiNetworkInfo.WifiNetworkChannelWidth> = if (position == 0) {
                    WifiNetworkInfo.WifiNetworkChannelWidth.getDefaultWidths(networkInfo, wifiType, routerInfoContainer!!.deviceModel.hwid)
                } else {
                    networkInfo.channels[position - 1].getAvailableWidths(wispProfile.wifiChannel, wifiType)
                }
                if (position != 0) wispProfile.wifiChannel = networkInfo.channels[position - 1]
                setWidths(widths, wispProfile)
            }
        }
        // Passing false turns off the selection animation. The listener above is set first so that
        // it can react to this selection.
        spChannelNumber!!.setSelection(channelSelect, false)

        // Manual IP is switched on only for a non-empty stored address. Otherwise the switch keeps
        // whatever state it already has.
        if (wispProfile.ip != null && !wispProfile.ip!!.isEmpty()) {
            swIpIsAutoSettings!!.isChecked = false
            etIpaddress!!.setText(wispProfile.ip)
            etMask!!.setText(wispProfile.currentMask)
            etGateway!!.setText(wispProfile.gateway)
        }

        // Any single non-empty DNS server is enough to switch to manual DNS. Null entries leave
        // their field unchanged.
        if (wispProfile.dns1 != null && !wispProfile.dns1!!.isEmpty() ||
                wispProfile.dns2 != null && !wispProfile.dns2!!.isEmpty() ||
                wispProfile.dns3 != null && !wispProfile.dns3!!.isEmpty()) {
            swIsAutoDns!!.isChecked = false
            if (wispProfile.dns1 != null) etDns1!!.setText(wispProfile.dns1)
            if (wispProfile.dns2 != null) etDns2!!.setText(wispProfile.dns2)
            if (wispProfile.dns3 != null) etDns3!!.setText(wispProfile.dns3)
        }

        // The stored width value is used directly as a spinner position in the band's label list.
        if (wispProfile.channelWidth != null)
            spChannelWidth!!.setSelection(wispProfile.channelWidth!!.toInt())

        // In additional mode, priority and delete controls are always hidden. The IP and DNS
        // blocks stay visible only in adapter mode.
        if(isRouterInAdditionalModeWithoutMws != null && isRouterInAdditionalModeWithoutMws){
            setPriorityVisibility(false)
            if(!isAdapterMode){
                vgIpPart!!.visibility = View.GONE
                vgDnsPart!!.visibility = View.GONE
            }
            btnDelete!!.visibility = View.GONE
        }

        initInfoPart(wispProfile)
    }

    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    /**
     * Registers every editable control with the change tracker, the base's fields first. Each WEP
     * key registers both its layout and its input.
     */
    override fun addOnChangeListeners() {
        super.addOnChangeListeners()

        DataChangedListenerHelper.addListenerToChange(this, etSsid)
        DataChangedListenerHelper.addListenerToChange(this, spSecurityType)
        DataChangedListenerHelper.addListenerToChange(this, etPassword)
        DataChangedListenerHelper.addListenerToChange(this, spChannelNumber)
        DataChangedListenerHelper.addListenerToChange(this, spChannelWidth)
        DataChangedListenerHelper.addListenerToChange(this, swIpIsAutoSettings)
        DataChangedListenerHelper.addListenerToChange(this, etIpaddress)
        DataChangedListenerHelper.addListenerToChange(this, etMask)
        DataChangedListenerHelper.addListenerToChange(this, etGateway)
        DataChangedListenerHelper.addListenerToChange(this, swIsAutoDns)
        DataChangedListenerHelper.addListenerToChange(this, etDns1)
        DataChangedListenerHelper.addListenerToChange(this, etDns2)
        DataChangedListenerHelper.addListenerToChange(this, etDns3)
        DataChangedListenerHelper.addListenerToChange(this, tilKey1)
        DataChangedListenerHelper.addListenerToChange(this, piKey1)
        DataChangedListenerHelper.addListenerToChange(this, tilKey2)
        DataChangedListenerHelper.addListenerToChange(this, piKey2)
        DataChangedListenerHelper.addListenerToChange(this, tilKey3)
        DataChangedListenerHelper.addListenerToChange(this, piKey3)
        DataChangedListenerHelper.addListenerToChange(this, tilKey4)
        DataChangedListenerHelper.addListenerToChange(this, piKey4)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null for results that are not from the scanner, and those go to super. Null
        // contents mean the scan produced nothing and show the generic error.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                val qrCode = result.contents
                val qr = QrCodeHelper.parse(qrCode)
                LogHelper.d("qr code scanned: $qrCode")
                // Text that QrCodeHelper cannot parse only logs and shows a toast, and leaves the
                // form unchanged.
                if (qr == null) {
                    LogHelper.w("Wrong QR code, content: $qrCode")
                    Toast.makeText(this, R.string.wrong_qr_code, Toast.LENGTH_LONG).show()
                } else {
                    etSsid!!.setText(qr.ssid)
                    etPassword!!.setText(qr.password)
                    // The security name is lower-cased for the presenter. A code with no
                    // authentication type sends an empty string.
                    presenter!!.onWifiSecurityChanged(qr.authenticationType?.toLowerCase() ?: "")
                }

            } else {
                showError()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogHelper.d("onRequestPermissionsResult $requestCode ${grantResults.firstOrNull()} ${PackageManager.PERMISSION_GRANTED}")
        // Only request code 1, the camera request from onCreate, is handled, and only a granted
        // first result starts the scanner. A denial does nothing.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanQrcodeActivity()
                }
            }
        }
    }

    /**
     * Rebuilds the width spinner from the widths allowed for the chosen channel. Each width's
     * toInt indexes the label array, so widths 0 and 2 give the labels at index 0 and 2. The list
     * must not be null.
     */
    internal fun setWidths(
            availableWidths: List<WifiNetworkInfo.WifiNetworkChannelWidth>?,
            profileForEdit: WispManagerProfile?) {

        val wifiTypes = resources.getStringArray(R.array.activity_wifi_network_5_new_width)
        val currentWidthList = arrayOfNulls<String>(availableWidths!!.size)
        for (i in availableWidths.indices)
            currentWidthList[i] = wifiTypes[availableWidths[i].toInt()]

        // Read before the adapter is swapped so that the user's previous choice can be kept.
        val pos = spChannelWidth!!.selectedItemPosition
        spChannelWidth!!.adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, currentWidthList)

        // Falls back to the band's default width when the profile has none.
        var sw = profileForEdit?.channelWidth
        if (sw == null)
            sw = WifiNetworkInfo.getWifiNetwork(presenter!!.wifiType).width

        LogHelper.d("SelectedWidthPos: $pos")
        if (sw != null)
            LogHelper.d("SelectedWidth: " + sw + " " + sw.toInt())

        // With no previous selection, sw.toInt is used as a position in the new list. A previous
        // position that still fits is kept. Otherwise the last entry is chosen: for example,
        // previous position 2 with a new list of two entries selects position 1.
        if (pos == -1) {
            if (sw != null) {
                spChannelWidth!!.setSelection(sw.toInt(), false)
            } else {
                spChannelWidth!!.setSelection(currentWidthList.size - 1)
            }
        } else if (pos < currentWidthList.size) {
            spChannelWidth!!.setSelection(pos)
        } else {
            spChannelWidth!!.setSelection(currentWidthList.size - 1)
        }
    }

    /**
     * Starts a QR-only scan with the portrait capture screen. The result arrives in
     * onActivityResult.
     */
    private fun startScanQrcodeActivity() {
        val scanIntegrator = IntentIntegrator(this)
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES)
        scanIntegrator.setCaptureActivity(VerticalScannerActivity::class.java)
        scanIntegrator.initiateScan()
    }

    override fun showSsidError(resId: Int) {
        etSsid!!.error = getString(resId)
    }

    override fun showWpaPasswordError(resId: Int) {
        etPassword!!.error = getString(resId)
    }

    /**
     * keyId is 1-based, so 1 to 4 address the pairs list. The error is shown on the layout, not on
     * the input.
     */
    override fun showWepKeyError(keyId: Int, resId: Int) {
        securityWepKeyViewPairs[keyId - 1].first!!.isErrorEnabled = true
        securityWepKeyViewPairs[keyId - 1].first!!.error = getString(resId)
    }

    override fun showIpAddressError(resId: Int) {
        etIpaddress!!.error = getString(resId)
    }

    override fun showGatewayError(resId: Int) {
        etGateway!!.error = getString(resId)
    }

    /**
     * Positions 1 to 3 match the three DNS fields. Any other value is ignored.
     */
    override fun showDnsError(dnsPosition: Int, resId: Int) {
        when (dnsPosition) {
            1 -> etDns1!!.error = getString(resId)
            2 -> etDns2!!.error = getString(resId)
            3 -> etDns3!!.error = getString(resId)
        }
    }

    /**
     * WEP key errors are cleared by disabling the layout's error state rather than setting the
     * error to null.
     */
    override fun clearErrors() {
        super.clearErrors()

        etSsid!!.error = null
        etPassword!!.error = null
        for (i in securityWepKeyViewPairs.indices) {
            securityWepKeyViewPairs[i].first!!.isErrorEnabled = false
        }
        etIpaddress!!.error = null
        etGateway!!.error = null
        etDns1!!.error = null
        etDns2!!.error = null
        etDns3!!.error = null
    }

    /**
     * Replaces the whole list and selects an entry. A selection change can in turn reach the
     * presenter through the listener set in onCreate.
     */
    override fun setWifiSecurityList(securityList: List<String>, selected: Int) {
        spSecurityType!!.adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, securityList)
        spSecurityType!!.setSelection(selected)
    }

    /**
     * WEP shows the four key inputs and hides the password. Any other type hides the keys and
     * shows the password only when the type uses a pre-shared key, so such a type must not be null
     * here.
     */
    override fun onWifiSecurityChanged(type: WifiNetworkInfo.WifiNetworkSecurity?) {
        if (type == WifiNetworkInfo.WifiNetworkSecurity.WEP) {
            llPassword!!.visibility = View.GONE
            llWepKeys!!.visibility = View.VISIBLE
        } else {
            llPassword!!.visibility = if (type!!.isWithPsk) View.VISIBLE else View.GONE
            llWepKeys!!.visibility = View.GONE
        }
    }

    @OnClick(R.id.btnRunWps, R.id.btnStopWps)
    fun onViewClicked(view: View) {
        // One handler serves both WPS buttons, dispatched by view id. Safe calls skip the action
        // if there is no presenter.
        when (view.id) {
            R.id.btnRunWps -> presenter?.runWps()
            R.id.btnStopWps -> presenter?.stopWps()
        }
    }

    override fun setWpsRunVisibility(visible: Boolean) {
        btnRunWps?.setVisible(visible)
    }

    override fun setWpsStopVisibility(visible: Boolean) {
        btnStopWps.setVisible(visible)
    }

    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        tvWpsTimeLeft.setVisible(visible)
        pbWpsTimeLeft.setVisible(visible)
    }

    /**
     * The bar's maximum is the full duration and its progress is the time left. For example,
     * duration 120 with 30 left shows a quarter-filled bar.
     */
    override fun setWpsTimeLeftValue(time: String, left: Int, duration: Int) {
        tvWpsTimeLeft.text = time
        pbWpsTimeLeft.max = duration
        pbWpsTimeLeft.progress = left
    }

    /**
     * Forwards the traffic statistics unchanged to the base activity's display.
     */
    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        super.setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)
    }
}
