/*
 * Same idea for ShowIpv6PrefixesModel: Gson can read a JSON array into a typed list.
 */
package com.beldebex.knext.managers.deviceControl

import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.router.ip.ShowIpv6PrefixesModel

class ShowIpv6PrefixesTypeToken: TypeToken<List<ShowIpv6PrefixesModel>>()
