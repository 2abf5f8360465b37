/*
 * Models each row of a DLNA settings list as one sealed subtype, and each subtype fixes a ViewType
 * whose integer code getItemViewType hands to the list. itemsSame and contentSame compare two rows
 * as the two checks of a list diff: itemsSame matches on subtype only, and contentSame then
 * compares the fields each row displays. Several models expose var fields, so a row can be changed
 * in place after it is built. Equality for HeaderModel is written by hand.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.dlna.models

import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo

sealed class DlnaListItem {
    /**
     * Each subtype overrides this with a fixed constant, so a row's view type never changes over
     * its life.
     */
    abstract val viewType: ViewType

    data class HeaderModel(var isActive: Boolean,
                           var activeEnabled: Boolean,
                           var port: String,
                           var defaultPortHelpText: String,
                           var isPortValid: Boolean = false,
                           val occupiedPorts: List<Int>,
                           var displayName: String = "",
                           var defaultDisplayName: String = "",
                           var isDisplayNameValid: Boolean = false,
                           var errorResourceForShown: Int? = null) : DlnaListItem() {
        override val viewType: ViewType = ViewType.HEADER

        // occupiedPorts is not part of equality
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This comparison rejects null and every other subtype before the unchecked cast
            // below.
            if (javaClass != other?.javaClass) return false

            other as HeaderModel

            if (isActive != other.isActive) return false
            if (activeEnabled != other.activeEnabled) return false
            if (port != other.port) return false
            if (defaultPortHelpText != other.defaultPortHelpText) return false
            if (isPortValid != other.isPortValid) return false
            if (displayName != other.displayName) return false
            if (defaultDisplayName != other.defaultDisplayName) return false
            if (isDisplayNameValid != other.isDisplayNameValid) return false
            if (errorResourceForShown != other.errorResourceForShown) return false

            return true
        }

        /**
         * Leaves out occupiedPorts, matching equals. Mixing in viewType is harmless because it is
         * HEADER for every instance. A null errorResourceForShown adds 0.
         */
        override fun hashCode(): Int {
            var result = isActive.hashCode()
            result = 31 * result + activeEnabled.hashCode()
            result = 31 * result + port.hashCode()
            result = 31 * result + defaultPortHelpText.hashCode()
            result = 31 * result + isPortValid.hashCode()
            result = 31 * result + displayName.hashCode()
            result = 31 * result + defaultDisplayName.hashCode()
            result = 31 * result + isDisplayNameValid.hashCode()
            result = 31 * result + viewType.hashCode()
            result = 31 * result + (errorResourceForShown ?: 0)
            return result
        }
    }

    /**
     * When isMountedCrutch is non-null on the right-hand row, contentSame returns false even if
     * every other field matches. Setting it therefore makes the row count as changed.
     */
    data class DlnaDirModel(val dlnaDirInfo: DlnaDirInfo, var isMountedCrutch : Boolean? = null) : DlnaListItem() {
        override val viewType: ViewType = ViewType.DIR
    }
    data class TitleModel(val titleText: String) : DlnaListItem() {
        override val viewType: ViewType = ViewType.TITLE
    }
    /**
     * A plain class, so == is identity. contentSame still returns true for any two instances, and
     * that holds for FindFilesModel too.
     */
    class AddMediaFolderModel : DlnaListItem() {
        override val viewType: ViewType = ViewType.ADD_MEDIA_FOLDER
    }
    data class ReindexModel(var enabled: Boolean) : DlnaListItem() {
        override val viewType: ViewType = ViewType.REINDEX
    }
    class FindFilesModel : DlnaListItem() {
        override val viewType: ViewType = ViewType.FIND_FILES
    }
    data class DescriptionModel(val descText: String) : DlnaListItem() {
        override val viewType: ViewType = ViewType.DESCRIPTION
    }
    data class DbDirModel(val path: String, val isMounted: Boolean, var isMountedCrutch: Boolean? = null) : DlnaListItem() {
        override val viewType: ViewType = ViewType.DB_DIR_PATH
    }

    data class IncludeSegmentModel(val segId: String,
                                   val segName: String,
                                   var isChecked: Boolean) : DlnaListItem() {
        override val viewType: ViewType = ViewType.INCLUDE_SEGMENT
    }
    /**
     * A single shared instance, so every loading row is the same object.
     */
    data object LoadingModel : DlnaListItem() {
        override val viewType: ViewType = ViewType.LOADING
    }

    companion object {
        /**
         * Each code is distinct, from 0 to 9, and the list uses it as its view-type key.
         */
        enum class ViewType(val type : Int) {
            DIR(0),
            TITLE(1),
            ADD_MEDIA_FOLDER(2),
            REINDEX(3),
            FIND_FILES(4),
            DESCRIPTION(5),
            DB_DIR_PATH(6),
            INCLUDE_SEGMENT(7),
            HEADER(8),
            LOADING(9)
        }

        /**
         * The when is exhaustive over the sealed subtypes, so a new subtype will not compile until
         * it is added here. For example, two TitleModel rows with different text still match here.
         * Only contentSame tells them apart.
         */
        fun itemsSame(left: DlnaListItem, right: DlnaListItem): Boolean {
            return when (left) {
                is DlnaDirModel -> right is DlnaDirModel
                is TitleModel -> right is TitleModel
                is AddMediaFolderModel -> right is AddMediaFolderModel
                is ReindexModel -> right is ReindexModel
                is FindFilesModel -> right is FindFilesModel
                is DescriptionModel -> right is DescriptionModel
                is DbDirModel -> right is DbDirModel
                is IncludeSegmentModel -> right is IncludeSegmentModel
                is HeaderModel -> right is HeaderModel
                is LoadingModel -> right is LoadingModel
            }
        }

        /**
         * Meant to run only after itemsSame has returned true. Mismatched subtypes fall through to
         * else and return false.
         */
        fun contentSame(left: DlnaListItem, right: DlnaListItem): Boolean {
            return when {
                // Compares only dir, dirType and isMounted from DlnaDirInfo, so any other field it
                // holds is ignored. For example, equal fields with right.isMountedCrutch = true
                // give false.
                left is DlnaDirModel && right is DlnaDirModel -> {
                    left.dlnaDirInfo.dir == right.dlnaDirInfo.dir &&
                            left.dlnaDirInfo.dirType == right.dlnaDirInfo.dirType &&
                            left.dlnaDirInfo.isMounted == right.dlnaDirInfo.isMounted &&
                            right.isMountedCrutch == null
                }
                left is TitleModel && right is TitleModel -> {
                    left.titleText == right.titleText
                }
                left is AddMediaFolderModel && right is AddMediaFolderModel -> {
                    true
                }
                left is ReindexModel && right is ReindexModel -> {
                    left.enabled == right.enabled
                }
                left is FindFilesModel && right is FindFilesModel -> {
                    true
                }
                left is DescriptionModel && right is DescriptionModel -> {
                    left.descText == right.descText
                }
                // The path "/a" with isMounted true on both sides gives true only while
                // right.isMountedCrutch is null. The left row's isMountedCrutch is never read.
                left is DbDirModel && right is DbDirModel -> {
                    left.path == right.path &&
                            left.isMounted == right.isMounted &&
                            right.isMountedCrutch == null
                }
                left is IncludeSegmentModel && right is IncludeSegmentModel -> {
                    left.segId == right.segId &&
                            left.segName == right.segName &&
                            left.isChecked == right.isChecked
                }
                left is HeaderModel && right is HeaderModel -> {
                    left == right
                }
                else -> false
            }
        }

        /**
         * For example, a HeaderModel row returns 8 and LoadingModel returns 9.
         */
        fun getItemViewType(usbListItem: DlnaListItem): Int = usbListItem.viewType.type
    }
}
