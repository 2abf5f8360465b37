/*
 * Models one router user tag with its name, a mutable checked flag and a fixed editable flag, and
 * implements java.io.Serializable. Each instance works out on every read which other tag names
 * must follow it: checking "printers" also requires "cifs", and unchecking "cifs" also removes
 * "printers". Companion functions test a tag name against "cli" and "readonly".
 */
package com.beldebex.knext.models.deviceControl

import java.io.Serializable

class RouterUserTagInfo : Serializable {

    constructor(tagName: String, isChecked: Boolean) {
        this.name = tagName
        this.isChecked = isChecked
        // The two-argument form makes a tag editable by default.
        isEditable = true
    }

    constructor(tagName: String, isChecked: Boolean, isEditable: Boolean) {
        this.name = tagName
        this.isChecked = isChecked
        this.isEditable = isEditable
    }

    val name: String
    val isEditable: Boolean
    var isChecked: Boolean

    // Tags that must be checked together with this one
    val dependUserTagsToCheck: List<String>
        get() {
            val result = mutableListOf<String>()
            // Only "printers" yields a dependency here; any other name gives an empty list, built
            // fresh on each read.
            when (name) {
                "printers" -> result.add("cifs")
            }
            return result
        }

    // Tags that must be unchecked together with this one
    val dependUserTagsToUncheck: List<String>
        get() {
            val result = mutableListOf<String>()
            // Only "cifs" yields a dependency here, so unchecking "printers" leaves "cifs"
            // checked.
            when (name) {
                "cifs" -> result.add("printers")
            }
            return result
        }

    override fun toString(): String {
        return "RouterUserTagInfo{" +
                "tagName='" + name + '\''.toString() +
                ", isChecked=" + isChecked +
                '}'.toString()
    }

    companion object {
        @JvmStatic
        fun isAdminMandatoryTag(tag: String): Boolean {
            return tag == "cli"
        }

        @JvmStatic
        fun isAdminExcludedTag(tag: String): Boolean {
            return tag == "readonly"
        }
    }
}
