/*
 * Builds the firewall screen for one device as a list of network interfaces, each with its own
 * access-list rules. setData must run first to store the device. loadData fetches the interfaces
 * and the access list together, caches both in fields, and then calls updateList. updateList sorts
 * and filters the interfaces, attaches the matching rules to each one and sends the result to the
 * view. The click handlers read the same cached fields.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import android.content.Intent

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceRuleModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceRuleModel

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import moxy.InjectViewState

@InjectViewState
class FireWallPresenter(private val deviceControlManager: DeviceControlManager, private val displayStringHelper: DisplayStringHelper, private val stringManager: AndroidStringManager) : BasePresenter<IFireWallScreen>() {
    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null
    private var listForShown: ArrayList<IIFaceModel>? = null
    private var accessList: ArrayList<AccessListItem>? = null

    fun setData(intent: Intent) {
        // The cast is non-null, so a missing extra throws here instead of leaving deviceModel
        // null.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    fun loadDataWithLoader() {
        // The loader is forced on only here; a plain loadData call refreshes the data without
        // showing it.
        viewState!!.showLoadingAnyway()
        loadData()
    }

    fun loadData() {
        // The subscription is registered for disposal when the presenter is destroyed.
        addOnDestroyDisposable(
                Observable.zip(
                        deviceControlManager.getInterfaces(deviceModel!!),
                        deviceControlManager.getAccessList(deviceModel),
                        BiFunction<InterfacesList, ArrayList<AccessListItem>, Int> { t1, t2 ->
                            interfacesList = t1
                            // zip waits for both sources and stores their results as a side
                            // effect; the subscriber ignores the returned 0.
                            accessList = t2
                            0
                        }
                ).subscribe({
                    viewState!!.hideLoading()
                    updateList()
                },{
                    // An error from either request skips updateList, so the list the view already
                    // shows stays as it is.
                    viewState!!.hideLoading()
                    handleThrowable(it)
                })
        )
    }

    private fun updateList() {

        val sortedInterfaces = interfacesList!!.interfacesList.toMutableList()
        // Default-gateway interfaces come first and the rest are sorted by interfaceName; for
        // example, gateway "Wan" comes before "Bridge0".
        sortedInterfaces.sortWith(Comparator { o1, o2 ->
            if (o2.isDefaultGateway() && !o1.isDefaultGateway())
                1
            else if (o1.isDefaultGateway() && !o2.isDefaultGateway())
                -1
            else
                o1.interfaceName.compareTo(o2.interfaceName)
        })

        listForShown = ArrayList()

        // Access points are shown only for the first index
        val interfaces = ArrayList<OneInterface>()
        sortedInterfaces.forEach {
            // An interface is kept only if isGlobal is set. An AccessPoint with index 0 or 1 is
            // kept, while one with index 2 or a null index is dropped.
            if (it.isGlobal != null && !("AccessPoint" == it.type && (it.index == null || it.index!! > 1))) {
                interfaces.add(it)
            }
        }

        // Names are read by position, so they must line up with interfaces.
        val names = displayStringHelper.getDetailedInterfaceNamesForShowWithTypeIfNeeded(false, interfaces, false)
        names.forEachIndexed { i, name ->
            val aclName = getAclName(interfaces[i])
            var rules = ArrayList<IIFaceRuleModel>()
            accessList!!
                    .filter {
                        // A rule matches if its acl equals the resolved name, or if the acl with
                        // "_WEBADMIN_" removed equals any of the interface's three names. Entries
                        // with autoDelete set are hidden.
                        it.acl != null
                                && (it.acl == aclName
                                || listOf(interfaces[i].interfaceName, interfaces[i].innerInterfaceName.orEmpty(), interfaces[i].interfaceNameVal.orEmpty())
                                        .contains(it.acl!!.replace("_WEBADMIN_", "")))
                                && it.autoDelete == null
                    }
                    .forEach {
                        rules.add(IFaceRuleModel(it, stringManager))
                    }

            listForShown!!.add(IFaceModel(interfaces[i].interfaceName, name, rules))
        }

        viewState!!.showList(listForShown!!)
    }

    /**
     * Returns the acl of the first inbound group that has one. Otherwise it builds a "_WEBADMIN_"
     * name from the first non-null of interfaceNameVal, innerInterfaceName and interfaceName.
     */
    private fun getAclName(iFace: OneInterface): String {
        for (i in 0 until iFace.ipAccessGroupList.orEmpty().size)
            if (iFace.ipAccessGroupList.orEmpty()[i].isInDirection && iFace.ipAccessGroupList?.get(i)?.acl != null) {
                iFace.ipAccessGroupList?.get(i)?.acl?.let {
                    return it
                }
            }
        return "_WEBADMIN_" + (iFace.interfaceNameVal ?: iFace.innerInterfaceName ?: iFace.interfaceName)
    }

    fun onItemClick(aclName: String?, index: String) {
        var rule: AccessListItem? = null
        val aclRules = accessList!!.filter { it.acl == aclName }
        for (i in aclRules.indices) {
            if (rule != null)
                break
            // The first entry with a matching index wins.
            if (index == aclRules[i].index)
                rule = aclRules[i]
        }

        var countFiltered = 0
        for (i in aclRules.indices) {
            if (rule == null)
                break
            // This counts the visible rules of the ACL, skipping autoDelete entries.
            if (aclRules[i].acl == rule.acl && aclRules[i].autoDelete == null) {
                countFiltered++
            }
        }

        // Position of the rule among the rules of its ACL
        var indexFiltered = 0
        var index = 0
        // This counts the visible entries before the clicked one; for [auto, A, clicked] the
        // result is 1.
        while (index < aclRules.size && rule != null) {
            if (aclRules[index].acl == rule.acl) {
                if (aclRules[index].index == rule.index) {
                    break
                } else if (aclRules[index].autoDelete == null) indexFiltered++
            }
            index++
        }

        // A rule with the given index must have been found.
        viewState!!.edit(deviceModel!!, interfacesList!!, rule!!, countFiltered, indexFiltered)
    }

    fun onAddClick() {
        // Creating a rule needs the loaded interfaces; until they arrive, a please-wait toast is
        // shown.
        if (interfacesList != null)
            viewState!!.create(deviceModel!!, interfacesList!!)
        else
            viewState.showToast(stringManager.getString(R.string.global_please_wait))
    }

}
