/*
 * Shows DSL line diagnostics for one device and forwards user actions to a Moxy presenter.
 * onCreate first resolves the component from an ancestor fragment or the host activity, then
 * injects daggerPresenter, which providePresenter hands to the presenter binder. The presenter
 * drives the screen through the IDslDiagnosticsScreen methods: it fills info rows, rebuilds the
 * per-interface traffic list and sets button and switch state. A report is saved by calling
 * showCreateFile, which opens the system document picker. The picker's result then flows through
 * startForResult to presenter.saveFileToUri.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentDslDiagnosticsBinding
import com.beldebex.knext.databinding.FragmentDslDiagnosticsIfaceTrafficBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsProvider

import dagger.Lazy

import java.util.ArrayList

import javax.inject.Inject

class DslDiagnosticsFragment: NewBaseFragment(), IDslDiagnosticsScreen {

    /**
     * The view comes from the view binding in onCreateView, not from a layout resource here.
     */
    override val layoutRes: Int = -1

    private var _binding: FragmentDslDiagnosticsBinding? = null
    /**
     * Non-null accessor for _binding; using it before onCreateView has run throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Looks for the component provider among parent fragments first, then falls back to the host context
    val component: DslDiagnosticsComponent by lazy {
        // Parent fragments that are not providers are collected only so the exception message can
        // name them.
        val checkedHosts = ArrayList<Fragment>()
        var currentFragment: Fragment = this
        while (currentFragment.parentFragment != null) {
            currentFragment = currentFragment.requireParentFragment()
            if (currentFragment is DslDiagnosticsProvider) {
                return@lazy currentFragment.provide()
            }
            checkedHosts.add(currentFragment)
        }
        // Reached when no ancestor fragment implements the provider, so the attached context,
        // normally the hosting activity such as DslDiagnosticsActivity, must provide the
        // component.
        val hostContext = context
        if (hostContext !is DslDiagnosticsProvider) {
            throw IllegalStateException("Host ($checkedHosts or $hostContext) must implement ${DslDiagnosticsProvider::class.java}!")
        }
        hostContext.provide()
    }

    @Inject
    lateinit var daggerPresenter: Lazy<DslDiagnosticsPresenter>

    @InjectPresenter
    lateinit var presenter: DslDiagnosticsPresenter

    /**
     * The presenter binder calls this when Moxy needs an instance. Dagger's Lazy builds the
     * presenter on the first get and returns that same object afterwards.
     */
    @ProvidePresenter
    fun providePresenter() = daggerPresenter.get()

    /**
     * The launcher is registered as a field initializer so it exists before the fragment is
     * created, as the Activity Result API requires. A cancelled picker produces no call, and a
     * missing URI is passed on as null.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.saveFileToUri(result.data?.data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that daggerPresenter is already set if the base
        // class asks for the presenter during its own onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDslDiagnosticsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is found by id in the inflated layout and becomes the host's action bar, so
        // the host must be an AppCompatActivity or the cast fails.
        val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
        val activity = (requireActivity() as AppCompatActivity)
        with(activity) {
            setSupportActionBar(toolbar)
            title = activity.getString(R.string.fragment_dsl_diagnostics_title)
        }

        // The back arrow is routed to the presenter rather than finishing the activity here.
        toolbar.setNavigationOnClickListener {
            presenter.close()
        }

        binding.btnStatDownload.setOnClickListener {
            presenter.onStatDownload()
        }

        binding.btnPerformance.setOnClickListener {
            presenter.onPerformanceClick()
        }

        binding.btnPerformanceDelete.setOnClickListener {
            presenter.onPerformanceDeleteClick()
        }

        binding.llPerformanceReport.setOnClickListener {
            presenter.onPerformanceReportClick()
        }

        binding.llDisconnectReport.setOnClickListener {
            presenter.onDisconnectReportClick()
        }

        // This listener also fires when setLineDisconnectSwitchChecked changes the state from
        // code, not only when the user taps the switch.
        binding.swDisconnectReport.setOnCheckedChangeListener { _, isChecked ->
            presenter.onDisconnectReportsEnabled(isChecked)
        }
    }

    override fun showCreateFile(fileName: String) {

        // Opens the system picker for creating a new document with any MIME type and with fileName
        // as its suggested title. The chosen URI comes back through startForResult.
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }

        try {
            startForResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            showError(e)
        }
    }

    override fun close() {
        requireActivity().finish()
    }

    /**
     * Each show method below puts one value into its text view and then calls show on that row's
     * container.
     */
    override fun showHw(value: String) {
        binding.tvHardwareRevision.text = value
        binding.llHardwareRevision.show()
    }

    override fun showFw(value: String) {
        binding.tvModemFirmware.text = value
        binding.llModemFirmware.show()
    }

    override fun showDriver(value: String) {
        binding.tvDriverVersion.text = value
        binding.llDriverVersion.show()
    }

    override fun showStandart(value: String) {
        binding.tvStandard.text = value
        binding.llStandard.show()
    }

    override fun showLine(value: String) {
        binding.tvTrainingStatus.text = value
        binding.llTrainingStatus.show()
    }

    override fun showOpmode(value: String) {
        binding.tvMode.text = value
        binding.llMode.show()
    }

    override fun showProfile(value: String) {
        binding.tvVdslProfile.text = value
        binding.llVdslProfile.show()
    }

    override fun showAnnex(value: String) {
        binding.tvAnnex.text = value
        binding.llAnnex.show()
    }

    override fun showConnSpeed(value: String) {
        binding.tvConnSpeed.text = value
        binding.llConnSpeed.show()
    }

    override fun showAttSpeed(value: String) {
        binding.tvAttainableSpeed.text = value
        binding.llAttainableSpeed.show()
    }

    override fun showNoise(value: String) {
        binding.tvNoise.text = value
        binding.llNoise.show()
    }

    override fun showPower(value: String) {
        binding.tvPower.text = value
        binding.llPower.show()
    }

    override fun showAtten(value: String) {
        binding.tvAtten.text = value
        binding.llAtten.show()
    }

    override fun showTraffic(value: Map<String, String>) {
        // Clearing first makes each call replace the list instead of appending to it. One row is
        // inflated per map entry, in the map's iteration order, so an empty map leaves the list
        // empty.
        binding.llIfacesTraffic.removeAllViews()
        value.entries.forEach { (key, entryValue) ->
            val trafficBinding = FragmentDslDiagnosticsIfaceTrafficBinding
                .inflate(layoutInflater, binding.llIfacesTraffic, false)
                .apply {
                    tvName.text = key
                    tvValue.text = entryValue
                }
            binding.llIfacesTraffic.addView(trafficBinding.root)
        }
    }

    override fun setLineDiagnosticsButtonText(value: String) {
        binding.btnPerformance.text = value
    }

    override fun setLineDiagnosticsDeleteButtonVisibility(isVisible: Boolean) {
        binding.btnPerformanceDelete.setVisible(isVisible)
    }

    override fun setLineDiagnosticsReportVisibility(isVisible: Boolean) {
        binding.llPerformanceReport.setVisible(isVisible)
    }

    override fun setLineDiagnosticsReportFileName(value: String) {
        binding.tvPerformanceReport.text = value
    }

    override fun setLineDiagnosticsStartBtnEnabled(isEnable: Boolean) {
        binding.btnPerformance.isEnabled = isEnable
    }

    override fun setLineDisconnectSwitchEnabled(isEnable: Boolean) {
        binding.swDisconnectReport.isEnabled = isEnable
    }

    /**
     * The listener runs only on a real change of state, so setting the value the switch already
     * has forwards nothing to the presenter.
     */
    override fun setLineDisconnectSwitchChecked(isChecked: Boolean) {
        binding.swDisconnectReport.isChecked = isChecked
    }

    override fun setLineDisconnectReportFileName(value: String) {
        binding.tvDisconnectReport.text = value
    }

    companion object {
        /**
         * No arguments are passed, because the device reaches the presenter through the component
         * the host supplies.
         */
        fun create() = DslDiagnosticsFragment()
    }
}
