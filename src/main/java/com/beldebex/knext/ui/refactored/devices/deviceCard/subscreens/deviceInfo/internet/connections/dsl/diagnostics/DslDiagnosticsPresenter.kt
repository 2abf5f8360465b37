/*
 * Drives the DSL diagnostics screen. At construction it subscribes to the diagnostic interface
 * list, takes the first interface of type DSL and pushes its hardware details, line rates, noise,
 * power and attenuation to the view. At the same time it collects traffic rows for every interface
 * named from Dsl0. Once that interface is known, startStatLoad polls the line-performance and
 * disconnect-report states, mirrors them into buttons, switch and file names, and keeps the latest
 * models for the click handlers. Downloads go through saveFile into a private folder, and
 * saveFileToUri later copies that stored file to a destination the view picks.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.net.Uri
import com.beldebex.knext.R
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.maxLong
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.helpers.ktExtensions.rx.retryOnError
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DslManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.show.iface.dsl.ShowIFaceDslDiagnosticsModel
import com.beldebex.knext.models.show.iface.dsl.ShowIFaceDslDisconnectReportModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Moxy presenter for IDslDiagnosticsScreen. Every view update goes through viewState, so it
 * reaches Moxy's view state rather than a particular view instance.
 */
@InjectViewState
class DslDiagnosticsPresenter @Inject constructor(
    private val dslManager: DslManager,
    private val stringManager: AndroidStringManager,
    private val fileManager: FileManager
) :
    BasePresenter<IDslDiagnosticsScreen>() {

    /**
     * Set only once an interface of type DSL arrives. Actions that use it do nothing before
     * then.
     */
    private lateinit var dslIFace: OneInterface
    /**
     * Handle of the running diagnostics-state poll. startStatLoad keeps it so it can dispose the
     * old poll before starting another, so two polls never update the view at once.
     */
    private var diagnosticStateDisposable: Disposable? = null
    private var disconnectStateDisposable: Disposable? = null

    /**
     * Latest polled line-performance state. It is null until the first poll emits, and
     * onPerformanceClick treats null as not running, so a click then starts diagnostics.
     */
    private var dslDiagnosticsModel: ShowIFaceDslDiagnosticsModel? = null
    /**
     * Latest polled disconnect-report state. Its file feeds onDisconnectReportClick, and its
     * isInit decides whether onDisconnectReportsEnabled sends a command.
     */
    private var dslDisconnectReportModel: ShowIFaceDslDisconnectReportModel? = null

    /**
     * Local path of the last report written by saveFile. saveFileToUri copies from it, so a
     * successful saveFile must come first.
     */
    private var lastReportFilePath: String? = null

    // Traffic line per Dsl0 sub-interface, keyed by its display name
    private val iFacesStatMap: MutableMap<String, String> = LinkedHashMap()

    /**
     * Loading starts before any view is attached. For that reason startStatLoad is called both
     * when the DSL interface arrives and from attachView, and it returns early in whichever call
     * comes before the interface is known.
     */
    init {
        loadData()
    }

    override fun attachView(view: IDslDiagnosticsScreen) {
        super.attachView(view)
        startStatLoad()
    }

    /**
     * The outer subscription may emit several lists. Each emission reassigns dslIFace when a DSL
     * interface is present, restarts polling for it and rebuilds the traffic rows.
     */
    private fun loadData() {
        addOnDestroyDisposable(
            dslManager
                .getDiagnosticInterface()
                .doOnNext { list ->
                    val oi = list.interfacesList.firstOrNull { iface ->
                        iface.interfaceType === InternetManagerProfile.InterfaceType.DSL
                    }

                    // When the list holds no interface of type DSL, no line fields are sent and
                    // dslIFace keeps any earlier value.
                    if (oi != null) {
                        dslIFace = oi
                        startStatLoad()

                        // Each text field is sent only when non-null and non-empty, so a missing
                        // value makes no view call rather than showing a blank.
                        if (!oi.hw.isNullOrEmpty()) viewState.showHw(oi.hw!!)
                        if (!oi.fw.isNullOrEmpty()) viewState.showFw(oi.fw!!)
                        if (!oi.driver.isNullOrEmpty()) viewState.showDriver(oi.driver!!)
                        if (!oi.standard.isNullOrEmpty()) viewState.showStandart(oi.standard!!)
                        if (!oi.line.isNullOrEmpty()) viewState.showLine(oi.line!!)
                        if (!oi.opmode.isNullOrEmpty()) viewState.showOpmode(oi.opmode!!)
                        if (!oi.profile.isNullOrEmpty()) viewState.showProfile(oi.profile!!)
                        oi.operatingMode?.annex?.let { viewState.showAnnex(it) }


                        // Each direction combines its fast and interleaved rates through maxLong
                        // and scales the result by 1000 before formatting, so a combined 24000 is
                        // formatted as 24000000. A direction where maxLong yields null shows "-",
                        // and the row is skipped only when all four rates are null.
                        if (oi.ds_intd_rate != null || oi.ds_fast_rate != null || oi.us_intd_rate != null || oi.us_fast_rate != null) {
                            val dsConnSpeedStr = maxLong(oi.ds_fast_rate, oi.ds_intd_rate)?.let {
                                TrafficFormatter.formatSpeedInBitsWithoutAutoDelimiter(it * 1000)
                            } ?: "-"
                            val usConnSpeedStr = maxLong(oi.us_fast_rate, oi.us_intd_rate)?.let {
                                TrafficFormatter.formatSpeedInBitsWithoutAutoDelimiter(it * 1000)
                            } ?: "-"
                            viewState.showConnSpeed(
                                stringManager.getString(
                                    R.string.fragment_dsl_diagnostics_connSpeed_val,
                                    dsConnSpeedStr,
                                    usConnSpeedStr
                                )
                            )
                        }

                        // Attainable rates use the same scaling by 1000, with one value per
                        // direction, "-" for a missing side and no row when both are null.
                        if (oi.ds_attain != null || oi.us_attain != null) {
                            val dsAttainSpeedStr = oi.ds_attain?.let {
                                TrafficFormatter.formatSpeedInBitsWithoutAutoDelimiter(it * 1000)
                            } ?: "-"
                            val usAttainSpeedStr = oi.us_attain?.let {
                                TrafficFormatter.formatSpeedInBitsWithoutAutoDelimiter(it * 1000)
                            } ?: "-"
                            viewState.showAttSpeed(
                                stringManager.getString(
                                    R.string.fragment_dsl_diagnostics_attainableSpeed_val,
                                    dsAttainSpeedStr,
                                    usAttainSpeedStr
                                )
                            )
                        }

                        // Noise, power and attenuation are shown as the raw values' toString
                        // without scaling. A missing direction shows "-", and no row is sent when
                        // both directions are null.
                        if (oi.ds_noise != null || oi.us_noise != null) {
                            val dsNoiseSpeedStr = oi.ds_noise?.toString() ?: "-"
                            val usNoiseSpeedStr = oi.us_noise?.toString() ?: "-"
                            viewState.showNoise(
                                stringManager.getString(
                                    R.string.fragment_dsl_diagnostics_noise_val,
                                    dsNoiseSpeedStr,
                                    usNoiseSpeedStr
                                )
                            )
                        }

                        if (oi.ds_power != null || oi.us_power != null) {
                            val dsPowerStr = oi.ds_power?.toString() ?: "-"
                            val usPowerStr = oi.us_power?.toString() ?: "-"
                            viewState.showPower(
                                stringManager.getString(
                                    R.string.fragment_dsl_diagnostics_power_val,
                                    dsPowerStr,
                                    usPowerStr
                                )
                            )
                        }

                        if (oi.ds_atten != null || oi.us_atten != null) {
                            val dsAttenStr = oi.ds_atten?.toString() ?: "-"
                            val usAttenStr = oi.us_atten?.toString() ?: "-"
                            viewState.showAtten(
                                stringManager.getString(
                                    R.string.fragment_dsl_diagnostics_atten_val,
                                    dsAttenStr,
                                    usAttenStr
                                )
                            )
                        }


                    }

                    // Clearing on every list emission drops rows for interfaces that are gone.
                    // Because the map is a LinkedHashMap, rows keep the order in which their
                    // labels were first inserted.
                    iFacesStatMap.clear()
                    list
                        .interfacesList
                        .filter { it.interfaceName.startsWith("Dsl0") }
                        .forEach { iface ->
                            addOnDestroyDisposable(
                                dslManager.getIFaceStat(iface.interfaceName)
                                    .doOnNext { stat ->
                                        var ifaceName = iface.interfaceName
                                        // Builds the row label. For example, "Dsl0" with vpi 8 and
                                        // no vci becomes "Dsl0 8/-", and with matching roles a and
                                        // b it then becomes "Dsl0 8/- (a, b)".
                                        if (iface.vpi != null || iface.vci != null) {
                                            ifaceName += " ${iface.vpi ?: "-"}/${iface.vci ?: "-"}"
                                        }
                                        // Only the four PVC roles are appended. Other roles are
                                        // dropped, and if none remain no parentheses are added.
                                        if (iface.roles.isNotEmpty()) {
                                            val filteredRoles = iface.roles.filter { role ->
                                                role == InternetManagerProfile.InterfaceType.PVC_INET.role
                                                        || role == InternetManagerProfile.InterfaceType.PVC_MISC.role
                                                        || role == InternetManagerProfile.InterfaceType.PVC_IPTV.role
                                                        || role == InternetManagerProfile.InterfaceType.PVC_VOIP.role
                                            }
                                            if (filteredRoles.isNotEmpty()) {
                                                ifaceName += filteredRoles.joinToString(", ", " (", ")")
                                            }
                                        }
                                        // Byte counters default to 0 and go through
                                        // formatSpeedInBits, while missing packet counters become
                                        // empty strings in the row.
                                        val rdStr = TrafficFormatter.formatSpeedInBits(stat.rxbytes ?: 0)
                                        val tdStr = TrafficFormatter.formatSpeedInBits(stat.txbytes ?: 0)
                                        val rpStr = stat.rxpackets?.toString() ?: ""
                                        val tpStr = stat.txpackets?.toString() ?: ""

                                        iFacesStatMap[ifaceName] = stringManager.getString(
                                            R.string.fragment_dsl_diagnostics_iface_traffic_val,
                                            rdStr,
                                            tdStr,
                                            rpStr,
                                            tpStr
                                        )
                                        // The whole map is sent after every statistics update, so
                                        // one interface reporting redraws all rows. Rows with
                                        // identical labels overwrite each other.
                                        viewState.showTraffic(iFacesStatMap)
                                    }
                                    .doOnError { handleThrowable(it) }
                                    .subscribe()
                            )
                        }
                }
                .doOnError { handleThrowable(it) }
                .subscribe()
        )
    }

    /**
     * Starts both polls for dslIFace and disposes any earlier polls first. Reading an
     * uninitialized lateinit property throws, so the guard makes the call do nothing before a DSL
     * interface arrives.
     */
    private fun startStatLoad() {
        if (!::dslIFace.isInitialized) {
            return
        }

        diagnosticStateDisposable?.dispose()
        disconnectStateDisposable?.dispose()

        // Both states are polled every second and resubscribed after errors
        diagnosticStateDisposable = dslManager
            .getDiagnosticsState(dslIFace.interfaceName)
            .doOnNext { state ->
                dslDiagnosticsModel = state

                viewState.setLineDiagnosticsDeleteButtonVisibility(state.file.isNullOrEmpty().not())
                viewState.setLineDiagnosticsButtonText(
                    stringManager.getString(
                        if (state.isRunning) R.string.fragment_dsl_diagnostics_line_performance_report_btn_stop
                        else R.string.fragment_dsl_diagnostics_line_performance_report_btn_start
                    )
                )

                // The label is chosen in order of priority. An existing file shows its last path
                // segment, so "/x/report.txt" shows "report.txt". Otherwise a running test shows
                // the time left via TimeHelper.getMMSS, with a missing value treated as 0.
                // Otherwise the no-file text is shown.
                val reportFileName: String = when {
                    state.file.isNullOrEmpty().not() -> File(state.file!!).name
                    state.isRunning -> stringManager.getString(
                        R.string.fragment_dsl_diagnostics_line_performance_report_time_left,
                        TimeHelper.getMMSS(state.left?.toInt() ?: 0)
                    )

                    else -> stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_val_no_file)
                }

                viewState.setLineDiagnosticsReportFileName(reportFileName)
                // While line diagnostics run, the disconnect switch is disabled. The disconnect
                // poll in turn enables the start button only when that report is stopped, so each
                // feature blocks starting the other.
                viewState.setLineDisconnectSwitchEnabled(state.isRunning.not())
            }
            .repeatDelayed(1)
            .doOnError { handleThrowable(it) }
            .retryOnError(5)
            .subscribe()
            .also { addOnDestroyDisposable(it) }

        disconnectStateDisposable = dslManager
            .getDisconnectReportState(dslIFace.interfaceName)
            .doOnNext { model ->
                dslDisconnectReportModel = model

                val reportFileName: String = when {
                    model.file.isNullOrEmpty().not() -> File(model.file!!).name
                    else -> stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_val_no_file)
                }
                viewState.setLineDisconnectReportFileName(reportFileName)
                // The switch is set from the polled isInit. onDisconnectReportsEnabled ignores a
                // request equal to this value, so a switch change that only mirrors the poll sends
                // no command.
                viewState.setLineDisconnectSwitchChecked(model.isInit)
                viewState.setLineDiagnosticsStartBtnEnabled(model.isStopped)
            }
            .repeatDelayed(1)
            .doOnError { handleThrowable(it) }
            .retryOnError(5)
            .subscribe()
            .also { addOnDestroyDisposable(it) }


    }

    fun close() {
        viewState.close()
    }


    /**
     * Uses a fixed device path and a fixed local name, unlike the report handlers, whose paths
     * come from the polled models.
     */
    fun onStatDownload() {
        saveFile("ndm:dsl-statistics.csv", "dsl-statistics.csv")
    }

    /**
     * Does nothing until a diagnostics state with a non-empty file has been polled, because
     * saveFile ignores null or empty paths.
     */
    fun onPerformanceReportClick() {
        saveFile(dslDiagnosticsModel?.file)
    }

    fun onDisconnectReportClick() {
        saveFile(dslDisconnectReportModel?.file)
    }

    /**
     * Toggles based on the state seen by the most recent poll, not a fresh query. Loading is shown
     * on subscribe and hidden on completion or error.
     */
    fun onPerformanceClick() {
        if (!::dslIFace.isInitialized) {
            return
        }
        if (dslDiagnosticsModel?.isRunning == true) {
            addOnDestroyDisposable(
                dslManager.stopDslDiagnostics(dslIFace.interfaceName)
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnComplete { viewState.hideLoading() }
                    .doOnError {
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                    .subscribe()
            )
        } else {
            addOnDestroyDisposable(
                dslManager.startDslDiagnostics(dslIFace.interfaceName)
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnComplete { viewState.hideLoading() }
                    .doOnError {
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                    .subscribe()
            )

        }
    }

    /**
     * Only a non-empty path is sent for erasure. The file name and delete button change only when
     * a later poll reports the new state.
     */
    fun onPerformanceDeleteClick() {
        dslDiagnosticsModel?.file
            ?.takeIf { it.isNullOrEmpty().not() }
            ?.let { file ->
                addOnDestroyDisposable(
                    dslManager.eraseFile(file)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete { viewState.hideLoading(); }
                        .doOnError {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                        .subscribe()
                )
            }
    }

    fun onDisconnectReportsEnabled(isEnabled: Boolean) {
        if (!::dslIFace.isInitialized) {
            return
        }
        // A null model never equals isEnabled, so before the first poll the start or stop command
        // is always sent.
        if (dslDisconnectReportModel?.isInit == isEnabled) {
            return
        }

        if (isEnabled) {
            addOnDestroyDisposable(
                dslManager.startDslDisconnectReport(dslIFace.interfaceName)
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnComplete { viewState.hideLoading(); }
                    .doOnError {
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                    .subscribe()
            )
        } else {
            addOnDestroyDisposable(
                dslManager.stopDslDisconnectReport(dslIFace.interfaceName)
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnComplete { viewState.hideLoading(); }
                    .doOnError {
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                    .subscribe()
            )
        }
    }

    /**
     * Downloads the file from the device and writes the bytes under
     * FileHelper.APP_PRIVATE_FILES_DIR_DSL_REPORT. The file is named fileName, or the last segment
     * of file when fileName is null. It then records the stored path and asks the view to offer
     * saving it under that name.
     */
    private fun saveFile(file: String?, fileName: String? = null) {
        // Null or empty paths, such as from a model not yet polled, start no download and show no
        // loading.
        if (file.isNullOrEmpty()) {
            return
        }

        // If the download or write fails, loading is hidden and lastReportFilePath keeps the
        // previous report's path.
        addOnDestroyDisposable(
            dslManager.downloadFile(file)
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete { viewState.hideLoading() }
                .flatMap { bytes ->
                    fileManager.saveBytesToFile(
                        FileHelper.APP_PRIVATE_FILES_DIR_DSL_REPORT,
                        fileName ?: file.let { File(it).name }!!,
                        bytes
                    )
                }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .doOnNext { filePath -> lastReportFilePath = filePath }
                .doOnNext { viewState.hideLoading() }
                .doOnNext { filePath -> viewState.showCreateFile(fileName ?: File(filePath).name) }
                .subscribe()
        )
    }

    /**
     * Copies the file from the last saveFile to the given content-resolver destination. A null uri
     * or no stored path does nothing, and a repeated call copies the same file again.
     */
    fun saveFileToUri(uri: Uri?) {
        lastReportFilePath?.takeIf { it.isNullOrEmpty().not() }?.let { filePath ->
            uri?.let {
                addOnDestroyDisposable(
                    fileManager.copyFileToContentResolver(filePath, uri)
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete { viewState.hideLoading() }
                        .doOnError {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                        .subscribe()
                )
            }
        }
    }

}
