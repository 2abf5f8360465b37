/*
 * Gson-mapped single name server entry, read from the hyphenated "name-server" key and nullable.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NameServer(

		@field:SerializedName("name-server")
		var nameServer: String? = null

) : Serializable
