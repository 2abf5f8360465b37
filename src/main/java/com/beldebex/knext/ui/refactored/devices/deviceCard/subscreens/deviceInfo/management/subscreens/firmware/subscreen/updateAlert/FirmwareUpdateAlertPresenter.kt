/*
 * Drives the firmware update alert: it starts the update only when internet is available,
 * downloads the router's firmware or startup config into app-private storage, and copies the last
 * saved file to a user-chosen Uri. A firmware download first reads the "flash:" listing to learn
 * the firmware size. It then sends a random token with the request and polls that token's received
 * state once a second to show a percentage. saveFile fills lastSavedFilePath on success, and
 * saveFileToUri uses it, so a save must finish before a copy can run.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert

import android.net.Uri
import com.beldebex.api.KeeneticAPI
import com.beldebex.coala.helpers.RandomGenerator
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.FileHelper
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.multipleFlavor.AppAnalytics
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import moxy.InjectViewState

@FirmwareUpdateAlertScope
@InjectViewState
class FirmwareUpdateAlertPresenter @Inject constructor(
    private val deviceModel: DeviceModel,
    private val isInternetAvailable: Boolean,
    private val fileManager: FileManager,
    private val deviceSystemControlManager: DeviceSystemControlManager,
    private val keeneticAPI: KeeneticAPI,
    @Named(value = "sandbox") private val sandbox: String?,
    @Named(value = "onStartUpdateClickListener") private val onStartUpdateClickListener: () -> Unit
) : BasePresenter<IFirmwareUpdateAlertScreen>() {

    /**
     * toString supplies the names passed to generateFileNameForRouterFile and getFile, so editing
     * these strings changes both the requested file and the saved file name.
     */
    enum class FileType {
        FIRMWARE, CONFIG, SELFTEST;
        override fun toString() = when (this) {
            FIRMWARE -> "firmware"
            CONFIG -> "startup-config"
            SELFTEST -> "self-test"
        }
    }

    /**
     * Comes from the "flash:" listing. It stays null when there is no "firmware" entry or no size,
     * and then progress is never shown.
     */
    private var firmwareSize: Long? = null
    /**
     * Set to the path emitted by saveBytesToFile. saveFileToUri reads it and deletes that file
     * after a successful copy.
     */
    private var lastSavedFilePath: String? = null
    /**
     * Holds 8 random bytes for firmware downloads only and null for other types. The same array
     * goes to getFile and keys the received-state lookup used for progress.
     */
    private var tokenForDownload: ByteArray? = null

    /**
     * Kept apart from the download so that close and the firmware hide step can stop polling on
     * their own.
     */
    private var getFirmwareDownloadProgressDisposable: Disposable? = null
    private var fileDownloadDisposable: Disposable? = null

    fun onBackPress() {
        this.close()
    }

    /**
     * Both subscriptions are disposed before the view closes, so no download or progress callback
     * reaches a closed screen.
     */
    fun close() {
        if (getFirmwareDownloadProgressDisposable?.isDisposed == false)
            getFirmwareDownloadProgressDisposable?.dispose()
        if (fileDownloadDisposable?.isDisposed == false)
            fileDownloadDisposable?.dispose()

        viewState.close()
    }

    /**
     * Offline, only a toast is shown and the alert stays open. Online, the listener runs first and
     * then the alert closes.
     */
    fun onUpdateClick() {
        when (isInternetAvailable) {
            true -> {
                this.onStartUpdateClickListener.invoke()
                close()
            }
            else -> viewState.showNoInternetToast()
        }
    }

    fun onSaveConfigClick() = saveFile(FileType.CONFIG)

    fun onSaveFirmwareClick() = saveFile(FileType.FIRMWARE)

    private fun saveFile(fileType: FileType) {
        // The name is built once, so the file written and the name shown to the user match. A null
        // sandbox is passed as an empty string.
        val fileName = fileManager.generateFileNameForRouterFile(deviceModel, sandbox ?: "", fileType.toString())

        this.changeLoadingStateDependsOfFileType(fileType, true)

        // Reassigned on every call, so config saves clear any firmware token.
        this.tokenForDownload = if (fileType == FileType.FIRMWARE) RandomGenerator.getRandom(8) else null

        fileDownloadDisposable = when (fileType) {
            FileType.FIRMWARE -> {
                deviceSystemControlManager
                        .getLs(deviceModel, "flash:")
                        .flatMap {
                            // A missing entry or size leaves firmwareSize null, and the download
                            // still goes ahead without progress.
                            firmwareSize = it.entry?.get("firmware")?.size?.toLong()

                            LogHelper.d("Firmware size: $firmwareSize")

                            if (this.tokenForDownload != null) {
                                // Poll the transfer state of the download token once a second to show progress
                                getFirmwareDownloadProgressDisposable = Observable
                                        .interval(1, TimeUnit.SECONDS)
                                        .timeout(5, TimeUnit.MINUTES)
                                        .composeBase()
                                        .doOnNext {
                                            val token = this.tokenForDownload
                                            if (token != null) {
                                                // Stays null until a transfer for this token has
                                                // been seen, and that tick is then skipped.
                                                val receivedState = this@FirmwareUpdateAlertPresenter.keeneticAPI.gumService.coala.getReceivedStateForToken(token)
                                                if (receivedState != null)
                                                    showCalculatedProgress(receivedState.dataSize, firmwareSize)
                                            }
                                        }
                                        .subscribe()
                            }

                            deviceSystemControlManager
                                    .getFile(deviceModel, fileType.toString(), tokenForDownload, false)
                                    .doOnSubscribe {
                                        LogHelper.d("Firmware download started")
                                        AppAnalytics.logEvent(AppAnalytics.EVENT.FIRMWARE_DOWNLOAD_STARTED)
                                    }
                        }
                        .flatMap {
                            LogHelper.d("File firmware download, size: ${it.size}")
                            fileManager.saveBytesToFile(FileHelper.APP_PRIVATE_FILES_DIR, fileName, it)
                        }
                        .timeout(5, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // For firmware this also disposes the progress poller.
                            changeLoadingStateDependsOfFileType(fileType, false)

                            LogHelper.d("Firmware download success")
                            AppAnalytics.logEvent(AppAnalytics.EVENT.FIRMWARE_DOWNLOAD_SUCCESS)

                            lastSavedFilePath = it

                            viewState.showCreateFile(fileName)
                        }, {
                            LogHelper.w("Can't download firmware with error ${it.message}")

                            changeLoadingStateDependsOfFileType(fileType, false)
                            handleThrowable(it)

                            // An error analytics event is sent only when the throwable has a
                            // message.
                            if (it.message != null) AppAnalytics.logEvent(AppAnalytics.EVENT.FIRMWARE_DOWNLOAD_ERROR.id, hashMapOf("error" to it.message!!))
                        })
            }
            else -> {
                deviceSystemControlManager
                        .getFile(
                                deviceModel, fileType.toString(), tokenForDownload, false
                        )
                        .doOnSubscribe {
                            LogHelper.d("File CONFIG download started")
                        }
                        .flatMap {
                            LogHelper.d("File CONFIG download, size: ${it.size}")
                            // Same save step as for firmware, but without a size lookup or
                            // progress polling.
                            fileManager.saveBytesToFile(FileHelper.APP_PRIVATE_FILES_DIR, fileName, it)
                        }
                        .timeout(5, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            LogHelper.d("File CONFIG saved, try to showCreateFile")
                            changeLoadingStateDependsOfFileType(fileType, false)

                            lastSavedFilePath = it
                            viewState.showCreateFile(fileName)
                        }, {
                            LogHelper.w("Can't download file with error ${it.message}")

                            changeLoadingStateDependsOfFileType(fileType, false)
                            handleThrowable(it)
                        })
            }
        }

    }

    /**
     * Multiplying by 100L first keeps integer precision and avoids Int overflow. For example,
     * dataSize 2,500,000 and firmwareSize 10,000,000 gives 250,000,000 / 10,000,000 = 25. A result
     * of 0 is not sent, so the bar only appears once at least 1% has arrived.
     */
    private fun showCalculatedProgress(dataSize: Int, firmwareSize: Long?) {
        when (firmwareSize) {
            null -> {}
            else -> {
                LogHelper.d("showCalculatedProgress, current dataSize: $dataSize, firmwareSize: $firmwareSize")

                val progress = ((dataSize * 100L) / firmwareSize).toInt()
                if (progress > 0) viewState.setDownloadProgress(progress)
            }
        }
    }

    /**
     * Firmware uses its own in-progress section, and other types use the generic loading
     * indicator. Hiding the firmware section also stops the progress poller.
     */
    private fun changeLoadingStateDependsOfFileType(fileType: FileType, isShow: Boolean) {
        when (fileType) {
            FileType.FIRMWARE -> when (isShow) {
                true -> viewState.showDownloadInProgressPart()
                false -> {
                    if (getFirmwareDownloadProgressDisposable?.isDisposed == false)
                        getFirmwareDownloadProgressDisposable?.dispose()
                    viewState.hideDownloadInProgressPart()
                }
            }
            else -> when (isShow) {
                true -> viewState.showLoading()
                false -> viewState.hideLoading()
            }
        }
    }

    /**
     * Does nothing until a file has been saved or when no Uri was picked. The subscription is kept
     * until the presenter is destroyed.
     */
    fun saveFileToUri(uri: Uri?) {
        if (lastSavedFilePath?.isNotEmpty() == true && uri != null) {
            addOnDestroyDisposable(
                    fileManager
                            .copyFileToContentResolver(
                                    lastSavedFilePath!!,
                                    uri
                            )
                            .doOnSubscribe { viewState.showLoading() }
                            .doOnError {
                                // Loading is hidden and the error handled here. The empty error
                                // consumer below exists only so the error counts as delivered.
                                viewState.hideLoading()
                                handleThrowable(it)
                            }
                            .subscribe({
                                // The app-private copy is deleted once it has been copied to the
                                // Uri.
                                fileManager.removeFile(lastSavedFilePath!!)
                                viewState.hideLoading()
                            }, {
                                // The error is already handled in doOnError.
                            })
            )
        }
    }

}
