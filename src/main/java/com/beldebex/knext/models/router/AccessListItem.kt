/*
 * Holds one access list rule as read from or written to JSON with Gson. Each field is bound to a
 * JSON key by SerializedName, several of them hyphenated, such as source-mask. Expose marks the
 * fields that Gson includes when it is built to skip unannotated fields. Every stored field is
 * nullable and starts as null, so a key missing from the JSON stays null. isDisable and toString
 * are read-only views built from those fields.
 */
package com.beldebex.knext.models.router

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccessListItem : Serializable {
    @SerializedName("acl")
    @Expose
    var acl: String? = null

    @SerializedName("index")
    @Expose
    var index: String? = null

    @SerializedName("action")
    @Expose
    var action: String? = null

    @SerializedName("protocol")
    @Expose
    var protocol: String? = null

    @SerializedName("source")
    @Expose
    var source: String? = null

    /**
     * The Kotlin name differs from the JSON key, so renaming this property is safe but changing
     * the SerializedName string changes the wire format.
     */
    @SerializedName("source-mask")
    @Expose
    var sourceMask: String? = null

    @SerializedName("destination")
    @Expose
    var destination: String? = null

    @SerializedName("destination-mask")
    @Expose
    var destinationMask: String? = null

    @SerializedName("src-port-operator")
    @Expose
    var srcPortOperator: String? = null

    @SerializedName("source-port")
    @Expose
    var sourcePort: String? = null

    @SerializedName("source-end-port")
    @Expose
    var sourceEndPort: String? = null

    @SerializedName("dst-port-operator")
    @Expose
    var dstPortOperator: String? = null

    @SerializedName("destination-port")
    @Expose
    var destinationPort: String? = null

    @SerializedName("destination-end-port")
    @Expose
    var destinationEndPort: String? = null

    /**
     * This is a nullable Boolean, so it has three states: true, false, or null when the key was
     * absent.
     */
    @SerializedName("disable")
    @Expose
    var disable: Boolean? = null

    @SerializedName("auto-delete")
    @Expose
    var autoDelete: Boolean? = null

    @SerializedName("schedule")
    @Expose
    var schedule: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    /**
     * Folds the three-state disable into a plain Boolean, returning true only for an explicit
     * true. For example, null gives false, false gives false and true gives true.
     */
    val isDisable: Boolean
        get() = disable != null && disable!!

    /**
     * String fields are wrapped in single quotes and disable is printed bare. A null value shows
     * as the text null, so an empty string and a missing value stay distinguishable.
     */
    override fun toString(): String {
        return "AccessListItem{" +
                "acl='" + acl + '\''.toString() +
                ", index='" + index + '\''.toString() +
                ", action='" + action + '\''.toString() +
                ", protocol='" + protocol + '\''.toString() +
                ", source='" + source + '\''.toString() +
                ", sourceMask='" + sourceMask + '\''.toString() +
                ", destination='" + destination + '\''.toString() +
                ", destinationMask='" + destinationMask + '\''.toString() +
                ", srcPortOperator='" + srcPortOperator + '\''.toString() +
                ", sourcePort='" + sourcePort + '\''.toString() +
                ", sourceEndPort='" + sourceEndPort + '\''.toString() +
                ", dstPortOperator='" + dstPortOperator + '\''.toString() +
                ", destinationPort='" + destinationPort + '\''.toString() +
                ", destinationEndPort='" + destinationEndPort + '\''.toString() +
                ", disable=" + disable +
                ", schedule='" + schedule + '\''.toString() +
                '}'.toString()
    }
}
