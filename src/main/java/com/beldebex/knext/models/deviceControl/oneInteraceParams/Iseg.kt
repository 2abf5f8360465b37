/*
 * Gson-mapped record of six string fields, all kept as raw text. Hyphenated JSON keys such as
 * vlan-port, free-port and busy-vlan are bound to camelCase properties through SerializedName.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Iseg(

		@field:SerializedName("include")
		var include: String? = null,

		@field:SerializedName("port")
		var port: String? = null,

		@field:SerializedName("vlan")
		var vlan: String? = null,

		@field:SerializedName("vlan-port")
		var vlanPort: String? = null,

		@field:SerializedName("free-port")
		var freePort: String? = null,

		@field:SerializedName("busy-vlan")
		var busyVlan: String? = null

) : Serializable
