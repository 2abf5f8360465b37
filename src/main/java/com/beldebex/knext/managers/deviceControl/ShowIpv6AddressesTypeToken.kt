/*
 * Subclassing TypeToken keeps the type List<ShowIpv6AddressesModel> after erasure, so Gson can
 * read a JSON array into it.
 */
package com.beldebex.knext.managers.deviceControl

import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.router.ip.ShowIpv6AddressesModel

class ShowIpv6AddressesTypeToken: TypeToken<List<ShowIpv6AddressesModel>>()
