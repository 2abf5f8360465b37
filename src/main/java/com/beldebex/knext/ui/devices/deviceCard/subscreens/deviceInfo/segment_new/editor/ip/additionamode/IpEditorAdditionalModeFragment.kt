/*
 * Edits a network segment's IP settings: an automatic or manual mode, then IP address, subnet
 * mask, default gateway and three DNS servers. A Dagger-built Moxy presenter owns the logic. Each
 * text field forwards its text to the presenter, and the presenter pushes values, field errors,
 * pick-list dialogs and the edited state back through the view methods below. The isDataChanged
 * flag is raised only by onDataChanged. It enables the save menu item and decides whether leaving
 * the screen first asks to save.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.segment_new.editor.ip.additionamode

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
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
import com.beldebex.knext.helpers.ktExtensions.hide
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.helpers.ktExtensions.textChangeListener
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.widgets.listDialog.SimpleListDialogFragment
import dagger.Lazy
import javax.inject.Inject

class IpEditorAdditionalModeFragment : NewBaseFragment(), IpEditorAdditionalModeView {
    override val layoutRes = R.layout.fragment_segment_ip_settings_additional_mode

    @Inject
    lateinit var daggerPresenter: Lazy<IpEditorAdditionalModePresenter>

    @InjectPresenter
    lateinit var presenter: IpEditorAdditionalModePresenter

    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    private lateinit var toolbar: Toolbar
    private lateinit var tvIpConfiguration: TextView
    private lateinit var llIpSettingsContainer: View

    private lateinit var tilIpAddress: TextInputLayout
    private lateinit var etIpAddress: EditText

    private lateinit var tvMask: TextView

    private lateinit var tilDefaultGateway: TextInputLayout
    private lateinit var etDefaultGateway: TextInputEditText

    private lateinit var tilDns1: TextInputLayout
    private lateinit var etDns1: TextInputEditText

    private lateinit var tilDns2: TextInputLayout
    private lateinit var etDns2: TextInputEditText

    private lateinit var tilDns3: TextInputLayout
    private lateinit var etDns3: TextInputEditText

    /**
     * Starts false and is set to true only in onDataChanged. Nothing in this class resets it.
     */
    private var isDataChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that daggerPresenter is already set by the time
        // providePresenter can be called.
        KNextApplication.componentManager.getSegmentEditorComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the save item never appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        val activity: AppCompatActivity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder().build();
        toolbar.setupWithNavController(findNavController(), appBarConfiguration);
        toolbar.title = activity.getString(R.string.fragment_segments_ipsettings_title)
        // This is set after setupWithNavController, so it replaces the up handler installed there.
        // The arrow then goes through the unsaved-changes check instead of always navigating up.
        toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }
        // Back press follows the same rule as the toolbar arrow. The callback is tied to this
        // fragment's view lifecycle, so it stops intercepting once the view is gone.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isDataChanged) {
                showDataNotSavedAlert()
            } else {
                findNavController().navigateUp()
            }
        }
        tvIpConfiguration = view.findViewById(R.id.tv_ip_configuration)
        llIpSettingsContainer = view.findViewById(R.id.ll_ip_settings_container)

        tilIpAddress = view.findViewById(R.id.til_ip_address)
        etIpAddress = view.findViewById(R.id.et_ip_address)

        tvMask = view.findViewById(R.id.tv_mask)

        tilDefaultGateway = view.findViewById(R.id.til_gateway)
        etDefaultGateway = view.findViewById(R.id.et_gateway)

        tilDns1 = view.findViewById(R.id.til_dns1)
        etDns1 = view.findViewById(R.id.et_dns1)

        tilDns2 = view.findViewById(R.id.til_dns2)
        etDns2 = view.findViewById(R.id.et_dns2)

        tilDns3 = view.findViewById(R.id.til_dns3)
        etDns3 = view.findViewById(R.id.et_dns3)

        // Only the last callback does any work here: every new text is passed to the presenter,
        // which validates it and reports back through the show...Error methods.
        etIpAddress.textChangeListener({}, {}) { presenter.onIpChanged(it) }
        etDefaultGateway.textChangeListener({}, {}) { presenter.onGatewayChanged(it) }
        etDns1.textChangeListener({}, {}) { presenter.onDns1Changed(it) }
        etDns2.textChangeListener({}, {}) { presenter.onDns2Changed(it) }
        etDns3.textChangeListener({}, {}) { presenter.onDns3Changed(it) }

        // Tapping the mode or mask label does not open a dialog directly. The presenter decides
        // and calls showChooseIpConfigurationDialog or showChooseMaskDialog.
        tvIpConfiguration.setOnClickListener {
            presenter.onIpConfigurationClicked()
        }

        tvMask.setOnClickListener {
            presenter.onSubnetMaskClicked()
        }
    }

    /**
     * "Yes" only starts a save and stays on the screen. "No" drops the edits by navigating up
     * without saving.
     */
    private fun showDataNotSavedAlert() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.dialog_save_settings)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    presenter.saveData()
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                    findNavController().navigateUp()
                }.show()
    }

    /**
     * Stays null until the menu is inflated. Every use goes through safe calls, so onDataChanged
     * can run before the menu exists.
     */
    private var saveAction: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.save_menu, menu)
        saveAction = menu.findItem(R.id.action_save)
        // Dim the save icon until something has been edited
        saveAction?.icon?.alpha = if (isDataChanged) 255 else 125
        // Enabled state mirrors the flag. If the menu is rebuilt after an edit, it comes back
        // bright and tappable: 255 when edited, 125 when not.
        saveAction?.isEnabled = isDataChanged
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for the save item to mark the event as handled. Every other item, including the
     * toolbar arrow if routed here, goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == R.id.action_save) {
        presenter.saveData()
        true
    } else super.onOptionsItemSelected(item)

    /**
     * Called by the presenter when a value differs. If the menu is not built yet, only the flag
     * changes, and onCreateOptionsMenu applies it later.
     */
    override fun onDataChanged() {
        isDataChanged = true
        saveAction?.icon?.alpha = 255
        saveAction?.isEnabled = isDataChanged
    }

    /**
     * AUTOMATIC shows entry 0 of the mode array and hides the container holding the manual fields.
     * MANUAL shows entry 1 and reveals them, so the array order must match these indices.
     */
    override fun showIpConfigurationMode(ipConfiguration: IpEditorAdditionalModeView.IpConfiguration) {
        val ipConfigurationString = when(ipConfiguration) {
            IpEditorAdditionalModeView.IpConfiguration.AUTOMATIC -> {
                llIpSettingsContainer.hide()
                resources.getStringArray(R.array.fragment_segments_ipsettings_ip_configuration_mode)[0]
            }
            IpEditorAdditionalModeView.IpConfiguration.MANUAL -> {
                llIpSettingsContainer.show()
                resources.getStringArray(R.array.fragment_segments_ipsettings_ip_configuration_mode)[1]
            }
        }

        tvIpConfiguration.text = ipConfigurationString
    }

    override fun onResume() {
        super.onResume()
        // Reattach click listeners to list dialogs restored after recreation
        parentFragmentManager.fragments.forEach {
            if (it is SimpleListDialogFragment) {
                // These tags must equal the ones passed to SimpleListDialogFragment.show below. A
                // dialog shown under any other tag gets no listener back after recreation.
                when(it.tag) {
                    "showChooseIpConfigurationDialog" -> {
                        it.setOnClickListener(presenter::onChooseIpConfiguration)
                    }
                    "showChooseMaskDialog" -> {
                        it.setOnClickListener(presenter::onChooseSubnetMask)
                    }
                }
            }

        }
    }

    /**
     * preselected is the index highlighted in the list. The user's pick goes to
     * presenter.onChooseIpConfiguration, and the dialog is found again in onResume by its tag.
     */
    override fun showChooseIpConfigurationDialog(preselected: Int) {
        SimpleListDialogFragment.show(
            parentFragmentManager,
                resources.getStringArray(R.array.fragment_segments_ipsettings_ip_configuration_mode).toList(),
                presenter::onChooseIpConfiguration,
                tag = "showChooseIpConfigurationDialog", preselected = preselected)
    }

    override fun showIpAddress(address: String) {
        etIpAddress.setText(address)
    }

    /**
     * A null message clears the error shown under the field. A non-null message displays it.
     */
    override fun showIpAddressError(message: String?) {
        tilIpAddress.error = message
    }

    override fun showMask(mask: String) {
        tvMask.text = mask
    }

    /**
     * The presenter supplies both the mask strings and the index to highlight. The choice goes
     * back to presenter.onChooseSubnetMask.
     */
    override fun showChooseMaskDialog(masks: List<String>, preselected: Int) {
        SimpleListDialogFragment.show(
                parentFragmentManager, masks.toList(),
                presenter::onChooseSubnetMask,
                tag = "showChooseMaskDialog", preselected = preselected)
    }

    override fun showDefaultGateway(address: String) {
        etDefaultGateway.setText(address)
    }

    override fun showDefaultGatewayError(message: String?) {
        tilDefaultGateway.error = message
    }

    /**
     * The three DNS slots each have their own field, setter and error setter. They follow the same
     * pattern as the IP address and gateway.
     */
    override fun showDns1(address: String) {
        etDns1.setText(address)
    }

    override fun showDns1Error(message: String?) {
        tilDns1.error = message
    }

    override fun showDns2(address: String) {
        etDns2.setText(address)
    }

    override fun showDns2Error(message: String?) {
        tilDns2.error = message
    }

    override fun showDns3(address: String) {
        etDns3.setText(address)
    }

    override fun showDns3Error(message: String?) {
        tilDns3.error = message
    }

    /**
     * Here "Yes" calls saveData(false), not the no-argument saveData used by the menu and the
     * leave dialog. "No" only closes the dialog and leaves every value unsaved.
     */
    override fun showSaveAlert() {
        AlertDialog.Builder(context)
                .setMessage(R.string.fragment_segments_details_ports_saveAlert)
                .setPositiveButton(R.string.yes) { _, _ ->
                    presenter.saveData(false)
                }.setNegativeButton(R.string.no) { _, _ ->
                }.show()
    }
}
