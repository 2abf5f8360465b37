/*
 * Gson-mapped MAC data: the address sits one level deeper, in a nested object under "mac", beside
 * a flat BSSID string.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Mac(

		@field:SerializedName("address")
		var address: Address? = null,

		@field:SerializedName("bssid")
		var bssid: String? = null

) : Serializable {
	data class Address(

			@field:SerializedName("mac")
			var mac: String? = null

	) : Serializable
}
