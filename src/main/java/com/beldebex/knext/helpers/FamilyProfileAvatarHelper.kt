/*
 * Keeps avatar images as JPEG files in a private image directory, one file per name, and every
 * method formats the name into the same path template. Saving a picked image has FileHelper scale
 * and compress it, then reads the file back as bytes. Other methods write raw bytes, rename or
 * delete the file.
 */
package com.beldebex.knext.helpers

import android.net.Uri

import com.beldebex.coala.helpers.logging.LogHelper

import io.reactivex.Completable
import io.reactivex.Observable

import java.io.File
import java.io.IOException

class FamilyProfileAvatarHelper {

    companion object {
        const val PREF_FP_AVATAR_MAX_SIDE_SIZE = 300
        private const val PREF_FP_AVATAR_QUALITY = 100
        private const val PREF_FP_MAX_AVATAR_SIZE = 270000
        /**
         * A name of "abc" maps to the directory plus "/abc.jpg", and a null name formats as
         * "null.jpg".
         */
        private val APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME = FileHelper.APP_PRIVATE_IMG_FP_AVATAR_DIR + File.separatorChar + "%s.jpg"
    }

    fun saveAvatarAndGetBytes(fileName: String?, inputUri: Uri): Observable<ByteArray> {
        // defer postpones the scaling and file work until subscription instead of running it when
        // this method is called.
        return Observable.defer {
            Observable.just(saveFpAvatar(fileName, inputUri))
        }
    }

    @Throws(IOException::class)
    fun saveAvatarBytes(fileName: String?, avatar: ByteArray?): Completable {
        val path = String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, fileName)
        return FileHelper.putFileBytes(path, avatar)
    }

    fun getFPAvatarFile(fileName: String?): File {
        val path = String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, fileName)
        return File(path)
    }

    private fun saveFpAvatar(fileName: String?, inputUri: Uri): ByteArray {
        val path = String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, fileName)
        val imgAvatarBytes = kotlin.run {
            if (!FileHelper.saveImgToPrivateDir(inputUri, path,
                            PREF_FP_AVATAR_MAX_SIDE_SIZE,
                            PREF_FP_AVATAR_QUALITY)
            ) {
                // A failed save yields an empty array instead of an error, so subscribers must
                // check the length.
                return@run ByteArray(0)
            }
            return@run FileHelper.getFileBytes(path, PREF_FP_MAX_AVATAR_SIZE)
        }
        return imgAvatarBytes
    }

    fun renameAvatarFile(oldFileName: String?, newFileName: String?) {
        val originAvatarFile = File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, oldFileName))
        // The result of renameTo is only logged and never returned to the caller.
        val success = originAvatarFile.renameTo(File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, newFileName)))
        LogHelper.d("renameAvatarFile, success:$success")
    }

    fun removeAvatarFile(avatarFileName: String?){
        val originAvatarFile = File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, avatarFileName))
        // The exists check short-circuits, so a missing file logs false without delete being
        // called.
        val deleted = originAvatarFile.exists() && originAvatarFile.delete()
        LogHelper.d("removeAvatarFile, success:$deleted")
    }

}
