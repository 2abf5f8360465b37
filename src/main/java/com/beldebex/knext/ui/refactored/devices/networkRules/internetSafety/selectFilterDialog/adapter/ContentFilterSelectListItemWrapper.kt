/*
 * Defines the row kinds of the filter selection list and the rules that the adapter's differ and
 * view-type lookup apply to them. Rows count as the same item whenever they share a subtype, and
 * as unchanged only when their fields match, so a difference within one kind shows up as a content
 * change.
 */
package com.beldebex.knext.ui.refactored.devices.networkRules.internetSafety.selectFilterDialog.adapter

sealed class ContentFilterSelectListItemWrapper {
    data class TitleItem(val title: String) : ContentFilterSelectListItemWrapper()
    /**
     * isExpand, hasUrlLink and isChecked are vars, and all three take part in contentSame.
     */
    data class FilterItem(
        val id: String,
        val name: String,
        val desc: String = "",
        var isExpand: Boolean = false,
        var hasUrlLink: Boolean = false,
        var isChecked: Boolean = false
    ): ContentFilterSelectListItemWrapper()
    object ControlsItem : ContentFilterSelectListItemWrapper()
    object DividerItem : ContentFilterSelectListItemWrapper()
    object ProfileLoadingItem : ContentFilterSelectListItemWrapper()
    data class ProfileMessageItem(val message: String) : ContentFilterSelectListItemWrapper()

    companion object {

        /**
         * Only the subtype is matched, not id, so two FilterItems with different ids still count
         * as the same item and the differ reports a change rather than a move or insert.
         */
        fun itemsSame(old: ContentFilterSelectListItemWrapper, new: ContentFilterSelectListItemWrapper): Boolean =
            (old is TitleItem && new is TitleItem) ||
                    (old is FilterItem && new is FilterItem) ||
                    (old is ControlsItem && new is ControlsItem) ||
                    (old is DividerItem && new is DividerItem) ||
                    (old is ProfileLoadingItem && new is ProfileLoadingItem) ||
                    (old is ProfileMessageItem && new is ProfileMessageItem)

        /**
         * Every FilterItem field is compared; for example, flipping isChecked from false to true
         * makes this false, and the differ reports that row as changed so it is bound again.
         */
        fun contentSame(old: ContentFilterSelectListItemWrapper, new: ContentFilterSelectListItemWrapper): Boolean = when {
            (old is TitleItem && new is TitleItem) ->
                old.title == new.title
            (old is FilterItem && new is FilterItem) ->
                old.id == new.id && old.name == new.name
                        && old.desc == new.desc
                        && old.isExpand == new.isExpand && old.hasUrlLink == new.hasUrlLink
                        && old.isChecked == new.isChecked
            (old is ControlsItem && new is ControlsItem) ||
                    (old is ProfileLoadingItem && new is ProfileLoadingItem) ->
                true
            (old is ProfileMessageItem && new is ProfileMessageItem) ->
                old.message == new.message
            else -> false
        }

        /**
         * The when is exhaustive over the sealed class, so a new subtype will not compile here
         * until it gets a type code.
         */
        fun getViewViewType(item: ContentFilterSelectListItemWrapper): Int =
            when (item) {
                is TitleItem -> ViewType.TITLE.type
                is FilterItem -> ViewType.FILTER.type
                is ControlsItem -> ViewType.CONTROLS.type
                is DividerItem -> ViewType.DIVIDER.type
                is ProfileLoadingItem -> ViewType.PROFILE_LOADING.type
                is ProfileMessageItem -> ViewType.PROFILE_MESSAGE.type
            }

        /**
         * Each number must be distinct, since onCreateViewHolder takes the first branch whose
         * value matches.
         */
        enum class ViewType(val type: Int) {
            TITLE(0),
            FILTER(1),
            CONTROLS(2),
            DIVIDER(3),
            PROFILE_LOADING(4),
            PROFILE_MESSAGE(5)
        }
    }
}
