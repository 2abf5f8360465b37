/*
 * Holds the account login, password, tariff and two status flags for one safety service. It is
 * serialized along with the model that owns it, and the password is read and written only through
 * getPassword and setPsw.
 */
package com.beldebex.knext.models.router.internetSafety.base

import java.io.Serializable

class BaseInternetSafetyAuth : Serializable {
    var login = ""
    private var password = ""
    var tariff = ""
    var isAuth = false
    var isConn = false

    fun getPassword() = password
    fun setPsw(psw: String) {
        this.password = psw
    }

    /**
     * True only when isAuth and isConn are both set; either flag alone gives false.
     */
    val isLogIn: Boolean get() = isAuth && isConn


    override fun toString() = "BaseInternetSafetyAuth{" +
            "login='" + login + '\''.toString() +
            ", psw='" + password + '\''.toString() +
            ", tariff='" + tariff + '\''.toString() +
            ", isAuth=" + isAuth +
            ", isConn=" + isConn +
            '}'.toString()
}
