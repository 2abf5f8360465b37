/*
 * Models the rows of a modem signal information list as a closed set of three kinds: group titles,
 * parameter rows with up to two values and copy flags, and a single loading row. The companion
 * functions act as list hooks. itemsSame decides whether two rows are the same entry. contentSame
 * then decides whether a matched row changed. getViewViewType maps each kind to the integer that
 * picks its holder.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.adapter

sealed class SignalInformationWrapper {
    data class TitleGroupItem(val groupName: String) : SignalInformationWrapper()
    data class TextParameterItem(
        val paramName: String,
        val firstParamValue: String,
        val firstShowCopy: Boolean = false,
        val secondParamValue: String = "",
        val secondShowCopy: Boolean = false
    ) : SignalInformationWrapper() {
        /**
         * False only when both values are empty; for example, first "" and second "-70" still
         * gives true.
         */
        val isShown get() = firstParamValue.isNotEmpty() || secondParamValue.isNotEmpty()
    }

    object LoadingItem : SignalInformationWrapper()

    companion object {
        enum class ViewType(val type: Int) {
            TITLE(0),
            TEXT_PARAM(1),
            LOADING(2)
        }

        fun itemsSame(left: SignalInformationWrapper, right: SignalInformationWrapper): Boolean =
            when {
                left is TitleGroupItem && right is TitleGroupItem ->
                    left.groupName == right.groupName

                // Identity is the name alone, so a row whose values change is treated as the same
                // row updated, not as a removal and an insertion.
                left is TextParameterItem && right is TextParameterItem ->
                    left.paramName == right.paramName

                else -> left is LoadingItem && right is LoadingItem
            }

        fun contentSame(left: SignalInformationWrapper, right: SignalInformationWrapper): Boolean =
            when {
                left is TitleGroupItem && right is TitleGroupItem ->
                    left.groupName == right.groupName

                // The name is not compared here because rows only reach this check after itemsSame
                // has matched them by name.
                left is TextParameterItem && right is TextParameterItem ->
                    left.firstParamValue == right.firstParamValue
                            && left.firstShowCopy == right.firstShowCopy
                            && left.secondParamValue == right.secondParamValue
                            && left.secondShowCopy == right.secondShowCopy

                left is LoadingItem && right is LoadingItem -> true
                else -> false
            }

        fun getViewViewType(item: SignalInformationWrapper) =
            when (item) {
                is TitleGroupItem -> ViewType.TITLE.type
                is TextParameterItem -> ViewType.TEXT_PARAM.type
                is LoadingItem -> ViewType.LOADING.type
            }
    }
}
