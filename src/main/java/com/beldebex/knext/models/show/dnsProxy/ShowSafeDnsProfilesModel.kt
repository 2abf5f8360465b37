/*
 * Gson maps the JSON profile object to string keys, each with a token entry.
 */
package com.beldebex.knext.models.show.dnsProxy

import com.google.gson.annotations.SerializedName

data class ShowSafeDnsProfilesModel(
	@SerializedName("profile") val profile: Map<String, ShowSafeProfileModel>?
)
