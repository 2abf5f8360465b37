/*
 * Builds a fixed tree of directory paths under the parent of the app's files directory and creates
 * it. It also offers helpers that read and write whole files as byte arrays, read a URI's bytes or
 * text, and turn a URI into a path string. All path constants are computed once, when the object
 * is first used, from KNextApplication.instance, so that instance must already exist. Call
 * makeDirs before writing into those directories. The read helpers log and return empty arrays or
 * null on failure, while putFileBytes throws; image saving is passed on to ImageHelper.
 */
package com.beldebex.knext.helpers

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import io.reactivex.Completable
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

@Deprecated("")
object FileHelper {
    /**
     * Parent of filesDir. Every constant below is this path with separator-joined segments
     * appended, so the "files" constant points back at filesDir itself.
     */
    private val APP_PRIVATE_DIR = KNextApplication.instance.filesDir.parentFile?.path
    val APP_PRIVATE_FILES_DIR = APP_PRIVATE_DIR + File.separatorChar + "files"
    val APP_PRIVATE_FILES_DIR_DSL_REPORT = APP_PRIVATE_FILES_DIR + File.separatorChar + "dsl"
    val APP_PRIVATE_FILES_DIR_REGIONS = APP_PRIVATE_FILES_DIR + File.separatorChar +  "rehions"
    private val APP_PRIVATE_IMG_DIR = APP_PRIVATE_FILES_DIR + File.separatorChar + "img"
    val APP_PRIVATE_IMG_FP_AVATAR_DIR = APP_PRIVATE_IMG_DIR + File.separatorChar + "fpAvatar"

    /**
     * mkdirs creates any missing parents, so the order of these calls does not matter. Directories
     * that already exist are left untouched.
     */
    fun makeDirs() {
        makeDir(APP_PRIVATE_FILES_DIR)
        makeDir(APP_PRIVATE_IMG_DIR)
        makeDir(APP_PRIVATE_IMG_FP_AVATAR_DIR)
        makeDir(APP_PRIVATE_FILES_DIR_DSL_REPORT)
        makeDir(APP_PRIVATE_FILES_DIR_REGIONS)
    }

    private fun makeDir(path : String) {
        val f = File(path)
        if (!f.exists()) {
            f.mkdirs()
        }
    }

    /**
     * Removes only one level: File.delete returns false for a non-empty directory, so a child
     * directory that still has content stays in place, and so does the parent. Delete results are
     * not checked.
     */
    fun removeDir(path : String) {
        val f = File(path)
        if (f.exists()) {
            if (f.isDirectory) {
                for (child in f.list() ?: emptyArray()) {
                    File(f, child).delete()
                }
            }
            f.delete()
        }
    }

    fun saveImgToPrivateDir(inputUri: Uri, outputFilePath: String?, maxSideSize: Int, quality: Int): Boolean {
        return ImageHelper.createResizedBitmap(inputUri, outputFilePath, maxSideSize, quality)
    }

    /**
     * Returns the whole file, or an empty array when the path is missing, is not a regular file,
     * exceeds maxFileSize, or reading throws. Callers cannot tell these cases apart from an empty
     * file.
     */
    fun getFileBytes (filePath : String, maxFileSize : Int) : ByteArray {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) {
            return byteArrayOf()
        }

        var result : ByteArray
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(file)

            // available() serves as the size for both the limit check and the buffer presize. For
            // example, maxFileSize 1024 with 2000 available yields an empty array.
            val fileSize = fis.available()

            if (fileSize > maxFileSize) {
                fis.close()
                result = byteArrayOf()
            } else {
                val bos = ByteArrayOutputStream(fileSize)
                val buf = ByteArray(512)
                var readNum: Int = fis.read(buf)
                // Copies in 512-byte chunks until read returns 0 or -1.
                while (readNum > 0) {
                    bos.write(buf, 0, readNum)
                    readNum = fis.read(buf)
                }
                fis.close()
                result = bos.toByteArray()
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            result = byteArrayOf()
        } catch (e: IOException) {
            e.printStackTrace()
            result = byteArrayOf()
        } finally {
            // Covers the exception paths. Closing a FileInputStream that is already closed has no
            // effect.
            try { fis?.close() } catch (e: IOException) { e.printStackTrace() }
        }
        return result
    }

    /**
     * Null or empty bytes throw a RuntimeException rather than an IOException. The write runs
     * synchronously at call time and the returned Completable is already complete, so subscribing
     * does not repeat it, and write errors surface from this call itself.
     */
    @Throws(IOException::class)
    fun putFileBytes (filePath : String, bytes : ByteArray?) : Completable {

        if (bytes == null || bytes.isEmpty()) {
            throw RuntimeException("putFileBytes#bytes incorrect")
        }

        val file = File(filePath)
        file.delete()

        val fos = FileOutputStream(file)
        try {
            fos.write(bytes)
        } finally {
            fos.close()
        }

        return Completable.complete()
    }

    /**
     * content and file schemes are read through the ContentResolver and return null if the stream
     * cannot be opened or a read fails. Any other scheme has its path read as a plain local file.
     */
    @JvmStatic
    fun readTorrentFile(fullFilePath: Uri): ByteArray? {
        var data: ByteArray
        if ("content" == fullFilePath.scheme || "file" == fullFilePath.scheme)
        {
            var input: InputStream? = null
            try {
                input = KNextApplication.instance.contentResolver.openInputStream(fullFilePath)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            if (input == null) {
                return null
            }

            // Shadows the outer data array for this branch.
            val data = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            try
            {
                var bytesReads = 0
                // read returns -1 at end of stream. Each pass appends up to 1024 bytes.
                while (input.read(buffer).also { bytesReads = it } != -1)
                    data.write(buffer, 0, bytesReads)
            } catch (e: IOException)
            {
                e.printStackTrace()
                LogHelper.e("IOException " + e.message)
                return null
            } finally {
                try { input?.close() } catch (e: IOException) { e.printStackTrace() }
            }
            return data.toByteArray()
        }

        // The array is sized from file.length() before reading. An IOException is only logged, and
        // the array is still returned.
        var python_soft_path = fullFilePath.path
        val file = File(python_soft_path.toString())
        data = ByteArray(file.length().toInt())
        try {
            val `in` = FileInputStream(file)
            try {
                `in`.read(data)
            } finally {
                `in`.close()
            }
        } catch (e: IOException) {
            LogHelper.e("IOException " + e.message)
        }
        return data
    }

    /**
     * Document URIs and unknown schemes come back as the URI string and file URIs as their path.
     * For content URIs the text from getDataColumn is returned, falling back to the URI string
     * when that is null or throws.
     */
    fun getPath(context: Context, uri: Uri): String? {
        return if (DocumentsContract.isDocumentUri(context, uri)) {
            uri.toString()
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            try {
                getDataColumn(context, uri)
            } catch (e: Exception) {
                LogHelper.e(e.message.orEmpty())
                null
            } ?: uri.toString()
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            uri.path
        } else {
            uri.toString()
        }
    }

    /**
     * Opens the URI's stream and returns its content as text, not a path. Returns null when the
     * stream is null or opening or reading throws.
     */
    private fun getDataColumn(context: Context,
                              uri: Uri): String? {
        var result: String? = null
        try {
            val `is` = context.contentResolver.openInputStream(uri)
            if (`is` == null) {
                LogHelper.e("Input stream is null for uri: $uri")
                return null
            }
            val rd = BufferedReader(InputStreamReader(`is`))
            val builder = StringBuilder()
            var line: String? = null
            try {
                // readLine strips line terminators, so content "a\nb" becomes "ab".
                while (rd.readLine().also { line = it } != null) {
                    builder.append(line)
                }
            } finally {
                `is`.close()
            }
            result = builder.toString()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
