/*
 * Presenter for the IKEv2 connection editor: it loads the device's schedules and interfaces, fills
 * the view when an existing interface is edited, and saves, imports from a config file or deletes
 * the interface through IKEv2Manager. editIface holds the interface id; when it is empty,
 * getIfaceName builds "IKE" plus an index from InterfaceHelper and the loaded interfacesList, so
 * loadData must finish before that name is needed. Importing a config creates the interface on the
 * device before the user saves, and isCreateFromFileConfig with editableOneInterface decide
 * whether closing restores the earlier values or deletes the new interface. A chosen certificate
 * is kept as Base64 until save sends it, and every Rx task is registered through
 * addOnDestroyDisposable.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Base64

import androidx.core.content.PermissionChecker

import com.arellomobile.mvp.InjectViewState
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.core.rx.composeBase
import com.beldebex.knext.core.rx.repeatDelayed
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.IKEv2Manager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter

import io.reactivex.Completable

import javax.inject.Inject

@InjectViewState
class IKEv2Presenter @Inject constructor(
    private val context: Context,
    private var editIface: String = "",
    private val deviceModel: DeviceModel,
    private val stringManager: AndroidStringManager,
    private val scheduleManager: ScheduleManager,
    private val iKEv2Manager: IKEv2Manager,
    private val deviceControlManager: DeviceControlManager,
    private val fileManager: FileManager,
    private val androidStringManager: AndroidStringManager
) : BasePresenter<IIKEv2Screen>() {

    /**
     * The isGlobal value as loaded from the device; save receives it alongside the new value
     * chosen by the user.
     */
    private var useForInternetOldState = false
    /**
     * Set when the user closes with unsaved changes; after a later save with no certificate error,
     * the screen closes instead of staying open.
     */
    private var closeAfterSave = false
    /**
     * Label for the certificate already on the device, built in showEditableInterface;
     * onClearSelectedCertClick shows it again after dropping a chosen file.
     */
    private var certificate = ""
    /**
     * Base64 text of the chosen certificate file without line breaks; null means no file is
     * chosen, and save then sends an empty string.
     */
    private var certificateBase64: String? = null
    private var certificateFile: Uri? = null
    private var needUpdateScheduleList = false
    /**
     * Deferred action stored while the storage permission is requested; readExStoragePermission
     * runs it once the permission is granted.
     */
    private var actionAfterGrantedReadExStorage: (() -> Unit)? = null
    /**
     * True from a successful config import until the next save or close; close uses it to undo the
     * import.
     */
    private var isCreateFromFileConfig = false
    /**
     * The interface as it was before any import, or null for a new interface; it tells the import
     * and close paths whether to restore it or delete it.
     */
    private var editableOneInterface: OneInterface? = null

    private val availableSchedules = ArrayList<Schedule>()
    /**
     * An empty id means "any time", which is the first row of the schedule dialog.
     */
    private var selectedScheduleId = ""
    /**
     * Assigned by getInterfaceList; getIfaceName reads it for a new interface, so it must not run
     * before loading completes.
     */
    private lateinit var interfacesList: InterfacesList

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
        // Statistics are polled only when an existing interface is edited.
        loadStat()
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    override fun attachView(view: IIKEv2Screen) {
        super.attachView(view)
        // The flag is set before the schedule editor opens, so the schedule list is reloaded once
        // when the view returns from it.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            addOnDestroyDisposable(
                getLoadScheduleTask()
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError { viewState.hideLoading(); handleThrowable(it) }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe()
            )
        }
    }

    /**
     * With unsaved changes it only asks for confirmation. Otherwise, after an import it either
     * re-saves the earlier interface or deletes the one the import created; in every other case
     * the view simply closes.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged)  {
            closeAfterSave = true
            viewState.showDataNotSavedAlert()
        } else {
            if (isCreateFromFileConfig)
                editableOneInterface?.let {
                    resetDefaultInterfaceValuesAndClose(it)
                } ?: run {
                    addOnDestroyDisposable(iKEv2Manager
                        .deleteIface(getIfaceName())
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete { viewState.hideLoading(); viewState.close() }
                        .doOnError { viewState.hideLoading(); viewState.showError(it); handleThrowable(it) }
                        .subscribe()
                    )
                }
            else viewState.close()
        }
    }

    /**
     * Restores the pre-import interface by deleting it and saving it again with its loaded values:
     * inactive, no certificate, and MTU "1400" when none was loaded. The flags are cleared only
     * after both steps succeed.
     */
    private fun resetDefaultInterfaceValuesAndClose(iface: OneInterface) {
        addOnDestroyDisposable(
            iKEv2Manager
                .deleteIface(getIfaceName())
                .andThen(
                    iKEv2Manager
                        .save(
                            false, getIfaceName(), false,
                            iface.isGlobal ?: false,
                            iface.description ?: "", "",
                            iface.tunnel?.destination ?: "",
                            iface.authentication?.identity ?: "",
                            iface.authentication?.password ?: "",
                            iface.mtu?.toString() ?: "1400",
                            iface.ip?.tcp?.adjustMss?.pmtu ?: false,
                            iface.schedule ?: ""
                        )
                        .ignoreElement()
                )
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading(); viewState.showError(it); handleThrowable(it) }
                .doOnComplete {
                    editableOneInterface = null
                    isCreateFromFileConfig = false

                    viewState.hideLoading()
                    viewState.close()
                }
                .subscribe()
        )
    }

    /**
     * Refreshes availableSchedules in place, so positions in the schedule dialog stay tied to this
     * list.
     */
    private fun getLoadScheduleTask(): Completable = scheduleManager.getSchedulesList(deviceModel)
        .doOnError { handleThrowable(it); viewState.showError(it) }
        .doOnSuccess {
            availableSchedules.clear()
            availableSchedules.addAll(it)
        }
        .ignoreElement()

    /**
     * Keeps the latest emitted interface list; the emitted items themselves are dropped, and
     * completion signals that loading is done.
     */
    private fun getInterfaceList(): Completable = deviceControlManager.getInterfaces(deviceModel)
        .doOnError { handleThrowable(it); viewState.showError(it) }
        .doOnNext { interfacesList = it }
        .ignoreElements()

    /**
     * Runs the schedule and interface loads together; the completion block runs only after both
     * succeed, because showEditableInterface needs both lists.
     */
    private fun loadData() {
        addOnDestroyDisposable(
            Completable.merge(listOf(
                getLoadScheduleTask(),
                getInterfaceList()
            ))
                .doOnSubscribe { viewState.showLoading() }
                .doOnError { viewState.hideLoading(); handleThrowable(it) }
                .doOnComplete {
                    viewState.hideLoading()

                    if (editIface.isNotEmpty()) {
                        // If no loaded interface has this id, the fields stay empty.
                        interfacesList.interfaceList.firstOrNull { it.id == editIface }?.let {
                            showEditableInterface(it)
                        }
                    } else {
                        // A new interface starts with the "any time" schedule.
                        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
                    }

                    // Listeners are registered after the fields are filled, so filling them does
                    // not count as a user edit.
                    viewState.registerDataChangeListeners()
                }
                .subscribe()
        )
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // The reload after an import must not overwrite the pre-import snapshot that close and the
        // import error paths rely on.
        if(!isCreateFromFileConfig) {
            editableOneInterface = iFace
        }

        useForInternetOldState = iFace.isGlobal ?: false
        viewState.setActiveState(iFace.up ?: false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description ?: "")
        viewState.setServerAddress(iFace.tunnel?.destination ?: "")
        viewState.setUsername(iFace.authentication?.identity ?: "")
        viewState.setPassword(iFace.authentication?.password ?: "")
        // A non-empty certificate subject gives the "imported from file" label; a null or empty
        // subject gives "not imported".
        certificate = iFace.ike?.serverCertificateSubject?.let {
            if (it.isNotEmpty())
                stringManager.getString(R.string.fragment_connection_ikev2_importCertImportedFromFile, it)
            else null
        } ?: stringManager.getString(R.string.fragment_connection_ikev2_importCertNotImported)

        viewState.setCertificate(certificate)

        // A schedule id missing from availableSchedules shows "any time" and leaves
        // selectedScheduleId unchanged.
        viewState.setSchedule(
            availableSchedules.firstOrNull{ it.id == iFace.schedule }?.let {
                selectedScheduleId = it.id
                it.description
            } ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        )

        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu ?: false)
        viewState.setMtu(iFace.mtu?.toString() ?: "")

    }

    private fun loadStat() {
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)

            val task = this.iKEv2Manager.getStat(editIface)
                .doOnSuccess {
                    viewState.setStat(
                        TrafficFormatter.formatAmount(it.rxbytes ?: 0),
                        TrafficFormatter.formatAmount(it.txbytes ?: 0)
                    )
                }
            // Fetches the traffic counters repeatedly through repeatDelayed(5), formatting absent
            // byte counts as 0.
            addOnDestroyDisposable(task.repeatDelayed(5).subscribe())
        }
    }

    fun onScheduleClick() {
        val list = ArrayList<String>()
        list.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
        availableSchedules.forEach { list.add(it.description) }
        // Row 0 is "any time", so schedule i sits at row i+1. For example, a selected id at index
        // 2 checks row 3; no match gives -1 + 1 = 0, which is "any time".
        viewState.showScheduleDialog(list, availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1)
    }

    fun onScheduleEditSelected() {
        // Makes attachView reload the schedule list when the view returns from the editor.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    fun onScheduleChange(pos: Int){
        viewState.onDataChanged()
        // The reverse of the dialog mapping: row 3 selects availableSchedules[2], and row 0 clears
        // the id.
        selectedScheduleId = if (pos > 0) availableSchedules[pos-1].id else ""
        viewState.setSchedule(
            if (pos > 0) availableSchedules[pos-1].description
            else stringManager.getString(R.string.fragment_connection_ikev2_schedule_any_time)
        )
    }

    /**
     * An existing interface keeps its id. A new one gets "IKE" followed by the index from
     * InterfaceHelper, computed from interfacesList each time the method is called.
     */
    private fun getIfaceName(): String =
        if (editIface.isNotEmpty()) editIface
        else "IKE" + InterfaceHelper.getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType.IKE, interfacesList.interfacesList)

    /**
     * An empty MTU is sent as "1400". The old and new isGlobal values are both passed, and so is
     * the chosen certificate or an empty string.
     */
    fun save(isActive: Boolean, useForInternet: Boolean, connectionName: String, address: String,
             userName: String, password: String, mtu: String, tcpMss: Boolean) {

        addOnDestroyDisposable(
            iKEv2Manager
                .save(
                    isActive, getIfaceName(), useForInternetOldState,
                    useForInternet, connectionName, certificateBase64 ?: "", address,
                    userName, password, if(mtu.isEmpty()) "1400" else mtu, tcpMss,
                    selectedScheduleId
                )
                .doOnSubscribe { viewState.showLoading() }
                .doOnSuccess {
                    // Pins the name, so later saves, deletes and polling target the interface that
                    // was just created.
                    editIface = getIfaceName()

                    viewState.showToast(R.string.global_msg_savedSuccessfully)
                    viewState.resetDataChangeState()
                    // Any "error" status reported for the server certificate of this interface
                    val isCertificateError = it.toList().any { item ->
                        item
                            .get("interface")?.let { it as? JsonObject }
                            ?.get(editIface)?.let { it as? JsonObject }
                            ?.get("ipsec")?.let { it as? JsonObject }
                            ?.get("server-certificate")?.let { it as? JsonObject }
                            ?.get("status")?.let { it as? JsonArray }
                            ?.any { it.isJsonObject && it.asJsonObject.has("status")  && it.asJsonObject.get("status").asString == "error" } ?: false
                    }

                    // A certificate error keeps the screen open even when closeAfterSave is set,
                    // so the user sees the message.
                    if (isCertificateError) {
                        viewState.showCertificateError(stringManager.getString(R.string.fragment_connection_ikev2_importCert_error_23987676))
                    } else {
                        if (closeAfterSave) {
                            // Cleared before close so that close just closes the view and does not
                            // undo the import.
                            isCreateFromFileConfig = false
                            close(false)
                            return@doOnSuccess
                        }
                    }
                    isCreateFromFileConfig = false

                    viewState.hideLoading()
                    viewState.setDeleteInterfaceBtnVisibility(true)

                    // Starts statistics polling now that editIface is set.
                    loadStat()
                }
                .subscribe({ }, { viewState.hideLoading(); viewState.showError(it); handleThrowable(it) })
        )
    }

    fun onSelectConfigClick() {
        // On Android M and later the storage permission is checked at runtime. If it is missing,
        // the file picker opens only after readExStoragePermission reports it granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionR = PermissionChecker.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
            if (permissionR != PackageManager.PERMISSION_GRANTED) {
                viewState.startPermissionRequest()
                actionAfterGrantedReadExStorage = {
                    viewState.startSelectConfigFile()
                }
                return
            }
        }
        viewState.startSelectConfigFile()
    }

    fun readExStoragePermission(granted: Boolean?) {
        // A false or null result leaves the stored action in place for a later grant.
        if (granted == true) actionAfterGrantedReadExStorage?.invoke()
    }

    /**
     * Reads the file and imports it as the interface named by getIfaceName. If the import fails or
     * reports an "error" status under interface, name, ipsec, import, a newly created interface is
     * deleted again, while an edited one is left as it is.
     */
    fun selectedConfigFile(file: Uri?) {
        file?.also {
            addOnDestroyDisposable(
                composeBase(fileManager.getOutFileBytes(file))
                    .doOnSubscribe { viewState.showLoadingAnyway() }
                    .flatMap { iKEv2Manager.saveByImport(getIfaceName(), it) }
                    .doOnError { createErr->
                        this.handleThrowable(createErr)
                        viewState.showError(createErr)
                        viewState.hideLoading()

                        editableOneInterface?.let {
                            viewState.hideLoading()
                        } ?: run {
                            addOnDestroyDisposable(
                                iKEv2Manager.deleteIface(getIfaceName())
                                    .doOnComplete {
                                        viewState.hideLoading()
                                    }
                                    .subscribe()
                            )
                        }
                    }
                    .doOnSuccess { response ->
                        val isError = response.asJsonObject
                            .get("interface")?.let { it as? JsonObject }
                            ?.get(getIfaceName())?.let {it as? JsonObject }
                            ?.get("ipsec")?.let { it as? JsonObject }
                            ?.get("import")?.let { it as? JsonObject }
                            ?.get("status")?.let { it as? JsonArray }
                            ?.any { it.isJsonObject && it.asJsonObject.has("status")  && it.asJsonObject.get("status").asString == "error" } ?: false

                        if (isError) {
                            editableOneInterface?.let {
                                viewState.hideLoading()
                                viewState.showToast(R.string.fragment_connection_ikev2_importCfg_error_23988376)
                            } ?: run {
                                addOnDestroyDisposable(
                                    iKEv2Manager.deleteIface(getIfaceName())
                                        .doOnComplete {
                                            viewState.hideLoading()
                                            viewState.showToast(R.string.fragment_connection_ikev2_importCfg_error_23988376)
                                        }
                                        .subscribe()
                                )
                            }
                        } else {
                            // A successful import is treated as an unsaved change, and editIface
                            // is set so loadData shows the imported values in the fields.
                            isCreateFromFileConfig = true

                            viewState.onDataChanged()
                            editIface = getIfaceName()
                            loadData()
                        }
                    }
                    .subscribe()
            )
        }
    }

    fun onSelectCertClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissionR = PermissionChecker.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
            if (permissionR != PackageManager.PERMISSION_GRANTED) {
                viewState.startPermissionRequest()
                actionAfterGrantedReadExStorage = {
                    viewState.startSelectCertFile()
                }
                return
            }
        }
        viewState.startSelectCertFile()
    }

    /**
     * Checks the file size first; a file larger than IKEv2Manager.MAX_CERT_FILE_SIZE_BYTE is
     * rejected with its last path segment in the message. Otherwise its bytes are read and stored
     * as Base64 for the next save.
     */
    fun selectedCertFile(file: Uri?) {
        file?.also {
            addOnDestroyDisposable(
                composeBase(fileManager.getFileSize(it))
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnSuccess { s ->
                        viewState.hideCertificateError()
                        if (s > IKEv2Manager.MAX_CERT_FILE_SIZE_BYTE) {
                            viewState.hideLoading()
                            viewState.showToast(
                                androidStringManager.getString(
                                    R.string.fragment_connection_ikev2_importCertSelectedFileTooBig,
                                    it.path?.split("/")?.lastOrNull() ?: it.lastPathSegment ?: "")
                            )
                        } else {

                            addOnDestroyDisposable(
                                composeBase(fileManager.getOutFileBytes(it))
                                    .doOnSuccess {
                                        // Set only after the bytes are read, so a failed read
                                        // leaves the previous choice in place.
                                        certificateFile = file
                                        certificateBase64 =
                                            Base64.encodeToString(it, Base64.NO_WRAP)

                                        viewState.hideLoading()

                                        viewState.setDeleteCertificateFileVisibility(true)

                                        viewState.setCertificate(
                                            stringManager.getString(
                                                R.string.fragment_connection_ikev2_importCertSelectedFile,
                                                file.path?.split("/")?.lastOrNull() ?: file.lastPathSegment ?: ""
                                            )
                                        )
                                        viewState.onDataChanged()
                                    }
                                    .doOnError {
                                        this.handleThrowable(it)
                                        viewState.showError(it)
                                        viewState.hideLoading()
                                    }
                                    .subscribe()
                            )
                        }
                    }
                    .doOnError{
                        this.handleThrowable(it)
                        viewState.showError(it)
                        viewState.hideLoading()
                    }
                    .subscribe()
            )
        }
    }

    fun onClearSelectedCertClick() {
        // Drops only the local choice; the certificate already on the device stays, and its label
        // is shown again.
        certificateBase64 = null
        certificateFile = null
        viewState.setCertificate(
            if (certificate.isEmpty())
                stringManager.getString(R.string.fragment_connection_ikev2_importCertNotImported)
            else
                certificate
        )
        viewState.setDeleteCertificateFileVisibility(false)
        viewState.onDataChanged()
        viewState.hideCertificateError()
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    /**
     * Deletes by getIfaceName, so for a new interface this targets the name derived from the
     * loaded list.
     */
    fun onDeleteInterfaceConfirm() {
        addOnDestroyDisposable(
            iKEv2Manager.deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete { viewState.hideLoading(); viewState.close() }
                .doOnError { viewState.hideLoading(); viewState.showError(it); handleThrowable(it) }
                .subscribe()
        )
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }

}
