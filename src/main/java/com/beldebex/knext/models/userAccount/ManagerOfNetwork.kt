/*
 * Manager entry of a network, identified only by its email.
 */
package com.beldebex.knext.models.userAccount

data class ManagerOfNetwork(
    val email: String,
    val uid: String?,
    var isCanBeDeleted: Boolean?,
    val accepted: Boolean? = false
) {
    fun getIdentificator() = email
}
