/*
 * Gson-mapped IPv6 state of one interface: its address list and a default-gateway flag. Every
 * field is nullable and stays null when its JSON key is absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Ipv6Show(

		@field:SerializedName("addresses")
		var addresses: List<Addresses>? = null,

		@field:SerializedName("defaultgw")
		var defaultgw: Boolean? = null

) : Serializable {
	/**
	 * One address entry: the prefix length is numeric, while the lifetime is kept as raw text.
	 */
	data class Addresses(

			@field:SerializedName("address")
			var address: String? = null,

			@field:SerializedName("prefix-length")
			var prefixLength: Int? = null,

			@field:SerializedName("proto")
			var proto: String? = null,

			@field:SerializedName("valid-lifetime")
			var validLifetime: String? = null
	) : Serializable
}
