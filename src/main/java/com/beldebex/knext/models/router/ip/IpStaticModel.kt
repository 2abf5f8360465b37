/*
 * Holds one static IP entry as a mutable object filled from JSON, with each property bound to its
 * JSON key by @SerializedName, including hyphenated keys such as to-port. It implements
 * Serializable, so an instance can go through Java serialization as a whole. The disable flag is
 * private and is reached only through setDisable and isDisable. toString renders every field, the
 * flag included.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IpStaticModel : Serializable {

    /**
     * Backticks are needed because interface is a Kotlin keyword, while the JSON key stays plain
     * "interface".
     */
    @SerializedName("interface")
    @Expose
    var `interface`: String? = null
    @SerializedName("protocol")
    @Expose
    var protocol: String? = null
    @SerializedName("port")
    @Expose
    var port: String? = null
    @SerializedName("to-port")
    @Expose
    var toPort: String? = null
    @SerializedName("to-host")
    @Expose
    var toHost: String? = null
    @SerializedName("to-address")
    @Expose
    var toAddress: String? = null
    @SerializedName("to-interface")
    @Expose
    var toInterface: String? = null
    @SerializedName("index")
    @Expose
    var index: String? = null
    @SerializedName("description")
    @Expose
    var description: String? = null
    @SerializedName("comment")
    @Expose
    var comment: String? = null
    @SerializedName("packets")
    @Expose
    var packets: Int? = null
    @SerializedName("bytes")
    @Expose
    var bytes: Int? = null
    @SerializedName("schedule")
    @Expose
    var schedule: String? = null
    /**
     * A null value means the key was absent or explicitly null; isDisable reads both cases as
     * false.
     */
    @SerializedName("disable")
    @Expose
    private var disable: Boolean? = null
    @SerializedName("end-port")
    @Expose
    var endPort: String? = null
    @SerializedName("address")
    @Expose
    var address: String? = null
    @SerializedName("mask")
    @Expose
    var mask: String? = null

    /**
     * This explicit setter exists because the property is private; passing null makes isDisable
     * report false again.
     */
    fun setDisable(disable: Boolean?) {
        this.disable = disable
    }

    /**
     * Examples: null gives false, true gives true and false gives false; the !! follows the null
     * check just above it.
     */
    val isDisable: Boolean
        get() = if (disable == null) false else disable!!

    /**
     * String concatenation prints absent values as the text null, and only string fields are
     * wrapped in single quotes. The raw disable value is printed, so this can show null where
     * isDisable would give false.
     */
    override fun toString(): String {
        return "IpStaticModel{" +
                "_interface='" + `interface` + '\'' +
                ", protocol='" + protocol + '\'' +
                ", port='" + port + '\'' +
                ", toPort='" + toPort + '\'' +
                ", toHost='" + toHost + '\'' +
                ", toAddress='" + toAddress + '\'' +
                ", toInterface='" + toInterface + '\'' +
                ", index='" + index + '\'' +
                ", description='" + description + '\'' +
                ", comment='" + comment + '\'' +
                ", packets=" + packets +
                ", bytes=" + bytes +
                ", schedule='" + schedule + '\'' +
                ", disable=" + disable +
                ", endPort='" + endPort + '\'' +
                ", address='" + address + '\'' +
                ", mask='" + mask + '\'' +
                '}'
    }
}
