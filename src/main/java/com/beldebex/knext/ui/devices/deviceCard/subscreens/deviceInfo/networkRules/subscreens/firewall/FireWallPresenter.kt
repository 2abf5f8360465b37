/*
 * Loads a device's interface list and firewall access list together and turns them into
 * per-interface rule groups for the screen. setData must run first, since loadData dereferences
 * the device with !!. A load must also have succeeded before onItemClick or onAddClick, which
 * dereference the stored lists. A successful load stores both lists as fields and calls
 * updateList, which sorts and filters the interfaces and matches rules to them by acl name.
 * onItemClick later maps a clicked rule index back to its item, its acl's rule count and its
 * position.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall

import android.content.Intent

import com.arellomobile.mvp.InjectViewState
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.ui.base.BasePresenter
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IFaceRuleModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceModel
import com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model.IIFaceRuleModel

import io.reactivex.functions.BiFunction

@InjectViewState
class FireWallPresenter (private val deviceControlManager: DeviceControlManager,
                              private val displayStringHelper: DisplayStringHelper,
                              private val stringManager: AndroidStringManager) :
        BasePresenter<IFireWallScreen>() {
    private var deviceModel: DeviceModel? = null
    private var interfacesList: InterfacesList? = null
    private var accessList: ArrayList<AccessListItem>? = null
    private var listForShown: ArrayList<IIFaceModel>? = null

    fun setData(intent: Intent) {
        // A missing extra makes the non-null cast throw.
        deviceModel = intent.getSerializableExtra("DEVICE_MODEL") as DeviceModel
    }

    fun loadDataWithLoader() {
        viewState.showLoadingAnyway()
        loadData()
    }

    fun loadData() {
        addDisposable(
                deviceControlManager.getInterfaces(deviceModel!!).zipWith(deviceControlManager.getAccessList(deviceModel),
                        BiFunction<InterfacesList, ArrayList<AccessListItem>,Int> { ifaceList, list ->
                            interfacesList = ifaceList
                            accessList = list
                            return@BiFunction 0
                        })
                        .subscribe({
                            // hideLoading runs on both outcomes, so the loader and the swipe
                            // spinner stop whether the load succeeds or fails.
                            viewState.hideLoading()
                            updateList()
                        }, {
                            viewState.hideLoading()
                            viewState.showError(it)
                            handleThrowable(it)
                        }))
    }

    private fun updateList() {
        val list: MutableList<OneInterface> = this.interfacesList!!.interfacesList.toMutableList()
        // default gateway first, the rest by interface name
        list.sortWith(Comparator { p0, p1 ->
            if (p1.isDefaultGateway && !p0.isDefaultGateway) 1
            else if (p0.isDefaultGateway && !p1.isDefaultGateway) -1
            else p0.interfaceName.compareTo(p1.interfaceName)
        })

        this.listForShown = ArrayList<IIFaceModel>()
        list.forEach { oi ->
            if (oi.isGlobal == null) return@forEach
            if ("AccessPoint" == oi.type) {
                // Access points are kept only when their index is known and at most 1, so index 2
                // and above are skipped.
                if (oi.getIndex() == null) return@forEach
                if (oi.getIndex()!! > 1) return@forEach
            }
            val innerInterfaceName: String = oi.innerInterfaceName ?: ""
            val interfaceNameVal: String? = oi.getInterfaceNameVal()
            val webAdminRuleList = ArrayList<IIFaceRuleModel>()
            for (ali in accessList!!) {
                // A rule belongs to the interface when its acl, with every _WEBADMIN_ removed,
                // equals the non-empty inner name or interface name value; for example, acl
                // _WEBADMIN_Home matches inner name Home.
                if (ali.acl != null
                        && ((!innerInterfaceName.isNullOrEmpty() && ali.acl!!.replace("_WEBADMIN_", "") == innerInterfaceName)
                                || ((interfaceNameVal != null && interfaceNameVal.isNotEmpty()) && ali.acl!!.replace("_WEBADMIN_", "") == interfaceNameVal))) {
                    // Rules with any autoDelete value are left out of the shown list.
                    if (ali.autoDelete == null) {
                        webAdminRuleList.add(IFaceRuleModel(ali, stringManager))
                    }
                }
            }
            // An interface is added even when no rule matched, with an empty rule list.
            listForShown!!.add(IFaceModel(oi.interfaceName,
                    displayStringHelper.getInterfaceNameForShow(
                            oi, false, null,
                            !displayStringHelper.isInterfaceHasDefaultTranslateDescription(oi), false),
                    webAdminRuleList))
        }
        viewState.showList(listForShown!!)
    }

    fun onItemClick(index: String) {
        // The first item whose index matches is taken; if none matches, target stays null and the
        // !! at the editor call throws.
        var target: AccessListItem? = null
        // First look for the item whose index equals the clicked one,
        // it gives us the interface (acl) the rule belongs to
        for (i in 0 until accessList!!.size) {
            if (target == null) {
                if (index == accessList!![i].index) {

                    target = accessList!![i]
                }
            } else {

                break
            }
        }
        // Then count the rules of this interface (acl)
        // and the position of the clicked rule among them

        var ruleCountInOneByOtherInterfaceAcl = 0
        var rulePosition: Int = 0
        // This loop counts every item sharing target's acl, and the next loop counts those before
        // target. For example, with acls X, Y, X, X and the last one clicked, the count is 3 and
        // the position is 2.
        for (i in 0 until accessList!!.size) {
            if (accessList!!.size > i && target != null) {
                if (accessList!!.get(i).acl.equals(target.acl)) {
                    ruleCountInOneByOtherInterfaceAcl++
                }
            } else {

                break
            }
        }

        for (i in 0 until accessList!!.size) {
            if (accessList!!.size > i && target != null) {
                if (accessList!!.get(i).acl.equals(target.acl)) {


                    if (!accessList!![i].index.equals(target.index)) {

                        rulePosition++
                    } else {

                        break
                    }
                }
            } else {

                break
            }
        }

        // open the selected rule in the editor
        viewState.edit(deviceModel, interfacesList!!, target!!, ruleCountInOneByOtherInterfaceAcl, rulePosition)
    }

    fun onAddClick() {
        // Needs a finished load, because interfacesList is only set by loadData.
        viewState.create(deviceModel, interfacesList!!)
    }
}
