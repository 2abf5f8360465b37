/*
 * Drives the firmware update alert: it starts or cancels the update, and downloads the router's
 * firmware or startup configuration into app-private storage so the user can then copy that file
 * to a chosen Uri. A firmware download first lists the device's flash storage to learn the
 * firmware size. It then polls the transfer state once a second, using a random 8-byte token, so
 * it can show a percentage. Each download keeps its Disposable in a field so that close can stop
 * it. saveFileToUri reads lastSavedFilePath, which is set only after a successful save, so it has
 * to follow saveFile.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import android.net.Uri

import com.arellomobile.mvp.InjectViewState
import com.beldebex.api.KeeneticAPI
import com.beldebex.coala.helpers.RandomGenerator
import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.helpers.AnalyticsHelper
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertScope

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

@InjectViewState
@FirmwareUpdateAlertScope
class FirmwareUpdateAlertPresenter @Inject constructor(
        private val deviceModel: DeviceModel,
        private val fileManager: FileManager,
        private val deviceControlManager: DeviceControlManager,
        private val keeneticAPI: KeeneticAPI,
        @Named("sandbox")
        private val sandbox: String?,
        @Named("onStartUpdateClickListener")
        private val onStartUpdateClickListener: (() -> Unit)
) : BasePresenter<IFirmwareUpdateAlertScreen>() {

    /**
     * Polling subscription for firmware progress; it is disposed when the firmware download ends
     * with success or error, and on close.
     */
    private var getFirmwareDownloadProgressDisposable: Disposable? = null

    /**
     * Random token passed to getFile and used to look up the received byte count; it is null for
     * config downloads.
     */
    private var tokenForDownload: ByteArray? = null

    /**
     * Firmware size taken from the flash listing and used as the progress denominator; if the
     * listing has no firmware entry it stays null, and no progress is shown.
     */
    private var firmwareSize: Long? = null

    /**
     * The current download-and-save chain for either file type; each saveFile call replaces it.
     */
    private var fileDownloadDisposable: Disposable? = null

    /**
     * Path emitted by saveBytesToFile on the last successful save; saveFileToUri copies from it.
     */
    private var lastSavedFilePath: String? = null

    fun onBackPress() {
        close()
    }

    /**
     * Both download subscriptions are disposed before the view closes, so no pending download
     * callback reaches the screen afterwards.
     */
    fun close() {
        if (getFirmwareDownloadProgressDisposable != null && !getFirmwareDownloadProgressDisposable!!.isDisposed)
            getFirmwareDownloadProgressDisposable!!.dispose()
        if (fileDownloadDisposable != null && !(fileDownloadDisposable!!.isDisposed))
            fileDownloadDisposable!!.dispose()
        viewState.close()
    }

    fun onUpdateClick() {
        // Hands starting the update to the injected listener, then dismisses the alert.
        onStartUpdateClickListener.invoke()
        close()
    }

    fun onCancelUpdateClick() {
        close()
    }

    fun onSaveConfigClick() {
        saveFile(FileType.CONFIG)
    }

    fun onSaveFirmwareClick() {
        saveFile(FileType.FIRMWARE)
    }

    enum class FileType {
        FIRMWARE, CONFIG;


        /**
         * This string is both the file name requested from the device by getFile and the tag used
         * to build the local file name.
         */
        override fun toString(): String {
            return when (this) {
                CONFIG -> "startup-config"
                FIRMWARE -> "firmware"
            }
        }
    }

    fun saveFile(fileType: FileType) {
        // A null sandbox is passed to the name generator as an empty string.
        val fileName = fileManager.generateFileNameForRouterFile(deviceModel, sandbox ?: "", fileType.toString())
        changeLoadingStateDependsOfFileType(fileType, true)
        // Only firmware gets a token, because only firmware progress is polled.
        tokenForDownload = if (fileType == FileType.FIRMWARE)
            RandomGenerator.getRandom(8)
        else null

        if (fileType == FileType.FIRMWARE) {
            // The flash listing comes first so the firmware size is known before the transfer
            // starts.
            fileDownloadDisposable = deviceControlManager.getLs(deviceModel, "flash:")
                    .flatMap { ls ->
                        firmwareSize = ls.entry?.get("firmware")?.size?.toLong()
                                .apply {
                                    LogHelper.d("Firmware size: $this")
                                }
                        // The poll is a separate subscription from the download chain, stored so
                        // that it can be disposed on its own.
                        if (tokenForDownload != null) {
                            // Poll the transfer state for the download token to report progress
                            getFirmwareDownloadProgressDisposable = Observable.interval(1, TimeUnit.SECONDS)
                                    .timeout(5, TimeUnit.MINUTES)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext {
                                        // The token is read on every tick, so a later config save,
                                        // which sets it to null, stops the updates; a tick with no
                                        // state for the token is skipped.
                                        tokenForDownload?.let { token ->
                                            keeneticAPI.gumService.coala
                                                    .getReceivedStateForToken(token)?.let { state ->
                                                        showCalculatedProgress(state.dataSize, firmwareSize)
                                                    }
                                        }
                                    }
                                    .subscribe()
                        }
                        // The inner getFile emits the downloaded bytes, which the next flatMap
                        // writes to disk.
                        deviceControlManager.getFile(deviceModel, fileType.toString(), tokenForDownload, false)
                                .doOnSubscribe({
                                    LogHelper.d("Firmware download started")
                                    AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.FIRMWARE_DOWNLOAD_STARTED)
                                })
                    }
                    .flatMap { file ->
                        LogHelper.d("File firmware download, size: ${file.size}")
                        // saveBytesToFile emits the saved path, which becomes lastSavedFilePath on
                        // success.
                        fileManager.saveBytesToFile(FileHelper.APP_PRIVATE_FILES_DIR, fileName, file)
                    }
                    .timeout(5, TimeUnit.MINUTES)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ savedFilePath ->
                        changeLoadingStateDependsOfFileType(fileType, false)
                        LogHelper.d("Firmware download success")
                        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.FIRMWARE_DOWNLOAD_SUCCESS)
                        lastSavedFilePath = savedFilePath
                        viewState.showCreateFile(fileName)
                    }, { error ->
                        LogHelper.w("Can't download firmware with error ${error.message}")
                        // As on success, ending the loading state also disposes the progress poll.
                        changeLoadingStateDependsOfFileType(fileType, false)
                        viewState.apply {
                            showError(error)
                            handleThrowable(error)
                        }
                        // The error event is logged by its id, with the error message as an
                        // attribute.
                        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.FIRMWARE_DOWNLOAD_ERROR.id, "error", error.message)
                    })
        } else {
            // Config skips the flash listing and the progress poll and shows only the generic
            // loading indicator.
            fileDownloadDisposable =
                    deviceControlManager.getFile(deviceModel, fileType.toString(), tokenForDownload, false)
                            .doOnSubscribe({
                                LogHelper.d("File CONFIG download started")
                            })
                            .flatMap { data ->
                                LogHelper.d("File CONFIG download, size: ${data.size}")
                                fileManager.saveBytesToFile(FileHelper.APP_PRIVATE_FILES_DIR, fileName, data)
                            }
                            .timeout(5, TimeUnit.MINUTES)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({ savedFilePath ->
                                LogHelper.d("File CONFIG saved, try to showCreateFile")
                                changeLoadingStateDependsOfFileType(fileType, false)
                                lastSavedFilePath = savedFilePath
                                viewState.showCreateFile(fileName)
                            }, { error ->
                                LogHelper.w("Can't download file with error ${error.message}")
                                changeLoadingStateDependsOfFileType(fileType, false)
                                viewState.apply {
                                    showError(error)
                                    handleThrowable(error)
                                }
                            })
        }

    }

    private fun showCalculatedProgress(dataSize: Long, firmwareSize: Long?) {
        if (firmwareSize != null) {
            LogHelper.d("showCalculatedProgress, current dataSize: $dataSize, firmwareSize: $firmwareSize")
            // Multiplying by 100 before dividing keeps the integer result from dropping to 0; for
            // example, 3,000,000 received of 12,000,000 gives 300,000,000 / 12,000,000 = 25.
            val percent = (dataSize * 100 / firmwareSize).toInt()
            viewState.setDownloadProgress(percent)
        }
    }

    /**
     * Firmware uses its own progress section, while config uses the generic loading indicator.
     */
    private fun changeLoadingStateDependsOfFileType(fileType: FileType, isShow: Boolean) {
        if (fileType == FileType.FIRMWARE) {
            if (isShow)
                viewState.showDownloadInProgressPart()
            else {
                // Hiding the firmware section also stops the progress poll, which would otherwise
                // keep ticking.
                if (getFirmwareDownloadProgressDisposable != null && !getFirmwareDownloadProgressDisposable!!.isDisposed)
                    getFirmwareDownloadProgressDisposable!!.dispose()
                viewState.hideDownloadInProgressPart()
            }
        } else {
            if (isShow)
                viewState.showLoading()
            else
                viewState.hideLoading()
        }
    }

    fun saveFileToUri(uri: Uri?) {
        // Does nothing until a file has been saved, or when no target Uri was given.
        lastSavedFilePath?.let {
            if(it.isNotEmpty() && uri != null) {
                val disposable = fileManager
                        .copyFileToContentResolver(it, uri)
                        .doOnSubscribe {
                            viewState.showLoading()
                        }
                        .doOnError { error ->
                            viewState.apply {
                                hideLoading()
                                showError(error)
                                handleThrowable(error)
                            }
                        }
                        .subscribe({
                            // Once the copy succeeds, the app-private file is removed.
                            fileManager.removeFile(lastSavedFilePath!!)
                            viewState.hideLoading()
                        }, { _ ->
                            // The error is already shown in doOnError.
                        })

                // Registered so that the copy is disposed along with the presenter; the download
                // subscriptions are disposed only by close.
                addOnDestroyDisposable(disposable)
            }
        }
    }
}
