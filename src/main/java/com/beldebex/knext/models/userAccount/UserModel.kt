package com.beldebex.knext.models.userAccount

import com.google.gson.annotations.SerializedName

/**
 * The account's profile as the cloud gives it ("/user/profile"), with the app clients signed in to
 * it.
 */
class UserModel {
    @SerializedName("uid")
    var uid: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("locale")
    var locale: String? = null
    @SerializedName("clients")
    var clients: MutableList<ClientDeviceModel> = mutableListOf()

    fun removeClient(client: ClientDeviceModel) {
        clients.remove(client)
    }
}
