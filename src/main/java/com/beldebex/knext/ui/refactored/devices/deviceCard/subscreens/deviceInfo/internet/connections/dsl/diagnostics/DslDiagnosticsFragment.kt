/*
 * Shows a line diagnostics screen as the view half of a Moxy MVP pair. Each user action goes to
 * DslDiagnosticsPresenter, and the presenter pushes data back through the IDslDiagnosticsScreen
 * methods. The Dagger component comes from the nearest ancestor fragment or host activity
 * implementing DslDiagnosticsProvider. onCreate uses it to inject a lazy presenter, which Moxy
 * obtains through providePresenter. Saving a report is a round trip: showCreateFile opens the
 * system document picker, and the chosen URI returns to the presenter through saveFileToUri.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.beldebex.knext.R
import com.beldebex.knext.databinding.FragmentDslDiagnosticsBinding
import com.beldebex.knext.databinding.FragmentDslDiagnosticsIfaceTrafficBinding
import com.beldebex.knext.helpers.ktExtensions.setVisible
import com.beldebex.knext.helpers.ktExtensions.show
import com.beldebex.knext.ui.base.NewBaseFragment
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsProvider

import dagger.Lazy

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class DslDiagnosticsFragment : NewBaseFragment(), IDslDiagnosticsScreen {
	private var _binding: FragmentDslDiagnosticsBinding? = null

	/**
	 * Dagger Lazy defers building the presenter until providePresenter calls get.
	 */
	@Inject
	lateinit var daggerPresenter: Lazy<DslDiagnosticsPresenter>

	@InjectPresenter
	lateinit var presenter: DslDiagnosticsPresenter

	override val layoutRes: Int = -1

	private val component: DslDiagnosticsComponent by lazy {
		// Starts at the direct parent fragment and checks each ancestor, then falls back to the
		// activity context. If none implements DslDiagnosticsProvider, error throws an
		// IllegalStateException naming the chain and the context.
		val parentProvider =
			generateSequence(this, Fragment::getParentFragment)
				.map { it.parentFragment }
				.find { it is DslDiagnosticsProvider } as DslDiagnosticsProvider?
				?: context as? DslDiagnosticsProvider
				?: error(
					"Host (${generateSequence(parentFragment, Fragment::getParentFragment).toList()} " +
						"or $context) " +
						"must implement ${DslDiagnosticsProvider::class.java}!",
				)
		parentProvider.provide()
	}

	@ProvidePresenter
	fun providePresenter(): DslDiagnosticsPresenter = daggerPresenter.get()

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection comes before super.onCreate so that daggerPresenter is already set if
		// presenter creation starts there.
		component.inject(this)
		super.onCreate(savedInstanceState)
	}

	/**
	 * Registered in a field initializer, during construction, because a fragment may not register
	 * for activity results after it has been created.
	 */
	private val startForResult: ActivityResultLauncher<Intent> =
		registerForActivityResult(
			ActivityResultContracts.StartActivityForResult(),
		) { result: ActivityResult ->
			if (result.resultCode == AppCompatActivity.RESULT_OK) {
				// Only a RESULT_OK reply is forwarded. The URI is null when the reply carries no
				// data, and it is passed on as is.
				presenter.saveFileToUri(result.data?.data)
			}
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// attachToRoot is false because the fragment manager attaches the returned root to the
		// container itself.
		_binding = FragmentDslDiagnosticsBinding.inflate(inflater, container, false)
		return binding.root
	}

	@Suppress("LongMethod")
	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		// The toolbar is found by id in the inflated layout and becomes the activity's action bar,
		// so the title set next appears on it.
		val toolbar = binding.root.findViewById<Toolbar>(R.id.toolbar)
		val activity = requireActivity() as AppCompatActivity
		activity.setSupportActionBar(toolbar)
		activity.title = activity.getString(R.string.fragment_dsl_diagnostics_title)
		toolbar.setNavigationOnClickListener { presenter.close() }
		binding.btnStatDownload.setOnClickListener { presenter.onStatDownload() }
		binding.btnPerformance.setOnClickListener { presenter.onPerformanceClick() }
		binding.btnPerformanceDelete.setOnClickListener { presenter.onPerformanceDeleteClick() }
		binding.llPerformanceReport.setOnClickListener { presenter.onPerformanceReportClick() }
		binding.llDisconnectReport.setOnClickListener { presenter.onDisconnectReportClick() }
		binding.swDisconnectReport.setOnCheckedChangeListener { _, isChecked ->
			presenter.onDisconnectReportsEnabled(isChecked)
		}
	}

	/**
	 * Asks the system to create an openable document of any type, with fileName as the suggested
	 * name. The picked URI comes back through startForResult. If no app can handle the intent, the
	 * ActivityNotFoundException is shown as an error.
	 */
	override fun showCreateFile(fileName: String) {
		val intent =
			Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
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
	 * Each show method here writes one value into its row and then makes that row visible.
	 */
	override fun showHw(value: String) {
		binding.tvHardwareRevision.setParamValue(value)
		binding.tvHardwareRevision.show()
	}

	override fun showFw(value: String) {
		binding.tvModemFirmware.setParamValue(value)
		binding.tvModemFirmware.show()
	}

	override fun showDriver(value: String) {
		binding.tvDriverVersion.setParamValue(value)
		binding.tvDriverVersion.show()
	}

	override fun showStandart(value: String) {
		binding.tvStandard.setParamValue(value)
		binding.tvStandard.show()
	}

	override fun showLine(value: String) {
		binding.tvTrainingStatus.setParamValue(value)
		binding.tvTrainingStatus.show()
	}

	override fun showOpmode(value: String) {
		binding.tvMode.setParamValue(value)
		binding.tvMode.show()
	}

	override fun showProfile(value: String) {
		binding.tvVdslProfile.setParamValue(value)
		binding.tvVdslProfile.show()
	}

	override fun showAnnex(value: String) {
		binding.tvAnnex.setParamValue(value)
		binding.tvAnnex.show()
	}

	override fun showConnSpeed(value: String) {
		binding.tvConnSpeed.setParamValue(value)
		binding.tvConnSpeed.show()
	}

	override fun showAttSpeed(value: String) {
		binding.tvAttainableSpeed.setParamValue(value)
		binding.tvAttainableSpeed.show()
	}

	override fun showNoise(value: String) {
		binding.tvNoise.setParamValue(value)
		binding.tvNoise.show()
	}

	override fun showPower(value: String) {
		binding.tvPower.setParamValue(value)
		binding.tvPower.show()
	}

	override fun showAtten(value: String) {
		binding.tvAtten.setParamValue(value)
		binding.tvAtten.show()
	}

	override fun showTraffic(value: Map<String, String>) {
		// Clearing first makes each call replace the previous rows rather than add to them. An
		// empty map leaves the list empty.
		binding.llIfacesTraffic.removeAllViews()
		value.entries.forEach {
			// Adds one row per entry in the map's iteration order, with the key as its label and
			// the value as its parameter value. addView attaches the row below.
			val trafficBinding =
				FragmentDslDiagnosticsIfaceTrafficBinding.inflate(
					layoutInflater,
					binding.llIfacesTraffic,
					false,
				)
			trafficBinding.root.setText(it.key)
			trafficBinding.root.setParamValue(it.value)
			binding.llIfacesTraffic.addView(trafficBinding.root)
		}
	}

	override fun setLineDiagnosticsButtonText(value: String) {
		binding.btnPerformance.setText(value)
	}

	override fun setLineDiagnosticsDeleteButtonVisibility(isVisible: Boolean) {
		binding.btnPerformanceDelete.setVisible(isVisible)
	}

	override fun setLineDiagnosticsReportVisibility(isVisible: Boolean) {
		binding.llPerformanceReport.setVisible(isVisible)
	}

	override fun setLineDiagnosticsReportFileName(value: String) {
		binding.llPerformanceReport.setBottomTextInfo(value)
	}

	override fun setLineDiagnosticsStartBtnEnabled(isEnable: Boolean) {
		binding.btnPerformance.isEnabled = isEnable
	}

	override fun setLineDisconnectSwitchEnabled(isEnable: Boolean) {
		binding.swDisconnectReport.isEnabled = isEnable
	}

	override fun setLineDisconnectSwitchChecked(isChecked: Boolean) {
		// Setting isChecked from code also fires the listener from onViewCreated when the state
		// changes. The presenter then receives onDisconnectReportsEnabled for this update too.
		binding.swDisconnectReport.isChecked = isChecked
	}

	override fun setLineDisconnectReportFileName(value: String) {
		binding.llDisconnectReport.setBottomTextInfo(value)
	}

	/**
	 * Throws IllegalStateException if used before onCreateView has assigned _binding.
	 */
	private val binding get() = checkNotNull(_binding)

	companion object {
		fun create() = DslDiagnosticsFragment()
	}
}
