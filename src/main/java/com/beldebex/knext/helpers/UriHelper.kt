package com.beldebex.knext.helpers

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.FileNotFoundException

object UriHelper {
    // The name the provider shows for the file, else the uri's last path segment.
    fun getFileNameFromUri(context: Context, uri: Uri): String? {
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) return cursor.getString(0)
            }
        }
        return uri.lastPathSegment
    }

    // A path that FileInputStream can open: a file uri's own path, or a copy of the content in the
    // cache directory; null when the content can't be read.
    fun getPath(context: Context, uri: Uri): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        val input = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        } ?: return null
        val file = File.createTempFile("uri", null, context.cacheDir)
        file.deleteOnExit()
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.path
    }
}
