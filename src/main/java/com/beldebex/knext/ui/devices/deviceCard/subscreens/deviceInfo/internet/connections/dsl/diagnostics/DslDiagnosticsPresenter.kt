/*
 * Drives a DSL diagnostics screen: it picks the DSL or VDSL interface from the interface list,
 * shows its line parameters and per-interface traffic, and polls two states, the line performance
 * report and the disconnect report. The interface list stream sets dslIFace and then calls
 * startStatLoad, which replaces both state subscriptions. Every later command uses dslIFace, so
 * the click handlers need that first emission. Each state emission is kept in dslDiagnosticsModel
 * or dslDisconnectReportModel, and those decide what the click handlers send. Report files are
 * downloaded into a private directory, and the path of the last one is kept so saveFileToUri can
 * copy it to a chosen Uri.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.core.rx.retryOnError
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.TimeHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.maxLong
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DslManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.show.iface.dsl.ShowIFaceDslDiagnosticsModel
import com.beldebex.knext.models.show.iface.dsl.ShowIFaceDslDisconnectReportModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

@InjectViewState
class DslDiagnosticsPresenter @Inject constructor(
        private val dslManager: DslManager,
        private val stringManager: AndroidStringManager,
        private val fileManager: FileManager
) : BasePresenter<IDslDiagnosticsScreen>() {

    /**
     * Current diagnostics-state subscription, kept apart from the shared set so startStatLoad can
     * dispose it before it starts a new one.
     */
    private var diagnosticStateDisposable: Disposable? = null
    private var disconnectStateDisposable: Disposable? = null
    /**
     * Per-interface traffic subscriptions; they are cleared on each new interface list so stats
     * for interfaces that are gone stop updating.
     */
    private val iFaceStatDisposables = CompositeDisposable()
    private lateinit var dslIFace: OneInterface
    /**
     * Display name mapped to formatted traffic text; the whole map is sent to the view on every
     * stat update, so the view gets all rows collected so far.
     */
    private val iFacesStatMap = mutableMapOf<String, String>()
    /**
     * Latest polled states; the click handlers read them to choose between start and stop, and to
     * find which file to download or erase.
     */
    private var dslDiagnosticsModel: ShowIFaceDslDiagnosticsModel? = null
    private var dslDisconnectReportModel: ShowIFaceDslDisconnectReportModel? = null

    /**
     * Local path set by saveFile after a successful save; saveFileToUri copies from it.
     */
    private var lastReportFilePath: String? = null

    /**
     * Loading starts at construction, before any view is attached, so the interface can be known
     * by the time attachView runs.
     */
    init {
        loadData()
    }

    override fun attachView(view: IDslDiagnosticsScreen) {
        super.attachView(view)
        // Restarts both state polls for each attached view; it returns early while no DSL
        // interface has been found yet.
        startStatLoad()
    }

    private fun loadData() {
        addDisposable(
                dslManager.diagnosticInterface.doOnNext {
                    it.interfacesList.firstOrNull {
                        it.interfaceType == InternetManagerProfile.InterfaceType.VDSL ||
                                it.interfaceType == InternetManagerProfile.InterfaceType.DSL
                    }?.let { iface ->
                        dslIFace = iface
                        // Called right after dslIFace is assigned, so the polls target this
                        // interface; any earlier poll subscriptions are disposed inside.
                        startStatLoad()

                        // Text fields are shown only when they are non-null and non-empty, so a
                        // missing value leaves the view's previous content unchanged.
                        iface.hw?.let {
                            if (it.isNotEmpty()) viewState.showHw(it)
                        }
                        iface.fw?.let {
                            if (it.isNotEmpty()) viewState.showFw(it)
                        }
                        iface.driver?.let {
                            if (it.isNotEmpty()) viewState.showDriver(it)
                        }
                        iface.standard?.let {
                            if (it.isNotEmpty()) viewState.showStandart(it)
                        }
                        iface.line?.let {
                            if (it.isNotEmpty()) viewState.showLine(it)
                        }
                        iface.opmode?.let {
                            if (it.isNotEmpty()) viewState.showOpmode(it)
                        }
                        iface.profile?.let {
                            if (it.isNotEmpty()) viewState.showProfile(it)
                        }
                        // Annex is shown whenever it is non-null, with no check for an empty
                        // value.
                        iface.operatingMode?.annex?.let {
                            viewState.showAnnex(it)
                        }
                        // The speed row appears if any of the four rates is present; each
                        // direction passes its fast and intd rates to maxLong, and a null result
                        // shows as "-".
                        if (iface.ds_intd_rate != null ||
                                iface.ds_fast_rate != null ||
                                iface.us_intd_rate != null ||
                                iface.us_fast_rate != null) viewState.showConnSpeed(
                                stringManager.getString(
                                        R.string.fragment_dsl_diagnostics_connSpeed_val,
                                        maxLong(iface.ds_fast_rate, iface.ds_intd_rate)?.toString()
                                                ?: "-",
                                        maxLong(iface.us_fast_rate, iface.us_intd_rate)?.toString()
                                                ?: "-"
                                )
                        )
                        // Each pair row below appears when either direction has a value, and the
                        // missing side shows as "-".
                        if (iface.ds_attain != null ||
                                iface.us_attain != null) viewState.showAttSpeed(
                                stringManager.getString(
                                        R.string.fragment_dsl_diagnostics_attainableSpeed_val,
                                        iface.ds_attain?.toString() ?: "-",
                                        iface.us_attain?.toString() ?: "-"
                                )
                        )
                        if (iface.ds_noise != null ||
                                iface.us_noise != null) viewState.showNoise(
                                stringManager.getString(
                                        R.string.fragment_dsl_diagnostics_noise_val,
                                        iface.ds_noise?.toString() ?: "-",
                                        iface.us_noise?.toString() ?: "-"
                                )
                        )
                        if (iface.ds_power != null ||
                                iface.us_power != null) viewState.showPower(
                                stringManager.getString(
                                        R.string.fragment_dsl_diagnostics_power_val,
                                        iface.ds_power?.toString() ?: "-",
                                        iface.us_power?.toString() ?: "-"
                                )
                        )
                        if (iface.ds_atten != null ||
                                iface.us_atten != null) viewState.showAtten(
                                stringManager.getString(
                                        R.string.fragment_dsl_diagnostics_atten_val,
                                        iface.ds_atten?.toString() ?: "-",
                                        iface.us_atten?.toString() ?: "-"
                                )
                        )
                    }

                    // Disposes the previous round of stat subscriptions and empties the map before
                    // new ones start, so rows from older lists do not remain.
                    iFaceStatDisposables.clear()
                    iFacesStatMap.clear()
                    // Every interface whose name starts with "Dsl0" gets its own stat
                    // subscription.
                    val vpnIFs = it.interfacesList.filter { iface ->
                        iface.interfaceName.startsWith("Dsl0")
                    }
                    vpnIFs.forEach { iface ->
                        addDisposable(
                                dslManager.getIFaceStat(iface.interfaceName).doOnNext { ifStat ->
                                    var interfaceName = iface.interfaceName

                                    // The VPI/VCI suffix is added when either value is present;
                                    // for example, "Dsl0" with vpi 8 and vci 35 becomes "Dsl0
                                    // 8/35".
                                    if (iface.vpi != null || iface.vci != null) {
                                        interfaceName += " ${iface.vpi}/${iface.vci}"
                                    }

                                    // Only the four PVC roles are kept and appended in
                                    // parentheses, joined by ", ".
                                    if (iface.roles.isNotEmpty()) {
                                        // only the PVC roles are appended to the name
                                        interfaceName += iface.roles.filter {
                                            it == InternetManagerProfile.InterfaceType.PVC_ADSL.role ||
                                                    it == InternetManagerProfile.InterfaceType.PVC_MISC.role ||
                                                    it == InternetManagerProfile.InterfaceType.PVC_IPTV.role ||
                                                    it == InternetManagerProfile.InterfaceType.PVC_VOIP.role
                                        }.joinToString(separator = ", ", prefix = " (", postfix = ")")
                                    }

                                    // Keyed by the decorated name, so a later update for the same
                                    // interface replaces its row. Missing byte counts are
                                    // formatted as 0, and missing packet counts become empty
                                    // strings.
                                    iFacesStatMap[interfaceName] = stringManager.getString(
                                            R.string.fragment_dsl_diagnostics_iface_traffic_val,
                                            TrafficFormatter.formatSpeedInBits(ifStat.rxbytes ?: 0L),
                                            TrafficFormatter.formatSpeedInBits(ifStat.txbytes ?: 0L),
                                            ifStat.rxpackets?.toString() ?: "",
                                            ifStat.txpackets?.toString() ?: ""
                                    )

                                    viewState.showTraffic(iFacesStatMap)

                                }.doOnError {
                                    // An error in one interface's stat stream is reported without
                                    // affecting the other subscriptions.
                                    viewState.showError(it)
                                    handleThrowable(it)
                                }.subscribe().apply { iFaceStatDisposables.add(this) }
                        )
                    }
                }.doOnError {
                    viewState.showError(it)
                    handleThrowable(it)
                }.subscribe()
        )
    }

    fun close() {
        viewState.close()
    }

    fun onStatDownload() {
        // An explicit local name is given because File("ndm:dsl-statistics.csv").name would keep
        // the "ndm:" prefix.
        saveFile("ndm:dsl-statistics.csv", "dsl-statistics.csv")
    }

    fun onPerformanceReportClick() {
        saveFile(dslDiagnosticsModel?.file)
    }

    fun onDisconnectReportClick() {
        saveFile(dslDisconnectReportModel?.file)
    }

    /**
     * Does nothing when file is null or empty. Without fileName, the local name is the last path
     * segment of the file path.
     */
    private fun saveFile(file: String?, fileName: String? = null) {
        file?.let {
            if (it.isNotEmpty()) {
                addDisposable(
                        dslManager.downloadFile(it)
                                .doOnSubscribe { viewState.showLoading() }
                                .doOnComplete { viewState.hideLoading() }
                                .doOnError {
                                    // Loading is hidden on error, on completion and after each
                                    // saved item, so the spinner clears whichever way the stream
                                    // ends.
                                    viewState.hideLoading()
                                    viewState.showError(it)
                                    handleThrowable(it)
                                }
                                .flatMap { data ->
                                    fileManager.saveBytesToFile(
                                            FileHelper.APP_PRIVATE_FILES_DIR_DSL_REPORT,
                                            fileName
                                                    ?: File(it).name,
                                            data
                                    )
                                }
                                .doOnNext {
                                    // Set before the view is told about the file, so a follow-up
                                    // saveFileToUri finds this path.
                                    lastReportFilePath = it
                                }
                                .doOnNext {
                                    viewState.hideLoading()
                                }
                                .doOnNext {
                                    // Here it is the saved local path, so the fallback name comes
                                    // from the saved file, not from the path on the device.
                                    viewState.showCreateFile(fileName ?: File(it).name)
                                }
                                .subscribe()
                )
            }
        }
    }

    fun onPerformanceClick() {
        // Toggles based on the last polled state; dslIFace must already be set, because reading an
        // uninitialized lateinit property throws.
        if (dslDiagnosticsModel?.isRunning == true) {
            addDisposable(
                    dslManager.stopDslDiagnostics(dslIFace.interfaceName)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnComplete { viewState.hideLoading() }
                            .doOnError {
                                viewState.hideLoading()
                                viewState.showError(it)
                                handleThrowable(it)
                            }
                            .subscribe()
            )
        } else {
            addDisposable(
                    dslManager.startDslDiagnostics(dslIFace.interfaceName)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnComplete { viewState.hideLoading() }
                            .doOnError {
                                viewState.hideLoading()
                                viewState.showError(it)
                                handleThrowable(it)
                            }
                            .subscribe()
            )
        }
    }

    fun onPerformanceDeleteClick() {
        // Erases the current performance report file on the device; null or empty file names send
        // nothing.
        dslDiagnosticsModel?.file?.let {
            if (it.isNotEmpty()) {
                addDisposable(
                        dslManager.eraseFile(it)
                                .doOnSubscribe { viewState.showLoading() }
                                .doOnComplete { viewState.hideLoading() }
                                .doOnError {
                                    viewState.hideLoading()
                                    viewState.showError(it)
                                    handleThrowable(it)
                                }
                                .subscribe()
                )
            }
        }
    }

    fun onDisconnectReportsEnabled(isEnabled: Boolean) {

        // When the polled isInit already equals the requested value, no command is sent, so a
        // switch change that matches the polled state does nothing.
        dslDisconnectReportModel?.let {
            if (it.isInit == isEnabled)
                return
        }

        if (isEnabled) {
            addDisposable(
                    dslManager.startDslDisconnectReport(dslIFace.interfaceName)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnComplete { viewState.hideLoading() }
                            .doOnError {
                                viewState.hideLoading()
                                viewState.showError(it)
                                handleThrowable(it)
                            }
                            .subscribe()
            )
        } else {
            addDisposable(
                    dslManager.stopDslDisconnectReport(dslIFace.interfaceName)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnComplete { viewState.hideLoading() }
                            .doOnError {
                                viewState.hideLoading()
                                viewState.showError(it)
                                handleThrowable(it)
                            }
                            .subscribe()
            )
        }

    }

    fun saveFileToUri(uri: Uri?) {
        // Copied to a local val so the null-or-empty check allows a smart cast to String below.
        val path = lastReportFilePath
        if (path.isNullOrEmpty())
            return

        // A null uri does nothing.
        uri?.let {
            addDisposable(
                    fileManager.copyFileToContentResolver(path, it)
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnComplete { viewState.hideLoading() }
                            .doOnError {
                                viewState.hideLoading()
                                viewState.showError(it)
                                handleThrowable(it)
                            }
                            .subscribe()
            )
        }
    }

    private fun startStatLoad() {
        // Needed because attachView can run before the interface list has set dslIFace.
        if (!this::dslIFace.isInitialized)
            return

        // Disposes the previous pair of polls so that repeated calls do not leave extra
        // subscriptions updating the view.
        diagnosticStateDisposable?.dispose()
        disconnectStateDisposable?.dispose()

        addDisposable(
                dslManager.getDiagnosticsState(dslIFace.interfaceName)
                        .doOnNext {
                            dslDiagnosticsModel = it
                            // The delete button is visible only when the report has a non-empty
                            // file name.
                            viewState.setLineDiagnosticsDeleteButtonVisibility(it.file?.isNotEmpty() == true)
                            viewState.setLineDiagnosticsButtonText(
                                    if (it.isRunning)
                                        stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_btn_stop)
                                    else
                                        stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_btn_start)
                            )

                            // isNotEmpty() on a nullable file gives Boolean?, so exist == true
                            // treats null as no file. With no file, the text is the time left
                            // while running (left, null as 0, formatted by getMMSS), otherwise the
                            // no-file string.
                            viewState.setLineDiagnosticsReportFileName(it.file?.isNotEmpty().let { exist ->
                                if (exist == true) {
                                    File(it.file).name
                                } else {
                                    if (it.isRunning) {
                                        stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_time_left, TimeHelper.getMMSS(it.left?.toInt() ?: 0))
                                    } else {
                                        stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_val_no_file)
                                    }
                                }
                            })

                            // The disconnect switch is disabled while the performance report is
                            // running.
                            viewState.setLineDisconnectSwitchEnabled(!it.isRunning)

                        }
                        .repeatDelayed(1L)
                        .doOnError {
                            viewState.showError(it)
                            handleThrowable(it)
                        }
                        .retryOnError(5L)
                        .subscribe().apply { diagnosticStateDisposable = this }
        )

        addDisposable(
                dslManager.getDisconnectReportState(dslIFace.interfaceName)
                        .doOnNext {
                            dslDisconnectReportModel = it

                            viewState.setLineDisconnectReportFileName(it.file?.isNotEmpty().let { exist ->
                                if (exist == true) {
                                    File(it.file).name
                                } else {
                                    stringManager.getString(R.string.fragment_dsl_diagnostics_line_performance_report_val_no_file)
                                }
                            })

                            // The switch follows the polled isInit state;
                            // onDisconnectReportsEnabled ignores values that already match it.
                            viewState.setLineDisconnectSwitchChecked(it.isInit)
                            viewState.setLineDiagnosticsStartBtnEnabled(it.isStopped)

                        }
                        .repeatDelayed(1L)
                        .doOnError {
                            viewState.showError(it)
                            handleThrowable(it)
                        }
                        .retryOnError(5L)
                        .subscribe().apply { disconnectStateDisposable = this }
        )
    }
}
