/*
 * Gives Gson the PasswordValidationResult type to deserialize JSON into, via the TypeToken
 * subclass below.
 */
package com.beldebex.knext.managers.deviceControl

import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.deviceControl.PasswordValidationResult

class PasswordValidationResultTypeToken: TypeToken<PasswordValidationResult>()
