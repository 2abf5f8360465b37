/*
 * Builds NdmError instances, replacing the device payload with a localized resource string when
 * the code is one of a few known values and passing the payload through otherwise. The two shorter
 * overloads pass no device version. The three-argument one leaves isCritical at its empty default,
 * so its errors are never critical.
 */
package com.beldebex.knext.others.errors

import android.content.res.Resources
import com.beldebex.knext.R
import com.beldebex.knext.commands.command.base.builder.Command

class NdmErrorsFactory(private val resources: Resources) {

    fun buildError(
        code: Int?,
        payload: String?,
        isCritical: String? = "",
        requestCommand: Command?,
        deviceVersion: String? = null
    ): NdmError {

        // Null inputs become 0 and empty strings, but the when below checks the raw code, so a
        // null code matches no case and keeps the payload.
        val safeCode = code ?: 0
        var notSafeTextToShow = payload ?: ""
        val isCriticalSafe = isCritical ?: ""

        // For example, code 24249130 with payload x gives the insufficient-memory string as text,
        // while an unlisted code keeps x.
        when (code) {
            //duplicate name
            9175043 -> {
                notSafeTextToShow =
                    resources.getString(R.string.activity_connected_device_card_nameEdit_error_duplicate)
            }

            //out of memory
            24249130 -> {
                notSafeTextToShow =
                    resources.getString(R.string.error_insufficient_memory)
            }

            //too many schedules, can't create
            25296900,
            25296909, 25296934, 25296918 -> {
                notSafeTextToShow =
                    resources.getString(R.string.error_too_many_schedules)
            }
        }

        return NdmError(
            code = safeCode,
            textToShow = notSafeTextToShow,
            isCritical = isCriticalSafe,
            requestCommand = requestCommand,
            deviceVersion = deviceVersion
        )
    }

    fun buildError(
        code: Int?,
        payload: String?,
        requestCommand: Command?
    ): NdmError = buildError(code = code, payload = payload, requestCommand = requestCommand, deviceVersion = null)

    fun buildError(
        code: Int?,
        payload: String?,
        isCritical: String?,
        requestCommand: Command?
    ): NdmError = buildError(code = code, payload = payload, isCritical = isCritical, requestCommand = requestCommand, deviceVersion = null)
}
