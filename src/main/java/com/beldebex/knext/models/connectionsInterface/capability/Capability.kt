/*
 * Holds a capability's name, category and a captions map from strings to lists of string pairs;
 * only name can be read from outside, and toString prints all three.
 */
package com.beldebex.knext.models.connectionsInterface.capability

import android.util.Pair

class Capability(
        val name: String,
        private val category: String,
        private val captions: Map<String, ArrayList<Pair<String, String>>>
) {
    override fun toString(): String {
        return "Capability{" +
                "name='" + name + '\''.toString() +
                ", category='" + category + '\''.toString() +
                ", captions=" + captions +
                '}'.toString()
    }
}
