/*
 * Screen for editing one Wi-Fi network of a device segment, working as a Moxy view over
 * WiFiEditorPresenter. The presenter is built for the WifiType passed in the fragment arguments
 * and drives the screen through the WiFiEditorView callbacks: it sets values, visibility,
 * validators and dialogs. User input flows back: switch and field edits go to setDataChange, SSID
 * and RADIUS text go to their own presenter setters, and clicks start presenter flows. The back
 * button and toolbar navigation both end in presenter.close. Saving sends the remaining switches
 * and texts in one presenter.save call, only when SSID and password pass validation.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.wifisettings

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentWifiEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListActivity
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class WiFiEditorFragment : NewBaseFragment(), WiFiEditorView, DataChangedListenerHelper.OnDataChangeListener {

    /**
     * Read once, on first use, from the Bundle built by getStartBundle. Without arguments
     * requireArguments throws, and a missing key fails the cast.
     */
    private val wifiType: WifiType by lazy { requireArguments().getSerializable(ARG_WIFI_TYPE) as WifiType }

    /**
     * Non-null view only between onCreateView and the end of the view's life. Calling it before
     * onCreateView throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentWifiEditorBinding? = null
    /**
     * Kept so setDataChangeStatus can change its alpha later. It stays null until the menu is
     * built, so earlier status calls do nothing.
     */
    private var saveIcon: Drawable? = null
    @InjectPresenter
    lateinit var presenter: WiFiEditorPresenter

    @ProvidePresenter
    fun providePresenter() = KNextApplication.componentManager.segmentEditorComponent.wifiEditorPresenterFactory.create(
        wifiType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save item and saveIcon never
        // exist.
        setHasOptionsMenu(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start and tied to this fragment's lifecycle, so system back goes to
        // presenter.close and not straight to the back stack.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.close()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWifiEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar.myToolbar)
        // Used only when the NavController cannot navigate up itself: it pops the back stack, or
        // finishes the activity when nothing is left to pop. It returns true either way.
        val appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
                true
            }
            .build()

        binding.toolbar.myToolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Must come after setupWithNavController, which sets its own navigation listener. This
        // call replaces it, so the toolbar arrow also goes through presenter.close.
        binding.toolbar.myToolbar.setNavigationOnClickListener { presenter.close() }

        // The PIN row shows only when WPS is on and the presenter allows PIN setup. Turning WPS
        // off also turns the PIN switch off.
        binding.swAllowWps.setOnCheckedChangeListener { _, isChecked ->
            binding.llWpsPin.setVisible(isChecked && presenter.isWpsPinCanSetup())
            presenter.setAllowWps(isChecked)
            if (!isChecked) {
                binding.swAllowWpsPin.setChecked(false)
            }
        }
        // The listeners above fire only on later changes, so the starting visibility of the PIN
        // row and PIN value is set here by hand.
        binding.llWpsPin.setVisible(binding.swAllowWps.checked && presenter.isWpsPinCanSetup())
        binding.tvWpsPin.setVisible(binding.swAllowWpsPin.checked)
        binding.swAllowWpsPin.setOnCheckedChangeListener { _, isChecked ->
            binding.tvWpsPin.setVisible(isChecked)
        }
        // Only the third callback is used. It pushes each RADIUS server edit into the presenter,
        // which is why saveData does not pass RADIUS values.
        binding.etRadiusServer.textChangeListener(
            {},
            {},
            {
                presenter.setRadiusServerAddress(it)
            }
        )
        binding.etRadiusPort.textChangeListener(
            {},
            {},
            {
                presenter.setRadiusPort(it)
            }
        )
        binding.etRadiusSecret.textChangeListener(
            {},
            {},
            {
                presenter.setRadiusSecret(it)
            }
        )
        // Tapping the shown PIN asks the presenter to copy it.
        binding.tvWpsPin.setOnClickListener { presenter.copyPin() }
        binding.btnRunWps.setOnClickListener { presenter.runWps() }
        binding.btnStopWps.setOnClickListener { presenter.stopWps() }
        binding.tvDeleteWifi.setOnClickListener { presenter.remove() }
        binding.tvSchedule.setOnClickListener { presenter.onScheduleClick() }
        binding.tvSecurityType.setOnClickListener { presenter.onSecurityClick() }
        binding.swMLO.setOnHelpClickListener { presenter.onMloHelpClick() }
    }

    override fun showTitle(title: String) {
        (requireActivity() as AppCompatActivity).title = title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveIcon = menu.findItem(R.id.action_save).icon
        // Dimmed until there are unsaved changes
        saveIcon?.alpha = 125
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Обработчик нажатия на элемент меню.
     * @return true - если событие обработано обработчиком
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // item.itemId picks the handler; only the save item is handled here.
        return when (item.itemId) {
            R.id.action_save -> {
                // Saving goes through the same validation-gated path used by the unsaved-changes
                // dialog.
                saveData()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun setEnabled(value: Boolean) {
        binding.swEnabled.setChecked(value)
    }

    override fun setSsid(value: String) {
        binding.etSsid.setText(value)
    }

    override fun setHideSsid(value: Boolean) {
        binding.swHideSsid.setChecked(value)
    }

    /**
     * The container holds the RADIUS server, port and secret fields.
     */
    override fun setEapSecurityVisible(isVisible: Boolean) {
        binding.llEapSettingsContainer.setVisible(isVisible)
    }

    override fun setRadiusServer(address: String) {
        binding.etRadiusServer.setText(address)
    }

    override fun setRadiusServerError(message: String?) {
        binding.etRadiusServer.setErrorText(message)
    }

    override fun setRadiusPort(port: String) {
        binding.etRadiusPort.setText(port)
    }

    override fun setRadiusPortError(message: String?) {
        binding.etRadiusPort.setErrorText(message)
    }

    override fun setRadiusSecret(secret: String) {
        binding.etRadiusSecret.setText(secret)
    }

    override fun setRadiusSecretError(message: String?) {
        binding.etRadiusSecret.setErrorText(message)
    }

    override fun setPsw(value: String) {
        binding.etPsw.setText(value)
    }

    override fun setPswVisibility(value: Boolean) {
        binding.etPsw.setVisible(value)
    }

    override fun setSecurityTypeName(value: String) {
        binding.tvSecurityType.setBottomInfoText(value)
    }

    override fun setSchedule(name: String) {
        binding.tvSchedule.setBottomInfoText(name)
    }

    override fun setQr(bitmap: Bitmap) {
        binding.ivQr.setImageBitmap(bitmap)
    }

    override fun setQrVisibility(visible: Boolean) {
        binding.ivQr.setVisible(visible)
    }

    override fun setAllowWps(value: Boolean) {
        // Matches the swAllowWps listener, so setting WPS from the presenter gives the same
        // PIN-row visibility and PIN-switch reset as a user tap.
        binding.swAllowWps.setChecked(value)
        binding.llWpsPin.setVisible(value && presenter.isWpsPinCanSetup())
        if (!value) {
            binding.swAllowWpsPin.setChecked(false)
        }
    }

    override fun setAllowWpsPin(value: Boolean) {
        binding.swAllowWpsPin.setChecked(value)
        binding.tvWpsPin.setVisible(value)
    }

    override fun setAllowWpsPinValue(value: String) {
        binding.tvWpsPin.setParamValue(value)
    }

    override fun setWpsRunVisibility(visible: Boolean) {
        binding.btnRunWps.setVisible(visible)
    }

    override fun setWpsStopVisibility(visible: Boolean) {
        binding.btnStopWps.setVisible(visible)
    }

    override fun setWpsTimeLeftVisibility(visible: Boolean) {
        binding.pbWpsTimeLeft.setVisible(visible)
    }

    override fun setWpsTimeLeftValue(time: String, left: Int, duration: Int) {
        binding.pbWpsTimeLeft.setText(time)
        // Progress is shown as left out of duration.
        binding.pbWpsTimeLeft.setProgress(left, duration)
    }

    override fun setRemoveButtonVisibility(visible: Boolean) {
        binding.tvDeleteWifi.setVisible(visible)
    }

    override fun showRemoveDialog() {
        ConfirmBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            message = getString(R.string.activity_segments_wifi_editor_delete_msg),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = presenter::deleteConfirm,
            negativeButtonText = getString(R.string.cancel))
    }

    fun saveData() {
        // If either field fails validation, nothing is sent to the presenter and no other feedback
        // is given here.
        if(binding.etSsid.isValid() && binding.etPsw.isValid()) {
            presenter.save(
                swEnabled = binding.swEnabled.checked,
                etSsid = binding.etSsid.text,
                swHideSsid = binding.swHideSsid.checked,
                etPsw = binding.etPsw.text,
                swAllowWps = binding.swAllowWps.checked,
                swAllowWpsPin = binding.swAllowWpsPin.checked,
                swMlo = binding.swMLO.checked)
        }
    }

    override fun onDataChanged() {
        presenter.setDataChange()
    }

    override fun setContentChangeListeners() {
        // Each control reports edits through onDataChanged to presenter.setDataChange, which in
        // turn drives setDataChangeStatus.
        binding.swEnabled.onDataChangeListener { onDataChanged() }
        binding.swHideSsid.onDataChangeListener { onDataChanged() }
        binding.swAllowWps.onDataChangeListener { onDataChanged() }
        binding.swAllowWpsPin.onDataChangeListener { onDataChanged() }
        binding.etPsw.onDataChangeListener { onDataChanged() }
        binding.etRadiusServer.onDataChangeListener { onDataChanged() }
        binding.etRadiusPort.onDataChangeListener { onDataChanged() }
        binding.etRadiusSecret.onDataChangeListener { onDataChanged() }
        binding.swMLO.onDataChangeListener { onDataChanged() }
        // SSID text goes to presenter.setSsid instead of onDataChanged, so any change tracking for
        // SSID rests on the presenter.
        binding.etSsid.textChangeListener({}, {}, { presenter.setSsid(it) })
    }

    override fun setContentVisibility(visible: Boolean) {
        // INVISIBLE keeps the layout space while content is hidden, unlike GONE.
        binding.svContent.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setValidator(apSecurity: WifiNetworkInfo.WifiNetworkSecurity) {
        // Password validation follows the chosen access point security type.
        binding.etPsw.setApSecurity(apSecurity)
    }

    override fun setValidator(segments: List<OneSegment>, segment: OneSegment) {
        // SSID validation is checked against the given segments and the segment being edited.
        binding.etSsid.setSegmentsForSsidValidation(segments, segment)
    }

    override fun showDataChangeDialog() {
        ConfirmBottomSheetDialog.show(fragmentManager = childFragmentManager,
            message = getString(R.string.dialog_save_settings),
            positiveButtonText = getString(R.string.yes),
            onPositiveButtonClickListener = {
                saveData()
            },
            negativeButtonText = getString(R.string.no),
            onNegativeButtonClickListener = {
                findNavController().navigateUp()
            })
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        // Full opacity (255) means unsaved changes. 125 is the dimmed state also set when the menu
        // is built.
        saveIcon?.alpha = if (isChange) 255 else 125
    }

    override fun showSchedulesList(schedules: List<Schedule>, selectedSchedule: String) {
        val selectList = mutableListOf<String>()
        var selectedIndex = 0

        // Position 0 is always "not selected", so schedule i sits at list position i + 1.
        selectList.add(getString(R.string.activity_connected_device_card_access_schedule_not_selected))

        for (i in schedules.indices) {
            selectList.add(schedules[i].description)
            // Only the first matching id is taken. Example: schedules [A, B] with selectedSchedule
            // equal to B's id gives selectedIndex 2. With no match it stays 0, the "not selected"
            // entry.
            if (selectedIndex == 0 && schedules[i].id == selectedSchedule) {
                selectedIndex = i + 1
            }
        }

        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "scheduleSelect",
            title = getString(R.string.activity_wifi_network_schedule_title),
            list = selectList,
            selectedItem = selectedIndex,
            selectListener = {
                if (it == 0)
                    presenter.onScheduleChanged(null)
                else
                    presenter.onScheduleChanged(schedules[it - 1].id)
            },
            neutralButtonTextResource = R.string.activity_schedule_element_edit,
            onNeutralButtonClickListener = presenter::onSchedulesEditSelected
        )
    }

    override fun showScheduleEditor(schedule: String) {
        // The current schedule id goes in the "EXTRA_CURRENT_SCHEDULE_ID" extra for
        // SchedulesListActivity.
        startActivity(Intent(context, SchedulesListActivity::class.java)
            .putExtra("EXTRA_CURRENT_SCHEDULE_ID", schedule))
    }

    override fun showDeviceControlledByMWS(isControlled: Boolean) {
        with(binding) {
            // Each listed control is disabled when isControlled is true and enabled again when it
            // is false. The notice row tvControlledByMws is shown to match.
            swEnabled.isEnabled = !isControlled
            etSsid.isEnabled = !isControlled
            swHideSsid.isEnabled = !isControlled
            etPsw.isEnabled = !isControlled
            etRadiusServer.isEnabled = !isControlled
            etRadiusPort.isEnabled = !isControlled
            etRadiusSecret.isEnabled = !isControlled
            tvSecurityType.isEnabled = !isControlled
            tvSchedule.isEnabled = !isControlled
            tvDeleteWifi.isEnabled = !isControlled

            tvControlledByMws.setVisible(isControlled)
        }
    }

    override fun showSecurityList(secList: List<String>, selected: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = childFragmentManager,
            tag = "securityList",
            title = getString(R.string.activity_wifi_network_protection),
            list = secList,
            selectedItem = selected,
            selectListener = presenter::onSecuritySelect
        )
    }

    override fun showUiForEqAp(isEquals: Boolean) {
        binding.tvSyncLock.setDescriptionVisibility (isEquals)
    }

    override fun showIsWifiDisabled(isHardwareDisabled: Boolean) {
        with(binding) {
            // This also writes swEnabled.isEnabled, as showDeviceControlledByMWS does, so
            // whichever runs last decides the state.
            swEnabled.isEnabled = !isHardwareDisabled
            tvHardwareDisabled.visibility = if (isHardwareDisabled) View.VISIBLE else View.GONE
        }
    }

    override fun setMloVisibility(isVisible: Boolean) {
        binding.swMLO.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setMLo(isChecked: Boolean) {
        binding.swMLO.setChecked(isChecked)
    }

    companion object {
        private const val ARG_WIFI_TYPE = "arg_wifiType"

        /**
         * Builds the only arguments wifiType can read. Fragments opened without this Bundle fail
         * when wifiType is first used.
         */
        fun getStartBundle(wifiType: WifiType): Bundle {
            return Bundle().apply {
                putSerializable(ARG_WIFI_TYPE, wifiType)
            }
        }
    }
}
