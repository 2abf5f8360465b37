/*
 * Models the list rows as either a profile item or a single stub row, and supplies the identity,
 * content and view-type rules that the adapter's diff callback and view-type lookup use.
 */
package com.beldebex.knext.ui.familyProfile.list.adapter

sealed class FamilyProfileWrapper {
    data class FamilyProfileItem(
        val uid: String,
        val name: String,
        val avatar: String?,
        val isBlocked: Boolean
    ) : FamilyProfileWrapper()

    object StubItem : FamilyProfileWrapper()

    companion object {
        /**
         * Two stubs always match, and two profiles match when their uids are equal. A stub never
         * matches a profile.
         */
        fun itemsSame(left: FamilyProfileWrapper, right: FamilyProfileWrapper): Boolean {
            return when {
                left is StubItem && right is StubItem -> true
                left is FamilyProfileItem && right is FamilyProfileItem -> {
                    left.uid == right.uid
                }
                else -> false
            }
        }

        /**
         * Example: if the uid stays the same but isBlocked goes from false to true, itemsSame is
         * true and contentSame is false, so the row is rebound in place.
         */
        fun contentSame(left: FamilyProfileWrapper, right: FamilyProfileWrapper): Boolean {
            return when {
                left is StubItem && right is StubItem -> true
                left is FamilyProfileItem && right is FamilyProfileItem -> {
                    left.uid == right.uid &&
                        left.name == right.name &&
                        left.avatar == right.avatar &&
                        left.isBlocked == right.isBlocked
                }
                else -> false
            }
        }

        /**
         * FamilyProfilesAdapter.onCreateViewHolder treats 0 as a profile row and any other value
         * as a stub, so these numbers must stay in step with it.
         */
        fun getViewViewType(item: FamilyProfileWrapper): Int {
            return when (item) {
                is FamilyProfileItem -> 0
                is StubItem -> 1
            }
        }
    }
}
