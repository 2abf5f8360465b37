/*
 * Edits a segment's roaming settings: fast transition mode with its mobility domain id and key,
 * the 802.11k switch, and the band steering preference. Widgets forward each user action to the
 * presenter, and the presenter pushes state back through the RoamingEditorView methods. One of
 * these, onDataChanged, marks unsaved edits; that flag enables the save item and makes both the
 * toolbar arrow and system back ask before leaving. Choice dialogs are opened by tag in the parent
 * fragment manager, and onResume finds them by the same tags to attach the presenter callbacks
 * again.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.roaming

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import dagger.Lazy
import javax.inject.Inject

class RoamingEditorFragment : NewBaseFragment(), RoamingEditorView {

    override val layoutRes = R.layout.fragment_segment_roaming_settings

    /**
     * Lazy defers building the presenter until providePresenter calls get(); the MVP library then
     * stores the result in presenter.
     */
    @Inject
    lateinit var daggerPresenter: Lazy<RoamingEditorPresenter>
    @InjectPresenter
    lateinit var presenter: RoamingEditorPresenter

    private lateinit var toolbar: Toolbar

    // Controlled by MWS
    private lateinit var tvControlledByMws: TextView

    // Fast Transitions (802.11r)
    private lateinit var tvFtStatus: AppCompatTextView
    private lateinit var llFtExtraContainer: LinearLayout
    private lateinit var tilFtMid: TextInputLayout
    private lateinit var etFtMid: TextInputEditText
    private lateinit var tilFtDk: TextInputLayout
    private lateinit var etFtDk: TextInputEditText

    // 802.11k
    private lateinit var swRrm: SwitchCompat

    // Band Steering
    private lateinit var llBandSteeringContainer: LinearLayout
    private lateinit var tvBandSteeringStatus: AppCompatTextView

    /**
     * Set only by onDataChanged and never cleared here, so once true it stays true for this
     * fragment instance.
     */
    private var isDataChanged = false
    /**
     * Null until onCreateOptionsMenu runs, which is why onDataChanged reaches it through ?. calls.
     */
    private var saveAction: MenuItem? = null

    @ProvidePresenter
    fun providePresenter(): RoamingEditorPresenter = daggerPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before anything calls providePresenter, otherwise reading the
        // lateinit daggerPresenter throws.
        KNextApplication.componentManager.segmentEditorComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val appBarConfiguration = AppBarConfiguration.Builder().build()
        toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        // Assigned after setupWithNavController, so this string replaces the title that setup
        // takes from the current destination.
        toolbar.title = activity.getString(R.string.fragment_segments_roaming_title)
        // Replaces the navigation click handler installed by setupWithNavController, so the arrow
        // checks for unsaved changes first.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        // Bound to this fragment's view lifecycle, so the back callback is dropped with the view.
        // It applies the same unsaved-changes check as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }

        tvControlledByMws = view.findViewById(R.id.tvControlledByMws)

        tvFtStatus = view.findViewById(R.id.tv_ft_status)
        llFtExtraContainer = view.findViewById(R.id.ll_ft_extra_container)
        tilFtMid = view.findViewById(R.id.til_ft_did)
        etFtMid = view.findViewById(R.id.et_ft_did)
        tilFtDk = view.findViewById(R.id.til_ft_dk)
        etFtDk = view.findViewById(R.id.et_ft_dk)

        swRrm = view.findViewById(R.id.sw_rrm)

        llBandSteeringContainer = view.findViewById(R.id.ll_bandsteering_container)
        tvBandSteeringStatus = view.findViewById(R.id.tv_bandsteering_status)

        tvFtStatus.setOnClickListener { presenter.onChooseFastTransitionPreference() }
        // afterTextChanged also fires on setText, so values written by showFTDomainId and
        // showFTDomainKey are sent back to the presenter as well.
        etFtMid.textChangeListener(
                beforeTextChanged = {},
                onTextChanged = {},
                afterTextChanged = { presenter.onMobilityDomainIdChanged(it) }
        )
        etFtDk.textChangeListener(
                beforeTextChanged = {},
                onTextChanged = {},
                afterTextChanged = { presenter.onMobilityDomainKeyChanged(it) }
        )

        // A click listener rather than a checked-change listener, so showRRMEnabled setting
        // isChecked in code does not call the presenter.
        swRrm.setOnClickListener { presenter.onRrmBssChanged(swRrm.isChecked) }

        tvBandSteeringStatus.setOnClickListener { presenter.onChooseBandSteeringPreference() }
    }

    override fun onResume() {
        super.onResume()
        // Dialogs restored by the fragment manager are matched by tag; these strings must equal
        // the tags passed in the two show methods below, or a restored dialog gets no callback.
        parentFragmentManager.fragments.forEach {
            if (it is SimpleListDialogFragment) {
                when (it.tag) {
                    "showChooseFastTransitionPreferenceDialog" -> {
                        it.setOnClickListener(presenter::onFastTransitionModeChanged)
                    }
                    "showChooseBandSteeringPreferenceDialog" -> {
                        it.setOnClickListener(presenter::onBandSteeringModeChanged)
                    }
                }
            }
        }
    }

    /**
     * Yes saves and only dismisses the dialog, leaving the screen open; No drops the edits and
     * navigates up.
     */
    private fun showDataNotSavedAlert() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_save_settings)
                .setPositiveButton(R.string.yes) { d, _ ->
                    saveData()
                    d.dismiss()
                }
                .setNegativeButton(R.string.no) { d, _ ->
                    d.dismiss()
                    findNavController().navigateUp()
                }
                .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)

        saveAction = menu.findItem(R.id.action_save)
        // Rebuilt from isDataChanged each time the menu is created: full alpha 255 when there are
        // edits, 125 to look dimmed when there are none.
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        saveAction?.isEnabled = isDataChanged

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                saveData()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    private fun saveData() {
        presenter.saveSettings()
    }

    /**********************************************************************************************
     * Fast Transitions (802.11r)
     *********************************************************************************************/

    override fun showFastTransitionPreference(ftPreference: OneSegment.FastTransitionMode) {
        // The label is picked by enum ordinal, so the string array must follow the enum's
        // declaration order; for example ordinal 2 shows the third string, and an array shorter
        // than the enum throws.
        tvFtStatus.text = this.resources.getStringArray(R.array.fragment_segments_roaming_ft_mode)[ftPreference.ordinal]
        when (ftPreference) {
            // The domain id and key fields are shown for every mode except DISABLED.
            OneSegment.FastTransitionMode.DISABLED -> setVisible(llFtExtraContainer, false)
            else -> setVisible(llFtExtraContainer, true)
        }
    }

    override fun setFastTransitionPreferencesChangeEnabled(isChangeEnabled: Boolean) {
        tvFtStatus.isEnabled = isChangeEnabled
        // Gray text marks the selector as locked; only this method changes the color.
        val textColorId = if (isChangeEnabled) R.color.textColor else R.color.base_gray_medium
        tvFtStatus.setTextColor(getColorInt(textColorId))
    }

    override fun showFTDomainId(domainId: String?) {
        etFtMid.setText(domainId)
    }

    override fun showFTDomainIdError(message: String?) {
        // Passing null clears the error shown under the field.
        tilFtMid.error = message
    }

    override fun showFTDomainKey(domainKey: String?) {
        etFtDk.setText(domainKey)
    }

    override fun showFTDomainKeyError(message: String?) {
        tilFtDk.error = message
    }

    /**
     * The options come from the presenter; preselected is an index into that array.
     */
    override fun showChooseFastTransitionPreferenceDialog(availableFTOptions: Array<String>, preselected: Int) {
        SimpleListDialogFragment.show(
                parentFragmentManager,
                availableFTOptions.toList(),
                presenter::onFastTransitionModeChanged,
                "showChooseFastTransitionPreferenceDialog",
                preselected
        )
    }

    /**********************************************************************************************
     * 802.11k (RRM)
     *********************************************************************************************/

    override fun showRRMEnabled(isEnabled: Boolean) {
        swRrm.isChecked = isEnabled
    }

    /**********************************************************************************************
     * Band Steering
     *********************************************************************************************/

    override fun showBSPreference(isNeedShow: Boolean) {
        setVisible(llBandSteeringContainer, isNeedShow)
    }

    override fun showBSSettings(bandSteeringPreference: BandSteeringPreference) {
        // Same ordinal lookup as the fast transition label, so this array must follow
        // BandSteeringPreference's order.
        tvBandSteeringStatus.text = this.resources.getStringArray(R.array.fragment_segments_roaming_band_steering_prefs)[bandSteeringPreference.ordinal]
    }

    override fun showChooseBandSteeringPreferenceDialog(preselected: Int) {
        // Uses the same array as showBSSettings, so the index chosen in the dialog lines up with
        // the ordinals used for the label.
        val availableBSModes = this.resources.getStringArray(R.array.fragment_segments_roaming_band_steering_prefs)
        SimpleListDialogFragment.show(
                parentFragmentManager,
                availableBSModes.toList(),
                presenter::onBandSteeringModeChanged,
                "showChooseBandSteeringPreferenceDialog",
                preselected
        )
    }

    /**********************************************************************************************
     * General
     *********************************************************************************************/

    override fun setFTEnabled(value: Boolean) {
        // Also sets tvFtStatus.isEnabled, like setFastTransitionPreferencesChangeEnabled;
        // whichever runs last decides it, but the text color is not updated here.
        tvFtStatus.isEnabled = value
        etFtMid.isEnabled = value
        etFtDk.isEnabled = value
    }

    override fun setRadioResAndBSSTransEnabled(value: Boolean) {
        swRrm.isEnabled = value
    }

    override fun setControlledByMwsVisibility(visible: Boolean) {
        setVisible(tvControlledByMws, visible)
    }

    override fun onDataChanged() {
        // Sets the flag and brightens the save item right away, without rebuilding the menu.
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }
}
