/*
 * Stores, reads, renames and deletes one JPEG file per key in FileHelper's avatar directory. Every
 * method builds its path by formatting the mac argument into the same template, so a file written
 * by one method is found by the others. saveFpAvatar has FileHelper write a resized image from a
 * Uri and then reads the written file back as bytes. Rename and removal report their outcome only
 * through a debug log line.
 */
package com.beldebex.knext.helpers;

import android.net.Uri;

import com.beldebex.infrastructure.logging.LogHelper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

public class FamilyProfileAvatar {

    /**
     * Template with a single %s placeholder: a mac of "01" becomes "<avatar dir>/01.jpg", using
     * the platform separator.
     */
    private final String APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME = FileHelper.INSTANCE.getAPP_PRIVATE_IMG_FP_AVATAR_DIR() + File.separatorChar + "%s.jpg";

    public final int PREF_FP_AVATAR_MAX_SIDE_SIZE = 300;
    private final int PREF_FP_AVATAR_QUALITY = 100;
    private final int PREF_FP_MAX_AVATAR_SIZE = 270000;

    public Observable<byte[]> saveAvatarAndGetBytes(String mac, Uri fileUri) {
        // defer delays saveFpAvatar until subscription and repeats it for each subscriber;
        // Observable.just on its own would do the file work on the calling thread as soon as this
        // method runs.
        return Observable.defer(() -> Observable.just(saveFpAvatar(mac, fileUri)));
    }

    public Completable saveAvatarBytes(String mac, byte[] fileUri) throws IOException {
        return FileHelper.INSTANCE.putFileBytes(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, mac), fileUri);
    }

    public File getFPAvatarFile(String mac) {
        return new File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, mac));
    }

    public byte[] saveFpAvatar(String mac, Uri fileUri) {

        final String newFileName = String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, mac);
        boolean saveOk = FileHelper.INSTANCE.saveImgToPrivateDir(fileUri, newFileName, PREF_FP_AVATAR_MAX_SIDE_SIZE, PREF_FP_AVATAR_QUALITY);
        if (saveOk) {
            // The byte read uses the same path that was just written, with PREF_FP_MAX_AVATAR_SIZE
            // passed as its limit argument.
            return FileHelper.INSTANCE.getFileBytes(newFileName, PREF_FP_MAX_AVATAR_SIZE);
        } else {
            // A failed save yields an empty array rather than null, so callers test the length.
            return new byte[0];
        }
    }

    public void renameAvatarFile(String sourceMac, String destMac) {
        File avatarFile = new File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, sourceMac));
        File newAvatarFile = new File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, destMac));
        // File.renameTo reports failure by returning false, not by throwing, so a missing source
        // file only shows up in the log.
        boolean success = avatarFile.renameTo(newAvatarFile);
        LogHelper.d("renameAvatarFile, success:" + success);
    }

    public void removeAvatarFile(String mac) {
        boolean success = false;
        File avatarFile = new File(String.format(APP_PRIVATE_IMG_FP_AVATAR_DIR_NAME, mac));
        // The exists() check short-circuits, so delete is never attempted on a missing file and
        // that case logs false.
        if (avatarFile.exists() && avatarFile.delete()) {
            success = true;
        }
        LogHelper.d("removeAvatarFile, success:" + success);
    }
}
