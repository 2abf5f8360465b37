/*
 * Binds an access list name to a traffic direction, both read by Gson and nullable.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class InterfaceIpAccessGroup : Serializable{
	@SerializedName("acl")
	@Expose
	var acl: String? = null

	@SerializedName("direction")
	@Expose
	var direction: String? = null

	/**
	 * Exact, case-sensitive match, so null or any other value counts as not inbound.
	 */
	val isInDirection: Boolean get() {
		return "in" == direction
	}
}
