package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.adapter

/**
 * Обёртка для элементов списка в интеллектуальном приоритете
 * */
sealed class IntelliQoSWrapper {

    companion object {
        /**
         * Maps each item to its ViewType code; because the class is sealed, this `when` needs no
         * else branch, and any new subclass must get its own branch here or the file will not
         * compile.
         */
        fun getViewViewType(item: IntelliQoSWrapper) = when(item) {
            is LoadingItem -> ViewType.LOADING.type
            is TitleItem -> ViewType.TITLE.type
            is QosEnableSwitchItem -> ViewType.QOS_ENABLE_SWITCH.type
            is NtceEnableSwitchItem -> ViewType.NTCE_ENABLE_SWITCH.type
            is ResetButtonItem -> ViewType.RESET_BUTTON.type
            is PriorityItem -> ViewType.PRIORITY.type
            is DescriptionItem -> ViewType.DESCRIPTION.type
            is ErrorItem -> ViewType.ERROR.type
        }

        /**
         * Each item kind returns one of these integer codes, so the codes must stay distinct for
         * the kinds to be told apart.
         */
        enum class ViewType(val type: Int) {
            PRIORITY(0),
            QOS_ENABLE_SWITCH(1),
            LOADING(2),
            DESCRIPTION(4),
            ERROR(5),
            NTCE_ENABLE_SWITCH(6),
            TITLE(7),
            RESET_BUTTON(8)
        }
    }

    /**
     * isEnabled is mutable and starts false, and data class equality includes it.
     */
    data class ResetButtonItem(
        val btnText: String,
        var isEnabled: Boolean = false
    ): IntelliQoSWrapper()

    data class TitleItem(
        val title: String
    ) : IntelliQoSWrapper()

    data class DescriptionItem(
        val description: String
    ): IntelliQoSWrapper()

    data class ErrorItem(
        val errorText: String
    ): IntelliQoSWrapper()

    /**
     * isChecked is mutable, so the item can be updated in place, and equality compares both name
     * and isChecked.
     */
    data class QosEnableSwitchItem(
        val name: String,
        var isChecked: Boolean
    ) : IntelliQoSWrapper()

    data class NtceEnableSwitchItem(
        val name: String,
        var isChecked: Boolean
    ) : IntelliQoSWrapper()

    /**
     * Only priorityLevel is mutable, while groupName and category stay fixed.
     */
    data class PriorityItem(
        val groupName: String, // Название группы правил
        var priorityLevel: String, // Уровень приоритета
        val category: String      // Категория
    ) : IntelliQoSWrapper()

    /**
     * LoadingItem is a single shared instance with no data.
     */
    object LoadingItem: IntelliQoSWrapper()
}
