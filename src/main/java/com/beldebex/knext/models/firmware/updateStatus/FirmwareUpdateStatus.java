package com.beldebex.knext.models.firmware.updateStatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The router's answer on the progress of a firmware update ("components commit").
 */
public class FirmwareUpdateStatus {

    @Expose
    @SerializedName("progress")
    private Progress progress;

    /**
     * Present once the new firmware has been downloaded.
     */
    @Expose
    @SerializedName("file-size")
    private Long fileSize;

    public Progress getProgress() {
        return progress;
    }

    public Long getFileSize() {
        return fileSize;
    }
}
