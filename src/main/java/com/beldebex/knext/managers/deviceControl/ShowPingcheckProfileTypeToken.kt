/*
 * The subclass carries List<ShowPingcheckProfileModel> past erasure, which Gson needs to build
 * typed lists from a JSON array.
 */
package com.beldebex.knext.managers.deviceControl

import com.google.gson.reflect.TypeToken
import com.beldebex.knext.models.show.ShowPingcheckProfileModel

class ShowPingcheckProfileTypeToken: TypeToken<List<ShowPingcheckProfileModel>>()
