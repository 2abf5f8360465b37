/*
 * Pairs a directory path with the storage entries listed under it.
 */
package com.beldebex.knext.models.torrents

class TorrentStorageFileInPath(val path: String, val torrentStorageFileList: List<TorrentStorageFile>)
