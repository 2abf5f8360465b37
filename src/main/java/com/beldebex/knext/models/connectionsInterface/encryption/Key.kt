/*
 * Holds one key as a hex string with a numeric id and a flag that marks it as the default;
 * toString prints all three.
 */
package com.beldebex.knext.models.connectionsInterface.encryption

class Key(
        val hex: String,
        val id: Int,
        val isDefault: Boolean
) {

    override fun toString(): String {
        return "Key{" +
                "hex='" + hex + '\''.toString() +
                ", id=" + id +
                ", isDefault=" + isDefault +
                '}'.toString()
    }
}
