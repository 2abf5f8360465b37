/*
 * Error thrown for failed device commands. It carries a numeric code, user-facing text and a
 * critical flag, plus the request command and device version used only in its log text. One
 * constructor takes just a string code and leaves the text empty and the flag false, while the
 * other sets every field and is the one NdmErrorsFactory calls.
 */
package com.beldebex.knext.others.errors

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.commands.command.base.builder.Command
import com.beldebex.knext.helpers.ktExtensions.commandBuilder.getCmdDetailsForLog

class NdmError : Throwable {
    val code: Int
    var textToShow: String = ""
    var isCritical: Boolean
    private var requestCommand: Command?
    private var deviceVersion: String?

    constructor(
        code: String?,
        requestCommand: Command?,
        deviceVersion: String?
    ) {
        // A null code becomes 0, and a string that does not parse as an Int makes toInt throw
        // NumberFormatException.
        this.code = code?.toInt() ?: 0
        this.requestCommand = requestCommand
        this.deviceVersion = deviceVersion
        this.isCritical = false
    }

    constructor(
        code: Int,
        textToShow: String,
        isCritical: String,
        requestCommand: Command?,
        deviceVersion: String?
    ) {
        this.code = code
        this.textToShow = textToShow
        // Only the exact string yes marks the error critical, so Yes, an empty string or anything
        // else gives false.
        this.isCritical = isCritical == "yes"
        this.requestCommand = requestCommand
        this.deviceVersion = deviceVersion
    }

    /**
     * The message is rebuilt through toString on each read, so lastOpenActivity shows the activity
     * open when the message is read, not when the error was created.
     */
    override val message: String
        get() = toString()

    override fun toString() =
        "NdmError{" +
                "code=" + code +
                " | textToShow='" + textToShow + '\'' +
                " | isCritical='$isCritical'" +
                " | req:${if (requestCommand == null) "unknown" else requestCommand!!.getCmdDetailsForLog()}" +
                " | deviceVersion:${deviceVersion ?: "unknown"}" +
                " | lastOpenActivity:${KNextApplication.instance.getLastOpenActivity()}" +
                '}'
}
