/*
 * Models the rows of a list as a sealed family of item types. A companion gives each type an
 * integer view code and two tests that compare a pair of items. itemsSame decides whether two
 * items stand for the same row, mostly by a key field, and contentSame decides whether their shown
 * data matches. A pair of different types fails both tests.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.editor.recycler

sealed class ContentFilterWrapper {
    companion object {
        /**
         * The type codes run from 0 to 12 and must stay distinct, since getViewViewType returns
         * them as plain Ints and the caller sees only the number.
         */
        enum class ViewType(val type: Int) {
            CUSTOM_DNS(0),
            ENGINE_TITLE(1),
            ACCOUNT_LOGIN(2),
            ACCOUNT_PRICING(3),
            ACCOUNT_AUTHORIZED(4),
            ERROR(5),
            DESCRIPTION(6),
            SEGMENT_TITLE(7),
            BTN_ACC_LOGOUT(8),
            BTN_ACC_CREATE(9),
            BTN_ACC_LOGIN(10),
            SEGMENT_PROFILE(11),
            TITLE(12)
        }

        /**
         * Same-type pairs are matched by their identifying field, and a mismatch of types falls to
         * else. For example, ErrorItem("a") and ErrorItem("a") give true, but ErrorItem("a") and
         * DescriptionItem("a") give false.
         */
        fun itemsSame(left: ContentFilterWrapper, right: ContentFilterWrapper): Boolean {
            return when {
                // CustomDnsItem, AccountAuthorizedItem and SegmentTitleItem are objects with a
                // single instance, so any two of the same kind count as the same item.
                left is CustomDnsItem && right is CustomDnsItem -> true
                left is EngineTitleItem && right is EngineTitleItem -> left.engineName == right.engineName
                left is AccountLoginItem && right is AccountLoginItem -> left.login == right.login
                left is AccountPricingItem && right is AccountPricingItem -> left.pricing == right.pricing
                left is AccountAuthorizedItem && right is AccountAuthorizedItem -> true
                left is SegmentTitleItem && right is SegmentTitleItem -> true
                left is ErrorItem && right is ErrorItem -> left.errMsg == right.errMsg
                left is DescriptionItem && right is DescriptionItem -> left.description == right.description
                left is BtnAccLogoutItem && right is BtnAccLogoutItem -> left.btnText == right.btnText
                left is BtnAccCreateItem && right is BtnAccCreateItem -> left.btnText == right.btnText
                left is BtnLoginItem && right is BtnLoginItem -> left.btnText == right.btnText
                // Two SegmentProfileItems, or two TitleItems, return false here even when all
                // their fields are equal.
                left is SegmentProfileItem && right is SegmentProfileItem -> false
                left is TitleItem && right is TitleItem -> false
                else -> false
            }
        }

        /**
         * This test only gives a useful answer after itemsSame has matched the pair. For engine
         * title, login and pricing items it returns true without reading a field, because
         * itemsSame has already compared that field.
         */
        fun contentSame(left: ContentFilterWrapper, right: ContentFilterWrapper): Boolean {
            return when {
                left is CustomDnsItem && right is CustomDnsItem -> true
                left is EngineTitleItem && right is EngineTitleItem -> true
                left is AccountLoginItem && right is AccountLoginItem -> true
                left is AccountPricingItem && right is AccountPricingItem -> true
                left is AccountAuthorizedItem && right is AccountAuthorizedItem -> true
                left is SegmentTitleItem && right is SegmentTitleItem -> true
                left is ErrorItem && right is ErrorItem -> left.errMsg == right.errMsg
                left is DescriptionItem && right is DescriptionItem -> left.description == right.description
                left is BtnAccLogoutItem && right is BtnAccLogoutItem -> left.btnText == right.btnText
                left is BtnAccCreateItem && right is BtnAccCreateItem -> left.btnText == right.btnText
                left is BtnLoginItem && right is BtnLoginItem -> left.btnText == right.btnText
                // Only segmentId is compared. A change to segmentHumanName or to the mutable
                // profileName alone still reports equal content.
                left is SegmentProfileItem && right is SegmentProfileItem -> left.segmentId == right.segmentId
                left is TitleItem && right is TitleItem -> left.title == right.title
                else -> false
            }
        }

        /**
         * The when has no else branch, which works because the class is sealed. Adding a subclass
         * without mapping it here stops compilation. For example, BtnLoginItem maps to
         * BTN_ACC_LOGIN and gives 10.
         */
        fun getViewViewType(item: ContentFilterWrapper) = when (item) {
            is CustomDnsItem -> ViewType.CUSTOM_DNS.type
            is EngineTitleItem -> ViewType.ENGINE_TITLE.type
            is AccountLoginItem -> ViewType.ACCOUNT_LOGIN.type
            is AccountPricingItem -> ViewType.ACCOUNT_PRICING.type
            is AccountAuthorizedItem -> ViewType.ACCOUNT_AUTHORIZED.type
            is ErrorItem -> ViewType.ERROR.type
            is DescriptionItem -> ViewType.DESCRIPTION.type
            is SegmentTitleItem -> ViewType.SEGMENT_TITLE.type
            is BtnAccLogoutItem -> ViewType.BTN_ACC_LOGOUT.type
            is BtnAccCreateItem -> ViewType.BTN_ACC_CREATE.type
            is BtnLoginItem -> ViewType.BTN_ACC_LOGIN.type
            is SegmentProfileItem -> ViewType.SEGMENT_PROFILE.type
            is TitleItem -> ViewType.TITLE.type
        }
    }

    data class EngineTitleItem(val engineName: String) : ContentFilterWrapper()
    /**
     * An object with no fields: it marks a row whose display needs no data from the item.
     */
    object CustomDnsItem: ContentFilterWrapper()

    object AccountAuthorizedItem : ContentFilterWrapper()
    data class AccountLoginItem(val login: String) : ContentFilterWrapper()
    data class AccountPricingItem(val pricing: String) : ContentFilterWrapper()
    data class ErrorItem(val errMsg: String) : ContentFilterWrapper()
    data class DescriptionItem(val description: String) : ContentFilterWrapper()

    object SegmentTitleItem : ContentFilterWrapper()
    /**
     * profileName is a var and, as a data-class property, takes part in equals and hashCode.
     * Changing it on an item already stored in a hashed collection alters its hash.
     */
    data class SegmentProfileItem(
        val segmentId: String,
        val segmentHumanName: String,
        var profileName: String
    ) : ContentFilterWrapper()

    data class BtnAccLogoutItem(val btnText: String) : ContentFilterWrapper()
    data class BtnAccCreateItem(val btnText: String) : ContentFilterWrapper()
    data class BtnLoginItem(val btnText: String) : ContentFilterWrapper()

    data class TitleItem(val title: String) : ContentFilterWrapper()
}
