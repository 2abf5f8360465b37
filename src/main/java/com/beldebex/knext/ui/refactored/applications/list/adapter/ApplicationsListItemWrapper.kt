/*
 * Models the rows of an applications list as a closed set of four kinds: a title per device, an
 * application row, and two singleton placeholders for a device with no apps or one that is
 * offline. The companion works as a two-step comparison: itemsSame decides whether two rows stand
 * for the same thing, and contentSame then checks whether their shown fields differ.
 * getViewViewType turns each kind into the integer code of its ViewType, and its when is
 * exhaustive over the sealed class, so a new kind must be handled there.
 */
package com.beldebex.knext.ui.refactored.applications.list.adapter

import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo

sealed class ApplicationsListItemWrapper {
    class KeeneticTitleItem(
        val name: String,
        val deviceCid: String,
        val isFirstTitle: Boolean
    ) : ApplicationsListItemWrapper()

    /**
     * Several fields are var, so changing one in place also changes this data class's equals and
     * hashCode.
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

    companion object {
        fun itemsSame(
            left: ApplicationsListItemWrapper,
            right: ApplicationsListItemWrapper
        ): Boolean = when {
            // Rows of different kinds never match; in the last branch only the same placeholder
            // object on both sides matches.
            left is KeeneticTitleItem && right is KeeneticTitleItem ->
                left.deviceCid == right.deviceCid
            // The same appCode on two devices gives two distinct rows.
            left is ApplicationItem && right is ApplicationItem ->
                left.deviceCid == right.deviceCid && left.appCode == right.appCode
            else ->
                left is KeeneticNoAppsItem && right is KeeneticNoAppsItem
                        || left is KeeneticOfflineItem && right is KeeneticOfflineItem
        }

        /**
         * isFirstTitle is not compared here, so a change to it alone counts as unchanged content.
         */
        fun contentSame(
            left: ApplicationsListItemWrapper,
            right: ApplicationsListItemWrapper
        ): Boolean = when {
            left is KeeneticTitleItem && right is KeeneticTitleItem ->
                left.name == right.name
            // deviceCid and appCode are left out because itemsSame has already matched them.
            left is ApplicationItem && right is ApplicationItem ->
                left.isActive == right.isActive
                        && left.message == right.message
                        && left.name == right.name
                        && left.isWorkFolderUnmount == right.isWorkFolderUnmount
                        && left.isNotConfigured == right.isNotConfigured
                        && left.extraError == right.extraError
                        && left.extraMessage == right.extraMessage
                        && left.showStat == right.showStat
            else ->
                left is KeeneticNoAppsItem && right is KeeneticNoAppsItem
                        || left is KeeneticOfflineItem && right is KeeneticOfflineItem
        }

        fun getViewViewType(item: ApplicationsListItemWrapper): Int {
            return when (item) {
                is KeeneticTitleItem -> ViewType.TITLE.type
                is ApplicationItem -> ViewType.APPLICATION.type
                is KeeneticNoAppsItem -> ViewType.KEENETIC_NO_APPS.type
                is KeeneticOfflineItem -> ViewType.KEENETIC_OFFLINE.type
            }
        }

        /**
         * Each kind has its own code from 0 to 3; for example, an ApplicationItem maps to 1.
         */
        enum class ViewType(val type: Int) {
            TITLE(0),
            APPLICATION(1),
            KEENETIC_NO_APPS(2),
            KEENETIC_OFFLINE(3)
        }
    }
}
