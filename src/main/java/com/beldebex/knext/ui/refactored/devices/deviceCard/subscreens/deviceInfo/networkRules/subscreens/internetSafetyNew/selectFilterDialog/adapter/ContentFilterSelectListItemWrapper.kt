/*
 * Defines the closed set of row items for the filter selection list, plus companion helpers that
 * the adapter uses to choose view types and to diff old and new lists. Items with content are data
 * classes, and rows with no content are singleton objects.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.adapter

sealed class ContentFilterSelectListItemWrapper {
    companion object {
        /**
         * These ints act as RecyclerView view types, so each one must stay distinct and must match
         * a branch in the adapter's onCreateViewHolder.
         */
        enum class ViewType (val type: Int) {
            TITLE(0),
            FILTER(1),
            CONTROLS(2),
            DIVIDER(3),
            PROFILE_LOADING(4),
            PROFILE_MESSAGE(5)
        }

        /**
         * Rows match on kind alone, so two items of the same kind at aligned positions count as
         * one row. Whether that row is redrawn is left to contentSame.
         */
        fun itemsSame(left: ContentFilterSelectListItemWrapper, right: ContentFilterSelectListItemWrapper) = when {
            left is TitleItem && right is TitleItem -> true
            left is FilterItem && right is FilterItem -> true
            left is ControlsItem && right is ControlsItem -> true
            left is DividerItem && right is DividerItem -> true
            left is ProfileLoadingItem && right is ProfileLoadingItem -> true
            left is ProfileMessageItem && right is ProfileMessageItem -> true
            else -> false
        }

        /**
         * For example, an old FilterItem with isChecked false and a new one with isChecked true
         * differ here, so only that row is rebound. Objects of the same kind compare equal.
         */
        fun contentSame(left: ContentFilterSelectListItemWrapper, right: ContentFilterSelectListItemWrapper) =
            when {
                left is TitleItem && right is TitleItem -> {
                    left.title == right.title
                }

                left is FilterItem && right is FilterItem  -> {
                    left.id == right.id &&
                            left.name == right.name &&
                            left.desc == right.desc &&
                            left.isExpand == right.isExpand &&
                            left.hasUrlLink == right.hasUrlLink &&
                            left.isChecked == right.isChecked
                }

                left is ControlsItem && right is ControlsItem -> true
                left is ProfileLoadingItem && right is ProfileLoadingItem -> true
                left is ProfileMessageItem && right is ProfileMessageItem -> {
                    left.message == right.message
                }
                else -> false
            }

        /**
         * Used as an expression over a sealed class, so this when must cover every subclass, and
         * adding a new item kind will not compile until it gets a branch here.
         */
        fun getViewViewType(item: ContentFilterSelectListItemWrapper) = when(item){
            is TitleItem -> ViewType.TITLE.type
            is FilterItem -> ViewType.FILTER.type
            is ControlsItem -> ViewType.CONTROLS.type
            is DividerItem -> ViewType.DIVIDER.type
            is ProfileLoadingItem -> ViewType.PROFILE_LOADING.type
            is ProfileMessageItem -> ViewType.PROFILE_MESSAGE.type
        }
    }

    data class TitleItem(
        val title: String
    ) : ContentFilterSelectListItemWrapper()

    /**
     * Only id and name are required. The description defaults to empty and the three flags default
     * to false.
     */
    data class FilterItem(
        val id: String,
        val name: String,
        val desc: String = "",
        var isExpand: Boolean = false,
        var hasUrlLink: Boolean = false,
        var isChecked: Boolean = false
    ) : ContentFilterSelectListItemWrapper()

    /**
     * Singleton rows hold no data, so any two references are the same instance.
     */
    object ControlsItem : ContentFilterSelectListItemWrapper()

    object DividerItem : ContentFilterSelectListItemWrapper()

    object ProfileLoadingItem : ContentFilterSelectListItemWrapper()

    data class ProfileMessageItem(
        val message: String
    ) : ContentFilterSelectListItemWrapper()

}
