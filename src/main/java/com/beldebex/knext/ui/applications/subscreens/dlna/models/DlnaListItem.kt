/*
 * Models the rows of a DLNA settings list as a sealed hierarchy in which each subtype fixes its
 * own integer view type. itemsSame matches two rows by subtype alone, while contentSame compares
 * the fields each row shows. In contentSame, a non-null isMountedCrutch on the right-hand item
 * always yields a content mismatch.
 */
package com.beldebex.knext.ui.applications.subscreens.dlna.models

import com.beldebex.knext.models.deviceControl.applications.dlna.DlnaDirInfo

sealed class DlnaListItem {

    companion object {
        /**
         * Each subtype maps to exactly one of these distinct codes, from 0 to 7, and
         * getItemViewType returns that code.
         */
        enum class ViewType(val type: Int) {
            DIR(0),
            TITLE(1),
            ADD_MEDIA_FOLDER(2),
            REINDEX(3),
            FIND_FILES(4),
            DESCRIPTION(5),
            DB_DIR_PATH(6),
            INCLUDE_SEGMENT(7)
        }

        fun getItemViewType(usbListItem: DlnaListItem): Int {
            return usbListItem.viewType.type
        }

        /**
         * The when covers every sealed subtype with no else branch, so a new subtype will not
         * compile until it gets a branch here.
         */
        fun itemsSame(left: DlnaListItem, right: DlnaListItem) = when (left) {
            is DlnaDirModel -> right is DlnaDirModel
            is TitleModel -> right is TitleModel
            is AddMediaFolderModel -> right is AddMediaFolderModel
            is ReindexModel -> right is ReindexModel
            is FindFilesModel -> right is FindFilesModel
            is DescriptionModel -> right is DescriptionModel
            is DbDirModel -> right is DbDirModel
            is IncludeSegmentModel -> right is IncludeSegmentModel
        }

        /**
         * Rows of different subtypes fall through to else and give false.
         */
        fun contentSame(left: DlnaListItem, right: DlnaListItem) = when {
            // Only the right-hand isMountedCrutch is checked. For example, two rows with the same
            // dir, dirType and isMounted still compare unequal if right.isMountedCrutch is true.
            left is DlnaDirModel && right is DlnaDirModel ->
                left.dlnaDirInfo.dir == right.dlnaDirInfo.dir &&
                        left.dlnaDirInfo.dirType == right.dlnaDirInfo.dirType &&
                        left.dlnaDirInfo.isMounted == right.dlnaDirInfo.isMounted &&
                        right.isMountedCrutch == null

            left is TitleModel && right is TitleModel ->
                left.titleText == right.titleText

            // This subtype and FindFilesModel have no fields, so any two instances of the same one
            // match.
            left is AddMediaFolderModel && right is AddMediaFolderModel ->
                true

            left is ReindexModel && right is ReindexModel ->
                left.enabled == right.enabled

            left is FindFilesModel && right is FindFilesModel ->
                true

            left is DescriptionModel && right is DescriptionModel ->
                left.descText == right.descText

            // Applies the same isMountedCrutch rule as the directory branch, here alongside path
            // and isMounted.
            left is DbDirModel && right is DbDirModel ->
                left.path == right.path &&
                        left.isMounted == right.isMounted &&
                        right.isMountedCrutch == null

            left is IncludeSegmentModel && right is IncludeSegmentModel ->
                left.segId == right.segId &&
                        left.segName == right.segName &&
                        left.isChecked == right.isChecked

            else -> false
        }
    }

    abstract val viewType: ViewType

    /**
     * isMountedCrutch is a constructor var, so it also takes part in the generated equals and
     * hashCode.
     */
    data class DlnaDirModel(
            val dlnaDirInfo: DlnaDirInfo,
            var isMountedCrutch: Boolean? = null
    ) : DlnaListItem() {
        override val viewType = ViewType.DIR
    }

    data class TitleModel(
            val titleText: String
    ) : DlnaListItem() {
        override val viewType = ViewType.TITLE
    }

    data class DescriptionModel(
            val descText: String
    ) : DlnaListItem() {
        override val viewType = ViewType.DESCRIPTION
    }

    /**
     * This is a plain class, so equals is by identity. contentSame does not rely on equals for it.
     */
    class AddMediaFolderModel : DlnaListItem() {
        override val viewType = ViewType.ADD_MEDIA_FOLDER
    }

    data class ReindexModel(
            var enabled: Boolean
    ) : DlnaListItem() {
        override val viewType = ViewType.REINDEX
    }

    class FindFilesModel : DlnaListItem() {
        override val viewType = ViewType.FIND_FILES
    }

    data class DbDirModel(
            val path: String,
            val isMounted: Boolean,
            var isMountedCrutch: Boolean? = null
    ) : DlnaListItem() {
        override val viewType = ViewType.DB_DIR_PATH
    }

    data class IncludeSegmentModel(
            val segId: String,
            val segName: String,
            var isChecked: Boolean
    ) : DlnaListItem() {
        override val viewType = ViewType.INCLUDE_SEGMENT
    }
}
