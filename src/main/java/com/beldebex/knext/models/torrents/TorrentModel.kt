/*
 * Holds one torrent's state as reported by the daemon, with a copy constructor that duplicates
 * every field, and equality and hashing based on id alone. As a result, two instances with the
 * same id match in sets and maps whatever their progress or rates.
 */
package com.beldebex.knext.models.torrents

class TorrentModel(val id: Long) {

    var name: String? = null
    var totalSize: Long = 0
    var rateDownload: Long = 0
    var rateUpload: Long = 0
    var currentStatus: Status = Status.DOWNLOADING
    var percentDone: Float = 0f

    //get name that will display properly
    val nameForDisplay:String
    get() {

        // The name must be set before this is read, or the !! throws. A 60-character name becomes
        // its first 55 characters plus "..", 57 in all; a name of 55 characters or fewer is
        // returned unchanged.
        if(name!!.length > 55){
            return name!!.substring(0, 55) + ".."
        }

        return name!!
    }


    enum class Status {
        STOPPED,
        QUEUED_TO_CHECK, CHECKING,
        QUEUED_TO_DOWNLOAD, DOWNLOADING,
        QUEUED_TO_SEED, SEEDING,
        ERROR, UNKNOWN;

        companion object {

            /**
             * Codes 0 to 7 map in declaration order, so 4 gives DOWNLOADING; any other code, such
             * as 9 or -1, gives UNKNOWN.
             */
            fun parseString(status: Int): Status = when (status) {
                0 -> Status.STOPPED
                1 -> Status.QUEUED_TO_CHECK
                2 -> Status.CHECKING
                3 -> Status.QUEUED_TO_DOWNLOAD
                4 -> Status.DOWNLOADING
                5 -> Status.QUEUED_TO_SEED
                6 -> Status.SEEDING
                7 -> Status.ERROR
                else -> Status.UNKNOWN
            }
        }
    }

    constructor(torrentModel: TorrentModel):this(torrentModel.id) {
        name = torrentModel.name

        totalSize = torrentModel.totalSize
        rateDownload = torrentModel.rateDownload
        rateUpload = torrentModel.rateUpload
        currentStatus = torrentModel.currentStatus
        percentDone = torrentModel.percentDone
    }

    override fun equals(other: Any?): Boolean {
        if(other === this){//compare addresses
            return true
        }else if(other !is TorrentModel){
            return false
        }else {
            // Only id is compared, so two snapshots of one torrent with different progress count
            // as equal.
            return id == (other as TorrentModel).id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }


    override fun toString(): String {
        return String.format("id: %d, name: %s", id, name)
    }
}
