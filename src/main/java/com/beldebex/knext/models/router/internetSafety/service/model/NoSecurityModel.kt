/*
 * Model for the no-security option: it needs no account, starts with no default profile and has an
 * empty profile list.
 */
package com.beldebex.knext.models.router.internetSafety.service.model

import com.beldebex.knext.models.router.internetSafety.InternetSafetyType
import com.beldebex.knext.models.router.internetSafety.base.BaseInternetSafetyModel

class NoSecurityModel : BaseInternetSafetyModel(InternetSafetyType.NOSECURITY)
