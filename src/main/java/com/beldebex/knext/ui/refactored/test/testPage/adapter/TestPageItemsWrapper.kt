/*
 * Models the rows of a RecyclerView test page as one sealed hierarchy: a device and account info
 * block, one row per test, and a progress row. The nested DiffUtil callback hands both checks to
 * the companion helpers. itemsSame pairs rows by subtype, and test rows also by position.
 * contentSame then decides whether a matched row must be redrawn, and getViewViewType maps each
 * subtype to an integer view type.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter

import androidx.recyclerview.widget.DiffUtil
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel

sealed class TestPageItemsWrapper {
    /**
     * getInfo with shortInfo true prints only each test's key plus one; for failed tests {0 to
     * "A", 2 to "B"} that gives "[1, 3]". With false it prints the values, one per tab-indented
     * line: "[\n\tA, \n\tB\n]". The discovery cid list always uses the long form.
     */
    data class InfoItem(
        var mobilePhoneCid: String = "",
        var applicationVersion: String = "",
        var mobilePhone: String = "",
        var androidVersion: String = "",
        var androidPackage: String = "",
        var mobilePhoneLocale: String = "",
        var mobilePhoneRegion: String = "",
        var mobilePhoneOperator: String = "",
        var accountRegion: String = "",
        var mobilePhoneConnection: String = "",
        var masterUrl: String = "",
        var accountUrl: String = "",
        var failedTestList: Map<Int, String> = emptyMap(),
        var passedTestList: Map<Int, String> = emptyMap(),
        var findKeeneticCidList: List<String> = emptyList()
    ) : TestPageItemsWrapper() {
        /**
         * Генерируем текст для информации
         */
        fun getInfo(shortInfo: Boolean = true): String = "Device cid: $mobilePhoneCid" +
                "\nApp version: $applicationVersion" +
                "\nAndroid: $androidVersion" +
                "\nPackage: $androidPackage" +
                "\nAccount region: $accountRegion" +
                "\nMobile phone: $mobilePhone" +
                "\nMobile phone locale: $mobilePhoneLocale" +
                "\nMobile phone region: $mobilePhoneRegion" +
                "\nMobile phone operator: $mobilePhoneOperator" +
                "\nMobile phone connection: $mobilePhoneConnection" +
                "\nAccount URL: $accountUrl" +
                "\nMaster URL: $masterUrl" +
                "\nTests failed: ${failedTestList.entries.mapIndexed { index, pair -> if (shortInfo) pair.key + 1 else "\n\t${pair.value}${if (index + 1 == failedTestList.size) "\n" else ""}" }}" +
                "\nTests passed: ${passedTestList.entries.mapIndexed { index, pair -> if (shortInfo) pair.key + 1 else "\n\t${pair.value}${if (index + 1 == passedTestList.size) "\n" else ""}" }}" +
                "\nDiscovery cid's: ${findKeeneticCidList.mapIndexed { index, cid -> "\n\t${cid}${if (index + 1 == findKeeneticCidList.size) "\n" else ""}" }}"

        /**
         * Compares the long text of both items, so every string field, the test names and the cids
         * count. The map keys do not, so two maps with equal values in the same order but
         * different keys are treated as equal.
         */
        fun isSame(other: InfoItem) = getInfo(false) == other.getInfo(false)
    }

    /**
     * Item с данным теста
     */
    data class TestItem(val test: IOneTestModel) : TestPageItemsWrapper()

    /**
     * Отображение состояния выполнения теста
     */
    data class ProgressInfo(var isInProgress: Boolean = true, val saveAdbLogEnabled: Boolean = false) : TestPageItemsWrapper()

    /**
     * Callback для сравнения элементов в адаптере
     */
    class TestPageItemsWrapperDiffCallback : DiffUtil.ItemCallback<TestPageItemsWrapper>() {
        /**
         * Info and progress rows match any row of the same subtype. Test rows match only when
         * their positions are equal, so positions must be unique within the list.
         */
        override fun areItemsTheSame(oldItem: TestPageItemsWrapper, newItem: TestPageItemsWrapper): Boolean = itemsSame(oldItem, newItem)

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted. For test rows only
         * status and subtitle are compared, so a change to any other field of the test model does
         * not rebind the row.
         */
        override fun areContentsTheSame(oldItem: TestPageItemsWrapper, newItem: TestPageItemsWrapper): Boolean = contentSame(oldItem, newItem)
    }

    /**
     * The when in getViewViewType covers every subclass of the sealed class, so adding a subclass
     * fails compilation until it gets a view type.
     */
    companion object {
        /**
         * ViewType тестов
         */
        enum class ViewType(val type: Int) {
            /**
             * The three type values must stay distinct, because the integer returned by
             * getViewViewType is the only thing that tells the row kinds apart.
             */
            INFO(0),
            TEST(1),
            PROGRESS(2)
        }

        /**
         * Проверяем одинаковые ли два item по первоначальному порядку добавления для RV
         */
        fun itemsSame(left: TestPageItemsWrapper, right: TestPageItemsWrapper) = (left is InfoItem && right is InfoItem)
                || (left is TestItem && right is TestItem && left.test.position == right.test.position)
                || (left is ProgressInfo && right is ProgressInfo)

        /**
         * Проверяем одинаковое ли содержимое у двух item
         */
        fun contentSame(left: TestPageItemsWrapper, right: TestPageItemsWrapper) = (left is InfoItem && right is InfoItem && left.isSame(right)) ||
                (left is TestItem && right is TestItem && left.test.status == right.test.status && left.test.subtitle == right.test.subtitle) ||
                (left is ProgressInfo && right is ProgressInfo && left.isInProgress == right.isInProgress && left.saveAdbLogEnabled == right.saveAdbLogEnabled)

        /**
         * Получение ViewType по типу айтема
         */
        fun getViewViewType(item: TestPageItemsWrapper): Int = when (item) {
            is ProgressInfo -> ViewType.PROGRESS.type
            is TestItem -> ViewType.TEST.type
            is InfoItem -> ViewType.INFO.type
        }
    }
}
