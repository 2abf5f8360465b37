/*
 * Shows and edits the settings of one Wi-Fi access point: on/off, SSID and hiding, security type
 * and password, RADIUS fields for EAP security, WPS options, schedule and QR code. The presenter
 * pushes state in through the WiFiEditorView setters. Clicks, text edits, dialog choices and back
 * or up navigation are passed on to presenter methods. Saving reads the current widget values and
 * sends them to presenter.save only when the SSID and password layouts both report valid. Change
 * tracking through DataChangedListenerHelper lets the presenter brighten or dim the save icon.
 * List dialogs opened on the child fragment manager get their callbacks re-attached in onResume,
 * so a dialog restored after recreation still reaches the current presenter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.dialogs.selectElement.SelectElementDialog
import com.beldebex.knext.ui.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.NextTextInputLayout
import com.beldebex.knext.ui.widgets.SelectScheduleDialog
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class WiFiEditorFragment : NewBaseFragment(), WiFiEditorView, DataChangedListenerHelper.OnDataChangeListener {
    override val layoutRes: Int = R.layout.fragment_wifi_editor

    companion object {
        private const val ARG_WIFI_TYPE = "arg_wifiType"

        /**
         * Builds the arguments bundle that the lazy wifiType reads back; the WifiType is stored
         * under ARG_WIFI_TYPE as a Serializable.
         */
        fun getStartBundle(wifiType: WifiType): Bundle {
            return Bundle().apply {
                putSerializable(ARG_WIFI_TYPE, wifiType)
            }
        }
    }

    @BindView(R.id.svContent)
    lateinit var svContent: ScrollView

    @BindView(R.id.swEnabled)
    lateinit var swEnabled: SwitchCompat

    @BindView(R.id.etSsid)
    lateinit var etSsid: TextInputEditText

    @BindView(R.id.swHideSsid)
    lateinit var swHideSsid: SwitchCompat

    @BindView(R.id.tvSecurityType)
    lateinit var tvSecurityType: TextView

    @BindView(R.id.etPsw)
    lateinit var etPsw: TextInputEditText

    @BindView(R.id.ivQr)
    lateinit var ivQr: ImageView

    @BindView(R.id.swAllowWps)
    lateinit var swAllowWps: SwitchCompat

    @BindView(R.id.swAllowWpsPin)
    lateinit var swAllowWpsPin: SwitchCompat

    @BindView(R.id.tvWpsPin)
    lateinit var tvWpsPin: TextView

    @BindView(R.id.btnRunWps)
    lateinit var btnRunWps: Button

    @BindView(R.id.btnStopWps)
    lateinit var btnStopWps: Button

    @BindView(R.id.tvWpsTimeLeft)
    lateinit var tvWpsTimeLeft: TextView

    @BindView(R.id.pbWpsTimeLeft)
    lateinit var pbWpsTimeLeft: MaterialProgressBar

    @BindView(R.id.tvDeleteWifi)
    lateinit var tvDeleteWifi: TextView

    @BindView(R.id.my_toolbar)
    lateinit var myToolbar: Toolbar

    @BindView(R.id.tvControlledByMws)
    lateinit var tvControlledByMws: TextView

    @BindView(R.id.llCopyPin)
    lateinit var llCopyPin: LinearLayout

    @BindView(R.id.llIsSameAp)
    lateinit var llIsSameAp: LinearLayout

    @BindView(R.id.llWpsPin)
    lateinit var llWpsPin: LinearLayout

    @BindView(R.id.tvSyncLock)
    lateinit var tvSyncLock: TextView

    @BindView(R.id.tilSsid)
    lateinit var tilSsid: NextTextInputLayout

    @BindView(com.keenetic.kn.R.id.tilPsw)
    lateinit var tilPsw: NextTextInputLayout

    @BindView(com.keenetic.kn.R.id.tvSchedule)
    lateinit var tvSchedule: TextView

    @BindView(R.id.til_radius_server)
    lateinit var tilRadiusServer: NextTextInputLayout

    @BindView(R.id.til_radius_port)
    lateinit var tilRadiusPort: NextTextInputLayout

    @BindView(R.id.til_radius_secret)
    lateinit var tilRadiusSecret: NextTextInputLayout

    @BindView(R.id.et_radius_server)
    lateinit var etRadiusServer: TextInputEditText

    @BindView(R.id.et_radius_port)
    lateinit var etRadiusPort: TextInputEditText

    @BindView(R.id.et_radius_secret)
    lateinit var etRadiusSecret: TextInputEditText

    @BindView(R.id.ll_eap_settings_container)
    lateinit var llEapSettingsContainer: View

    /**
     * Resolved on first use. requireArguments throws if the fragment was created without a bundle,
     * and the cast throws if the stored value is not a WifiType.
     */
    private val wifiType: WifiType by lazy {
        requireArguments().getSerializable(ARG_WIFI_TYPE) as WifiType
    }

    @InjectPresenter
    lateinit var presenter: WiFiEditorPresenter

    /**
     * Used by the presenter binder when a new presenter is needed. The factory builds it for this
     * screen's wifiType, so the arguments must already be set when this runs.
     */
    @ProvidePresenter
    fun providePresenter(): WiFiEditorPresenter {
        return KNextApplication.componentManager.getSegmentEditorComponent().wifiEditorPresenterFactory.create(wifiType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and the save item and saveIcon
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses go to presenter.close instead of the default pop. With this fragment as
        // lifecycle owner, the dispatcher uses the callback only while the fragment is started and
        // drops it when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                presenter.close()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        // Dialogs that already exist in the child fragment manager, for example ones restored
        // after recreation, are re-wired here to this fragment's presenter.
        childFragmentManager.fragments.filterIsInstance<SelectScheduleDialog>().forEach {
            it.setOnEditSelected {
                presenter.onSchedulesEditSelected()
            }
            it.setOnScheduleSelected { schedule ->
                presenter.onScheduleChanged(schedule)
            }
        }
        childFragmentManager.fragments.filterIsInstance<SimpleListDialogFragment>().forEach {
            it.setOnClickListener(presenter::onSecuritySelect)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any @BindView property is touched; every later step in this method uses
        // the bound views.
        ButterKnife.bind(this, view)
        (requireActivity() as AppCompatActivity).setSupportActionBar(myToolbar)

        // Fallback for up navigation when the nav graph has nowhere to go: pop the back stack, or
        // finish the activity if nothing was popped. Returning true marks the event as handled.
        val appBarConfiguration = AppBarConfiguration.Builder().setFallbackOnNavigateUpListener {
            if(!findNavController().popBackStack()){
                requireActivity().finish()
            }
            true
        }.build()


        myToolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Set after setupWithNavController, because that call installs its own navigation click
        // listener; in the reverse order the toolbar's up arrow would skip presenter.close.
        myToolbar.setNavigationOnClickListener {
            presenter.close()
        }

        // Turning WPS off also unchecks the PIN switch, which in turn fires its listener and hides
        // llCopyPin, so both rows disappear together.
        swAllowWps.setOnCheckedChangeListener { _, isChecked ->
            llWpsPin.setVisible(isChecked)
            if (!isChecked) {
                swAllowWpsPin.isChecked = false
            }
        }
        // The listeners fire only on changes, so the rows are first matched to the switches'
        // current states here.
        llWpsPin.setVisible(swAllowWps.isChecked)
        llCopyPin.setVisible(swAllowWpsPin.isChecked)

        swAllowWpsPin.setOnCheckedChangeListener { _, isChecked ->
            llCopyPin.setVisible(isChecked)
        }

        // Each RADIUS field sends its text to the matching presenter setter after every edit.
        textChangeListener(
            etRadiusServer,
            beforeText = {},
            onText = {},
            afterText = { text -> presenter.setRadiusServerAddress(text) }
        )

        textChangeListener(
            etRadiusPort,
            beforeText = {},
            onText = {},
            afterText = { text -> presenter.setRadiusPort(text) }
        )

        textChangeListener(
            etRadiusSecret,
            beforeText = {},
            onText = {},
            afterText = { text -> presenter.setRadiusSecret(text) }
        )
    }

    override fun showTitle(title: String) {
        myToolbar.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // Kept so setDataChangeStatus can change the icon's alpha later; 125 of 255 dims the icon
        // until a change is reported.
        saveIcon = menu.findItem(R.id.action_save).icon
        saveIcon?.alpha = 125
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                saveData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @OnClick(
        R.id.btnRunWps, R.id.btnStopWps, R.id.llCopyPin,
        R.id.tvDeleteWifi, com.keenetic.kn.R.id.tvSchedule, R.id.tvSecurityType
    )
    /**
     * Routes each bound click to one presenter action by view id; ids not listed here do nothing.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btnRunWps -> presenter.runWps()
            R.id.btnStopWps -> presenter.stopWps()
            R.id.llCopyPin -> presenter.copyPin()
            R.id.tvDeleteWifi -> presenter.remove()
            com.keenetic.kn.R.id.tvSchedule -> presenter.onScheduleClick()
            R.id.tvSecurityType -> presenter.onSecurityClick()
        }
    }

    /**
     * Stays null until the options menu is created, so setDataChangeStatus calls made before then
     * have no visible effect.
     */
    private var saveIcon: Drawable? = null

    override fun setEnabled(value: Boolean) {
        swEnabled.isChecked = value
    }

    override fun setSsid(value: String) {
        etSsid.setText(value)
    }

    override fun setHideSsid(value: Boolean) {
        swHideSsid.isChecked = value
    }

    override fun setEapSecurityVisible(isVisible: Boolean) {
        llEapSettingsContainer.setVisible(isVisible)
    }

    override fun setRadiusServer(address: String) {
        etRadiusServer.setText(address)
    }

    override fun setRadiusServerError(message: String?) {
        tilRadiusServer.error = message
    }

    override fun setRadiusPort(port: String) {
        etRadiusPort.setText(port)
    }

    override fun setRadiusPortError(message: String?) {
        tilRadiusPort.error = message
    }

    override fun setRadiusSecret(secret: String) {
        etRadiusSecret.setText(secret)
    }

    override fun setRadiusSecretError(message: String?) {
        tilRadiusSecret.error = message
    }

    override fun setPsw(value: String) {
        etPsw.setText(value)
    }

    override fun setPswVisibility(value: Boolean) {
        tilPsw.setVisible(value)
    }

    override fun setSecurityTypeName(value: String) {
        tvSecurityType.text = value
    }

    override fun setSchedule(name: String) {
        tvSchedule.text = name
    }

    override fun setQr(bitmap: Bitmap) {
        ivQr.setImageBitmap(bitmap)
    }

    override fun setQrVisibility(visible: Boolean) {
        ivQr.setVisible(visible)
    }

    /**
     * Mirrors the swAllowWps listener for values pushed by the presenter. For example, false hides
     * the PIN row and unchecks the PIN switch, and that switch's listener then hides the copy row.
     */
    override fun setAllowWps(value: Boolean) {
        swAllowWps.isChecked = value
        llWpsPin.setVisible(value)
        if (!value) swAllowWpsPin.isChecked = false
    }

    override fun setAllowWpsPin(value: Boolean) {
        swAllowWpsPin.isChecked = value
        llCopyPin.setVisible(value)
    }

    override fun setAllowWpsPinValue(value: String) {
        // The ": " separator is passed in with the value, so the format string receives ":
        // 12345678" rather than the bare PIN.
        tvWpsPin.text =
            getString(R.string.activity_segments_wifi_editor_wps_pin_value, ": $value")
    }

    override fun setWpsRunVisibility(visible: Boolean) {
        btnRunWps.setVisible(visible)
    }

    override fun setWpsStopVisibility(visible: Boolean) {
        btnStopWps.setVisible(visible)
    }

    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        tvWpsTimeLeft.setVisible(visible)
        pbWpsTimeLeft.setVisible(visible)

    }

    /**
     * The bar's maximum is the full duration and its progress is the time left, so left = 30 with
     * duration = 120 shows a quarter-full bar.
     */
    override fun setWpsTimeLeftValue(time: String, left: Int, duration: Int) {
        tvWpsTimeLeft.text = time
        pbWpsTimeLeft.max = duration
        pbWpsTimeLeft.progress = left
    }

    override fun setRemoveButtonVisibility(visible: Boolean) {
        tvDeleteWifi.setVisible(visible)
    }

    override fun showRemoveDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.activity_segments_wifi_editor_delete_msg)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.yes) { _, _ ->
                presenter.deleteConfirm()
            }
            .show()
    }

    fun saveData() {
        // If either layout reports invalid, nothing is sent to the presenter and no other feedback
        // comes from this method.
        if (tilSsid.isValid && tilPsw.isValid) {
            presenter.save(
                swEnabled.isChecked, etSsid.text.toString(), swHideSsid.isChecked,
                etPsw.text.toString(), swAllowWps.isChecked, swAllowWpsPin.isChecked
            )
        }
    }

    override fun onDataChanged() {
        presenter.setDataChange()
    }

    /**
     * The registered controls report edits through onDataChanged. etSsid is not registered with
     * the helper; its text goes straight to presenter.setSsid after each edit instead.
     */
    override fun setContentChangeListeners() {
        DataChangedListenerHelper.addListenerToChange(this, swEnabled)
        DataChangedListenerHelper.addListenerToChange(this, swHideSsid)
        DataChangedListenerHelper.addListenerToChange(this, etPsw)
        DataChangedListenerHelper.addListenerToChange(this, etRadiusServer)
        DataChangedListenerHelper.addListenerToChange(this, etRadiusPort)
        DataChangedListenerHelper.addListenerToChange(this, etRadiusSecret)
        DataChangedListenerHelper.addListenerToChange(this, swAllowWps)
        DataChangedListenerHelper.addListenerToChange(this, swAllowWpsPin)
        textChangeListener(
                etSsid,
                beforeText = { },
                onText = { },
                afterText = { text ->
                    presenter.setSsid(text)
                }
        )
    }

    override fun setContentVisibility(visible: Boolean) {
        // INVISIBLE keeps the scroll view's layout space, so hiding the content does not move the
        // rest of the screen.
        svContent.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Password validation in tilPsw depends on the chosen security type, so this must be called
     * again whenever the type changes.
     */
    override fun setValidator(apSecurity: WifiNetworkInfo.WifiNetworkSecurity) {
        tilPsw.setApSecurity(apSecurity)
    }

    /**
     * Gives the SSID layout the segment list and the current segment to check the entered SSID
     * against.
     */
    override fun setValidator(segments: List<OneSegment>, segment: OneSegment) {
        tilSsid.setSegmentsForSsidValidation(segments, segment)
    }

    override fun showDataChangeDialog() {
        // "Yes" runs saveData, which does not call save when validation fails; "No" leaves without
        // saving through the presenter.
        AlertDialog.Builder(context)
                .setMessage(R.string.dialog_save_settings)
                .setPositiveButton(R.string.yes) { _, _ ->
                    saveData()
                }
                .setNegativeButton(R.string.no) { _, _ ->
                    presenter.exitWithoutDataSaveConfirm()
                }
                .show()
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        // 255 is full opacity and 125 is the dimmed level set when the menu is created.
        saveIcon?.alpha = if (isChange) 255 else 125
    }

    override fun showSchedulesList(schedules: List<Schedule>, selectedSchedule: String) {
        // Item 0 is the "not selected" entry, so the schedule at list index i appears as item i +
        // 1.
        val items = mutableListOf<String>()
        // Первый вариант меню - расписание не выбрано
        items.add(getString(R.string.activity_connected_device_card_access_schedule_not_selected))
        // Все расписания пользователя
        schedules.forEach { items.add(it.description) }

        // Позиция выбранного расписания в списке
        var selectedIndex = 0
        // Takes the first schedule whose id matches and shifts it by one. With schedules [A, B]
        // and selectedSchedule equal to B's id, selectedIndex becomes 2. If nothing matches, it
        // stays 0, the "not selected" entry.
        schedules.forEachIndexed { index, schedule ->
            if (selectedIndex == 0 && schedule.id == selectedSchedule) selectedIndex = index + 1
        }

        SelectElementDialog.newInstance(items = items,
                selectedElementPosition = object : SelectElementDialog.OnElementSelectedListener {
                    override fun onElementSelected(selectedElementPosition: Int) {
                        // Reverses the shift: position 0 sends null, and position 2 with [A, B]
                        // sends schedules[1].id, which is B's id.
                        if (selectedElementPosition == 0) presenter.onScheduleChanged(null)
                        else presenter.onScheduleChanged(schedules[selectedElementPosition - 1].id)
                    }
                }, selectedIndex = selectedIndex, actionMessage = R.string.activity_schedule_element_edit,
                actionOnClick = object : SelectElementDialog.OnNeutralButtonClick {
                    // The neutral button opens schedule editing instead of choosing an item.
                    override fun onNeutralButtonClick() {
                        presenter.onSchedulesEditSelected()
                    }
                })
                .show(childFragmentManager, SelectElementDialog.TAG)
    }

    override fun showScheduleEditor(schedules: List<Schedule>, schedule: String) {
        // Only the current schedule id is passed to SchedulesListActivity, under the
        // EXTRA_CURRENT_SCHEDULE_ID key.
        startActivity(Intent(context, SchedulesListActivity::class.java)
            .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule))
    }

    override fun showDeviceControlledByMWS(isControlled: Boolean) {
        // When the point is controlled by MWS, these fields, the security and schedule pickers and
        // the delete action are disabled, and a notice explaining why is shown.
        swEnabled.isEnabled = !isControlled
        tilSsid.isEnabled = !isControlled
        swHideSsid.isEnabled = !isControlled
        tilPsw.isEnabled = !isControlled
        tilRadiusServer.isEnabled = !isControlled
        tilRadiusPort.isEnabled = !isControlled
        tilRadiusSecret.isEnabled = !isControlled
        tvSecurityType.isEnabled = !isControlled
        tvSchedule.isEnabled = !isControlled
        tvDeleteWifi.isEnabled = !isControlled
        tvControlledByMws.setVisible(isControlled)
    }

    override fun showSecurityList(secList: List<String>, selected: Int) {
        // The presenter gets back the index of the chosen entry in secList; onResume re-attaches
        // the same handler if this dialog is restored.
        SimpleListDialogFragment.show(
            fm = childFragmentManager,
            list = secList,
            onClick = presenter::onSecuritySelect,
            selectedIndex = selected
        )
    }

    override fun showUiForEqAp(isEquals: Boolean) {
        // When isEquals is true, every direct child of llIsSameAp is disabled and the sync-lock
        // notice is shown. Nested views are not affected unless their parent handles that itself.
        llIsSameAp.children.forEach {
            it.isEnabled = !isEquals
        }
        tvSyncLock.setVisible(isEquals)
        // A null transformation shows the password as plain text; otherwise it is masked.
        etPsw.transformationMethod = if (isEquals) {
            null
        } else {
            PasswordTransformationMethod()
        }
        // CLEAR draws the end icon fully transparent, so it disappears in the equal case; SRC_IN
        // tints it normally.
        val csm = if (isEquals) PorterDuff.Mode.CLEAR else PorterDuff.Mode.SRC_IN
        tilPsw.setEndIconTintMode(csm)
    }

}
