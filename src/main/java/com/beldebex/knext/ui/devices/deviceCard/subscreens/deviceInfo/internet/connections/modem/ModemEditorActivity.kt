/*
 * Hosts the editor for one modem connection profile (USB modem, USB LTE or QMI) and keeps all
 * decisions in ModemEditorPresenter, which is attached on each resume and detached on each pause.
 * The presenter pushes the profile through setModemData and fills the country, operator and
 * schedule lists, band checkboxes, PLMN fields and live statistics. The user's input goes back as
 * raw widget values and spinner positions through save, change and check-changed calls. Views come
 * from two sources: @BindView fields and the view binding inflated in onCreate. The air-scan
 * component sits in the application's component manager, is built by initScanNetworkComponent,
 * handed out by provide and released in onDestroy.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

import butterknife.BindView
import butterknife.OnClick

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.ActivityModemEditorAntennasBinding
import com.beldebex.knext.databinding.ActivityModemEditorBandItemBinding
import com.beldebex.knext.databinding.ActivityModemEditorBinding
import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.AuthenticationType
import com.beldebex.knext.models.connectionsInterface.profiles.modem.Band
import com.beldebex.knext.models.connectionsInterface.profiles.modem.OperatorModel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.BaseWithEthernetSettingsActivity
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.AirScanFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponentProvider

import javax.inject.Inject

/**
 * Implements AirScanComponentProvider, so the air-scan dependencies are reached through this
 * activity's provide instead of being built here.
 */
class ModemEditorActivity : BaseWithEthernetSettingsActivity(), ModemEditorScreen, AirScanComponentProvider {

    /**
     * Injected in onCreate by dependencyGraph().inject(this), after the layout is set, so nothing
     * may touch it earlier in onCreate.
     */
    @Inject
    lateinit var presenter: ModemEditorPresenter
    /**
     * Stays false until the first onResume has run, and chooses which attachView overload is
     * called.
     */
    private var isProfileLoaded = false

    /**
     * The constraint-layout groups below switch a whole section's views together; setModemData
     * hides every one of them first and then shows the ones that suit the modem type.
     */
    @BindView(R.id.cgTitle)
    lateinit var cgTitle: Group

    @BindView(R.id.cgUsbModem)
    lateinit var cgUsbModem: Group

    @BindView(R.id.cgApn)
    lateinit var cgApn: Group

    @BindView(R.id.cgLoginPsw)
    lateinit var cgLoginPsw: Group

    /**
     * Shown or hidden both by the swExtraInit listener and by the USB modem branch of
     * setModemData, whichever sets it last.
     */
    @BindView(R.id.cgExtraInit)
    lateinit var cgExtraInit: Group

    @BindView(R.id.cgAuth)
    lateinit var cgAuth: Group

    /**
     * Made visible only in the UsbQmi branch of setModemData; nothing in this class hides it
     * again.
     */
    @BindView(R.id.cgQmiSpecific)
    lateinit var cgQmiSpecific: Group

    @BindView(R.id.tvDescription)
    lateinit var tvDescription: TextView

    @BindView(R.id.etApn)
    lateinit var etApn: EditText

    @BindView(R.id.etLogin)
    lateinit var etLogin: EditText

    @BindView(R.id.etPassword)
    lateinit var etPassword: EditText

    @BindView(R.id.etPhone)
    lateinit var etPhone: EditText

    /**
     * This spinner and spOperator send positions, not names, to the presenter, so they are only
     * meaningful against the lists the presenter last passed to setCountryList and
     * setOperatorList.
     */
    @BindView(R.id.spCountry)
    lateinit var spCountry: Spinner

    @BindView(R.id.spOperator)
    lateinit var spOperator: Spinner

    @BindView(R.id.spAuth)
    lateinit var spAuth: Spinner

    @BindView(R.id.spNetworkType)
    lateinit var spNetworkType: Spinner

    @BindView(R.id.swRoaming)
    lateinit var swRoaming: SwitchCompat

    @BindView(R.id.swExtraInit)
    lateinit var swExtraInit: SwitchCompat

    @BindView(R.id.etAt1)
    lateinit var etAt1: EditText

    @BindView(R.id.etAt2)
    lateinit var etAt2: EditText

    @BindView(R.id.etAt3)
    lateinit var etAt3: EditText

    /**
     * Position 0 of this spinner is the default entry added by setSchedules, so its positions are
     * one higher than indices into the presenter's schedule list.
     */
    @BindView(R.id.spSchedule)
    lateinit var spSchedule: Spinner

    @BindView(R.id.ll_schedule)
    lateinit var llSchedule: LinearLayout

    @BindView(R.id.llModemDevice)
    lateinit var llModemDevice: View

    @BindView(R.id.llModemFirmwareVersion)
    lateinit var llModemFirmwareVersion: View

    @BindView(R.id.llModemConnectionStatus)
    lateinit var llModemConnectionStatus: View

    @BindView(R.id.tvModemDevice)
    lateinit var tvModemDevice: TextView

    @BindView(R.id.tvModemFirmwareVersion)
    lateinit var tvModemFirmwareVersion: TextView

    @BindView(R.id.tvModemConnectionStatus)
    lateinit var tvModemConnectionStatus: TextView

    @BindView(R.id.llModemImei)
    lateinit var llModemImei: View

    @BindView(R.id.tvModemImei)
    lateinit var tvModemImei: TextView

    @BindView(R.id.llModemNetworkType)
    lateinit var llModemNetworkType: View

    @BindView(R.id.tvModemNetworkType)
    lateinit var tvModemNetworkType: TextView

    @BindView(R.id.llModemOperator)
    lateinit var llModemOperator: View

    @BindView(R.id.tvModemOperator)
    lateinit var tvModemOperator: TextView

    @BindView(R.id.llSignalStrength)
    lateinit var llSignalStrength: View

    /**
     * Holds the CINR or ECIO label that setModemData picks from the modem type and mobile
     * generation.
     */
    @BindView(R.id.tvSignalStrengthUnit)
    lateinit var tvSignalStrengthUnit: TextView

    @BindView(R.id.tvSignalStrength)
    lateinit var tvSignalStrength: TextView

    @BindView(R.id.llSimCardStatus)
    lateinit var llSimCardStatus: View

    @BindView(R.id.tvSimCardStatus)
    lateinit var tvSimCardStatus: TextView

    /**
     * Hidden while the modem is plugged in, so only profiles of absent modems can be deleted from
     * here.
     */
    @BindView(R.id.btnDelete)
    lateinit var btnDelete: ImageButton

    private lateinit var binding: ActivityModemEditorBinding

    /**
     * Hands out whatever air-scan component the application's component manager currently holds,
     * which is the one initScanNetworkComponent builds from the device and interface name.
     */
    override fun provide(): AirScanComponent =
        KNextApplication.componentManager.airScanComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view has to be in place before the listeners below are attached to its
        // widgets.
        binding = ActivityModemEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showTitle(getString(R.string.activity_modem_editor))
        dependencyGraph().inject(this)
        // Only recolours the description text while it has focus; the text itself is untouched.
        etInterfaceDescription.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> etInterfaceDescription.setTextColor(resources.getColor(if (hasFocus) R.color.base_blue else R.color.base_gray_medium)) }

        // Checking the extra-init switch shows the three AT command fields, and unchecking hides
        // them.
        swExtraInit.setOnCheckedChangeListener { buttonView, isChecked -> cgExtraInit.visibility = if (isChecked) View.VISIBLE else View.GONE }
        spAuth.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position is mapped straight to an enum value, so the spinner entries
                // must follow AuthenticationType's declaration order; choosing NO hides login and
                // password.
                if (AuthenticationType.fromOrdinal(position) == AuthenticationType.NO) cgLoginPsw.visibility = View.GONE else cgLoginPsw.visibility = View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Sets up the ping-check controls from the base activity, ahead of setModemData filling or
        // hiding them.
        setupPingCheck()

        spNetworkType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Only the index is sent; the presenter turns it into a network type.
                presenter.networkTypeChange(i)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }

        // Forwards every change of the preset switch, including programmatic ones, because
        // setPlmnChecked does not detach this listener.
        binding.swPresetNetwork.setOnCheckedChangeListener { _, isChecked ->
            presenter.onNetworkPresetCheckChanged(isChecked)
        }

        // The same lambda is attached again in setPresetApn, so the two have to be kept alike.
        binding.swPresetApn.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPresetApnCheckChanged(isChecked)
        }

        binding.btnScanAir.setOnClickListener {
            // A new dialog fragment is made on each tap and shown with no tag, so nothing here
            // stops several from being open at once.
            val networkScanFragment = AirScanFragment.create()
            networkScanFragment.show(supportFragmentManager, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is paired with detachView in onPause, so the presenter holds this view only while
        // the activity is resumed. The intent is handed over on the first resume only, so later
        // ones keep the user's edits.
        if (isProfileLoaded) presenter.attachView(this) else presenter.attachView(this, routerInfoContainer, intent)
        isProfileLoaded = true
    }

    override fun onPause() {
        super.onPause()
        // Without this the presenter would keep a reference to a paused activity and could push
        // updates into it.
        presenter.detachView(this)
    }

    override fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {
        // Forwards directly to the base activity's traffic statistics display.
        setProfileStat(timestamp, rxSpeed, txSpeed, rx, tx)
    }

    /**
     * Fills every editable field from the profile, sets section visibility by modem type and fills
     * the info rows. The country and operator listeners are attached only at the end, once lists
     * and positions match the presenter's.
     */
    override fun setModemData(modemProfile: ModemManagerProfile,
                              countryList: java.util.ArrayList<String>,
                              operatorList: java.util.ArrayList<String>,
                              countryPos: Int,
                              operatorPos: Int) {
        etInterfaceDescription.setText(modemProfile.description)
        // Uses the not-null assertion, so a profile with a null isActive throws here.
        swIsActive.isChecked = modemProfile.isActive!!
        swIsUsedForInternet.isChecked = modemProfile.isUsedForInternet
        // Uses the enum ordinal as the spinner position, under the same ordering rule as the
        // spAuth listener.
        spAuth.setSelection(modemProfile.authenticationType.ordinal)
        setCountryList(countryList)
        // The second argument turns off the selection animation; the positions index the lists set
        // just above.
        spCountry.setSelection(countryPos, false)
        setOperatorList(operatorList)
        spOperator.setSelection(operatorPos, false)
        etApn.setText(modemProfile.usbApn)
        etLogin.setText(modemProfile.login); etPassword.setText(modemProfile.password)
        etPhone.setText(modemProfile.phone)

        // Every section is hidden first so that nothing from an earlier call stays visible; the
        // schedule row is the only one always shown.
        cgTitle.visibility = View.GONE
        cgUsbModem.visibility = View.GONE
        cgLoginPsw.visibility = View.GONE
        cgApn.visibility = View.GONE
        cgExtraInit.visibility = View.GONE
        cgAuth.visibility = View.GONE
        llSchedule.visibility = View.VISIBLE
        swRoaming.isChecked = modemProfile.roaming

        // Any other modem type keeps all the groups hidden.
        when (modemProfile.modemType) {
            UsbModemHelper.ModemType.USBModem -> {
                tvDescription.setText(R.string.activity_modem_editor_con_settings_usbModem_desc)
                cgTitle.visibility = View.VISIBLE
                cgUsbModem.visibility = View.VISIBLE
                cgApn.visibility = View.VISIBLE
                cgLoginPsw.visibility = View.VISIBLE
                // The AT command fields start visible only when the profile already holds extra
                // init data.
                cgExtraInit.visibility = if (modemProfile.haveExtraInfo()) View.VISIBLE else View.GONE
            }
            UsbModemHelper.ModemType.USBLte -> {
                tvDescription.setText(R.string.activity_modem_editor_con_settings_usbLte_desc)
                cgApn.visibility = View.VISIBLE
                cgTitle.visibility = View.VISIBLE
                cgAuth.visibility = View.VISIBLE
                cgLoginPsw.visibility = View.VISIBLE
            }
            UsbModemHelper.ModemType.UsbQmi -> {
                // The network type selection is left as it was when the profile has none.
                modemProfile.usbQmiNetworkType?.let {
                    spNetworkType.setSelection(it.ordinal)
                }
                // The used-for-internet switch is hidden for QMI modems and is not shown again by
                // any branch in this method.
                swIsUsedForInternet.visibility = View.GONE
                cgApn.visibility = View.VISIBLE
                cgAuth.visibility = View.VISIBLE
                cgQmiSpecific.visibility = View.VISIBLE
                llSimCardStatus.visibility = View.VISIBLE
            }
            else -> {}
        }

        // Changing this switch fires its listener, which sets cgExtraInit again for any modem
        // type. For example, an LTE profile with extra info ends with the AT fields visible even
        // though its branch left them hidden.
        swExtraInit.isChecked = modemProfile.haveExtraInfo()
        etAt1.setText(modemProfile.at1)
        etAt2.setText(modemProfile.at2)
        etAt3.setText(modemProfile.at3)

        // Profiles without a ping check get that section hidden rather than filled with defaults.
        if (modemProfile.pingCheck != null)
            setPingCheckInfo(modemProfile.pingCheck!!)
        else
            hidePingCheck()

        // Fills the shared info part from the profile through the base activity.
        initInfoPart(modemProfile)

        // A missing SIM state counts as UNKNOWN, and the state's ordinal indexes the string array,
        // so the array has to follow the enum order.
        val qmiSimCardState = if (modemProfile.qmiSimCardState != null)
            modemProfile.qmiSimCardState!! else ModemManagerProfile.UsbQmiSimCardState.UNKNOWN

        tvSimCardStatus.text = resources.getStringArray(R.array.activity_modem_editor_qmi_simcard_state)[qmiSimCardState.ordinal]
        // The operator row is shown only when the profile reports an operator.
        llModemOperator.visibility = if (modemProfile.operator != null) View.VISIBLE else View.GONE
        tvModemOperator.text = modemProfile.operator

        llSignalStrength.visibility = View.VISIBLE
        // ECIO is shown only for QMI modems outside of 4G/LTE
        val useCinr = modemProfile.modemType != UsbModemHelper.ModemType.UsbQmi
                || "4G" == modemProfile.mobile
                || "4G+" == modemProfile.mobile
                || "LTE" == modemProfile.mobile
        // For example, a QMI modem reporting "3G" gets the ECIO label and value, while a QMI modem
        // on "LTE" or any USB LTE modem gets CINR.
        tvSignalStrengthUnit.text = getString(if (useCinr) R.string.activity_manual_info_part_mode_cinr else R.string.activity_manual_info_part_mode_ecio)
        // The formatted line holds two values: the chosen CINR or ECIO figure and the RSSI.
        tvSignalStrength.text = getString(R.string.activity_manual_info_part_modem_signal_level, (if (useCinr) modemProfile.cinr else modemProfile.ecio), modemProfile.rssi)

        btnDelete.visibility = if (modemProfile.isPlugged) View.GONE else View.VISIBLE

        // Sends the country position so the presenter can pick the country and offer its
        // operators.
        spCountry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.changeCountry(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spOperator.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Sends the current country position with the operator position, since an operator
                // position only has meaning within one country's list.
                presenter.changeOperator(spCountry.selectedItemPosition, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Detaches the listener before setting the switch so that a state pushed by the presenter does
     * not call onPresetApnCheckChanged back, then attaches the same handler as onCreate.
     */
    override fun setPresetApn(isPreset: Boolean) {
        binding.swPresetApn.setOnCheckedChangeListener(null)
        binding.swPresetApn.isChecked = isPreset
        binding.swPresetApn.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPresetApnCheckChanged(isChecked)
        }
        // The APN label and field are shown only while the preset switch is on.
        binding.tvApn.visibility = if (isPreset) View.VISIBLE else View.GONE
        binding.etApn.visibility = if (isPreset) View.VISIBLE else View.GONE
    }

    override fun setCountryList(countryList: ArrayList<String>) {
        // Copies the list into an array for ArrayAdapter; an empty list gives a spinner with no
        // entries.
        val countriesArray = arrayOfNulls<String>(countryList.size)
        for (i in countryList.indices) countriesArray[i] = countryList[i]
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countriesArray)
        spCountry.setAdapter(adapter)
    }

    override fun setOperatorList(operatorList: ArrayList<String>) {
        val operatorsArray = arrayOfNulls<String>(operatorList.size)
        for (i in operatorList.indices) operatorsArray[i] = operatorList[i]
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, operatorsArray)
        spOperator.setAdapter(adapter)
    }

    /**
     * Overwrites whatever the user typed in APN, login, password and phone with the operator's
     * values.
     */
    override fun setOperatorInfo(operatorInfo: OperatorModel) {
        etApn.setText(operatorInfo.apn)
        etLogin.setText(operatorInfo.login)
        etPassword.setText(operatorInfo.password)
        etPhone.setText(operatorInfo.phone)
    }

    override fun setDataChangeListeners() {
        addOnChangeListeners()
    }

    override fun saveData() {
        // When the PLMN code input reports itself invalid, nothing is sent to the presenter and
        // the form stays as it is.
        if (!binding.ntilPlmnCode.isValid()) return
        // Every value goes over raw. The spinner positions are unconverted, and the spSchedule
        // position still counts the default entry at position 0.
        presenter.save(etInterfaceDescription.text.toString(), swIsActive.isChecked,
                swIsUsedForInternet.isChecked,
                spCountry.selectedItemPosition, spOperator.selectedItemPosition, etApn.text.toString(),
                spAuth.selectedItemPosition,
                etLogin.text.toString(), etPassword.text.toString(), etPhone.text.toString(), spNetworkType.selectedItemPosition, swRoaming.isChecked,
                swExtraInit.isChecked,
                etAt1.text.toString(), etAt2.text.toString(), etAt3.text.toString(), spSchedule.selectedItemPosition,
                getPingCheckPosition(),
                getPingCheckInterval(),
                getPingCheckFails(),
                getPingCheckHost(),
                getPingCheckPort(),
                binding.swPresetNetwork.isChecked,
                getEditTextStringOrEmpty(binding.etPlmnCode)
        )
    }

    /**
     * Calls the base class's saveData, not this class's override that sends to the presenter, and
     * then dataSaved.
     */
    override fun onDataSaved() {
        super.saveData()
        dataSaved()
    }

    override fun showErrorAt(atNumber: Int) {
        // Only AT fields 1 to 3 exist; any other number is ignored.
        if (atNumber == 1) etAt1.error = getString(R.string.activity_modem_editor_con_settings_error_at) else if (atNumber == 2) etAt2.error = getString(R.string.activity_modem_editor_con_settings_error_at) else if (atNumber == 3) etAt3.error = getString(R.string.activity_modem_editor_con_settings_error_at)
    }

    override fun showErrorLogin() {
        // Login and password share one error text, which comes from another editor's strings.
        etLogin.error = getString(R.string.activity_wisp_editor_error_empty)
    }

    override fun showErrorPassword() {
        etPassword.error = getString(R.string.activity_wisp_editor_error_empty)
    }

    override fun clearErrors() {
        // Clears the base activity's field errors first, then the AT command errors this class
        // adds.
        super<BaseWithEthernetSettingsActivity>.clearErrors()
        etAt1.error = null
        etAt2.error = null
        etAt3.error = null
    }

    @OnClick(R.id.btnModemReboot)
    fun rebootModem() {
        // The reboot request reaches the presenter only when the user confirms with yes.
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_rebootModem_title)
                .setMessage(R.string.manual_interface_settings_rebootModem_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.rebootModem() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    @OnClick(R.id.btnPriorityUp)
    fun increasePriority() {
        // The priority change runs only after the user confirms.
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_increase_title)
                .setMessage(R.string.manual_interface_settings_increase_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.increasePriorityInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    @OnClick(R.id.btnDelete)
    fun delete() {
        // The delete button is hidden for plugged modems, so this dialog appears only for
        // unplugged ones.
        AlertDialog.Builder(this)
                .setTitle(R.string.manual_interface_settings_delete_title)
                .setMessage(R.string.manual_interface_settings_delete_message)
                .setPositiveButton(R.string.yes) { _, _ -> presenter.deleteInterface() }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * Registers each editable widget with the change helper, including the two PLMN widgets
     * reached through view binding. Fields left off this list are not tracked as changes.
     */
    override fun addOnChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, etInterfaceDescription)
        DataChangedListenerHelper.addListenerToChange(this, swIsActive)
        DataChangedListenerHelper.addListenerToChange(this, swIsUsedForInternet)
        DataChangedListenerHelper.addListenerToChange(this, swExtraInit)
        DataChangedListenerHelper.addListenerToChange(this, etLogin)
        DataChangedListenerHelper.addListenerToChange(this, etPassword)
        DataChangedListenerHelper.addListenerToChange(this, etPhone)
        DataChangedListenerHelper.addListenerToChange(this, etApn)
        DataChangedListenerHelper.addListenerToChange(this, swRoaming)
        DataChangedListenerHelper.addListenerToChange(this, spSchedule)
        DataChangedListenerHelper.addListenerToChange(this, spAuth)
        DataChangedListenerHelper.addListenerToChange(this, spCountry)
        DataChangedListenerHelper.addListenerToChange(this, spOperator)
        DataChangedListenerHelper.addListenerToChange(this, spNetworkType)
        DataChangedListenerHelper.addListenerToChange(this, etAt1)
        DataChangedListenerHelper.addListenerToChange(this, etAt2)
        DataChangedListenerHelper.addListenerToChange(this, etAt3)
        DataChangedListenerHelper.addListenerToChange(this, binding.swPresetNetwork)
        DataChangedListenerHelper.addListenerToChange(this, binding.etPlmnCode)
    }

    override fun setSchedules(schedules: ArrayList<String>, selectedPosition: Int) {
        // Inserts the default entry into the caller's own list, so the list handed in gains an
        // element.
        schedules.add(0, getString(R.string.activity_manual_settings_schedule_default))
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, schedules)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spSchedule.adapter = adapter
        // Shifted by one because of the inserted default. For example, a selectedPosition of 2
        // selects the third schedule of the original list, and -1 selects the default.
        spSchedule.setSelection(selectedPosition + 1)
    }

    override fun setBandsLoadingVisibility(isVisible: Boolean) {
        // Shows or hides only the loading text; the band lists keep their own visibility.
        binding.tvBandLoading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setUmtsFddBandsList(list: ArrayList<Band>) {
        // All three band lists go through setBands, each into its own container.
        setBands(list, binding.llBandUmtsFdd)
    }

    override fun setLteFddBandsList(list: ArrayList<Band>) {
        setBands(list, binding.llBandLteFdd)
    }

    override fun setLteTddBandsList(list: ArrayList<Band>) {
        setBands(list, binding.llBandLteTdd)
    }

    override fun setUmtsFddBandsListVisibility(isVisible: Boolean) {
        // Visibility of each band section is set apart from its contents, so a list can be filled
        // while hidden.
        binding.cgBandUmtsFdd.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setLteFddBandsListVisibility(isVisible: Boolean) {
        binding.cgBandLteFdd.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setLteTddBandsListVisibility(isVisible: Boolean) {
        binding.cgBandLteTdd.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setBands(list: ArrayList<Band>, parent: ViewGroup) {
        // Clears the checkboxes from the previous call, so each call replaces the whole list.
        parent.removeAllViews()
        list.forEach { band ->
            val bandBinding = ActivityModemEditorBandItemBinding
                .inflate(layoutInflater, parent, false)
            bandBinding.checkbox.text = getString(R.string.activity_modem_editor_band, band.band)
            // Set before the listener is attached, so showing a band's current state does not
            // report a change to the presenter.
            bandBinding.checkbox.isChecked = band.enabled
            // Each listener keeps its own Band object, and the presenter is told which band
            // changed and its new state.
            bandBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                onBandCheckedChanged(band, isChecked)
            }
            parent.addView(bandBinding.root)
        }
    }

    private fun onBandCheckedChanged(band: Band, isChecked: Boolean) {
        // Only forwards the change; the presenter holds the band selection.
        presenter.onBandCheckChanged(band, isChecked)
    }

    override fun setPlmnVisibility(isVisible: Boolean) {
        // Controls the whole PLMN section, while setPlmnCodeVisibility controls only the code
        // label and input inside it.
        binding.cgPlmn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setPlmnCodeVisibility(isVisible: Boolean) {
        binding.tvPlmnCode.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.ntilPlmnCode.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setPlmnChecked(isChecked: Boolean) {
        // Unlike setPresetApn, the listener stays attached, so a real change here also calls
        // onNetworkPresetCheckChanged.
        binding.swPresetNetwork.isChecked = isChecked
    }

    override fun setPlmnCode(code: String) {
        // The code is placed in the field that saveData reads and checks through ntilPlmnCode.
        binding.etPlmnCode.setText(code)
    }

    override fun setModemName(value: String) {
        tvModemDevice.text = value
    }

    override fun setFirmwareOsVer(value: String) {
        tvModemFirmwareVersion.text = value
    }

    override fun setStatus(value: String) {
        tvModemConnectionStatus.text = value
    }

    override fun setModemImei(value: String) {
        tvModemImei.text = value
    }

    override fun setNetworkStatus(value: String) {
        // Writes the same view as setStatNetworkType, so whichever runs last decides the text.
        tvModemNetworkType.text = value
    }

    override fun setModemNameVisibility(isVisible: Boolean) {
        // Each of these rows is shown or hidden by the presenter, apart from setting its text.
        llModemDevice.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setFirmwareOsVerVisibility(isVisible: Boolean) {
        llModemFirmwareVersion.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setStatusVisibility(isVisible: Boolean) {
        llModemConnectionStatus.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setModemImeiVisibility(isVisible: Boolean) {
        llModemImei.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setNetworkStatusVisibility(isVisible: Boolean) {
        llModemNetworkType.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Like every setStat method below, it only ever makes its row visible; nothing in this class
     * hides these rows again.
     */
    override fun setStatNetworkType(param: String) {
        binding.tvModemNetworkType.text = param
        binding.llModemNetworkType.visibility = View.VISIBLE
    }

    override fun setStatApn(param: String) {
        binding.tvModemApn.text = param
        binding.llModemApn.visibility = View.VISIBLE
    }

    override fun setStatImsi(param: String?) {
        // Takes a nullable value and still shows the row whatever it holds.
        binding.tvModemImsi.text = param
        binding.llModemImsi.visibility = View.VISIBLE
    }

    override fun setStatMaxDlUlSpeed(param: String) {
        binding.tvModemDlUlMaxSpeed.text = param
        binding.llModemDlUlMaxSpeed.visibility = View.VISIBLE
    }

    override fun setStatFreqDlUl(param: String) {
        binding.tvModemDlUlFreq.text = param
        binding.llModemDlUlFreq.visibility = View.VISIBLE
    }

    override fun setStatRsrp(param: String) {
        binding.tvModemRsrp.text = param
        binding.llModemRsrp.visibility = View.VISIBLE
    }

    override fun setStatRsrq(param: String) {
        binding.tvModemRsrq.text = param
        binding.llModemRsrq.visibility = View.VISIBLE
    }

    override fun setStatTac(param: String) {
        binding.tvModemTac.text = param
        binding.llModemTac.visibility = View.VISIBLE
    }

    override fun setStatCellId(param: String) {
        binding.tvModemCellId.text = param
        binding.llModemCellId.visibility = View.VISIBLE
    }

    override fun setStatPhysCellId(param: String) {
        binding.tvModemPhysCellId.text = param
        binding.llModemPhysCellId.visibility = View.VISIBLE
    }

    override fun setStatDistanceToBaseStat(param: String) {
        binding.tvModemDistanceToBaseStat.text = param
        binding.llModemDistanceToBaseStat.visibility = View.VISIBLE
    }

    override fun setStatDns(param: String) {
        binding.tvModemDns.text = param
        binding.llModemDns.visibility = View.VISIBLE
    }

    override fun setStatAntennas(antennas: ArrayList<AntennasModel>) {
        // Clears the antenna rows before inflating new ones, so each call shows only the list
        // passed in.
        binding.llAntennas.removeAllViews()
        antennas.forEachIndexed { index, antennasModel ->
            val antennaBinding = ActivityModemEditorAntennasBinding
                .inflate(layoutInflater, binding.llAntennas, false)
            // Antennas are numbered from 1 in display order, so index 0 shows as antenna 1.
            antennaBinding.tvName.text = getString(R.string.activity_manual_info_part_sim_modem_antenna_name, index + 1)
            // Each measurement is turned into a string by concatenation before it is formatted.
            antennaBinding.tvRssi.text = getString(R.string.activity_manual_info_part_sim_modem_rsr_value, "" + antennasModel.rssi)
            antennaBinding.tvRsrp.text = getString(R.string.activity_manual_info_part_sim_modem_rsr_value, "" + antennasModel.rsrp)
            antennaBinding.tvRsrq.text = getString(R.string.activity_manual_info_part_sim_modem_rsr_value, "" + antennasModel.rsrq)
            antennaBinding.tvPhase.text = getString(R.string.activity_manual_info_part_sim_modem_antenna_phase_val, "" + antennasModel.phase)
            binding.llAntennas.addView(antennaBinding.root)
        }
    }

    override fun setApnPresetVisibility(isVisible: Boolean) {
        // Shows or hides the whole preset-APN group, apart from setPresetApn, which sets the
        // switch and APN field.
        binding.groupPresetApn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setStatChWidth(param: String) {
        binding.tvModemChWidth.text = param
        binding.llModemChWidth.visibility = View.VISIBLE
    }

    override fun initScanNetworkComponent(deviceModel: DeviceModel, ifaceName: String) {
        // Builds the component that provide later returns, from the device and interface this
        // editor works on.
        KNextApplication.componentManager.airScanComponent(deviceModel, ifaceName)
    }

    override fun setScanNetworkVisibleStatus(isVisible: Boolean) {
        // Visibility and enabled state of the scan button are set apart, so it can be shown while
        // disabled.
        binding.btnScanAir.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setScanNetworkEnabledStatus(isEnabled: Boolean) {
        binding.btnScanAir.isEnabled = isEnabled
    }

    override fun setBandsDisabled(isDisabled: Boolean) {
        // Not implemented
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is told before the air-scan component is released; the release happens
        // only when the base activity's needCloseScope allows it.
        presenter.onDestroy()
        if (needCloseScope()) KNextApplication.componentManager.releaseAirScanComponent()
    }
}
