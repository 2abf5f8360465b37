/*
 * Models the three kinds of rows in the family-profile list. Its companion supplies the identity,
 * content-equality and view-type rules that the adapter's differ and its view-holder creation rely
 * on.
 */
package com.beldebex.knext.ui.refactored.familyProfile.list.adapter

sealed class FamilyProfileWrapper {
    /**
     * Each num is a RecyclerView view-type code that onCreateViewHolder matches on, so every value
     * must stay distinct.
     */
    enum class Type(val num: Int) {
        FP(0),
        STUB(1),
        KFBanner(2)
    }
    object StubItem : FamilyProfileWrapper()
    object KeeneticFamilyBanner : FamilyProfileWrapper()
    data class FamilyProfileItem(
        val uid: String,
        val name: String,
        val avatar: String?,
        val isBlocked: Boolean
    ) : FamilyProfileWrapper()
    companion object {
        /**
         * Singletons match any instance of the same object. Profiles match by uid alone, so a
         * rename counts as a change to the same row, not as a new row.
         */
        fun itemsSame(left: FamilyProfileWrapper, right: FamilyProfileWrapper): Boolean = when {
            left is StubItem && right is StubItem -> true
            left is KeeneticFamilyBanner && right is KeeneticFamilyBanner -> true
            left is FamilyProfileItem && right is FamilyProfileItem -> left.uid == right.uid
            else -> false
        }
        fun contentSame(left: FamilyProfileWrapper, right: FamilyProfileWrapper): Boolean = when {
            left is StubItem && right is StubItem -> true
            left is KeeneticFamilyBanner && right is KeeneticFamilyBanner -> true
            // Compares every constructor field, which gives the same result as the data class's
            // own equality.
            left is FamilyProfileItem && right is FamilyProfileItem -> left.uid == right.uid && left.name == right.name && left.avatar == right.avatar && left.isBlocked == right.isBlocked
            else -> false
        }
        fun getViewViewType(item: FamilyProfileWrapper): Int = when(item) {
            is StubItem -> Type.STUB.num
            is KeeneticFamilyBanner -> Type.KFBanner.num
            is FamilyProfileItem -> Type.FP.num
        }
    }
}
