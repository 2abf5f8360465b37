/*
 * Wraps file work on local paths and content-resolver URIs in RxJava sources. It can save bytes,
 * copy a file to a URI, read a whole file or URI into memory, count a URI's bytes, build names for
 * router files, and delete or check files. Several methods join paths as dir + separator + name,
 * but removeFile takes a full path. The reading and writing run inside create lambdas, so nothing
 * happens until subscription, on whatever scheduler the caller applies. The only shared state is
 * the injected Context.
 */
package com.beldebex.knext.managers

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.models.userAccount.device.DeviceModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject

class FileManager @Inject constructor(
    val context: Context
) {
    /**
     * Prefers the name the document provider reports, then falls back to the raw URI path, then to
     * an empty string when the URI has no path.
     */
    fun getUriFileName(uri: Uri): String =
            DocumentFile.fromSingleUri(context, uri)?.name
                    ?: uri.path
                    ?: ""

    /**
     * Any existing file of that name is deleted first, so the new bytes replace its content
     * instead of being appended; the absolute path is emitted once before completion.
     */
    fun saveBytesToFile(dir: String, fileName: String, bytes: ByteArray) = Observable.create<String> {
        val file = File(dir + File.separator + fileName)
        if (file.exists()) {
            file.delete()
        }

        FileOutputStream(file).also { os ->
            os.write(bytes)
            os.close()
        }

        it.onNext(file.absolutePath)
        it.onComplete()
    }

    //TODO: Сделать проверку на то, что файл отдал весь, а не обрезок
    fun copyFileToContentResolver(fileWithPathFrom: String, uriTo: Uri) = Completable.create {
        // The target is opened in write mode "wt", truncated, and the source bytes are copied to it unchanged.
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uriTo, "wt")
        // A null descriptor and a missing source file each end in onError, with a message naming
        // which case occurred.
        if (parcelFileDescriptor != null) {
            val fileTo = File(fileWithPathFrom)
            if (fileTo.exists()) {
                FileInputStream(fileTo).also { fis ->
                    FileOutputStream(parcelFileDescriptor.fileDescriptor).also { fos ->
                        fis.copyTo(fos)

                        fis.close()
                        fos.close()
                    }
                }
            } else {
                it.onError(RuntimeException("FileManager::copyFileToContentResolver fileWithPathFrom:$fileWithPathFrom didn't exists"))
            }
        } else {
            it.onError(RuntimeException("FileManager::copyFileToContentResolver contentResolver is null"))
        }

        it.onComplete()
    }

    /**
     * Reads the whole file into memory in 512-byte blocks; a missing path or a directory ends in
     * onError before any stream is opened.
     */
    fun getFileBytes(dir: String, fileName: String) = Single.create<ByteArray> {
        val file = File(dir + File.separator + fileName)
        if(!file.exists() || !file.isFile) {
            it.onError(RuntimeException("File not exists or it's not file"))
            return@create
        }

        val fis = FileInputStream(file)
        // available() only sets the buffer's starting capacity; the output stream grows as needed,
        // so a low estimate costs only reallocations.
        val bos = ByteArrayOutputStream(fis.available())

        val block = ByteArray(512)
        var len = fis.read(block)

        // read returns -1 at end of stream, which ends the loop.
        while (len > 0) {
            bos.write(block, 0, len)
            len = fis.read(block)
        }

        fis.close()

        it.onSuccess(bos.toByteArray())
    }

    //TODO: Переделать на гугл сторадж клиент или новый метод, который не записывает весь файл в память
    fun getOutFileBytes(uri: Uri) = Single.create<ByteArray> {
        // Uses the same block loop as getFileBytes, but reads the resolver's stream; if the
        // resolver returns null, the !! throws inside create and RxJava delivers it as an error.
        val fis = context.contentResolver.openInputStream(uri)!!
        val bos = ByteArrayOutputStream(fis.available())

        val block = ByteArray(512)
        var len = fis.read(block)

        while (len > 0) {
            bos.write(block, 0, len)
            len = fis.read(block)
        }

        fis.close()

        it.onSuccess(bos.toByteArray())
    }

    /**
     * Counts the bytes the stream gives to its end (available() is not the size of a pipe or a
     * remote file), or 0 when the resolver returns no stream.
     */
    fun getFileSize(uri: Uri) = Single.create<Long> {
        val inStream = context.contentResolver.openInputStream(uri)

        var size = 0L
        val block = ByteArray(DEFAULT_BUFFER_SIZE)
        var len = inStream?.read(block) ?: -1

        // The !! below only runs after a first read from a non-null stream has returned data.
        while (len > 0) {
            size += len
            len = inStream!!.read(block)
        }
        inStream?.close()

        it.onSuccess(size)
    }

    /**
     * For example, model "X", channel "beta", release "1.2" and file "firmware" give
     * "X_beta_1.2_firmware.bin"; a file ending in "config" gets ".txt", and any other name gets no
     * extension.
     */
    fun generateFileNameForRouterFile(deviceModel: DeviceModel, currentChannel: String, file: String)
            = "${deviceModel.model}_${currentChannel}_${deviceModel.release}_$file${getExtensionForRouterFile(file)}"

    private fun getExtensionForRouterFile(file: String) = when {
        file == "firmware" -> ".bin"
        file.endsWith("config") -> ".txt"
        else -> ""
    }

    /**
     * A missing file is a no-op and nothing is logged.
     */
    fun removeFile(fileName: String) {
        val file = File(fileName)
        if (file.exists()) {
            LogHelper.d("File $fileName deleted")
            file.delete()
        }
    }

    /**
     * True for directories as well as files, unlike the check in getFileBytes.
     */
    fun isFileExists(dir: String, fileName: String) = File(dir + File.separator + fileName).exists()
}
