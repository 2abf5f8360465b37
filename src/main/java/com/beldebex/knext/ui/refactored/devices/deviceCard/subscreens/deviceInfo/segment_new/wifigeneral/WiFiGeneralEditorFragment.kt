/*
 * Lets the user view and edit the general Wi-Fi radio settings for one WifiType, as the Moxy view
 * of WiFiGeneralEditorPresenter. The presenter pushes values, visibility and dialogs into the
 * screen through the set and show methods. The screen sends row clicks, switch toggles, list picks
 * and the save action back to the presenter. The WifiType travels from getStartBundle through the
 * fragment arguments into the presenter factory, so the arguments must be set before the presenter
 * is provided. Most view methods read the binding, which exists only between onCreateView and
 * onDestroyView, so the presenter must call them only while the view is alive. Edits reported
 * through onDataChanged let the presenter switch the save icon between dimmed and opaque, and both
 * system back and the toolbar up arrow go to presenter.close instead of navigating directly.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.wifigeneral

import android.content.Context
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
import com.beldebex.knext.databinding.FragmentWifiGeneralEditorBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base.DataChangedListenerHelper
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.segment_new.WifiType
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.confirmBottomSheetDialog.ConfirmBottomSheetDialog
import com.beldebex.knext.ui.widgets.bottomSheetDialogs.listBottomSheetDialog.ListBottomSheetDialog
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Acts as the presenter's view and as a data-change listener for the switch widgets; the presenter
 * field is filled through the binder class in this package.
 */
class WiFiGeneralEditorFragment :
    NewBaseFragment(),
    WifiGeneralEditorView,
    DataChangedListenerHelper.OnDataChangeListener {

    companion object {
        private const val ARG_WIFI_TYPE = "arg_wifiType"

        /**
         * Navigation into this screen must pass this bundle, because wifiType is read from it
         * without a fallback.
         */
        fun getStartBundle(wifiType: WifiType): Bundle {
            return Bundle().apply {
                putSerializable(ARG_WIFI_TYPE, wifiType)
            }
        }
    }

    /**
     * Evaluated once, on first access in providePresenter. requireArguments throws if no arguments
     * were set, and a missing key yields null, which makes the non-null cast fail.
     */
    private val wifiType by lazy { requireArguments().getSerializable(ARG_WIFI_TYPE) as WifiType }

    /**
     * Assigned by the binder's bind; because it is lateinit, any use before that assignment
     * throws.
     */
    @InjectPresenter
    lateinit var presenter: WiFiGeneralEditorPresenter

    /**
     * Reached through the binder's providePresenter whenever Moxy needs a new presenter, so each
     * instance is built for this screen's wifiType.
     */
    @ProvidePresenter
    fun providePresenter(): WiFiGeneralEditorPresenter =
        KNextApplication.componentManager.segmentsComponent
            .wifiGeneralEditorPresenterFactory.create(wifiType)

    /**
     * Cleared in onDestroyView so the fragment does not keep the old view hierarchy while it has
     * no view.
     */
    private var _binding: FragmentWifiGeneralEditorBinding? = null
    /**
     * Throws NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Kept so setDataChangeStatus can change the save icon's alpha. It stays null until the menu
     * is created, so earlier calls have no effect because of the safe calls.
     */
    private var saveIcon: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        KNextApplication.componentManager.segmentsComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu never runs, so the save item and saveIcon would not
        // exist.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWifiGeneralEditorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start and tied to this fragment's lifecycle, so while
        // the fragment is active, system back does not pop the stack itself and always calls
        // presenter.close.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.close()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Besides the generic change listener added in setContentChangeListeners, these two
        // switches also report each new value directly to the presenter.
        binding.swBeamforming.setOnCheckedChangeListener { _, value ->
            presenter.beamformingCheckChange(value)
        }

        binding.swAirtimeFairness.setOnCheckedChangeListener { _, value ->
            presenter.airtimeFairnessCheckChange(value)
        }

        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar.myToolbar)
            // The fallback runs only when the navigation graph has no destination to go up to. It
            // pops the back stack, finishes the activity if nothing was popped, and returns true
            // to mark the up action as handled.
            val appBarConfiguration = AppBarConfiguration
                .Builder()
                .setFallbackOnNavigateUpListener {
                    if (!findNavController().popBackStack()) {
                        requireActivity().finish()
                    }
                    true
                }
                .build()
            binding.toolbar.myToolbar.setupWithNavController(findNavController(), appBarConfiguration)
        }

        // Set after setupWithNavController, so it replaces the navigation click handler installed
        // there; the up arrow then goes through presenter.close just like system back.
        binding.toolbar.myToolbar.setNavigationOnClickListener {
            presenter.close()
        }

        // Each row only reports the click. The presenter picks the choices and answers through the
        // matching show…Dialog method, whose selection callback returns the pick to it.
        binding.channelNumber.setOnClickListener { presenter.onChannelNumberClick() }
        binding.standard.setOnClickListener { presenter.onStandardClick() }
        binding.country.setOnClickListener { presenter.onCountryClick() }
        binding.channelWidth.setOnClickListener { presenter.onChannelWidthClick() }
        binding.optimalChannel.setOnClickListener { presenter.onOptimalChannelClick() }
        binding.signalPower.setOnClickListener { presenter.onSignalLevelClick() }

        binding.channelNumber.setOnClickListener { presenter.onChannelNumberClick() }
        binding.standard.setOnClickListener { presenter.onStandardClick() }
        binding.country.setOnClickListener { presenter.onCountryClick() }
        binding.channelWidth.setOnClickListener { presenter.onChannelWidthClick() }
        binding.optimalChannel.setOnClickListener { presenter.onOptimalChannelClick() }
        binding.signalPower.setOnClickListener { presenter.onSignalLevelClick() }

        // Help icons only open an info dialog built from a title and body string resource pair;
        // the presenter is not involved.
        binding.swTxBurst.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_tx_burst,
                R.string.activity_segments_wifi_editor_tx_burst_help,
            )
        }
        binding.sw256Qam.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_256_qam,
                R.string.activity_segments_wifi_editor_256_qam_help,
            )
        }
        binding.swBeamforming.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_beamforming,
                R.string.activity_segments_wifi_editor_beamforming_help,
            )
        }
        binding.swDlMumimo.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_mimo,
                R.string.activity_segments_wifi_editor_mimo_help,
            )
        }
        binding.swDlOfdma.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_dl_ofdma,
                R.string.activity_segments_wifi_editor_dl_ofdma_help,
            )
        }
        binding.swUlMumimo.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_ul_mimo,
                R.string.activity_segments_wifi_editor_ul_mimo_help,
            )
        }
        binding.swUlOfdma.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_ul_ofdma,
                R.string.activity_segments_wifi_editor_ul_ofdma_help,
            )
        }
        binding.swAirtimeFairness.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_airtimeFairness,
                R.string.activity_segments_wifi_editor_airtimeFairness_help,
            )
        }
        binding.swInbound.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_inbound,
                R.string.activity_segments_wifi_editor_inbound_help,
            )
        }
        binding.swTargetWaketime.setOnHelpClickListener {
            showHelpText(
                R.string.activity_segments_wifi_editor_target_waketime,
                R.string.activity_segments_wifi_editor_target_waketime_help,
            )
        }
    }

    /**
     * Resolves both resource ids to strings and hands them to showInfoDialog from the base
     * fragment.
     */
    private fun showHelpText(helpTitle: Int, helpInfo: Int) {
        showInfoDialog(
            title = getString(helpTitle),
            info = getString(helpInfo)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        // A missing action_save item in save_menu would make findItem return null and throw here.
        saveIcon = menu.findItem(R.id.action_save).icon
        // Drawable alpha runs from 0 to 255, so 125 shows the icon at about half opacity, the
        // no-unsaved-changes look.
        saveIcon?.alpha = 125
        // Called after saveIcon is stored, so a setDataChangeStatus coming back from the presenter
        // already reaches the icon.
        presenter.onOptionsMenuCreated()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // The dimmed alpha is only a visual cue; Save always sends whatever the widgets
                // currently hold.
                saveData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showTitle(title: String) {
        (requireActivity() as AppCompatActivity).title = title
    }

    override fun setCountry(country: String) {
        binding.country.setEndInfoText(country)
    }

    /**
     * Unlike the other list dialogs, this one takes a List, so no conversion is needed. Each sheet
     * is shown on parentFragmentManager under its own tag, and the method reference sends the pick
     * straight to the presenter.
     */
    override fun showCountryDialog(values: List<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showCountryDialog",
            title = getString(R.string.activity_wifi_network_country),
            list = values,
            selectedItem = selectedItem,
            selectListener = presenter::onCountryChanged
        )
    }

    override fun setStandard(standard: String) {
        binding.standard.setEndInfoText(standard)
    }

    override fun showStandardsDialog(values: Array<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showStandardsDialog",
            title = getString(R.string.activity_segments_wifi_editor_standart),
            list = values.toList(),
            selectedItem = selectedItem,
            selectListener = presenter::onStandardSelect
        )
    }

    override fun setChannel(channel: String) {
        binding.channelNumber.setEndInfoText(channel)
    }

    override fun showChannelsDialog(values: Array<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChannelsDialog",
            title = getString(R.string.activity_wifi_network_channel_number),
            list = values.toList(),
            selectedItem = selectedItem,
            selectListener = presenter::onChannelNumberSelect
        )
    }

    /**
     * The bottom line of the channel row shows the current channel, separate from the chosen value
     * in the end text.
     */
    override fun setCurrentChannel(value: String) {
        binding.channelNumber.setBottomInfoText(value)
    }

    override fun setCurrentChannelVisibility(visible: Boolean) {
        binding.channelNumber.setBottomInfoIsVisible(visible)
    }

    /**
     * Targets the same optimalChannel row as setChannelOptimalVisibility, so whichever the
     * presenter calls last decides its visibility.
     */
    override fun setChannelSelectionVisibility(visible: Boolean) {
        binding.optimalChannel.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setChannelWidth(channelWidth: String) {
        binding.channelWidth.setEndInfoText(channelWidth)
    }

    override fun showChannelWidthsDialog(values: Array<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showChannelWidthsDialog",
            title = getString(R.string.activity_wifi_network_channel_width),
            list = values.toList(),
            selectedItem = selectedItem,
            selectListener = presenter::onChannelWidthChange
        )
    }

    override fun setOptimalChannel(optimalChannel: String) {
        binding.optimalChannel.setBottomInfoText(optimalChannel)
    }

    override fun showOptimalChannelDialog(values: Array<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showOptimalChannelDialog",
            title = getString(R.string.activity_wifi_network_optimal_channel),
            list = values.toList(),
            selectedItem = selectedItem,
            selectListener = presenter::onOptimalChannelChange
        )
    }

    override fun setSignalLevel(signalLevel: String) {
        binding.signalPower.setEndInfoText(signalLevel)
    }

    override fun showSignalLevelDialog(values: Array<String>, selectedItem: Int) {
        ListBottomSheetDialog.show(
            fragmentManager = parentFragmentManager,
            tag = "showSignalLevelDialog",
            title = getString(R.string.activity_segments_wifi_editor_signal_power),
            list = values.toList(),
            selectedItem = selectedItem,
            selectListener = presenter::onSignalLevelChange
        )
    }

    override fun setTxBurstChecked(value: Boolean) {
        binding.swTxBurst.setChecked(value)
    }

    override fun set256QamVisible(visible: Boolean) {
        binding.sw256Qam.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun set256QamChecked(value: Boolean) {
        binding.sw256Qam.setChecked(value)
    }

    override fun setBeamformingVisible(visible: Boolean) {
        binding.swBeamforming.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBeamformingChecked(value: Boolean) {
        binding.swBeamforming.setChecked(value)
    }

    override fun setMimoChecked(value: Boolean) {
        binding.swDlMumimo.setChecked(value)
    }

    override fun setMimoEnable(value: Boolean) {
        binding.swDlMumimo.isEnabled = value
    }

    override fun setMimoVisibility(value: Boolean) {
        binding.swDlMumimo.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setTargetWakeTimeVisible(isVisible: Boolean) {
        binding.swTargetWaketime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setTargetWakeTimeChecked(isChecked: Boolean) {
        binding.swTargetWaketime.setChecked(isChecked)
    }

    /**
     * A single flag controls both the airtime fairness and inbound switches, so they are always
     * shown or hidden together.
     */
    override fun setAirtimeFairnessVisible(visible: Boolean) {
        binding.swAirtimeFairness.visibility = if (visible) View.VISIBLE else View.GONE
        binding.swInbound.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAirtimeFairnessChecked(value: Boolean) {
        binding.swAirtimeFairness.setChecked(value)
    }

    override fun setInboundChecked(value: Boolean) {
        binding.swInbound.setChecked(value)
    }

    override fun setInboundEnable(value: Boolean) {
        binding.swInbound.isEnabled = value
    }

    /**
     * Country is read back from the row's displayed text rather than from an index. The switches
     * are sent as their checked state even when hidden. Channel, standard, width, optimal channel
     * and signal level are not passed here; they reach the presenter only through the dialog
     * callbacks.
     */
    fun saveData() {
        presenter.save(
            spCountry = binding.country.getEndInfoText(),
            swTxBurst = binding.swTxBurst.checked,
            sw256Qam = binding.sw256Qam.checked,
            swBeamforming = binding.swBeamforming.checked,
            swDlMumimo = binding.swDlMumimo.checked,
            swDlOfdma = binding.swDlOfdma.checked,
            swUlMumimo = binding.swUlMumimo.checked,
            swUlOfdma = binding.swUlOfdma.checked,
            swAirtimeFairness = binding.swAirtimeFairness.checked,
            swInbound = binding.swInbound.checked,
            swTargetWaketime = binding.swTargetWaketime.checked,
        )
    }

    override fun setContentVisibility(visible: Boolean) {
        // Uses INVISIBLE rather than GONE, so the scroll content keeps its layout space while it
        // is hidden.
        binding.svContent.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only the ten switches are watched; list choices reach the presenter through their own
     * callbacks. If the presenter calls this after filling the switches, its own setChecked calls
     * made before that are not reported as edits.
     */
    override fun setContentChangeListeners() {
        binding.swTxBurst.onDataChangeListener { onDataChanged() }
        binding.sw256Qam.onDataChangeListener { onDataChanged() }
        binding.swBeamforming.onDataChangeListener { onDataChanged() }
        binding.swDlMumimo.onDataChangeListener { onDataChanged() }
        binding.swDlOfdma.onDataChangeListener { onDataChanged() }
        binding.swUlMumimo.onDataChangeListener { onDataChanged() }
        binding.swUlOfdma.onDataChangeListener { onDataChanged() }
        binding.swAirtimeFairness.onDataChangeListener { onDataChanged() }
        binding.swInbound.onDataChangeListener { onDataChanged() }
        binding.swTargetWaketime.onDataChangeListener { onDataChanged() }
    }

    /**
     * Every watched switch change ends up here and only marks the data as changed; it saves
     * nothing.
     */
    override fun onDataChanged() {
        presenter.setDataChange()
    }

    /**
     * Yes saves through saveData, and No navigates up, leaving the unsaved edits behind. Unlike
     * the list sheets, this dialog uses childFragmentManager.
     */
    override fun showDataChangeDialog() {
        ConfirmBottomSheetDialog.show(
            childFragmentManager,
            null,
            null,
            getString(R.string.dialog_save_settings),
            getString(R.string.yes),
            { saveData() },
            getString(R.string.no),
            { findNavController().navigateUp() },
        )
    }

    override fun setDataChangeStatus(isChange: Boolean) {
        // 255 makes the icon fully opaque to signal unsaved edits; 125 restores the dimmed state
        // set in onCreateOptionsMenu.
        saveIcon?.alpha = if (isChange) 255 else 125
    }

    override fun setChannelNumberVisibility(visible: Boolean) {
        binding.channelNumber.setVisible(visible)
    }

    override fun setChannelWidthVisibility(visible: Boolean) {
        binding.channelWidth.setVisible(visible)
    }

    override fun setChannelOptimalVisibility(visible: Boolean) {
        binding.optimalChannel.setVisible(visible)
    }

    override fun setChannelDeterminationVisibility(visible: Boolean, text: String) {
        binding.channelDetermination.setVisible(visible)
        // The text is updated even when the row is being hidden.
        binding.channelDetermination.setBottomInfoText(text)
    }

    override fun setCountryVisibility(countryVisibility: Boolean) {
        binding.country.visibility = if (countryVisibility) View.VISIBLE else View.GONE
    }

    override fun showDFSWarning(channelNumber: Int) {
        with(binding.tvDfsWarning) {
            // The channel number fills the placeholder of the DFS warning string resource.
            text = getString(R.string.fragment_wifi_settings_dfs_warning, channelNumber)
            visibility = View.VISIBLE
        }
    }

    override fun hideDFSWarning() {
        binding.tvDfsWarning.visibility = View.GONE
    }

    /**
     * A null argument leaves that switch's checked state unchanged, while all four rows are shown
     * regardless. Target wake time is made visible here although it has no value parameter, and DL
     * MU-MIMO is left to its own setters.
     */
    override fun showWifi6AXParams(ulMumimo: Boolean?, dlOfdma: Boolean?, ulOfdma: Boolean?) {
        ulMumimo?.let { binding.swUlMumimo.setChecked(it) }
        dlOfdma?.let { binding.swDlOfdma.setChecked(it) }
        ulOfdma?.let { binding.swUlOfdma.setChecked(it) }

        binding.swDlOfdma.visibility = View.VISIBLE
        binding.swUlMumimo.visibility = View.VISIBLE
        binding.swUlOfdma.visibility = View.VISIBLE
        binding.swTargetWaketime.visibility = View.VISIBLE
    }

    /**
     * Hides the same four rows that showWifi6AXParams shows; DL MU-MIMO visibility is handled only
     * by setMimoVisibility.
     */
    override fun hideWifi6AXParams() {
        binding.swDlOfdma.visibility = View.GONE
        binding.swUlMumimo.visibility = View.GONE
        binding.swUlOfdma.visibility = View.GONE
        binding.swTargetWaketime.visibility = View.GONE
    }
}
