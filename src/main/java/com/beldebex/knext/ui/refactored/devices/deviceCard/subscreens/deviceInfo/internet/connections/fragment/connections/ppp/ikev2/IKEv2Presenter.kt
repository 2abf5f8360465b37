/*
 * Drives the IKEv2 connection editor for one device. It loads the device's schedules and
 * interfaces, fills the form from an existing interface when editIface is set, and saves, imports
 * or deletes that interface through IKEv2Manager. A new connection has an empty editIface, and
 * getIfaceName then derives an "IKE<n>" name from interfacesList, so loadData must finish before
 * any save, import or delete. A config import creates the interface on the device at once and sets
 * isCreateFromFileConfig, so closing without saving deletes that interface or rebuilds it from
 * editableOneInterface. A picked certificate file is size-checked and held as Base64 until save
 * sends it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2

import android.net.Uri
import android.util.Base64
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.beldebex.knext.R
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.TrafficFormatter
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getStat
import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.helpers.ktExtensions.rx.repeatDelayed
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.FileManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.connections.IKEv2Manager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import io.reactivex.Completable
import javax.inject.Inject
import moxy.InjectViewState

/**
 * editIface holds the id of the interface being edited, or is empty for a new one. A successful
 * save or import rewrites it, so later calls keep using the same name.
 */
@InjectViewState
class IKEv2Presenter @Inject constructor(
        private var editIface: String = "",
        private val deviceModel: DeviceModel,
        private val stringManager: AndroidStringManager,
        private val scheduleManager: ScheduleManager,
        private val iKEv2Manager: IKEv2Manager,
        private val deviceInterfacesControlManager: DeviceInterfacesControlManager,
        private val fileManager: FileManager,
        private val androidStringManager: AndroidStringManager
) : BasePresenter<IIKEv2Screen>() {
    /**
     * Schedules loaded from the device. Position 0 in the schedule dialog is "any time", so index
     * i here matches dialog position i + 1.
     */
    private val availableSchedules: ArrayList<Schedule> = ArrayList()
    /**
     * Id of the chosen schedule, empty when none is chosen. save sends it as the schedule.
     */
    private var selectedScheduleId: String = ""
    /**
     * Set when the schedule editor opens, so that attachView reloads the list once the user comes
     * back.
     */
    private var needUpdateScheduleList: Boolean = false
    /**
     * Set only by getInterfaceList. getIfaceName and loadData read it, and reading it before the
     * first load completes throws, because the property is lateinit.
     */
    private lateinit var interfacesList: InterfacesList
    /**
     * The interface's global flag as loaded or last saved. save passes it alongside the new value.
     */
    private var useForInternetOldState = false
    /**
     * Certificate status text for the loaded interface, shown again when a newly picked file is
     * cleared.
     */
    private var certificate = ""
    /**
     * Base64 of the picked certificate file, or null when none is picked; save then sends an empty
     * string.
     */
    private var certificateBase64: String? = null
    private var certificateFile: Uri? = null
    private var actionAfterGrantedReadExStorage: (() -> Unit)? = null
    /**
     * Snapshot of the interface as it was before an import changed it, used by close to restore
     * those values. It stays null when the interface did not exist before.
     */
    private var editableOneInterface: OneInterface? = null
    /**
     * True from a successful config import until the next successful save or restore. While it is
     * true, close undoes the import.
     */
    private var isCreateFromFileConfig: Boolean = false

    /**
     * Runs once per presenter. The delete button is shown only for an interface that already
     * exists.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadData()
        loadStat()
        viewState.setDeleteInterfaceBtnVisibility(editIface.isNotEmpty())
    }

    override fun attachView(view: IIKEv2Screen) {
        super.attachView(view)

        // The flag is cleared before loading so that the reload runs once per visit to the
        // schedule editor.
        if (needUpdateScheduleList) {
            needUpdateScheduleList = false
            addOnDestroyDisposable(getLoadScheduleTask()
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnError {
                        viewState.hideLoading()
                        handleThrowable(it)
                    }
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe())
        }
    }

    /**
     * When there are unsaved changes, the user is asked instead of the screen closing.
     */
    fun close(isDataChanged: Boolean = false) {
        if (isDataChanged) {
            viewState.showDataNotSavedAlert()
        }
        else {
            // After an import, an interface that existed before is recreated from its snapshot.
            // One created by the import (snapshot null) is deleted from the device before closing.
            if (isCreateFromFileConfig) {
                editableOneInterface?.let { editableInterface ->
                    resetDefaultInterfaceValuesAndClose(editableInterface)
                } ?: addOnDestroyDisposable(iKEv2Manager.deleteIface(getIfaceName())
                        .doOnSubscribe { viewState.showLoading() }
                        .doOnComplete {
                            viewState.hideLoading()
                            viewState.close()
                        }
                        .doOnError {
                            viewState.hideLoading()
                            handleThrowable(it)
                        }
                        .subscribe())
            }
            else {
                viewState.close()
            }
        }
    }

    /**
     * Пересоздание интерфейса из сохраненных значений. И закрытие окна редактора интерфейса
     */
    private fun resetDefaultInterfaceValuesAndClose(editableInterface: OneInterface) {
        // The interface is deleted and then saved again from the snapshot as inactive and without
        // a certificate. Missing values fall back to defaults, such as MTU "1400". ignoreElement
        // drops save's response, so only completion matters. On success the import state is
        // cleared.
        addOnDestroyDisposable(iKEv2Manager.deleteIface(getIfaceName())
                .andThen(iKEv2Manager.save(isActive = false,
                        ifaceName = getIfaceName(),
                        useForInternetOldState = false,
                        useForInternet = editableInterface.isGlobal?:false,
                        connectionName = editableInterface.description?:"",
                        certificateBase64 = "",
                        address = editableInterface.tunnel?.destination?:"",
                        userName = editableInterface.authentication?.identity?:"",
                        password = editableInterface.authentication?.password?:"",
                        mtu = editableInterface.mtu?.toString() ?: "1400",
                        tcpMss = editableInterface.ip?.tcp?.adjustMss?.pmtu?:false,
                        schedule = editableInterface.schedule?:"")
                        .ignoreElement())
                .doOnSubscribe { viewState.showLoading() }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .doOnComplete {
                    editableOneInterface = null
                    isCreateFromFileConfig = false

                    viewState.hideLoading()
                    viewState.close()
                }
                .subscribe())
    }

    /**
     * On success, replaces the contents of availableSchedules with the device's list.
     */
    private fun getLoadScheduleTask(): Completable {
        return scheduleManager.getSchedulesList(deviceModel)
                .doOnError { handleThrowable(it) }
                .doOnSuccess {
                    availableSchedules.clear()
                    availableSchedules.addAll(it)
                }
                .ignoreElement()
    }

    /**
     * Keeps the last emitted interfaces list. ignoreElements reduces the stream to completion or
     * error.
     */
    private fun getInterfaceList(): Completable {
        return deviceInterfacesControlManager.getInterfaces(deviceModel)
                .doOnError { handleThrowable(it) }
                .doOnNext { interfacesList = it }
                .ignoreElements()
    }

    /**
     * Получение данных расписаний (для отображения названий) и интерфейсов (для вычисления имени нового интерфейса)
     */
    private fun loadData() {
        // merge runs both loads together and completes only after both finish, so interfacesList
        // is set before doOnComplete fills the form. If editIface matches no interface, the form
        // stays empty. Change listeners are registered only after the fields are set.
        addOnDestroyDisposable(Completable.merge(listOf(getLoadScheduleTask(), getInterfaceList()))
                .doOnSubscribe {
                    viewState.showLoading()
                }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .doOnComplete {
                    viewState.hideLoading()

                    if (editIface.isNotEmpty()) {
                        interfacesList.interfaceList.firstOrNull { it.id == editIface }?.let {
                            showEditableInterface(it)
                        }
                    }
                    else {
                        viewState.setSchedule(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
                    }

                    viewState.registerDataChangeListeners()
                }
                .subscribe())
    }

    private fun showEditableInterface(iFace: OneInterface) {
        // After an import, the snapshot taken before the import is kept instead of the reloaded
        // interface.
        if (!isCreateFromFileConfig) editableOneInterface = iFace

        useForInternetOldState = iFace.isGlobal?:false
        viewState.setActiveState(iFace.up?:false)
        viewState.setForInternetState(useForInternetOldState)
        viewState.setConnectionName(iFace.description?:"")
        viewState.setServerAddress(iFace.tunnel?.destination?:"")
        viewState.setUsername(iFace.authentication?.identity?:"")
        viewState.setPassword(iFace.authentication?.password?:"")

        // serverCertificateSubject may be null here. isNullOrEmpty then selects the "not imported"
        // text.
        certificate = iFace.ike?.serverCertificateSubject.let {
            if (!it.isNullOrEmpty())
                stringManager.getString(R.string.fragment_connection_ikev2_importCertImportedFromFile, it)
            else
                stringManager.getString(R.string.fragment_connection_ikev2_importCertNotImported)
        }
        viewState.setCertificate(certificate)

        applySchedule(iFace.schedule)

        viewState.setTcpMssSate(iFace.ip?.tcp?.adjustMss?.pmtu?:false)
        viewState.setMtu(iFace.mtu?.toString()?:"")

        viewState.setStringStringStat(iFace.getStat(stringManager))
    }

    /**
     * A matching id sets selectedScheduleId and shows the schedule's description, or "any time"
     * when the description is null. No match, including a null id, shows "any time" and leaves
     * selectedScheduleId unchanged.
     */
    private fun applySchedule(schedule: String?) {
        viewState.setSchedule(availableSchedules.firstOrNull {
            it.id == schedule
        }?.let {
            selectedScheduleId = it.id

            it.description
                    ?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time)
        }?: stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
    }

    /**
     * Получение данных статистики интерфейса с периодическим обновлением
     */
    private fun loadStat() {
        // Statistics exist only for an existing interface. The request repeats through
        // repeatDelayed(5), and missing byte counts are shown as 0.
        if (editIface.isNotEmpty()) {
            viewState.setStatVisibility(true)
            addOnDestroyDisposable(iKEv2Manager.getStat(editIface)
                    .doOnSuccess {
                        val rx = it.rxbytes?:0L
                        val tx = it.txbytes?:0L

                        viewState.setStat(TrafficFormatter.formatAmount(rx), TrafficFormatter.formatAmount(tx))
                    }
                    .repeatDelayed(5)
                    .subscribe())
        }
    }

    /**
     * Загрузка списка в диалог выбора расписаний
     */
    fun onScheduleClick() {
        // Position 0 is "any time", followed by each schedule's description.
        viewState.showScheduleDialog(mutableListOf<String>().also {
            it.add(stringManager.getString(R.string.fragment_connection_ikev1_schedule_any_time))
            availableSchedules.forEach { schedule ->
                it.add(schedule.description)
            }
        }, availableSchedules.indexOfFirst { it.id == selectedScheduleId } + 1)
    }

    /**
     * При редактировании расписаний - переход на вкладку с расписаниями
     */
    fun onScheduleEditSelected() {
        // Makes attachView reload the schedules after the editor returns.
        needUpdateScheduleList = true
        viewState.openScheduleEditor(deviceModel, selectedScheduleId)
    }

    /**
     * При выборе расписания - отображение на экране информации
     */
    fun onScheduleChange(pos: Int) {
        viewState.onDataChanged()
        // Position 0 clears the choice, and position 3 picks availableSchedules[2].
        selectedScheduleId = if (pos > 0) availableSchedules[pos - 1].id else ""
        viewState.setSchedule(if (pos > 0)
            availableSchedules[pos - 1].description
        else
            stringManager.getString(R.string.fragment_connection_ikev2_schedule_any_time)
        )
    }

    /**
     * A new interface gets "IKE" followed by the free index that InterfaceHelper finds in
     * interfacesList. Once save or import sets editIface, this returns that fixed name.
     */
    private fun getIfaceName(): String {
        return if (editIface.isEmpty()) {
            "IKE" + InterfaceHelper.getEmptyInterfaceIndex(InternetManagerProfile.InterfaceType.IKE, interfacesList.interfacesList)
        }
        else {
            editIface
        }
    }

    /**
     * Сохранение данных соединения:
     * после сохранения проверяем в ответе наличие ошибок сертификата
     */
    fun save(isActive: Boolean, useForInternet: Boolean, connectionName: String, address: String, userName: String, password: String, mtu: String, tcpMss: Boolean) {
       // An empty MTU is sent as "1400". Each response object is then searched for the status
       // array under interface.<name>.ipsec.server-certificate.
       addOnDestroyDisposable(
               iKEv2Manager.save(isActive,
                       getIfaceName(),
                       useForInternetOldState,
                       useForInternet,
                       connectionName,
                       certificateBase64?:"",
                       address,
                       userName,
                       password,
                       mtu.let { if (it.isEmpty()) "1400" else it },
                       tcpMss,
                       selectedScheduleId)
                       .doOnSubscribe { viewState.showLoading() }
                       .doOnError {
                           handleThrowable(it)
                           viewState.hideLoading()
                       }
                       .doOnSuccess {
                           // editIface is fixed before the response scan, because the scan looks
                           // the interface up by this name.
                           editIface = getIfaceName()
                           viewState.showToast(R.string.global_msg_savedSuccessfully)
                           viewState.resetDataChangeState()
                           // The saved value becomes the old state for the next save.
                           useForInternetOldState = useForInternet

                           for (obj in it.toList()) {
                               // Any missing or wrongly typed step in the path gives null, and
                               // that object counts as having no errors.
                               val statusList = obj.get("interface")?.takeIf { it.isJsonObject }?.asJsonObject
                                       ?.get(editIface)?.takeIf { it.isJsonObject }?.asJsonObject
                                       ?.get("ipsec")?.takeIf { it.isJsonObject }?.asJsonObject
                                       ?.get("server-certificate")?.takeIf { it.isJsonObject }?.asJsonObject
                                       ?.get("status")?.takeIf { it.isJsonArray }?.asJsonArray
                               // The first error status shows the certificate error and stops the
                               // scan.
                               if (statusList != null && statusList.any { it.isErrorStatus() }) {
                                   viewState.showCertificateError(stringManager.getString(R.string.fragment_connection_ikev2_importCert_error_23987676))
                                   break
                               }
                           }

                           // A saved import is kept, so close no longer undoes it.
                           isCreateFromFileConfig = false

                           viewState.hideLoading()
                           viewState.setDeleteInterfaceBtnVisibility(true)

                           // A newly created interface now has a name, so statistics start here.
                           loadStat()
                       }
                       .subscribe()
       )
    }

    private fun JsonElement.isErrorStatus(): Boolean {
        // Counts as an error only when the element is an object whose "status" field equals
        // "error".
        return isJsonObject && asJsonObject.has("status") && asJsonObject["status"].asString == "error"
    }

    fun onSelectConfigClick() {
        viewState.startSelectConfigFile()
    }

    /**
     * Runs the pending action only when granted is true; false or null do nothing.
     */
    fun readExStoragePermission(granted: Boolean?) {
        if (granted == true) {
            actionAfterGrantedReadExStorage?.invoke()
        }
    }

    /**
     * Получение байтового содержимого файла конфигурации, передача его в IKEv2Manager
     */
    fun selectedConfigFile(file: Uri?) {
        // A null uri is ignored. The file bytes go to saveByImport under the current interface
        // name, which creates or overwrites the interface on the device.
        file?.let { uri ->
            addOnDestroyDisposable(fileManager.getOutFileBytes(uri).composeBase()
                    .doOnSubscribe { viewState.showLoadingAnyway() }
                    .flatMap { iKEv2Manager.saveByImport(getIfaceName(), it) }
                    .doOnError(this::createFromConfigError)
                    .doOnSuccess(this::createFromConfigProceedResult)
                    .subscribe())
        }
    }

    /**
     * Если интерфейс до этого не был создан, удаляем его и останавливаем спиннер
     */
    private fun createFromConfigError(createErr: Throwable) {
        handleThrowable(createErr)
        viewState.hideLoading()

        // If the interface did not exist before, the one the import may have created is deleted.
        if (editableOneInterface == null) {
            addOnDestroyDisposable(iKEv2Manager.deleteIface(getIfaceName())
                    .doOnComplete { viewState.hideLoading() }
                    .subscribe())
        }
        else {
            viewState.hideLoading()
        }
    }

    /**
     * Проверка в ответе на наличие ошибок при проверке валидности файла конфигурации
     */
    private fun createFromConfigProceedResult(json: JsonObject) {
        // The walk follows interface.<name>.ipsec.import.status. The first error status removes an
        // interface created by this import, shows an error and returns without marking the import.
        // Missing keys count as success.
        json.get("interface")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
            it.get(getIfaceName())?.takeIf { it.isJsonObject }?.asJsonObject?.let {
                it.get("ipsec")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
                    it.get("import")?.takeIf { it.isJsonObject }?.asJsonObject?.let {
                        it.get("status")?.takeIf { it.isJsonArray }?.asJsonArray?.let {
                            it.forEach {
                                if (it.isErrorStatus()) {
                                    if (editableOneInterface == null) {
                                        addOnDestroyDisposable(iKEv2Manager.deleteIface(getIfaceName())
                                                .doOnComplete {
                                                    viewState.hideLoading()
                                                    viewState.showToast(R.string.fragment_connection_ikev2_importCfg_error_23988376)
                                                }
                                                .subscribe())
                                    }
                                    else {
                                        viewState.hideLoading()
                                        viewState.showToast(R.string.fragment_connection_ikev2_importCfg_error_23988376)
                                    }

                                    return
                                }
                            }
                        }
                    }
                }
            }
        }

        // loadData runs with isCreateFromFileConfig already true, so showEditableInterface fills
        // the form from the imported values but keeps the pre-import snapshot.
        isCreateFromFileConfig = true
        viewState.onDataChanged() // иначе не спросит при выходе
        editIface = getIfaceName()
        loadData()
    }

    fun onSelectCertClick() {
        viewState.startSelectCertFile()
    }

    fun selectedCertFile(file: Uri?) {
        // A null uri is ignored. The size is checked before the file is read.
        file?.let { uri ->
            addOnDestroyDisposable(fileManager.getFileSize(uri).composeBase()
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnSuccess { certFileProceed(uri, it) }
                    .doOnError { handleThrowable(it); viewState.hideLoading() }
                    .subscribe())
        }
    }

    /**
     * Если файл больше 16 Кб, выводим сообщение
     * Иначе переводим в base64
     */
    private fun certFileProceed(file: Uri, fileSize: Long) {
        viewState.hideCertificateError()

        // Files over MAX_CERT_FILE_SIZE_BYTE are refused with a toast, and no certificate state
        // changes.
        if (fileSize > IKEv2Manager.MAX_CERT_FILE_SIZE_BYTE) {
            viewState.hideLoading()
            viewState.showToast(androidStringManager.getString(R.string.fragment_connection_ikev2_importCertSelectedFileTooBig, fileManager.getUriFileName(file)))
        }
        else {
            addOnDestroyDisposable(fileManager.getOutFileBytes(file).composeBase()
                    .doOnSuccess {
                        certificateFile = file
                        // NO_WRAP yields one Base64 line with no line breaks.
                        certificateBase64 = Base64.encodeToString(it, Base64.NO_WRAP)

                        viewState.hideLoading()
                        viewState.setDeleteCertificateFileVisibility(true)
                        viewState.setCertificate(stringManager.getString(R.string.fragment_connection_ikev2_importCertSelectedFile, fileManager.getUriFileName(file)))
                        viewState.onDataChanged()
                    }
                    .doOnError {
                        handleThrowable(it)
                        viewState.hideLoading()
                    }
                    .subscribe())
        }
    }

    fun onClearSelectedCertClick() {
        // Drops the picked file. The label falls back to the loaded interface's certificate text,
        // or to "not imported" when nothing was loaded.
        certificateBase64 = null
        certificateFile = null
        viewState.setCertificate(if (certificate.isEmpty()) stringManager.getString(R.string.fragment_connection_ikev2_importCertNotImported) else certificate)
        viewState.setDeleteCertificateFileVisibility(false)
        viewState.onDataChanged()
        viewState.hideCertificateError()
    }

    fun onDeleteInterfaceClick() {
        viewState.showDeleteInterfaceAlert()
    }

    fun onDeleteInterfaceConfirm() {
        // The delete button is shown once editIface is set, so getIfaceName returns that name
        // here.
        addOnDestroyDisposable(iKEv2Manager.deleteIface(getIfaceName())
                .doOnSubscribe { viewState.showLoading() }
                .doOnComplete {
                    viewState.hideLoading()
                    viewState.close()
                }
                .doOnError {
                    viewState.hideLoading()
                    handleThrowable(it)
                }
                .subscribe())
    }

    fun onCancelDeleteInterfaceAlert() {
        viewState.hideDeleteInterfaceAlert()
    }
}
