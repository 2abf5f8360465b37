/*
 * Mutable, serializable router user whose isNewUser flag depends on which constructor built it.
 */
package com.beldebex.knext.models.deviceControl

import java.io.Serializable

class RouterUserInfo : Serializable {
    var name: String = ""
    var tags = ArrayList<RouterUserTagInfo>()
    var homeDir: String? = null

    /**
     * It stays true only when the no-argument constructor is used, and only this class can change
     * it.
     */
    var isNewUser: Boolean = true
        private set

    var password: String = ""

    constructor(name: String, tags: ArrayList<RouterUserTagInfo>) {
        this.name = name
        this.tags = tags
        this.isNewUser = false
        this.password = ""
    }

    constructor()

    /**
     * The comparison ignores case, so "Admin" also counts as an admin.
     */
    val isAdmin: Boolean get() {
        return name.equals("admin", ignoreCase = true)
    }

    /**
     * The password is left out of this string.
     */
    override fun toString(): String {
        return "RouterUserInfo{name='$name', tags=$tags, homeDir=$homeDir}"
    }
}
