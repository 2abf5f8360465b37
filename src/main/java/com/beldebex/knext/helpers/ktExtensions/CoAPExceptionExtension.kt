/*
 * Maps the payload error codes of CoAP failures to user-facing string resources, and decides
 * whether a failure's message may be shown on a given screen. Both work on the PayloadError that a
 * CoAPException carries.
 */
package com.beldebex.knext.helpers.ktExtensions

import androidx.annotation.StringRes
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PayloadError
import com.beldebex.knext.R
import com.beldebex.knext.helpers.ServerErrorHelper

val PayloadError.messageResId: Int
    @StringRes
    get() = when (code) {
        // The first case compares against the code of PayloadError.CODE_3001 rather than against a
        // literal, so it follows that constant's value.
        PayloadError.CODE_3001.code -> R.string.ndm_error_routerPasswordIsWeak
        1000 -> R.string.ndm_error_unexpectedServerError
        2000 -> R.string.ndm_error_clientForCurrentTokenNotFound
        2001 -> R.string.ndm_error_attemptToDeleteClientInUse
        2002 -> R.string.ndm_error_jsonSyntaxErrorInPayload
        2003 -> R.string.ndm_error_connectedDeviceNotFound
        2004 -> R.string.ndm_error_queryParametersIsNotValid
        2005 -> R.string.ndm_error_currentNetworkNotFoundOrNotRegistered
        2006 -> R.string.ndm_error_currentDeviceNotAvailable
        2007 -> R.string.ndm_error_unknownLoginOrPasswordForDevice
        2008 -> R.string.ndm_error_errorConnectingToDevice
        2009 -> R.string.ndm_error_currentDeviceNotFoundForNetwork
        2010 -> R.string.ndm_error_currentMacForNetworkNotFound
        2011 -> R.string.ndm_error_maxLimitFileSize
        2012 -> R.string.ndm_error_unsupportedImageType
        2013 -> R.string.ndm_error_invalidUsername
        2014 -> R.string.ndm_error_unknownLoginOrPasswordForUser
        2015 -> R.string.ndm_error_invalidPassword
        2016 -> R.string.ndm_error_invalidEmail
        2017 -> R.string.ndm_error_emailNotRegistered
        2018 -> R.string.ndm_error_wrongNodeForCurrentCid
        2019 -> R.string.ndm_error_cantAddDeviceToCurrentNetwork
        2020 -> R.string.ndm_error_specifiedDeviceNotFound
        2021 -> R.string.ndm_error_firmwareVersionIsNotSupported
        2022 -> R.string.ndm_error_emailAlreadyRegistered
        2023 -> R.string.ndm_error_currentFamilyProfileNotFound
        2028 -> R.string.ndm_error_asyncDeviceAddingTimeout
        2029 -> R.string.ndm_error_invalidWebhookUrl
        2030 -> R.string.ndm_error_deviceAlreadyAdded
        2032 -> R.string.ndm_error_wrongRegionOrCountry
        3000 -> R.string.ndm_error_routerPasswordIsEmpty

        else -> R.string.default_error
    }

/**
 * Returns false for CODE_3000 and CODE_2032 on every screen. On DASHBOARD only CODE_2005 passes,
 * while every other screen shows all remaining errors. For example, CODE_2008 gives false on
 * DASHBOARD and true elsewhere.
 */
fun CoAPException.canShowErrorMessage(errorHandleScreen: ServerErrorHelper.ErrorHandleScreenName): Boolean =
        payloadError !in listOf(PayloadError.CODE_3000, PayloadError.CODE_2032)
                && when (errorHandleScreen) {
            ServerErrorHelper.ErrorHandleScreenName.DASHBOARD -> payloadError == PayloadError.CODE_2005
            else -> true
        }
