/*
 * Models the rows of a grouped applications list as four sealed variants: a per-device title, an
 * application entry, and two placeholder rows with no fields. The companion's itemsSame and
 * contentSame give the identity and content checks a list-diffing callback needs. getViewViewType
 * maps each variant to the integer a list adapter uses to pick its row layout.
 */
package com.beldebex.knext.ui.applications.list.adapter

import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo

sealed class ApplicationsListItemWrapper {

    companion object {
        /**
         * Titles match by deviceCid and applications by deviceCid plus appCode; the placeholder
         * objects always match themselves, and two different variants never match.
         */
        fun itemsSame(left: ApplicationsListItemWrapper, right: ApplicationsListItemWrapper): Boolean {
            return when{
                left is KeeneticTitleItem && right is KeeneticTitleItem ->
                    left.deviceCid == right.deviceCid
                left is ApplicationItem && right is ApplicationItem ->
                    left.deviceCid == right.deviceCid && left.appCode == right.appCode
                left is KeeneticNoAppsItem && right is KeeneticNoAppsItem -> true
                left is KeeneticOfflineItem && right is KeeneticOfflineItem -> true
                else -> false
            }
        }

        /**
         * Compares only the shown fields, so an app whose isActive turns from false to true stays
         * the same item but counts as changed content.
         */
        fun contentSame(left: ApplicationsListItemWrapper, right: ApplicationsListItemWrapper): Boolean {
            return when {
                left is KeeneticTitleItem && right is KeeneticTitleItem ->
                    left.name == right.name
                left is ApplicationItem && right is ApplicationItem ->
                    left.isActive == right.isActive
                            && left.message == right.message
                            && left.name == right.name
                            && left.isWorkFolderUnmount == right.isWorkFolderUnmount
                            && left.isNotConfigured == right.isNotConfigured
                            && left.extraError == right.extraError
                            && left.extraMessage == right.extraMessage
                            && left.showStat == right.showStat
                left is KeeneticNoAppsItem && right is KeeneticNoAppsItem -> true
                left is KeeneticOfflineItem && right is KeeneticOfflineItem -> true
                else -> false
            }
        }

        /**
         * The when has no else branch and covers every variant of the sealed class, so a new
         * variant will not compile until it is mapped here.
         */
        fun getViewViewType(item: ApplicationsListItemWrapper) = when (item) {
            is KeeneticTitleItem -> ViewType.TITLE.type
            is ApplicationItem -> ViewType.APPLICATION.type
            is KeeneticNoAppsItem -> ViewType.KEENETIC_NO_APPS.type
            is KeeneticOfflineItem -> ViewType.KEENETIC_OFFLINE.type
        }

        /**
         * Each variant gets its own type number, from 0 to 3.
         */
        enum class ViewType(val type: Int) {
            TITLE(0),
            APPLICATION(1),
            KEENETIC_NO_APPS(2),
            KEENETIC_OFFLINE(3)
        }
    }

    class KeeneticTitleItem(
        val name: String,
        val deviceCid: String
    ) : ApplicationsListItemWrapper()

    /**
     * With the defaults, an item has an empty message, no unmount or not-configured flag, no error
     * or extra message, and hidden statistics.
     */
    data class ApplicationItem(
        val name: String,
        var isActive: Boolean,
        var message: String = "",
        val deviceCid: String,
        val appCode: String,
        var isWorkFolderUnmount: Boolean = false,
        var isNotConfigured: Boolean = false,
        val extraError: ApplicationInfo.Error = ApplicationInfo.Error.ALL_IS_OK,
        val extraMessage: ApplicationInfo.Message = ApplicationInfo.Message.NO_MESSAGE,
        val showStat: Boolean = false
    ) : ApplicationsListItemWrapper()

    object KeeneticNoAppsItem : ApplicationsListItemWrapper()

    object KeeneticOfflineItem : ApplicationsListItemWrapper()
}
